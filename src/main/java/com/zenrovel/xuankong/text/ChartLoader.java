package com.zenrovel.xuankong.text;

/**
 * 二十四山运盘（下卦、替卦）
 */
public class ChartLoader {

	/**
	 * key：山向 + 下卦/替卦（可省，作下卦）+ 运，如“子山午向替卦八运”。结果写入 Almanac.summary、dayInfo、lastResult
	 */
	public static void loadChart(String key) {
	}
}
