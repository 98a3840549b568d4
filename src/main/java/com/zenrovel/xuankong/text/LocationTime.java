package com.zenrovel.xuankong.text;

/**
 * 地点与真太阳时
 */
public class LocationTime {
	public static String location = "";
	public static boolean unknownLocation = true;
	public static double longitude = 120, latitude;
	// 北京时间
	public static int solarYear, solarMonth, solarDay, hour, minute;

	/**
	 * 由北京时间和经度计算真太阳时，写入 BirthInfo.solarYear…solarMinute
	 */
	public static void resolveLocation() {
		// TODO calendar issue
		BirthInfo.solarYear = solarYear;
		BirthInfo.solarMonth = solarMonth;
		BirthInfo.solarDay = solarDay;
		BirthInfo.solarHour = hour;
		BirthInfo.solarMinute = minute;
	}
}
