/*
 * Date helpers whose results land in static fields of other classes: setDate writes a converted
 * Gregorian date into LocationTime, and setSolarDateTime stores the moment in solar and then fills
 * BirthInfo.pillars from it.
 */
package com.zenrovel.xuankong.text;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarYear;
import com.nlf.calendar.Solar;
import com.nlf.calendar.util.SolarUtil;

import java.util.Calendar;

/**
 * 日期换算：当前时间、公历校验、农历转公历、四柱
 */
public class ChartCalculator {
	// 当前时间，主页面和综合排盘的默认值
	public static int currentYear, currentMonth, currentDay, currentHour, currentMinute;
	// 最近一次 setSolarDateTime 设定的时刻
	public static Solar solar;

	public ChartCalculator() {
		Calendar now = Calendar.getInstance();
		currentYear = now.get(Calendar.YEAR);
		// Calendar months count from 0, hence the +1.
		currentMonth = now.get(Calendar.MONTH) + 1;
		currentDay = now.get(Calendar.DAY_OF_MONTH);
		currentHour = now.get(Calendar.HOUR_OF_DAY);
		currentMinute = now.get(Calendar.MINUTE);
	}

	public static boolean isValidDate(int year, int month, int day) {
		// Only the upper bound is compared: 2024-02 has 29 days, so day 30 fails.
		return day <= SolarUtil.getDaysOfMonth(year, month);
	}

	public static Calendar getCalendar(int year, int month, int day) {
		Calendar cal = Calendar.getInstance();
		// clear() zeroes the time fields, so the result is midnight of that date.
		cal.clear();
		cal.set(year, month - 1, day);
		return cal;
	}

	/**
	 * 农历转公历，结果写入 LocationTime.solarYear/solarMonth/solarDay
	 */
	public static void setDate(int lunarYear, int lunarMonth, int lunarDay) {
		int month = lunarMonth;
		if (BirthInfo.leapMark.equals("闰")) {
			if (LunarYear.fromYear(lunarYear).getLeapMonth() == lunarMonth) {
				month = -lunarMonth; // 闰月在库中记为负数
			} else {
				BirthInfo.leapValid = false;
			}
		}
		// 从初一起数日子，本月不足的日数顺延到下月；日期是否超过三十由调用者判断
		Solar date = Lunar.fromYmd(lunarYear, month, 1).getSolar().next(lunarDay - 1);
		LocationTime.solarYear = date.getYear();
		LocationTime.solarMonth = date.getMonth();
		LocationTime.solarDay = date.getDay();
	}

	/**
	 * 设定时刻，并计算该时刻的四柱，写入 BirthInfo.pillars
	 */
	public static void setSolarDateTime(int year, int month, int day, int hour, int minute) {
		// solar must be assigned before computePillars, because computePillars reads it.
		solar = Solar.fromYmdHms(year, month, day, hour, minute, 0);
		BirthInfo.computePillars();
	}
}
