/*
 * Builds a 24-mountain period chart from a text key. The period stars fly from the period number,
 * then the sitting and facing mountains each choose a centre star through centreFrom, and the
 * three boards become an HTML 3x3 table and a pattern name in Almanac.
 */
package com.zenrovel.xuankong.text;

import java.util.Arrays;

/**
 * 二十四山运盘（下卦、替卦）
 */
public class ChartLoader {
	// OptionLists.MOUNTAINS 每三山一宫（地元、天元、人元），依次所在的洛书宫位
	static final int[] TRIO_PALACES = { 1, 8, 3, 4, 9, 2, 7, 6 };
	// 替卦各山的替星，顺序同 OptionLists.MOUNTAINS
	static final String SUBSTITUTES = "211779122666799221977666";

	/**
	 * key：山向 + 下卦/替卦（可省，作下卦）+ 运，如“子山午向替卦八运”。结果写入 Almanac.mountainChartTitle、mountainChartTable、mountainChartPattern
	 */
	public static void loadChart(String key) {
		// The first character of the label is the sitting mountain: 子山午向 gives 子, at index 1.
		String label = key.substring(0, 4);
		String method = key.contains("替卦") ? "替卦" : "下卦";
		String periodName = key.substring(key.length() - 2);
		// For 八运 the index is 7, so the period is 8; a name not in the list gives period 0.
		int period = Arrays.asList(OptionLists.jiuYunOptions).indexOf(periodName) + 1;
		int sitting = OptionLists.MOUNTAINS.indexOf(label.charAt(0));
		// The opposite mountain is twelve places on: 子 (1) faces 午 (13).
		int facing = (sitting + 12) % 24;
		int[] periodStars = Almanac.fly(period, true);
		int[] mountainStars = centreFrom(periodStars, sitting, period, method.equals("替卦"));
		int[] facingStars = centreFrom(periodStars, facing, period, method.equals("替卦"));

		Almanac.mountainChartTitle = "二十四山运盘：" + label + " " + method + " " + periodName
				+ "<br>（每宫左上山星，右上向星，下为运星）<br>";
		String text;
		if (HtmlStyle.largeFont)
			text = "<table style='border-collapse: collapse; text-align: center; font-size:15pt;' ";
		else
			text = "<table style='border-collapse: collapse; text-align: center;' ";
		text += "borderColor='#003366' border='1' width='300' id='table1' height='180'  cellspacing='0' cellpadding='0' bordercolordark='#74E763' bordercolorlight='#B5FFB5'>";
		for (int cell = 1; cell <= 9; cell++) {
			if (cell % 3 == 1)
				text += "<tr>";
			text += "<td>" + Almanac.STAR_NAMES[mountainStars[cell]].substring(0, 1) + "　　"
					+ Almanac.STAR_NAMES[facingStars[cell]].substring(0, 1) + "<br>"
					+ Almanac.STAR_NAMES[periodStars[cell]].substring(0, 1) + "</td>";
			if (cell % 3 == 0)
				text += "</tr>";
		}
		Almanac.mountainChartTable = text + "</table>";

		// 当运旺星（山星、向星中与运同数者）落在坐宫还是向宫
		int sitCell = cellOf(TRIO_PALACES[sitting / 3]);
		int faceCell = cellOf(TRIO_PALACES[facing / 3]);
		String pattern = "无旺山旺向、上山下水、双星到向、双星到坐之局";
		// The checks run in order and a later match replaces an earlier one, so 双星到坐 wins over the
		// others when several hold.
		if (mountainStars[sitCell] == period && facingStars[faceCell] == period)
			pattern = "旺山旺向";
		if (mountainStars[faceCell] == period && facingStars[sitCell] == period)
			pattern = "上山下水";
		if (mountainStars[faceCell] == period && facingStars[faceCell] == period)
			pattern = "双星到向";
		if (mountainStars[sitCell] == period && facingStars[sitCell] == period)
			pattern = "双星到坐";
		Almanac.mountainChartPattern = "格局：<font color='red'>" + pattern + "</font>";
	}

	/**
	 * 运盘在 mountain 所在宫的星入中，按其本宫（五黄取运的宫）同元之山的阴阳顺逆飞；替卦改以该山的替星入中
	 */
	static int[] centreFrom(int[] periodStars, int mountain, int period, boolean substitute) {
		int star = periodStars[cellOf(TRIO_PALACES[mountain / 3])];
		int home = star == 5 ? period : star;
		int trio = 0;
		while (TRIO_PALACES[trio] != home)
			trio++;
		// 一三七九宫地元为阳、天元人元为阴；二四六八宫相反
		boolean yang = (home % 2 == 1) == (mountain % 3 == 0);
		if (substitute)
			star = SUBSTITUTES.charAt(trio * 3 + mountain % 3) - '0';
		return Almanac.fly(star, yang);
	}

	// 宫位所在的格子（1..9）
	static int cellOf(int palace) {
		int cell = 1;
		// Scans cells 1..9 of Almanac.PALACES until the palace matches.
		while (Almanac.PALACES[cell] != palace)
			cell++;
		return cell;
	}
}
