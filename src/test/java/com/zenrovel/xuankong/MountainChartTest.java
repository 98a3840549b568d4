/*
 * Checks the mountain-and-facing charts in two ways. Four form activities are run through their
 * spinners and OK buttons and their WebView HTML is searched. ChartLoader.loadChart is also called
 * directly with text keys, and the results are read from static Almanac fields. The stars helper
 * reduces a chart table to two nine-character strings, mountain stars and facing stars in cell
 * order, so whole flights compare at once.
 */
package com.zenrovel.xuankong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.RadioButton;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.zenrovel.xuankong.text.Almanac;
import com.zenrovel.xuankong.text.ChartLoader;
import com.zenrovel.xuankong.text.OptionLists;

@RunWith(RobolectricTestRunner.class)
public class MountainChartTest {
	/**
	 * One cell: mountain star, two full-width spaces, facing star, a br, then the period star.
	 * Each group is a single character.
	 */
	static final Pattern CELL = Pattern.compile("<td>(.)　　(.)<br>(.)</td>");

	// 盘面格子 1..9（4 9 2 / 3 5 7 / 8 1 6）的山星与向星，如 {"三八一二四六七九五", "四八六五三一九七二"}
	static String[] stars(String html) {
		// Matches are taken in document order, so cells follow the grid's reading order. Cells of
		// any other shape are skipped.
		Matcher m = CELL.matcher(html);
		String mountain = "", facing = "";
		while (m.find()) {
			mountain += m.group(1);
			facing += m.group(2);
		}
		return new String[] { mountain, facing };
	}

	/**
	 * Loads a key, then parses the table it leaves in Almanac.mountainChartTable.
	 */
	static String[] chart(String key) {
		ChartLoader.loadChart(key);
		return stars(Almanac.mountainChartTable);
	}

