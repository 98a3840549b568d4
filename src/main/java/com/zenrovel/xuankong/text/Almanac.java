package com.zenrovel.xuankong.text;

/**
 * 飞星盘与通书断语
 */
public class Almanac {
	// 结果页面的 HTML
	public static String name = "";
	// 二十四山运盘：标题、盘面、格局
	public static String summary = "", dayInfo = "", lastResult = "";
	// 年、月、日、时飞星盘，下标 1..9 为九宫（4 9 2 / 3 5 7 / 8 1 6），存星名
	public static String[] yearStars = new String[10];
	public static String[] cacheRows = new String[10];
	public static String[] dataRows = new String[10];
	public static String[] entries = new String[10];
	// 九宫飞星的结果，下标 1..9
	public static int[] counts = new int[10];
	// 时飞星：传统 / 林国雄；日飞星：节后 / 靠近
	public static boolean includeFlying = true, hidden = false, enabled2 = true, includeMonthOrder = false;
	// 宅主年命已排
	public static boolean enabled;

	// 星名，下标 1..9
	static final String[] STAR_NAMES = { "", "一白", "二黑", "三碧", "四绿", "五黄", "六白", "七赤", "八白", "九紫" };
	// 格子 1..9 对应的洛书宫位（上南下北）
	static final int[] PALACES = { 0, 4, 9, 2, 3, 5, 7, 8, 1, 6 };

	/**
	 * 中宫起星 centre，顺飞（5→6→7→8→9→1→2→3→4，每步加一）或逆飞（每步减一），返回格子 1..9 的星
	 */
	static int[] fly(int centre, boolean forward) {
		int[] stars = new int[10];
		for (int cell = 1; cell <= 9; cell++) {
			int step = (PALACES[cell] + 4) % 9;
			stars[cell] = ((centre - 1 + (forward ? step : 9 - step)) % 9) + 1;
		}
		return stars;
	}

	// ======================== 年、月、日、时飞星 ========================

	public static void computeYearChart(int year, int month, int day, int hour, int minute, String sex) {
	}

	public static void computeDayChart(String yearBranch, String monthBranch) {
	}

	public static void computeMonthChart(String dayGanZhi, int month, int day) {
	}

	public static void applyWeatherForecast(String dayGanZhi, int month, int day) {
	}

	public static void computeHourChart(String dayBranch, String hourBranch, int month, int day, int hour, int minute) {
	}

	public static void setHourlyStars(String dayBranch, String hourBranch, int month, int day, int hour, int minute) {
	}

	// ======================== 九宫飞星 ========================

	/**
	 * star 入中，direction 为 1 顺飞、0 逆飞，结果写入 counts[1..9]
	 */
	public static void placeStars(int star, int direction) {
		System.arraycopy(fly(star, direction == 1), 1, counts, 1, 9);
	}

	// ======================== 通书断语 ========================

	public static String taiSuiDescription(String yearBranch) {
		return "";
	}

	public static String getQishenWarning(String yearBranch) {
		return "";
	}

	public static String wuHuangDescription() {
		return "";
	}

	public static String getAnnualSpiritInfo(String yearBranch) {
		return "";
	}

	public static String getMonthGodText(String monthBranch) {
		return "";
	}

	public static String directionHtml(String dayGanZhi) {
		return "";
	}

	public static String getClashWarning(String yearBranch, String dayGanZhi) {
		return "";
	}

	public static String getSeasonalKillWarning(String monthBranch, String dayGanZhi) {
		return "";
	}

	public static String getHourNote(String dayBranch) {
		return "";
	}

	public static String getMonthDayTaboo(int lunarMonth, int lunarDay) {
		return "";
	}

	public static String getElementWarning(String element) {
		return "";
	}

	public static String getMonthHourWarning(int lunarMonth, String dayBranch) {
		return "";
	}

	public static String swordMountain(int lunarMonth) {
		return "";
	}

	public static String harmWarning(String yearStem, String dayGanZhi) {
		return "";
	}

	public static String getTaiSuiFortuneHtml() {
		return "";
	}

	public static String getMonthOrderFortuneHtml() {
		return "";
	}

	public static String dayFortuneText() {
		return "";
	}

	public static String getOpposite(String animal) {
		return "";
	}

	public static String getYearlyBranchAdvice(String yearBranch) {
		return "";
	}

	public static String getStarsText() {
		return "";
	}

	public static String getDirectionWarnings() {
		return "";
	}

	public static String formatLuckyHour(String dayGanZhi) {
		return "";
	}

	// ======================== 八字宅 ========================

	public static void buildReport2() {
	}
}
