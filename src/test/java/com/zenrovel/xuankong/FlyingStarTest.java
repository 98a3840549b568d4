/*
 * Checks the year, month, day and hour flying-star charts through the main report, through the
 * combined-chart form and by calling the static Almanac calculators. Inputs and results live in
 * static fields: ChartCalculator.setSolarDateTime sets the date the day and hour calculators read.
 * Each result array holds palaces 1–9 in the reading order of the 3×3 grid, so index 5 is the
 * centre and 8 the bottom middle (坎); index 0 is unused. Four static option flags choose the day
 * and hour methods, and @Before restores them because tests change them and statics outlive each
 * test.
 */
package com.zenrovel.xuankong;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import com.zenrovel.xuankong.text.Almanac;
import com.zenrovel.xuankong.text.ChartCalculator;
import com.zenrovel.xuankong.text.LocationTime;
import com.zenrovel.xuankong.text.OptionLists;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FlyingStarTest {

	@Before
	public void defaultOptions() {
		// Defaults are the traditional hour method and day charts counted after the term;
		// hourDunSwitchByOption calls this again after changing the flags.
		Almanac.hourStarTraditional = true;
		Almanac.hourStarLin = false;
		Almanac.dayStarAfterTerm = true;
		Almanac.dayStarNearest = false;
	}

	// 月、时两盘的中宫要等四柱（BirthInfo.computePillars）算出辰年卯月、酉日巳时才对
	@Test
	public void xuankongReportShowsYearMonthDayHourCharts() {
		An_XuankongActivity activity = Robolectric.buildActivity(An_XuankongActivity.class).setup().get();
		// buildResultHtml runs without readInputs here, so these static LocationTime fields are
		// its only date input. The unknown place keeps them as Beijing time.
		activity.provinceName = "未知地";
		LocationTime.solarYear = 2024;
		LocationTime.solarMonth = 3;
		LocationTime.solarDay = 10;
		LocationTime.hour = 10;
		LocationTime.minute = 10;
		activity.buildResultHtml();
		// (?s) lets . cross newlines. Each lazy .*? ties a chart heading to the first three cells
		// after it.
		assertTrue(Almanac.name.matches("(?s).*年飞星.*?<td>一白</td><td>三碧</td><td>五黄</td>"
				+ ".*月飞星.*?<td>二黑</td><td>四绿</td><td>六白</td>"
				+ ".*日飞星.*?<td>五黄</td><td>七赤</td><td>九紫</td>"
				+ ".*时飞星.*?<td>四绿</td><td>六白</td><td>八白</td>.*"));
	}

	@Test
	public void zonghepaipanShowsFourCharts() {
		// All four chart types are ticked, with a 1980 birth and a chart moment of 2024-03-10
		// 10:10.
		Zonghepaipan activity = form(true, "1980-5-6", "8:30", "2024-3-10", "10:10");
		// The water-mouth option is found by its text in OptionLists rather than by a fixed
		// position.
		activity.shuiKouSpinner.setSelection(Arrays.asList(OptionLists.shuiKouOptions).indexOf("水口在子"));
		((RadioButton) activity.findViewById(R.id.radio_nv)).setChecked(true);
		activity.findViewById(R.id.btn_zonghepaipan_OK).performClick();

		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(webshow.class.getName(), next.getComponent().getClassName());
		String html = Almanac.name;
		// split returns one more piece than there are "<table" matches, so 5 means exactly four
		// tables. The 24-mountain box is unchecked in form.
		assertEquals(5, html.split("<table").length);
		assertFalse(html.contains("null"));
		assertTrue(html.contains("水口在子（或来龙在午）排龙图"));
		// 宅主 1980 年女命四绿入中
		assertTrue(html.contains("<td>二</td><td>四</td><td>六</td>"));
		// 以下依赖四柱：2024 甲辰年，寅至戌月五黄至六白入中；辰年卯月、酉日巳时
		assertTrue(html.contains("五二八五<br>四一七四<br>三九六三"));
		assertTrue(html.contains("三　　<font color='blue'>四</font><br><font color='red'>七</font>　　<font color='Orchid'>六</font>"));
	}

	@Test
	public void zonghepaipanRejectsEmptyAndBadInput() {
		// With every box cleared, the empty-selection toast comes before any date check.
		Zonghepaipan activity = form(false, "1980-5-6", "8:30", "2024-3-10", "10:10");
		activity.findViewById(R.id.btn_zonghepaipan_OK).performClick();
		assertEquals("您没有选择任何排盘选项！", ShadowToast.getTextOfLatestToast());

		activity = form(true, "1980-13-5", "8:30", "2024-3-10", "10:10");
		activity.findViewById(R.id.btn_zonghepaipan_OK).performClick();
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith("月份应在1-12之间。"));

		activity = form(true, "1980-5-6", "8:30", "2024-3-10", "25:00");
		activity.findViewById(R.id.btn_zonghepaipan_OK).performClick();
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith("时间应在0-23之间。"));
		// Only the last bad form is checked for a started activity.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void yearStarTurnsAtLiChunAndWomanTakesNatalStar() {
		// 2024 年立春在 2 月 4 日 16:27
		Almanac.computeYearChart(2024, 2, 4, 16, 0, "男");
		// At 16:00 the start of spring has not passed, so the centre is still 2023's star.
		assertEquals("四绿", Almanac.yearStars[5]);
		Almanac.computeYearChart(2024, 2, 4, 16, 30, "男");
		// After 16:27 the 2024 centre is 三碧, and the other stars fly from it in grid order.
		assertArrayEquals(new String[] { null, "二黑", "七赤", "九紫", "一白", "三碧", "五黄", "六白", "八白", "四绿" }, Almanac.yearStars);
		Almanac.computeYearChart(1980, 5, 6, 8, 30, "男");
		assertEquals("二黑", Almanac.yearStars[5]);
		// The same birth moment gives a woman a different centre: 四绿 instead of a man's 二黑.
		Almanac.computeYearChart(1980, 5, 6, 8, 30, "女");
		assertEquals("四绿", Almanac.yearStars[5]);
	}

	@Test
	public void monthStarByYearGroup() {
		// Each case is {year branch, month branch, expected centre}; 辰寅 五黄 followed by 辰卯 四绿 shows
		// the centre dropping by one per month.
		String[][] cases = { { "子", "寅", "八白" }, { "酉", "卯", "七赤" }, { "辰", "寅", "五黄" }, { "辰", "卯", "四绿" },
				{ "未", "丑", "三碧" }, { "亥", "寅", "二黑" }, { "申", "丑", "九紫" } };
		for (String[] c : cases) {
			Almanac.computeMonthChart(c[0], c[1]);
			assertEquals(c[0] + c[1], c[2], Almanac.monthStars[5]);
		}
	}

	// 2019 年冬至 12 月 22 日：最近的甲子日在其前（11 月 23 日），其后第一个甲子日是 2020 年 1 月 22 日
	@Test
	public void dayStarSpansStartOnJiaziDayByOption() {
		// {年, 月, 日, 节后中宫, 靠近中宫, 节后一白宫(坎), 靠近一白宫}
		Object[][] cases = { { 2024, 3, 10, "七赤", "七赤", "三碧", "三碧" }, { 2019, 12, 25, "一白", "六白", "五黄", "二黑" },
				{ 2019, 12, 1, "七赤", "九紫", "二黑", "五黄" }, { 2024, 8, 10, "三碧", "三碧", "七赤", "七赤" } };
		// The after-term result is asserted before computeDayChartNearest overwrites dayStars.
		// Both calls get the same 甲子 day pillar, so only the method changes the outcome.
		for (Object[] c : cases) {
			ChartCalculator.setSolarDateTime((Integer) c[0], (Integer) c[1], (Integer) c[2], 10, 0);
			Almanac.computeDayChart("甲子", (Integer) c[1], (Integer) c[2]);
			assertEquals(c[3], Almanac.dayStars[5]);
			assertEquals(c[5], Almanac.dayStars[8]);
			Almanac.computeDayChartNearest("甲子", (Integer) c[1], (Integer) c[2]);
			assertEquals(c[4], Almanac.dayStars[5]);
			assertEquals(c[6], Almanac.dayStars[8]);
		}
	}

	@Test
	public void hourStarByDayGroupAndDun() {
		// The date is set once for all cases in the group. Each case is {day branch, hour branch,
		// expected centre}; 子日子时 starts at 一白 here and at 九紫 in the August group.
		ChartCalculator.setSolarDateTime(2024, 3, 10, 10, 10);
		String[][] yang = { { "子", "子", "一白" }, { "酉", "巳", "六白" }, { "辰", "子", "四绿" }, { "寅", "子", "七赤" }, { "亥", "亥", "九紫" } };
		for (String[] c : yang) {
			Almanac.computeHourChart(c[0], c[1], 3, 10, 10, 10);
			assertEquals(c[0] + c[1], c[2], Almanac.hourStars[5]);
		}
		// hourStars still holds the last case, 亥日亥时, with 五黄 in the bottom middle.
		assertEquals("五黄", Almanac.hourStars[8]);
		ChartCalculator.setSolarDateTime(2024, 8, 10, 10, 10);
		String[][] yin = { { "子", "子", "九紫" }, { "未", "子", "六白" }, { "申", "子", "三碧" }, { "午", "丑", "八白" } };
		for (String[] c : yin) {
			Almanac.computeHourChart(c[0], c[1], 8, 10, 10, 10);
			assertEquals(c[0] + c[1], c[2], Almanac.hourStars[5]);
		}
		assertEquals("三碧", Almanac.hourStars[8]);
	}

	// 传统按冬至、夏至的日期换遁；林国雄随日飞星选项在甲子日换遁
	@Test
	public void hourDunSwitchByOption() {
		// {年, 月, 日, 传统, 林国雄节后, 林国雄靠近}：子日子时阳遁一白、阴遁九紫
		Object[][] cases = { { 2019, 12, 21, "九紫", "九紫", "一白" }, { 2019, 12, 22, "一白", "九紫", "一白" },
				{ 2024, 6, 20, "一白", "一白", "一白" }, { 2024, 6, 21, "九紫", "一白", "一白" } };
		for (Object[] c : cases) {
			// Dates on both sides of 2019-12-22 and 2024-06-21. The traditional method switches on
			// those dates, the after-term option does not switch on either, and the nearest option
			// gives 一白 in all four.
			int month = (Integer) c[1], day = (Integer) c[2];
			ChartCalculator.setSolarDateTime((Integer) c[0], month, day, 0, 0);
			Almanac.computeHourChart("子", "子", month, day, 0, 0);
			assertEquals(c[3], Almanac.hourStars[5]);
			Almanac.computeHourChartLin("子", "子", month, day, 0, 0);
			assertEquals(c[4], Almanac.hourStars[5]);
			// Both day flags are flipped so computeHourChartLin follows the nearest setting.
			// defaultOptions then restores them for the next case.
			Almanac.dayStarNearest = true;
			Almanac.dayStarAfterTerm = false;
			Almanac.computeHourChartLin("子", "子", month, day, 0, 0);
			assertEquals(c[5], Almanac.hourStars[5]);
			defaultOptions();
		}
	}

	/**
	 * The four chart boxes are ticked or cleared together and the 24-mountain box is always
	 * cleared. The flowing year is fixed at 2024, and dates and times go in as y-m-d and h:m text.
	 */
	private Zonghepaipan form(boolean checked, String birthDate, String birthTime, String date, String time) {
		Zonghepaipan activity = Robolectric.buildActivity(Zonghepaipan.class).setup().get();
		int[] boxes = { R.id.chk_shuikoulailong, R.id.chk_zhaizhunianming, R.id.chk_nianyuekexing, R.id.chk_nianyuerishifeixing };
		for (int id : boxes)
			((CheckBox) activity.findViewById(id)).setChecked(checked);
		((CheckBox) activity.findViewById(R.id.chk_ershishanyunpan)).setChecked(false);
		((EditText) activity.findViewById(R.id.edt_zhpp_zhaizhu_date)).setText(birthDate);
		((EditText) activity.findViewById(R.id.edt_zhpp_zhaizhu_time)).setText(birthTime);
		((EditText) activity.findViewById(R.id.edt_zonghepaipan_liunian)).setText("2024");
		((EditText) activity.findViewById(R.id.edt_zhpp_feixing_date)).setText(date);
		((EditText) activity.findViewById(R.id.edt_zhpp_feixing_time)).setText(time);
		return activity;
	}
}
