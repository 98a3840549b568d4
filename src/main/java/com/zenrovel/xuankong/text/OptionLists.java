/*
 * Holds the fixed lists behind the drop-downs. Most arrays are filled by the static block from
 * MOUNTAINS and PLACES, so their order follows those two sources, and ChartLoader and LocationTime
 * parse the same strings back.
 */
package com.zenrovel.xuankong.text;

/**
 * 下拉框选项
 */
public class OptionLists {

	// 二十四山，罗盘顺序，从壬起
	static final String MOUNTAINS = "壬子癸丑艮寅甲卯乙辰巽巳丙午丁未坤申庚酉辛戌乾亥";

	/**
	 * 1882 to 2031 gives 150 entries; a year's position in the list is year - 1882.
	 */
	public static final String[] yearOptions = numbers(1882, 2031);
	public static final String[] monthOptions = numbers(1, 12);
	public static final String[] dayOptions = numbers(1, 31);
	public static final String[] hourOptions = numbers(0, 23);
	public static final String[] minuteOptions = numbers(0, 59);

	// 省份与城市：每行为省名，然后每个城市“名称 经度 纬度”
	static final String[][] PLACES = {
		{ "未知地", "未知地 120 0" },
		{ "北京", "北京 116.41 39.90" },
		{ "天津", "天津 117.20 39.13" },
		{ "上海", "上海 121.47 31.23" },
		{ "重庆", "重庆 106.55 29.56" },
		{ "河北", "石家庄 114.51 38.04", "唐山 118.18 39.63", "保定 115.46 38.87", "邯郸 114.54 36.63" },
		{ "山西", "太原 112.55 37.87", "大同 113.30 40.08", "长治 113.12 36.20" },
		{ "内蒙古", "呼和浩特 111.75 40.84", "包头 109.84 40.66", "赤峰 118.89 42.26" },
		{ "辽宁", "沈阳 123.43 41.80", "大连 121.61 38.91", "鞍山 122.99 41.11" },
		{ "吉林", "长春 125.32 43.82", "吉林 126.55 43.84", "延吉 129.51 42.89" },
		{ "黑龙江", "哈尔滨 126.53 45.80", "齐齐哈尔 123.92 47.35", "牡丹江 129.63 44.55" },
		{ "江苏", "南京 118.80 32.06", "苏州 120.58 31.30", "无锡 120.31 31.49", "徐州 117.28 34.20" },
		{ "浙江", "杭州 120.16 30.27", "宁波 121.55 29.87", "温州 120.70 28.00" },
		{ "安徽", "合肥 117.23 31.82", "芜湖 118.43 31.35", "安庆 117.06 30.53" },
		{ "福建", "福州 119.30 26.08", "厦门 118.09 24.48", "泉州 118.68 24.87" },
		{ "江西", "南昌 115.86 28.68", "九江 116.00 29.71", "赣州 114.93 25.83" },
		{ "山东", "济南 117.12 36.65", "青岛 120.38 36.07", "烟台 121.45 37.46" },
		{ "河南", "郑州 113.63 34.75", "洛阳 112.45 34.62", "开封 114.31 34.80" },
		{ "湖北", "武汉 114.31 30.59", "宜昌 111.29 30.69", "襄阳 112.14 32.04" },
		{ "湖南", "长沙 112.94 28.23", "株洲 113.13 27.83", "衡阳 112.57 26.89" },
		{ "广东", "广州 113.26 23.13", "深圳 114.06 22.54", "汕头 116.68 23.35", "湛江 110.36 21.27" },
		{ "广西", "南宁 108.37 22.82", "桂林 110.29 25.27", "柳州 109.42 24.33" },
		{ "海南", "海口 110.20 20.04", "三亚 109.51 18.25" },
		{ "四川", "成都 104.07 30.57", "绵阳 104.68 31.47", "南充 106.11 30.84" },
		{ "贵州", "贵阳 106.63 26.65", "遵义 106.93 27.73" },
		{ "云南", "昆明 102.83 24.88", "大理 100.27 25.61", "丽江 100.23 26.86" },
		{ "西藏", "拉萨 91.13 29.65", "日喀则 88.88 29.27" },
		{ "陕西", "西安 108.94 34.34", "宝鸡 107.24 34.36", "延安 109.49 36.59" },
		{ "甘肃", "兰州 103.83 36.06", "天水 105.72 34.58", "酒泉 98.49 39.73" },
		{ "青海", "西宁 101.78 36.62", "格尔木 94.90 36.40" },
		{ "宁夏", "银川 106.23 38.49", "石嘴山 106.38 39.02" },
		{ "新疆", "乌鲁木齐 87.62 43.83", "喀什 75.99 39.47", "伊宁 81.32 43.92" },
		{ "香港", "香港 114.17 22.32" },
		{ "澳门", "澳门 113.54 22.20" },
		{ "台湾", "台北 121.56 25.04", "高雄 120.31 22.62", "台中 120.68 24.15" },
	};

	/**
	 * Filled by the static block. These declarations must stay above it, because static
	 * initialisers run in text order and the block would otherwise find them null.
	 */
	public static final String[] provinceOptions = new String[PLACES.length];
	// 每个省份的城市，下标与 provinceOptions 相同
	public static final String[][] cityOptions = new String[PLACES.length][];

	public static final String[] shuiKouOptions = new String[24];
	public static final String[] ershiSishanOptions = new String[24];
	/**
	 * A period's number is its index plus one, which ChartLoader relies on.
	 */
	public static final String[] jiuYunOptions = { "一运", "二运", "三运", "四运", "五运", "六运", "七运", "八运", "九运" };
	public static final String[] ruzhongxingItems = new String[9];
	public static final String[] chartTypeOptions = { "下卦", "替卦" };

	static {
		for (int i = 0; i < 24; i++) {
			shuiKouOptions[i] = "水口在" + MOUNTAINS.charAt(i);
			// i = 1 gives 子山午向, whose first four characters form the label that ChartLoader reads.
			ershiSishanOptions[i] = MOUNTAINS.charAt(i) + "山" + MOUNTAINS.charAt((i + 12) % 24) + "向";
		}
		for (int p = 0; p < PLACES.length; p++) {
			provinceOptions[p] = PLACES[p][0];
			// A row's length minus its province name is the city count, so single-city rows such
			// as 北京 give a one-element array.
			cityOptions[p] = new String[PLACES[p].length - 1];
			for (int c = 1; c < PLACES[p].length; c++) {
				// Only the name before the first space is kept; LocationTime reads the coordinates
				// from PLACES itself.
				cityOptions[p][c - 1] = PLACES[p][c].split(" ")[0];
			}
		}
		for (int i = 0; i < 9; i++) {
			// Produces 1入中 through 9入中.
			ruzhongxingItems[i] = (i + 1) + "入中";
		}
	}

	static String[] numbers(int from, int to) {
		// When to equals from - 1 the array is empty; when to is further below from the size is
		// negative, which throws.
		String[] items = new String[to - from + 1];
		for (int i = 0; i < items.length; i++) {
			items[i] = String.valueOf(from + i);
		}
		return items;
	}
}
