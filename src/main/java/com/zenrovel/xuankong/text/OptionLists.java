package com.zenrovel.xuankong.text;

/**
 * 下拉框选项
 */
public class OptionLists {

	// 二十四山，罗盘顺序，从壬起
	static final String MOUNTAINS = "壬子癸丑艮寅甲卯乙辰巽巳丙午丁未坤申庚酉辛戌乾亥";

	public static final String[] yearOptions = numbers(1882, 2031);
	public static final String[] monthOptions = numbers(1, 12);
	public static final String[] dayOptions = numbers(1, 31);
	public static final String[] hourOptions = numbers(0, 23);
	public static final String[] minuteOptions = numbers(0, 59);

	public static final String[] provinceOptions = { "未知地" };
	// 每个省份的城市，下标与 provinceOptions 相同
	public static final String[][] cityOptions = { { "未知地" } };

	public static final String[] shuiKouOptions = new String[24];
	public static final String[] ershiSishanOptions = new String[24];
	public static final String[] jiuYunOptions = { "一运", "二运", "三运", "四运", "五运", "六运", "七运", "八运", "九运" };
	public static final String[] ruzhongxingItems = new String[9];
	public static final String[] chartTypeOptions = { "下卦", "替卦" };

	static {
		for (int i = 0; i < 24; i++) {
			shuiKouOptions[i] = "水口在" + MOUNTAINS.charAt(i);
			ershiSishanOptions[i] = MOUNTAINS.charAt(i) + "山" + MOUNTAINS.charAt((i + 12) % 24) + "向";
		}
		for (int i = 0; i < 9; i++) {
			ruzhongxingItems[i] = (i + 1) + "入中";
		}
	}

	static String[] numbers(int from, int to) {
		String[] items = new String[to - from + 1];
		for (int i = 0; i < items.length; i++) {
			items[i] = String.valueOf(from + i);
		}
		return items;
	}
}
