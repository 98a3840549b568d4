/*
 * Turns the entered clock time and a place into true solar time, which it stores in BirthInfo.
 */
package com.zenrovel.xuankong.text;

import com.nlf.calendar.Solar;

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
		int offset = 0;
		if (!unknownLocation) {
			for (String[] province : OptionLists.PLACES) {
				for (int c = 1; c < province.length; c++) {
					String[] place = province[c].split(" ");
					// Places are matched as province name plus city name, as in 广东深圳; with no
					// match, longitude keeps its previous value.
					if (location.equals(province[0] + place[0])) {
						longitude = Double.parseDouble(place[1]);
						latitude = Double.parseDouble(place[2]);
					}
				}
			}
			// 经度每差1度差4分钟：东经120度以东加，以西减
			offset = (int) Math.round((longitude - 120) * 4);
		}
		int minutes = hour * 60 + minute + offset;
		// floorDiv and floorMod handle a negative total: 00:10 at 深圳 (offset -24) gives -14, which
		// is 23:46 on the previous day.
		Solar date = Solar.fromYmd(solarYear, solarMonth, solarDay).next(Math.floorDiv(minutes, 1440));
		BirthInfo.solarYear = date.getYear();
		BirthInfo.solarMonth = date.getMonth();
		BirthInfo.solarDay = date.getDay();
		BirthInfo.solarHour = Math.floorMod(minutes, 1440) / 60;
		BirthInfo.solarMinute = Math.floorMod(minutes, 60);
	}
}
