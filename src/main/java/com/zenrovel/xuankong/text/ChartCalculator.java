package com.zenrovel.xuankong.text;

import com.nlf.calendar.Solar;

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
		currentMonth = now.get(Calendar.MONTH) + 1;
		currentDay = now.get(Calendar.DAY_OF_MONTH);
		currentHour = now.get(Calendar.HOUR_OF_DAY);
		currentMinute = now.get(Calendar.MINUTE);
	}

	public static boolean isValidDate(int year, int month, int day) {
		return true; // TODO calendar issue
	}

	public static Calendar getCalendar(int year, int month, int day) {
		Calendar cal = Calendar.getInstance();
		cal.clear();
		cal.set(year, month - 1, day);
		return cal;
	}

	/**
	 * 农历转公历，结果写入 LocationTime.solarYear/solarMonth/solarDay
	 */
	public static void setDate(int lunarYear, int lunarMonth, int lunarDay) {
		// TODO calendar issue
	}

	/**
	 * 设定时刻，并计算该时刻的四柱，写入 BirthInfo.pillars
	 */
	public static void setSolarDateTime(int year, int month, int day, int hour, int minute) {
		solar = Solar.fromYmdHms(year, month, day, hour, minute, 0);
		BirthInfo.computePillars();
	}
}
