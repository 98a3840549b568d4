/*
 * Computes nine-palace flying-star charts for year, month, day and hour with the lunar calendar
 * library. It also builds almanac warnings and a Bazi house report as text or HTML snippets. Every
 * chart goes through fly and fill, which place a centre star and step it through the Luoshu order
 * into cells 1..9. All state is public and static: the star arrays, counts and the report string
 * name are written by one call and read by later ones, so computeYearChart must run before
 * palaceOf and the methods built on it. Branch, stem and star lookups are index arithmetic on
 * BirthInfo's strings and the tables here.
 */
package com.zenrovel.xuankong.text;

import com.nlf.calendar.Solar;
import com.nlf.calendar.util.LunarUtil;

import java.util.Map;

/**
 * 飞星盘与通书断语
 */
public class Almanac {
	// 结果页面的 HTML
	public static String name = "";
	// 二十四山运盘：标题、盘面、格局
	public static String mountainChartTitle = "", mountainChartTable = "", mountainChartPattern = "";
	// 年、月、日、时飞星盘，下标 1..9 为九宫（4 9 2 / 3 5 7 / 8 1 6），存星名
	public static String[] yearStars = new String[10];
	public static String[] monthStars = new String[10];
	public static String[] dayStars = new String[10];
	public static String[] hourStars = new String[10];
	// 九宫飞星的结果，下标 1..9
	public static int[] counts = new int[10];
	// 时飞星：传统 / 林国雄；日飞星：节后 / 靠近
	public static boolean hourStarTraditional = true, hourStarLin = false, dayStarAfterTerm = true, dayStarNearest = false;
	// 宅主年命已排
	public static boolean zhaiZhuNianMingDrawn;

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
			// step is the position of this cell's palace in the flight order 5,6,7,8,9,1,2,3,4.
			// Palace 5 gives 0, palace 6 gives 1, and palace 4 gives 8.
			int step = (PALACES[cell] + 4) % 9;
			// A backward flight uses 9 - step, which for the centre is 9 and wraps back to the
			// centre star. Example: centre 1 forward puts 2 in cell 9 (palace 6) and 9 in cell 1
			// (palace 4), while backward puts 9 in cell 9.
			stars[cell] = ((centre - 1 + (forward ? step : 9 - step)) % 9) + 1;
		}
		return stars;
	}

	// ======================== 年、月、日、时飞星 ========================

	// 日家九星的六个局：冬至、雨水、谷雨起阳遁，夏至、处暑、霜降起阴遁，及各局甲子日所起之星
	private static final String[] DAY_TERMS = { "冬至", "雨水", "谷雨", "夏至", "处暑", "霜降" };
	/**
	 * These are the start stars per ju, aligned by index with DAY_TERMS. Indices 0..2 are yang and
	 * 3..5 yin, which dayChart and computeHourChartLin test with < 3.
	 */
	private static final int[] DAY_TERM_STARS = { 1, 7, 4, 9, 3, 6 };

	/**
	 * 年飞星：立春换年，1864 年一白入中，逐年减一；女命取年命星，1864 年五黄，逐年加一。顺飞
	 */
	public static void computeYearChart(int year, int month, int day, int hour, int minute, String sex) {
		// The comparison uses the full birth moment against the timed 立春 of this year; earlier
		// moments count as the previous year. Any sex other than 女 takes the first formula.
		// Example: year - 1864 = 10 gives 1 - 10 = -9, which fill reduces to 9, and 5 + 10 = 15,
		// which it reduces to 6.
		if (Solar.fromYmdHms(year, month, day, hour, minute, 0).isBefore(term(year, "立春")))
			year--;
		fill(yearStars, sex.equals("女") ? 5 + (year - 1864) : 1 - (year - 1864), true);
	}

	/**
	 * 月飞星：寅月子午卯酉年八白、辰戌丑未年五黄、寅申巳亥年二黑入中，逐月减一。顺飞
	 */
	public static void computeMonthChart(String yearBranch, String monthBranch) {
		// The year-branch index mod 3 picks the start 8, 5 or 2. (monthIndex + 10) % 12 counts
		// months from branch index 2, which gives 0. Example: year index 0 and month index 1 give
		// 8 - 0 - 11 = -3, which fill turns into 6.
		fill(monthStars, 8 - 3 * (BirthInfo.BRANCHES.indexOf(yearBranch) % 3) - (BirthInfo.BRANCHES.indexOf(monthBranch) + 10) % 12, true);
	}

	/**
	 * 日飞星（节后）：各局从节气当日或其后的第一个甲子日起
	 */
	public static void computeDayChart(String dayGanZhi, int month, int day) {
		dayChart(month, day, false);
	}

	/**
	 * 日飞星（靠近）：各局从离节气最近的甲子日起
	 */
	public static void computeDayChartNearest(String dayGanZhi, int month, int day) {
		dayChart(month, day, true);
	}

	/**
	 * 时飞星（传统）：冬至日起至夏至前一日为阳遁，余为阴遁，按日期分
	 */
	public static void computeHourChart(String dayBranch, String hourBranch, int month, int day, int hour, int minute) {
		// The year comes from ChartCalculator.solar, so month and day are taken in that year.
		int year = ChartCalculator.solar.getYear();
		Solar date = Solar.fromYmd(year, month, day);
		// Yang when the date falls before this year's 夏至, or on or after the 冬至 in terms(year +
		// 1), which is the 冬至 late in this same year. Both tests count whole days through
		// subtract.
		hourChart(dayBranch, hourBranch, date.subtract(term(year, "夏至")) < 0 || date.subtract(term(year + 1, "冬至")) >= 0);
	}

	/**
	 * 时飞星（林国雄）：阴阳遁与日飞星同在冬至、夏至的甲子日转换，甲子日按所选日飞星选项定
	 */
	public static void computeHourChartLin(String dayBranch, String hourBranch, int month, int day, int hour, int minute) {
		// Yang when daySpan's ju index is below 3. The switch therefore happens on the 甲子 day that
		// opens the 冬至 or 夏至 ju, and dayStarNearest chooses which 甲子 that is.
		hourChart(dayBranch, hourBranch, daySpan(Solar.fromYmd(ChartCalculator.solar.getYear(), month, day), dayStarNearest)[0] < 3);
	}

	// 中宫入 centre（按九取余），飞布九宫，存星名
	private static void fill(String[] chart, int centre, boolean forward) {
		// floorMod maps any int into 1..9: centre 0 becomes 9, 10 becomes 1, and -3 becomes 6.
		int[] stars = fly(Math.floorMod(centre - 1, 9) + 1, forward);
		for (int cell = 1; cell <= 9; cell++)
			chart[cell] = STAR_NAMES[stars[cell]];
	}

	// 农历 year 年的节气表（带时刻）；其中“冬至”是公历上一年的冬至
	private static Map<String, Solar> terms(int year) {
		// The table comes from the lunar date of 1 June in that year, so it belongs to the lunar
		// year containing that day.
		return Solar.fromYmd(year, 6, 1).getLunar().getJieQiTable();
	}

	private static Solar term(int year, String name) {
		// The returned Solar carries the term's time, which computeYearChart's isBefore compares
		// against the birth minute.
		return terms(year).get(name);
	}

	/**
	 * date 所在的局：返回 {局在 DAY_TERMS 中的下标, date 距局首甲子日的天数}。
	 * 局首为节气当日或其后的第一个甲子日，nearest 时为离节气最近的甲子日（前后等距取前）
	 */
	private static int[] daySpan(Solar date, boolean nearest) {
		// Stays null only if no ju start in the three tables is on or before the date.
		int[] span = null;
		// 上年、本年、下年三张节气表，局首按时间先后排列，取最后一个已开始的
		for (int year = date.getYear() - 1; year <= date.getYear() + 1; year++) {
			Map<String, Solar> table = terms(year);
			for (int i = 0; i < 6; i++) {
				Solar t = table.get(DAY_TERMS[i]);
				// k is the term day's place in the 60-day cycle, with 0 for 甲子.
				int k = LunarUtil.getJiaZiIndex(t.getLunar().getDayInGanZhi());
				// By default the start moves forward (60 - k) % 60 days to the next 甲子, or 0 days
				// when the term day is 甲子. With nearest and k <= 30 it moves back k days instead,
				// so k = 30 goes back. Example: k = 45 starts 15 days later in both modes, while k
				// = 10 with nearest starts 10 days earlier.
				int days = date.subtract(t.next(nearest && k <= 30 ? -k : (60 - k) % 60));
				// Tables and terms run in time order, so the span from the last start not after
				// the date is the current ju.
				if (days >= 0)
					span = new int[] { i, days };
			}
		}
		return span;
	}

	// 日飞星：阳遁逐日加一、九宫顺飞，阴遁逐日减一、九宫逆飞；天数按日期数（年取 ChartCalculator.solar），不另看日柱。
	private static void dayChart(int month, int day, boolean nearest) {
		int[] span = daySpan(Solar.fromYmd(ChartCalculator.solar.getYear(), month, day), nearest);
		boolean yang = span[0] < 3;
		// Example: 10 days into the 冬至 ju gives centre 1 + 10 = 11, i.e. 2, flown forward. 10 days
		// into the 夏至 ju gives 9 - 10 = -1, i.e. 8, flown backward.
		fill(dayStars, DAY_TERM_STARS[span[0]] + (yang ? span[1] : -span[1]), yang);
	}

	// 时飞星：子时阳遁子午卯酉日一白、辰戌丑未日四绿、寅申巳亥日七赤，逐时加一，顺飞；阴遁九紫、六白、三碧，逐时减一，与日飞星同为逆飞
	private static void hourChart(String dayBranch, String hourBranch, boolean yang) {
		// The day index mod 3 adds 0, 3 or 6 to the hour index. Example: day index 2 and hour
		// index 5 give 11, so the yang centre is 12, i.e. 3, and the yin centre is -2, i.e. 7.
		int start = 3 * (BirthInfo.BRANCHES.indexOf(dayBranch) % 3) + BirthInfo.BRANCHES.indexOf(hourBranch);
		fill(hourStars, yang ? 1 + start : 9 - start, yang);
	}

	// ======================== 九宫飞星 ========================

	/**
	 * star 入中，direction 为 1 顺飞、0 逆飞，结果写入 counts[1..9]
	 */
	public static void placeStars(int star, int direction) {
		// Any direction other than 1 flies backward. Only counts[1..9] are overwritten.
		System.arraycopy(fly(star, direction == 1), 1, counts, 1, 9);
	}

	// ======================== 通书断语 ========================

	// 宫位 1..9 的方位与卦名
	static final String[] PALACE_DIRECTIONS = { "", "北", "西南", "东", "东南", "中", "西北", "西", "东北", "南" };
	/**
	 * The index is the palace number, so indexOf of a trigram gives its palace. Index 0 is a space
	 * and index 5 is 中.
	 */
	static final String TRIGRAMS = " 坎坤震巽中乾兑艮离";
	// 十二支所在宫位，子起
	static final int[] BRANCH_PALACES = { 1, 8, 8, 3, 4, 4, 9, 2, 2, 7, 6, 6 };
	static final String STEMS = "甲乙丙丁戊己庚辛壬癸";
	// 三煞，按年支序号除以 4 的余数：申子辰 南，巳酉丑 东，寅午戌 北，亥卯未 西
	static final String[] SAN_SHA = { "巳午未", "寅卯辰", "亥子丑", "申酉戌" };
	// 日干的喜神（甲己、乙庚……各一）、财神（每两干一）、阳贵神所在之卦
	static final String XI_SHEN = "艮乾坤离巽", CAI_SHEN = "艮坤坎震离", GUI_SHEN = "坤坤兑乾艮坎离艮震巽";
	// 青龙起的十二神中，黄道为青龙 明堂 金匮 天德 玉堂 司命
	static final String HUANG_DAO = "110011010010";
	static final String[] STAR_MEANINGS = { "", "贪狼，主桃花、文昌、喜庆", "巨门病符，主疾病", "禄存，主是非、官讼",
			"文曲，主文昌、学业", "廉贞五黄，主灾祸", "武曲，主权贵、偏财", "破军，主破财、口舌、盗贼", "左辅，主正财、置业", "右弼，主喜庆、姻缘" };

	static String branchDirection(int branch) {
		// Maps a branch index to its palace, then to a direction. For example, index 0 gives
		// palace 1, 北.
		return PALACE_DIRECTIONS[BRANCH_PALACES[branch]];
	}

	static String trigramDirection(char trigram) {
		// A char missing from TRIGRAMS gives -1, and the array lookup then throws.
		return PALACE_DIRECTIONS[TRIGRAMS.indexOf(trigram)];
	}

	// 所冲之支的序号
	static int clash(String branch) {
		// Example: index 0 clashes with 6, and index 9 with 3.
		return (BirthInfo.BRANCHES.indexOf(branch) + 6) % 12;
	}

	static boolean clashes(String branch, String ganZhi) {
		// Compares the clashed branch with the second char of ganZhi, its branch.
		return BirthInfo.BRANCHES.charAt(clash(branch)) == ganZhi.charAt(1);
	}

	static int starOf(String cell) {
		// Reads the leading numeral of a STAR_NAMES entry, so starOf(STAR_NAMES[n]) is n. Any
		// other first char gives 0.
		return "一二三四五六七八九".indexOf(cell.charAt(0)) + 1;
	}

	// 年飞星中某星所到的宫位
	static int palaceOf(int star) {
		// Requires yearStars filled by computeYearChart. fill puts each star 1..9 there once, so
		// the search stops by cell 9.
		int cell = 1;
		while (starOf(yearStars[cell]) != star) {
			cell++;
		}
		return PALACES[cell];
	}

	static String centreStar(String label, String[] chart) {
		// Cell 5 is the centre palace in every chart.
		return label + chart[5] + "入中宫，" + STAR_MEANINGS[starOf(chart[5])] + "。";
	}

	public static String taiSuiDescription(String yearBranch) {
		return "太岁在" + yearBranch + "（" + branchDirection(BirthInfo.BRANCHES.indexOf(yearBranch)) + "），忌动土、冲犯。";
	}

	public static String getQishenWarning(String yearBranch) {
		int c = clash(yearBranch);
		return "岁破在" + BirthInfo.BRANCHES.charAt(c) + "（" + branchDirection(c) + "），忌修造、动土。";
	}

	public static String wuHuangDescription() {
		int palace = palaceOf(5);
		// Reads yearStars through palaceOf. TRIGRAMS.charAt(palace) names the trigram of the
		// palace where star 5 sits.
		return "五黄在" + PALACE_DIRECTIONS[palace] + "（" + TRIGRAMS.charAt(palace) + "宫），忌动土、修造。";
	}

	public static String getAnnualSpiritInfo(String yearBranch) {
		// Branch indices four apart share a group. Example: index 4 uses 巳午未, whose middle char 午
		// lies in palace 9, 南.
		String sha = SAN_SHA[BirthInfo.BRANCHES.indexOf(yearBranch) % 4];
		return yearBranch + "年三煞在" + sha + "（" + branchDirection(BirthInfo.BRANCHES.indexOf(sha.charAt(1))) + "方），忌坐、忌修。";
	}

	public static String getMonthGodText(String monthBranch) {
		int c = clash(monthBranch);
		return "月建在" + monthBranch + "（" + branchDirection(BirthInfo.BRANCHES.indexOf(monthBranch)) + "），月破在"
				+ BirthInfo.BRANCHES.charAt(c) + "（" + branchDirection(c) + "）。";
	}

	public static String directionHtml(String dayGanZhi) {
		// Example: stem index 6 gives 喜神 XI_SHEN[1] 乾 (西北), 财神 CAI_SHEN[3] 震 (东) and 贵神
		// GUI_SHEN[6] 离 (南).
		int s = STEMS.indexOf(dayGanZhi.charAt(0));
		return "喜神在" + trigramDirection(XI_SHEN.charAt(s % 5)) + "　财神在" + trigramDirection(CAI_SHEN.charAt(s / 2))
				+ "　贵神在" + trigramDirection(GUI_SHEN.charAt(s));
	}

	public static String getClashWarning(String yearBranch, String dayGanZhi) {
		return clashes(yearBranch, dayGanZhi) ? dayGanZhi + "日冲太岁，为岁破日，诸事不宜。" : "";
	}

	public static String getSeasonalKillWarning(String monthBranch, String dayGanZhi) {
		return clashes(monthBranch, dayGanZhi) ? dayGanZhi + "日冲月建" + monthBranch + "，为月破日，大事不宜。" : "";
	}

	public static String getHourNote(String dayBranch) {
		// Names the hour branch that clashes the day branch.
		return BirthInfo.BRANCHES.charAt(clash(dayBranch)) + "时冲" + dayBranch + "日，不宜用。";
	}

	public static String getMonthDayTaboo(int lunarMonth, int lunarDay) {
		// monthNames and dayNames are indexed directly by the lunar month and lunar day.
		String date = BirthInfo.monthNames[lunarMonth] + "月" + BirthInfo.dayNames[lunarDay];
		// 杨公忌日：正月十三起逐月提前两日，七月初一之后接廿九
		if (lunarDay + 2 * lunarMonth == 15 || lunarDay + 2 * lunarMonth == 43) {
			// Example: month 1 day 13 and month 7 day 1 both sum to 15, while month 7 day 29 and
			// month 8 day 27 both sum to 43.
			return date + "为杨公忌日，诸事不宜。";
		}
		// 月忌：初五、十四、廿三
		return lunarDay % 9 == 5 ? date + "为月忌日，忌出行。" : "";
	}

	public static String getElementWarning(String element) {
		return "日纳音" + element + "。";
	}

	public static String getMonthHourWarning(int lunarMonth, String dayBranch) {
		// 月厌：正月在戌，逐月逆行一支
		char yan = BirthInfo.BRANCHES.charAt((23 - lunarMonth) % 12);
		// Example: month 1 gives index (23 - 1) % 12 = 10, month 11 gives 0, and month 12 gives
		// 11. Only the first char of dayBranch is compared.
		return yan == dayBranch.charAt(0) ? BirthInfo.monthNames[lunarMonth] + "月月厌在" + yan + "，今日忌嫁娶、远行。" : "";
	}

	public static String swordMountain(int lunarMonth) {
		// 刀砧：春亥子，夏寅卯，秋巳午，冬申酉
		int first = 11 + 3 * ((lunarMonth - 1) / 3);
		// first is 11, 14, 17 or 20 by season. Months 1..3 therefore use indices 11 and 0, and
		// months 4..6 use 2 and 3.
		return BirthInfo.monthNames[lunarMonth] + "月刀砧在" + BirthInfo.BRANCHES.charAt(first % 12) + BirthInfo.BRANCHES.charAt((first + 1) % 12) + "日，忌动刀针。";
	}

	public static String harmWarning(String yearStem, String dayGanZhi) {
		int y = STEMS.indexOf(yearStem), d = STEMS.indexOf(dayGanZhi.charAt(0));
		// 相隔五干为合；五行木火土金水每两干一行，隔一行相克
		if (Math.abs(y - d) == 5) {
			return "日干" + dayGanZhi.charAt(0) + "合年干" + yearStem + "。";
		}
		// d / 2 is the day stem's element, and two elements on (wrapping with % 5) is the element
		// it controls. Example: day index 0 and year index 4 give (0 + 2) % 5 = 2 = 4 / 2,
		// producing the 克 line. Indices 0 and 5 hit the 合 case first.
		return (d / 2 + 2) % 5 == y / 2 ? "日干" + dayGanZhi.charAt(0) + "克年干" + yearStem + "，忌大事。" : "";
	}

	public static String getTaiSuiFortuneHtml() {
		return centreStar("本年", yearStars);
	}

	public static String getMonthOrderFortuneHtml() {
		return centreStar("本月", monthStars);
	}

	public static String dayFortuneText() {
		return centreStar("今日", dayStars);
	}

	public static String getOpposite(String animal) {
		// Returns the animal six places on in ANIMALS.
		return "日冲：冲" + BirthInfo.ANIMALS.charAt((BirthInfo.ANIMALS.indexOf(animal) + 6) % 12);
	}

	public static String getYearlyBranchAdvice(String yearBranch) {
		// The branch index is reused as an ANIMALS index, so both strings must list the same
		// order.
		char clashed = BirthInfo.ANIMALS.charAt(clash(yearBranch));
		return yearBranch + "年属" + BirthInfo.ANIMALS.charAt(BirthInfo.BRANCHES.indexOf(yearBranch)) + "，冲" + clashed + "，属"
				+ clashed + "者本年宜谨慎。";
	}

	public static String getStarsText() {
		// 此盘不分坐向，向首取南（离宫，格子 2）
		return "中宫" + yearStars[5] + "：" + STAR_MEANINGS[starOf(yearStars[5])] + "<br>向首（南）" + yearStars[2] + "："
				+ STAR_MEANINGS[starOf(yearStars[2])];
	}

	public static String getDirectionWarnings() {
		// Both positions are looked up in yearStars through palaceOf.
		return "五黄在" + PALACE_DIRECTIONS[palaceOf(5)] + "、二黑在" + PALACE_DIRECTIONS[palaceOf(2)] + "，二方宜静，忌动土。";
	}

	public static String formatLuckyHour(String dayGanZhi) {
		// 青龙所起之时：子午日起申，丑未日起戌，依次后移两支
		int start = (8 + 2 * BirthInfo.BRANCHES.indexOf(dayGanZhi.charAt(1))) % 12;
		String hours = "黄道吉时：";
		for (int h = 0; h < 12; h++) {
			// start is the hour index where 青龙 sits, and (h + 12 - start) % 12 is the hour's place
			// in HUANG_DAO. Example: day index 0 gives start 8, which marks hours 0, 1, 3, 6, 8
			// and 9; index 6 also gives start 8.
			if (HUANG_DAO.charAt((h + 12 - start) % 12) == '1') {
				hours += BirthInfo.BRANCHES.charAt(h) + "时 ";
			}
		}
		return hours;
	}

	// ======================== 八字宅 ========================

	// 命卦 1..9 的 生气 天医 延年 伏位 / 祸害 六煞 五鬼 绝命 之卦
	static final String[] MANSIONS = { "", "巽震离坎兑乾艮坤", "艮兑乾坤震离巽坎", "离坎巽震坤艮乾兑", "坎离震巽乾兑坤艮", "",
			"兑艮坤乾巽坎震离", "乾坤艮兑坎巽离震", "坤乾兑艮离震坎巽", "震巽坎离艮坤兑乾" };
	/**
	 * Same order as each MANSIONS string: the four favourable entries come first, then the four
	 * unfavourable ones.
	 */
	static final String[] MANSION_NAMES = { "生气", "天医", "延年", "伏位", "祸害", "六煞", "五鬼", "绝命" };

	/**
	 * 地区、北京时间与真太阳时、农历日期与四柱
	 */
	public static void appendBirthLines() {
		// 地区、真太阳时
		if(LocationTime.unknownLocation){
			// Without a location only Beijing time is written, with no coordinates and no true
			// solar time.
			Almanac.name += " 地区：未知";
			Almanac.name += "<br>";
			Almanac.name += "北京时间：" + LocationTime.solarYear + "年" + LocationTime.solarMonth + "月" + LocationTime.solarDay + "日";
			Almanac.name += LocationTime.hour + "时" + LocationTime.minute + "分";
			Almanac.name += "<br>";
		}
		else{
			// With a location, the Beijing time comes from LocationTime and the true solar time
			// from BirthInfo.
			Almanac.name += " 地区：" + LocationTime.location + "　";
			Almanac.name += "<br>";
			Almanac.name += "经度：" + LocationTime.longitude + " 纬度：" + LocationTime.latitude;
			Almanac.name += "<br>";
			Almanac.name += "北京时间：" + LocationTime.solarYear + "年" + LocationTime.solarMonth + "月" + LocationTime.solarDay + "日";
			Almanac.name += LocationTime.hour + "时" + LocationTime.minute + "分";
			Almanac.name += "<br>";
			Almanac.name += "真太阳时：" + BirthInfo.solarYear + "年" + BirthInfo.solarMonth + "月" + BirthInfo.solarDay + "日";
			Almanac.name += BirthInfo.solarHour + "时" + BirthInfo.solarMinute + "分";
			Almanac.name += "<br>";
		}
		

		// 农历年 月 日 四柱
		Almanac.name += BirthInfo.getYearName(BirthInfo.lunarYear) + "年" + " ";
		// The "闰" prefix is added only for a leap month. "否" adds nothing.
		if(BirthInfo.leapMark.equals("闰"))
			Almanac.name += BirthInfo.leapMark;
		// monthNames and dayNames are indexed directly by the lunar month and day, so both arrays
		// need entries up to 12 and 30.
		Almanac.name += BirthInfo.monthNames[BirthInfo.lunarMonth] + "月" + " ";
		Almanac.name += BirthInfo.dayNames[BirthInfo.lunarDay] + " ";
		// The lunar line ends with pillars[8], the bottom-row hour entry of the layout described
		// below.
		Almanac.name += BirthInfo.pillars[8] + "时";
		Almanac.name += "<br>";

		// 年 月 日 时 四柱
		Almanac.name += "　";
		// The odd pillar indices 1, 3, 5 and 7 form the top row, and the even indices 2, 4, 6 and
		// 8 form the bottom row. In both rows the columns run year, month, day, hour. The day pair
		// is therefore pillars[5] + pillars[6], as used in the calls below.
		Almanac.name += "<font color='red'>";
		Almanac.name += BirthInfo.pillars[1] + "　　";
		Almanac.name += BirthInfo.pillars[3] + "　　";
		Almanac.name += BirthInfo.pillars[5] + "　　";
		Almanac.name += BirthInfo.pillars[7];
		Almanac.name += "<br>";
		Almanac.name += "　";
		Almanac.name += BirthInfo.pillars[2] + "　　";
		Almanac.name += BirthInfo.pillars[4] + "　　";
		Almanac.name += BirthInfo.pillars[6] + "　　";
		Almanac.name += BirthInfo.pillars[8];
		Almanac.name += "</font>";
		Almanac.name += "<br>";
		Almanac.name += "<br>";
	}

	public static void buildBaziZhaiReport() {
		// name is only appended to, both here and in appendBirthLines; neither method clears it.
		appendBirthLines();
		// 命卦：男取年星，女取本命星，即按性别排的年飞星的中宫星（立春换年）；五黄男寄坤、女寄艮
		Solar moment = ChartCalculator.solar;
		// This overwrites yearStars with the gender-based chart, which palaceOf and the year
		// warnings read afterwards.
		computeYearChart(moment.getYear(), moment.getMonth(), moment.getDay(), moment.getHour(), moment.getMinute(), BirthInfo.gender);
		boolean male = BirthInfo.gender.equals("男");
		int gua = starOf(yearStars[5]);
		// Example: year - 1864 = 10 gives centre 9 for 男 and 6 for 女. A centre of 5 becomes 2 when
		// the gender is 男, and 8 otherwise.
		if (gua == 5) {
			gua = male ? 2 : 8;
		}
		// Palaces 1, 3, 4 and 9 count as 东四命 and the rest as 西四命. gua is never 5 at this point, so
		// the empty MANSIONS[5] is not read.
		name += BirthInfo.gender + "命，命卦：" + TRIGRAMS.charAt(gua) + "（" + gua + "），" + (gua == 1 || gua == 3 || gua == 4 || gua == 9 ? "东四命" : "西四命") + "<br>";
		for (int i = 0; i < 8; i++) {
			char g = MANSIONS[gua].charAt(i);
			// i % 4 == 3 ends the line after the fourth and the eighth entries.
			name += MANSION_NAMES[i] + "：" + g + "（" + trigramDirection(g) + "）" + (i % 4 == 3 ? "<br>" : "　");
		}
	}
}
