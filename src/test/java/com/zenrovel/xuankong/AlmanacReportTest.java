/*
 * Robolectric tests that drive An_XuankongActivity or call Almanac directly, then check the HTML
 * text it produces. Almanac and BirthInfo keep their results in static fields, so each test sets
 * what it reads, such as Almanac.name, BirthInfo.gender and Almanac.yearStars, instead of relying
 * on leftovers from another test.
 */
package com.zenrovel.xuankong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;
import android.widget.Spinner;

import com.zenrovel.xuankong.text.Almanac;
import com.zenrovel.xuankong.text.BirthInfo;
import com.zenrovel.xuankong.text.ChartCalculator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AlmanacReportTest {

	/**
	 * Spinner positions follow the option lists: year - 1882 for the year list that starts at
	 * 1882, month - 1 and day - 1 for lists that start at 1, and hour and minute unchanged for
	 * lists that start at 0.
	 */
	static An_XuankongActivity enter(int year, int month, int day, int hour, int minute) {
		An_XuankongActivity activity = Robolectric.buildActivity(An_XuankongActivity.class).setup().get();
		((Spinner) activity.findViewById(R.id.spin_main_year)).setSelection(year - 1882);
		((Spinner) activity.findViewById(R.id.spin_main_month)).setSelection(month - 1);
		((Spinner) activity.findViewById(R.id.spin_main_day)).setSelection(day - 1);
		((Spinner) activity.findViewById(R.id.spin_main_hour)).setSelection(hour);
		((Spinner) activity.findViewById(R.id.spin_main_minute)).setSelection(minute);
		// leapValid is static and ChartCalculator.setDate can set it false, so it is reset for
		// each entry.
		BirthInfo.leapValid = true;
		return activity;
	}

	static void assertHas(String text, String... parts) {
		for (String part : parts) {
			// The message names the missing part and the whole text, so a failure shows what was
			// produced.
			assertTrue(part + " in " + text, text.contains(part));
		}
	}

	// 2024-03-10 10:10 is 甲辰 year, 丁卯 month, 癸酉 day, lunar 二月初一, year star 三碧 (五黄 in 兑)
	@Test
	public void xuankongReportListsTheAlmanacLines() {
		An_XuankongActivity activity = enter(2024, 3, 10, 10, 10);
		// The place names are set on the activity directly rather than through its spinners.
		activity.provinceName = activity.cityName = "未知地";
		activity.readInputs();
		activity.buildResultHtml();
		String html = Almanac.name;
		assertHas(html, "太岁在辰（东南）", "岁破在戌（西北）", "三煞在巳午未（南方）", "五黄在西（兑宫）", "二黑在东南",
				"喜神在东南　财神在南　贵神在东南", "黄道吉时：子时 寅时 卯时 午时 未时 酉时", "冲兔", "月破日", "月厌在酉");
		// Splitting on the label gives one more piece than the number of its occurrences, so this
		// asserts that it appears exactly once, which holds while the text does not end with it.
		assertEquals(1, html.split("北京时间").length - 1);
	}

	@Test
	public void baziZhaiReportShowsBirthLinesAndMingGua() {
		An_XuankongActivity activity = enter(1980, 5, 6, 8, 30);
		((RadioButton) activity.findViewById(R.id.rbt_main_male)).setChecked(true);
		activity.provinceName = activity.cityName = "北京";
		activity.readInputs();
		// This report goes through refreshResult rather than buildResultHtml, and is read from the
		// same Almanac.name.
		activity.refreshResult();
		assertHas(Almanac.name, "北京时间：1980年5月6日8时30分", "真太阳时：", "男命，命卦：坤（2），西四命",
				"生气：艮（东北）", "天医：兑（西）", "延年：乾（西北）", "伏位：坤（西南）", "绝命：坎（北）");
	}

	@Test
	public void clashRules() {
		assertEquals("", Almanac.getClashWarning("辰", "癸酉"));
		assertHas(Almanac.getClashWarning("辰", "甲戌"), "岁破日");
		assertEquals("", Almanac.getSeasonalKillWarning("寅", "癸酉"));
		assertHas(Almanac.getSeasonalKillWarning("卯", "癸酉"), "月破日");
		assertHas(Almanac.getMonthGodText("寅"), "月建在寅（东北）", "月破在申（西南）");
		assertHas(Almanac.getQishenWarning("子"), "岁破在午（南）");
		assertHas(Almanac.getHourNote("酉"), "卯时冲酉日");
		assertHas(Almanac.getOpposite("鸡"), "冲兔");
		assertHas(Almanac.getOpposite("马"), "冲鼠");
		assertHas(Almanac.getYearlyBranchAdvice("子"), "子年属鼠，冲马");
	}

	@Test
	public void threeKillingsByYearGroup() {
		// Every branch of a group must put the three killings in the paired direction; for
		// example, 申, 子 and 辰 all give south.
		String[][] groups = { { "申子辰", "南" }, { "寅午戌", "北" }, { "巳酉丑", "东" }, { "亥卯未", "西" } };
		for (String[] group : groups) {
			for (char branch : group[0].toCharArray()) {
				assertHas(Almanac.getAnnualSpiritInfo(String.valueOf(branch)), "（" + group[1] + "方）");
			}
		}
	}

	@Test
	public void yangGongAndMonthTabooDays() {
		// Month and day pairs: the day drops by two each month from 正月十三 and wraps, so the seventh
		// month has both 1 and 29.
		int[][] days = { { 1, 13 }, { 2, 11 }, { 3, 9 }, { 4, 7 }, { 5, 5 }, { 6, 3 }, { 7, 1 }, { 7, 29 }, { 8, 27 },
				{ 9, 25 }, { 10, 23 }, { 11, 21 }, { 12, 19 } };
		for (int[] day : days) {
			assertHas(Almanac.getMonthDayTaboo(day[0], day[1]), "杨公忌日");
		}
		assertEquals("正月十三为杨公忌日，诸事不宜。", Almanac.getMonthDayTaboo(1, 13));
		assertEquals("", Almanac.getMonthDayTaboo(1, 12));
		assertEquals("", Almanac.getMonthDayTaboo(7, 3));
		// The three 月忌 days, 5, 14 and 23, are checked in one concatenated string.
		assertHas(Almanac.getMonthDayTaboo(3, 5) + Almanac.getMonthDayTaboo(3, 14) + Almanac.getMonthDayTaboo(3, 23),
				"三月初五为月忌日", "三月十四为月忌日", "三月廿三为月忌日");
		assertHas(Almanac.getMonthHourWarning(1, "戌"), "正月月厌在戌");
		assertEquals("", Almanac.getMonthHourWarning(1, "酉"));
		assertHas(Almanac.swordMountain(2) + Almanac.swordMountain(12), "二月刀砧在亥子日", "腊月刀砧在申酉日");
	}

	static void assertMingGua(String gender, int year, int month, int day, String gua) {
		BirthInfo.gender = gender;
		ChartCalculator.setSolarDateTime(year, month, day, 12, 0);
		// Clearing name stops text left by an earlier report from satisfying the check.
		Almanac.name = "";
		Almanac.buildBaziZhaiReport();
		assertHas(Almanac.name, gua);
	}

	@Test
	public void mingGuaFiveAndTheLiChunTurn() {
		// 1977's year star and 1981's natal star are 5
		assertMingGua("男", 1977, 6, 1, "男命，命卦：坤（2），西四命");
		assertMingGua("女", 1981, 6, 1, "女命，命卦：艮（8），西四命");
		// before 立春 (1977-02-04) the year is still 1976: year star 6
		assertMingGua("男", 1977, 2, 3, "命卦：乾（6），西四命");
		assertMingGua("女", 2024, 3, 1, "命卦：震（3），东四命");
	}

	@Test
	public void yearChartAndDayStemLines() {
		// 三碧 in the centre, flown forward
		Almanac.yearStars = new String[] { "", "二黑", "七赤", "九紫", "一白", "三碧", "五黄", "六白", "八白", "四绿" };
		assertHas(Almanac.wuHuangDescription(), "五黄在西（兑宫）");
		assertHas(Almanac.getDirectionWarnings(), "五黄在西、二黑在东南");
		assertHas(Almanac.getStarsText(), "中宫三碧：禄存", "向首（南）七赤：破军");
		assertHas(Almanac.getTaiSuiFortuneHtml(), "本年三碧入中宫");
		assertHas(Almanac.directionHtml("甲子"), "喜神在东北　财神在东北　贵神在西南");
		assertHas(Almanac.formatLuckyHour("甲子"), "子时 丑时 卯时 午时 申时 酉时");
		assertHas(Almanac.harmWarning("甲", "己巳"), "日干己合年干甲");
		assertHas(Almanac.harmWarning("甲", "庚午"), "日干庚克年干甲");
		assertEquals("", Almanac.harmWarning("甲", "癸酉"));
	}
}
