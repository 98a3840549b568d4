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

	// 日家九星的六个局：冬至、雨水、谷雨起阳遁，夏至、处暑、霜降起阴遁，及各局甲子日所起之星
	private static final String[] DAY_TERMS = { "冬至", "雨水", "谷雨", "夏至", "处暑", "霜降" };
	private static final int[] DAY_TERM_STARS = { 1, 7, 4, 9, 3, 6 };

	/**
	 * 年飞星：立春换年，1864 年一白入中，逐年减一；女命取年命星，1864 年五黄，逐年加一。顺飞
	 */
	public static void computeYearChart(int year, int month, int day, int hour, int minute, String sex) {
		if (com.nlf.calendar.Solar.fromYmdHms(year, month, day, hour, minute, 0).isBefore(term(year, "立春")))
			year--;
		fill(yearStars, sex.equals("女") ? 5 + (year - 1864) : 1 - (year - 1864), true);
	}

	/**
	 * 月飞星：寅月子午卯酉年八白、辰戌丑未年五黄、寅申巳亥年二黑入中，逐月减一。顺飞
	 */
	public static void computeDayChart(String yearBranch, String monthBranch) {
		fill(cacheRows, 8 - 3 * (BirthInfo.BRANCHES.indexOf(yearBranch) % 3) - (BirthInfo.BRANCHES.indexOf(monthBranch) + 10) % 12, true);
	}

	/**
	 * 日飞星（节后）：各局从节气当日或其后的第一个甲子日起
	 */
	public static void computeMonthChart(String dayGanZhi, int month, int day) {
		dayChart(month, day, false);
	}

	/**
	 * 日飞星（靠近）：各局从离节气最近的甲子日起
	 */
	public static void applyWeatherForecast(String dayGanZhi, int month, int day) {
		dayChart(month, day, true);
	}

	/**
	 * 时飞星（传统）：冬至日起至夏至前一日为阳遁，余为阴遁，按日期分
	 */
	public static void computeHourChart(String dayBranch, String hourBranch, int month, int day, int hour, int minute) {
		int year = ChartCalculator.solar.getYear();
		com.nlf.calendar.Solar date = com.nlf.calendar.Solar.fromYmd(year, month, day);
		hourChart(dayBranch, hourBranch, date.subtract(term(year, "夏至")) < 0 || date.subtract(term(year + 1, "冬至")) >= 0);
	}

	/**
	 * 时飞星（林国雄）：阴阳遁与日飞星同在冬至、夏至的甲子日转换，甲子日按所选日飞星选项定
	 */
	public static void setHourlyStars(String dayBranch, String hourBranch, int month, int day, int hour, int minute) {
		hourChart(dayBranch, hourBranch, daySpan(com.nlf.calendar.Solar.fromYmd(ChartCalculator.solar.getYear(), month, day), includeMonthOrder)[0] < 3);
	}

	// 中宫入 centre（按九取余），飞布九宫，存星名
	private static void fill(String[] chart, int centre, boolean forward) {
		int[] stars = fly(Math.floorMod(centre - 1, 9) + 1, forward);
		for (int cell = 1; cell <= 9; cell++)
			chart[cell] = STAR_NAMES[stars[cell]];
	}

	// 农历 year 年节气表中的节气 name（带时刻）；其中“冬至”是公历上一年的冬至
	private static com.nlf.calendar.Solar term(int year, String name) {
		return com.nlf.calendar.Solar.fromYmd(year, 6, 1).getLunar().getJieQiTable().get(name);
	}

	/**
	 * date 所在的局：返回 {局在 DAY_TERMS 中的下标, date 距局首甲子日的天数}。
	 * 局首为节气当日或其后的第一个甲子日，nearest 时为离节气最近的甲子日（前后等距取前）
	 */
	private static int[] daySpan(com.nlf.calendar.Solar date, boolean nearest) {
		int[] span = null;
		// 上年、本年、下年三张节气表，局首按时间先后排列，取最后一个已开始的
		for (int year = date.getYear() - 1; year <= date.getYear() + 1; year++) {
			for (int i = 0; i < 6; i++) {
				com.nlf.calendar.Solar t = term(year, DAY_TERMS[i]);
				int k = com.nlf.calendar.util.LunarUtil.getJiaZiIndex(t.getLunar().getDayInGanZhi());
				int days = date.subtract(t.next(nearest && k <= 30 ? -k : (60 - k) % 60));
				if (days >= 0)
					span = new int[] { i, days };
			}
		}
		return span;
	}

	// 日飞星：阳遁逐日加一，阴遁逐日减一，天数按日期数（年取 ChartCalculator.solar），不另看日柱。
	// §3 的“阴遁（reverse, −1 a day）”读作星数递减且九宫逆飞，阳遁顺飞
	private static void dayChart(int month, int day, boolean nearest) {
		int[] span = daySpan(com.nlf.calendar.Solar.fromYmd(ChartCalculator.solar.getYear(), month, day), nearest);
		boolean yang = span[0] < 3;
		fill(dataRows, DAY_TERM_STARS[span[0]] + (yang ? span[1] : -span[1]), yang);
	}

	// 时飞星：子时阳遁子午卯酉日一白、辰戌丑未日四绿、寅申巳亥日七赤，逐时加一，顺飞；阴遁九紫、六白、三碧，逐时减一，与日飞星同为逆飞
	private static void hourChart(String dayBranch, String hourBranch, boolean yang) {
		int start = 3 * (BirthInfo.BRANCHES.indexOf(dayBranch) % 3) + BirthInfo.BRANCHES.indexOf(hourBranch);
		fill(entries, yang ? 1 + start : 9 - start, yang);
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