	static String page(WebView webView) {
		return shadowOf(webView).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void bayunxiaguaShowsEighthPeriodChart() {
		Bayunxiagua activity = Robolectric.buildActivity(Bayunxiagua.class).setup().get();
		// The spinner position is looked up by option text.
		activity.solarTermSpinner.setSelection(Arrays.asList(OptionLists.ershiSishanOptions).indexOf("子山午向"));
		activity.findViewById(R.id.btn_byxg_OK).performClick();
		String html = page(activity.webView);
		assertTrue(html.contains("子山午向 下卦 八运"));
		// 中宫：山星四、向星三、运星八
		assertTrue(html.contains("<td>四　　三<br>八</td>"));
		assertTrue(html.contains("双星到向"));
	}

	@Test
	public void zonghepaipanKeyGivesTiguaChart() {
		ChartLoader.loadChart("子山午向替卦八运");
		assertTrue(Almanac.mountainChartTitle.contains("子山午向 替卦 八运"));
		assertTrue(Almanac.mountainChartTable.contains("<td>六　　二<br>八</td>"));
	}

	@Test
	public void xiaguatiguaAixingShowsChosenMethod() {
		XiaguatiguaAixing activity = Robolectric.buildActivity(XiaguatiguaAixing.class).setup().get();
		activity.ershiSishanSpinner.setSelection(Arrays.asList(OptionLists.ershiSishanOptions).indexOf("壬山丙向"));
		// Position 8 gives 九运, as the title shows. In the later step, guaTypeSpinner position 1
		// switches to 替卦.
		activity.jiuYunSpinner.setSelection(8);
		activity.findViewById(R.id.btn_xgtg_OK).performClick();
		String html = page(activity.webView);
		assertTrue(html.contains("壬山丙向 下卦 九运"));
		// 九运坎宫运星五取离宫地元丙，离宫四取巽宫地元辰
		assertTrue(html.contains("<td>五　　四<br>九</td>"));
		activity.guaTypeSpinner.setSelection(1);
		activity.findViewById(R.id.btn_xgtg_OK).performClick();
		html = page(activity.webView);
		assertTrue(html.contains("壬山丙向 替卦 九运"));
		// 替卦：丙替七、辰替六
		assertTrue(html.contains("<td>七　　六<br>九</td>"));
	}

	@Test
	public void jiugongfeixingFliesNineReversed() {
		Jiugongfeixing activity = Robolectric.buildActivity(Jiugongfeixing.class).setup().get();
		// Position 8 puts 九 in the centre, and the 逆飞 radio makes the stars fly backward.
		activity.ruzhongxingSpinner.setSelection(8);
		((RadioButton) activity.findViewById(R.id.radio_nifei)).setChecked(true);
		activity.findViewById(R.id.btn_jiugongfeixing_OK).performClick();
		String html = page(activity.webView);
		// The cut starts inside the tag that holds "table3", so its leading '<' is lost and that
		// tag survives the strip. Skipping past the first '>' leaves only the cell text.
		String grid = html.substring(html.indexOf("table3")).replaceAll("<[^>]*>", "");
		// Backward from 9: 乾 8, 兑 7, 艮 6, 离 5, 坎 4, 坤 3, 震 2, 巽 1. In grid order (巽 离 坤 / 震 中 兑 /
		// 艮 坎 乾) that reads 153297648.
		assertEquals("153297648", grid.substring(grid.indexOf('>') + 1));
	}

	@Test
	public void yangzhaikaimenShowsDoorsOfSittingMountain() {
		Yangzhaikaimen activity = Robolectric.buildActivity(Yangzhaikaimen.class).setup().get();
		activity.directionSpinner.setSelection(Arrays.asList(OptionLists.ershiSishanOptions).indexOf("乾山巽向"));
		activity.findViewById(R.id.btn_yzkm_OK).performClick();
		String html = page(activity.webView);
		// Each door group of the 乾 sitting is matched as the exact text the page shows.
		assertTrue(html.contains("巳、酉、丑、丁，此为生气方"));
		assertTrue(html.contains("艮，此为天乙方"));
		assertTrue(html.contains("乾、甲，此为伏位方"));
		assertTrue(html.contains("坤、乙，此为延年方"));
	}

	@Test
	public void flightFollowsYinYangOfSameYuan() {
		// 天元：巽宫巽（阳）顺、震宫卯（阴）逆
		assertEquals(Arrays.asList("三八一二四六七九五", "四八六五三一九七二"), Arrays.asList(chart("子山午向八运")));
		// 地元：巽宫辰（阴）逆、震宫甲（阳）顺
		assertEquals(Arrays.asList("五九七六四二一八三", "二七九一三五六八四"), Arrays.asList(chart("壬山丙向下卦八运")));
		// 人元同天元：巳顺、乙逆
		assertEquals(Arrays.asList("三八一二四六七九五", "四八六五三一九七二"), Arrays.asList(chart("癸山丁向下卦八运")));
	}

	@Test
	public void fiveTakesPeriodPalace() {
		// 八运坤宫五：取艮宫天元艮（阳）顺飞
		assertEquals("四九二三五七八一六", chart("坤山艮向下卦八运")[0]);
		// 七运震宫五：取兑宫天元酉（阴）逆飞
		assertEquals("六一八七五三二九四", chart("卯山酉向下卦七运")[0]);
	}

	@Test
	public void tiguaSubstitutesKeepFlight() {
		// 巽→六 顺、卯→二 逆
		assertEquals(Arrays.asList("五一三四六八九二七", "三七五四二九八六一"), Arrays.asList(chart("子山午向替卦八运")));
		// 中宫山星、向星：辰→六、甲→一；九运坎宫五取离宫午→九、巽→六；三运艮→七、酉→七
		String[] keys = { "壬山丙向替卦八运", "子山午向替卦九运", "子山午向替卦三运" };
		// Each key adds its centre mountain star and centre facing star (position 4 of each
		// string), so three keys give six characters.
		String centres = "";
		for (String key : keys) {
			String[] chart = chart(key);
			centres += chart[0].charAt(4) + "" + chart[1].charAt(4);
		}
		assertEquals("六一九六七七", centres);
	}

	@Test
	public void patternsFollowThePeriodStars() {
		// Each key's pattern text is read from Almanac.mountainChartPattern right after loading.
		// The 替卦 key shows the no-旺山旺向 note.
		ChartLoader.loadChart("丑山未向八运");
		assertTrue(Almanac.mountainChartPattern.contains("旺山旺向"));
		ChartLoader.loadChart("艮山坤向八运");
		assertTrue(Almanac.mountainChartPattern.contains("上山下水"));
		ChartLoader.loadChart("子山午向八运");
		assertTrue(Almanac.mountainChartPattern.contains("双星到向"));
		ChartLoader.loadChart("壬山丙向八运");
		assertTrue(Almanac.mountainChartPattern.contains("双星到坐"));
		ChartLoader.loadChart("子山午向替卦八运");
		assertTrue(Almanac.mountainChartPattern.contains("无旺山旺向"));
	}
}
