/*
 * Holds one chart moment in static fields shared across the program. computePillars reads
 * ChartCalculator.solar, so ChartCalculator.setSolarDateTime must run first, and computeDayAnimal
 * reads pillars[6], so it runs after both.
 */
package com.zenrovel.xuankong.text;

import com.nlf.calendar.EightChar;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarYear;
import com.nlf.calendar.Solar;
import com.nlf.calendar.util.LunarUtil;

/**
 * 出生（或起盘）时刻的农历、四柱等数据
 */
public class BirthInfo {
	// 综合排盘输入的公历时刻
	public static int year, month, day, hour, minute;
	// 真太阳时
	public static int solarYear, solarMonth, solarDay, solarHour, solarMinute;
	/**
	 * computeLunar stores the month without its sign; whether it is a leap month lives in
	 * leapMark.
	 */
	public static int lunarYear, lunarMonth, lunarDay;
	public static String leapMark = "否";
	/**
	 * ChartCalculator.setDate sets this false when a leap month is asked for in a year whose leap
	 * month is a different one, and nothing here sets it back to true.
	 */
	public static boolean leapValid = true;
	public static String gender = "男";
	public static String yinYang = "阳";
	// 1..8：年干 年支 月干 月支 日干 日支 时干 时支
	public static String[] pillars = { "", "甲", "子", "甲", "子", "甲", "子", "甲", "子" };
	public static String dayAnimal = "";

	public static final String[] monthNames = { "", "正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊" };
	public static final String[] dayNames = new String[31];

	static final String BRANCHES = "子丑寅卯辰巳午未申酉戌亥";
	static final String ANIMALS = "鼠牛虎兔龙蛇马羊猴鸡狗猪";

	static {
		String[] digits = { "", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十" };
		for (int d = 1; d <= 30; d++) {
			// For example, 3 gives 初三, 14 gives 十四 and 23 gives 廿三; dayNames[0] stays null.
			dayNames[d] = d <= 10 ? "初" + digits[d] : d < 20 ? "十" + digits[d - 10] : d == 20 ? "二十" : d < 30 ? "廿" + digits[d - 20] : "三十";
		}
	}

	public static void computeLunar(int year, int month, int day, int hour) {
		Lunar lunar = Solar.fromYmdHms(year, month, day, hour, 0, 0).getLunar();
		lunarYear = lunar.getYear();
		// The library marks a leap month with a negative number; abs keeps the month number, and
		// the sign becomes leapMark.
		lunarMonth = Math.abs(lunar.getMonth());
		lunarDay = lunar.getDay();
		leapMark = lunar.getMonth() < 0 ? "闰" : "否";
	}

	/**
	 * 时辰已由 computePillars 算入 pillars[7]、pillars[8]，调用者不读别的结果，故不做事
	 */
	public static void computeHourIndex(int hour) {
	}

	/**
	 * ChartCalculator.solar 时刻的四柱：年以立春、月以各节交接时刻为界
	 */
	public static void computePillars() {
		EightChar eightChar = ChartCalculator.solar.getLunar().getEightChar();
		pillars[1] = eightChar.getYearGan();
		pillars[2] = eightChar.getYearZhi();
		pillars[3] = eightChar.getMonthGan();
		pillars[4] = eightChar.getMonthZhi();
		pillars[5] = eightChar.getDayGan();
		pillars[6] = eightChar.getDayZhi();
		pillars[7] = eightChar.getTimeGan();
		pillars[8] = eightChar.getTimeZhi();
	}

	/**
	 * 日支所属生肖
	 */
	public static void computeDayAnimal() {
		// BRANCHES and ANIMALS line up by position: 酉 is at index 9, which gives 鸡.
		dayAnimal = String.valueOf(ANIMALS.charAt(BRANCHES.indexOf(pillars[6])));
	}

	public static String getYearName(int lunarYear) {
		return LunarYear.fromYear(lunarYear).getGanZhi();
	}

	/**
	 * 干支的纳音
	 */
	public static String getElementOf(String dayGanZhi) {
		return LunarUtil.NAYIN.get(dayGanZhi);
	}

	public static String getCodeSuffix(int n) {
		// Pads to two digits: 7 gives 07 and 12 stays 12.
		return n < 10 ? "0" + n : String.valueOf(n);
	}
}
