/*
 * Sets the main screen's calendar, leap-month and place inputs, runs its input read and report
 * build, and checks the HTML for place, Beijing time, true solar time, lunar date and four
 * pillars. Date checks leave their result in the static BirthInfo.leapValid flag and show a toast
 * or alert dialog. All calls in a test share one activity and static state, so report resets the
 * flag before each read.
 */
package com.zenrovel.xuankong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.zenrovel.xuankong.text.Almanac;
import com.zenrovel.xuankong.text.BirthInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalendarTest {
	/**
	 * JUnit makes a new instance per test method, so each test gets its own activity.
	 */
	final An_XuankongActivity activity = Robolectric.buildActivity(An_XuankongActivity.class).setup().get();

	// 在主页面选好日期、地点，按程序的顺序读入，返回玄空飞星报告
	String report(boolean lunar, boolean leap, int y, int m, int d, int h, int min, String province, String city) {
		((RadioButton) activity.findViewById(lunar ? R.id.rbt_main_nongli : R.id.rbt_main_gongli)).setChecked(true);
		((CheckBox) activity.findViewById(R.id.chkb_main_runyue)).setChecked(leap);
		((Spinner) activity.findViewById(R.id.spin_main_year)).setSelection(y - 1882);
		((Spinner) activity.findViewById(R.id.spin_main_month)).setSelection(m - 1);
		((Spinner) activity.findViewById(R.id.spin_main_day)).setSelection(d - 1);
		((Spinner) activity.findViewById(R.id.spin_main_hour)).setSelection(h);
		((Spinner) activity.findViewById(R.id.spin_main_minute)).setSelection(min);
		// The spinners above take positions: year minus 1882, month and day minus one, hour and
		// minute as is. Place names go straight into the fields, bypassing the province and city
		// spinners.
		activity.provinceName = province;
		activity.cityName = city;
		// Reset here because a failed check in an earlier call would otherwise stay false;
		// readInputs clears it again on a bad date.
		BirthInfo.leapValid = true;
		// readInputs must come first: buildResultHtml works from the values it stores.
		activity.readInputs();
		activity.buildResultHtml();
		// The report comes back through the static Almanac.name, not a return value.
		return Almanac.name;
	}

	@Test
	public void reportShowsPlaceTrueSolarTimeLunarDateAndPillars() {
		// At 116.41°E, 14:30 Beijing time shows as 14:16 true solar time, still the 未 hour.
		String html = report(false, false, 1990, 6, 15, 14, 30, "北京", "北京");
		assertTrue(html, html.contains(" 地区：北京北京　<br>经度：116.41 纬度：39.9<br>"
				+ "北京时间：1990年6月15日14时30分<br>真太阳时：1990年6月15日14时16分<br>"
				+ "庚午年 五月 廿三 未时<br>"));
		assertTrue(html, html.contains("庚　　壬　　辛　　乙<br>　午　　午　　亥　　未</font>"));
		assertEquals("钗钏金", BirthInfo.getElementOf("辛亥"));
		assertEquals("海中金", BirthInfo.getElementOf("甲子"));

		// 未知地：真太阳时即北京时间（在北京13时05分已是午时）
		html = report(false, false, 1990, 6, 15, 13, 5, "未知地", "未知地");
		assertTrue(html, html.contains(" 地区：未知<br>北京时间：1990年6月15日13时5分<br>庚午年 五月 廿三 未时"));
		assertFalse(html, html.contains("真太阳时"));
	}

	@Test
	public void lunarDatesAndLeapMonthCheck() {
		// Lunar leap second month, day 10 of 2023, converts to solar 31 March 2023.
		String html = report(true, true, 2023, 2, 10, 12, 0, "北京", "北京");
		assertTrue(html, html.contains("北京时间：2023年3月31日12时0分"));
		assertTrue(html, html.contains("癸卯年 闰二月 初十"));
		assertTrue(BirthInfo.leapValid);

		// 2023年三月无闰：提示，并按平月换算
		html = report(true, true, 2023, 3, 10, 12, 0, "北京", "北京");
		assertEquals("农历本月非闰月，不要选中农历闰月！", ShadowToast.getTextOfLatestToast());
		assertFalse(BirthInfo.leapValid);
		assertTrue(html, html.contains("北京时间：2023年4月29日12时0分"));
		assertTrue(html, html.contains("癸卯年 三月 初十"));

		// 正月只有29天：三十日不报错，顺延到二月初一
		html = report(true, false, 2023, 1, 30, 12, 0, "北京", "北京");
		assertTrue(BirthInfo.leapValid);
		assertTrue(html, html.contains("北京时间：2023年2月20日12时0分"));
	}

	@Test
	public void solarDateCheckKnowsMonthLengthsAndLeapYears() {
		// 30 February, 29 February 1900 and 31 April fail. 29 February passes in 2000 and 2024.
		report(false, false, 2023, 2, 30, 12, 0, "北京", "北京");
		assertFalse(BirthInfo.leapValid);
		assertEquals("您选择的公历日期不对。", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		report(false, false, 1900, 2, 29, 12, 0, "北京", "北京");
		assertFalse(BirthInfo.leapValid);
		report(false, false, 2023, 4, 31, 12, 0, "北京", "北京");
		assertFalse(BirthInfo.leapValid);
		report(false, false, 2000, 2, 29, 12, 0, "北京", "北京");
		assertTrue(BirthInfo.leapValid);
		report(false, false, 2024, 2, 29, 12, 0, "北京", "北京");
		assertTrue(BirthInfo.leapValid);
	}

	@Test
	public void trueSolarTimeCarriesAcrossMidnightMonthAndYear() {
		// 乌鲁木齐 87.62°E：晚130分钟
		assertTrue(report(false, false, 2024, 3, 1, 0, 5, "新疆", "乌鲁木齐").contains("真太阳时：2024年2月29日21时55分"));
		// The 130-minute shift carries across the year: 00:05 on 1 January becomes 21:55 on 31
		// December of 2023.
		assertTrue(report(false, false, 2024, 1, 1, 0, 5, "新疆", "乌鲁木齐").contains("真太阳时：2023年12月31日21时55分"));
		// 牡丹江 129.63°E：早39分钟
		assertTrue(report(false, false, 2023, 12, 31, 23, 30, "黑龙江", "牡丹江").contains("真太阳时：2024年1月1日0时9分"));
	}

	@Test
	public void pillarsTurnAtLichunAndEachJie() {
		// 立春 2024-02-04 16:26:53，惊蛰 2024-03-05 10:22:31（北京时间）
		assertTrue(report(false, false, 2024, 2, 4, 16, 26, "未知地", "未知地").contains("癸　　乙　　戊　　庚<br>　卯　　丑　　戌　　申"));
		// Using the unknown place keeps Beijing time, so one minute across the start-of-spring
		// instant changes the year pillar from 癸卯 to 甲辰 and the month from 乙丑 to 丙寅, while day and
		// hour stay 戊戌 and 庚申.
		assertTrue(report(false, false, 2024, 2, 4, 16, 27, "未知地", "未知地").contains("甲　　丙　　戊　　庚<br>　辰　　寅　　戌　　申"));
		assertTrue(report(false, false, 2024, 3, 5, 10, 22, "未知地", "未知地").contains("甲　　丙　　"));
		// Across 惊蛰 only the month stem moves, from 丙 to 丁.
		assertTrue(report(false, false, 2024, 3, 5, 10, 23, "未知地", "未知地").contains("甲　　丁　　"));
	}
}
