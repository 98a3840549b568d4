/*
 * Builds the combined chart page from the Zonghepaipan screen. A click copies the five section
 * checkboxes into HtmlStyle flags and stops with a toast if none is set. Otherwise it reads the
 * spinners, shows progress dialog 1 and appends the HTML of each enabled section to Almanac.name
 * in a fixed order: water mouth, owner's year chart, monthly guest stars, flying stars, and
 * twenty-four mountains. If a section's date, time or year check fails, it shows a toast with
 * owner.errorMessage and returns without opening the page. Otherwise, unless hasError is set, the
 * choices are saved and webshow starts.
 */
package com.zenrovel.xuankong;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.zenrovel.xuankong.text.Almanac;
import com.zenrovel.xuankong.text.BirthInfo;
import com.zenrovel.xuankong.text.ChartCalculator;
import com.zenrovel.xuankong.text.ChartLoader;
import com.zenrovel.xuankong.text.HtmlStyle;

class ZonghepaipanStartListener implements View.OnClickListener {
	final Zonghepaipan owner;

	ZonghepaipanStartListener(Zonghepaipan aContext) {
		owner = aContext;
	}

	public void onClick(View v) {
		// ---- Read checkbox selections ----
		owner.hasError = false;
		HtmlStyle.useShuiKouLaiLong = owner.shuiKouLaiLongBox.isChecked();
		HtmlStyle.useErshiSishan = owner.ershiSishanYunPanBox.isChecked();
		HtmlStyle.useZhaiZhuNianMing = owner.zhaiZhuNianMingBox.isChecked();
		HtmlStyle.useNianYueKeXing = owner.nianYueKeXingBox.isChecked();
		HtmlStyle.useFeiXing = owner.nianYueRiShiFeiXingBox.isChecked();
		if (!HtmlStyle.useShuiKouLaiLong
				&& !HtmlStyle.useErshiSishan
				&& !HtmlStyle.useZhaiZhuNianMing
				&& !HtmlStyle.useNianYueKeXing
				&& !HtmlStyle.useFeiXing) {
			// No selection
			Toast.makeText(owner.getApplicationContext(), "您没有选择任何排盘选项！", Toast.LENGTH_SHORT).show();
			return;
		}
		// ---- Initialize parameters ----
		owner.selectedShuiKou = owner.shuiKouSpinner.getSelectedItem().toString();
		owner.selectedShan = owner.ershiSishanSpinner.getSelectedItem().toString();
		owner.selectedYun = owner.jiuYunSpinner.getSelectedItem().toString();
		// initHandler runs before the first handler message below is sent.
		owner.initHandler();
		owner.showDialog(1);
		owner.index = 0;
		owner.progressDialog.setProgress(0);
		owner.handler.sendEmptyMessage(0);
		// Almanac.name collects the page HTML; it is emptied on each click so sections from an
		// earlier run are not repeated.
		Almanac.name = "";
		
		// ---- Water mouth and incoming dragon ----
		if (HtmlStyle.useShuiKouLaiLong) {
			Almanac.name += Zonghepaipan.waterMouthChartHtml(owner.selectedShuiKou) + "<br>";
		}
		
		// ---- House owner's birth-year chart ----
		if (HtmlStyle.useZhaiZhuNianMing) {
			String dateStr = owner.zhaiZhuDateInput.getText().toString();
			String timeStr = owner.zhaiZhuTimeInput.getText().toString();
			// The date check and the time check share one toast prefix, so only errorMessage tells
			// a bad date from a bad time; the time is checked only after the date passes.
			if (!owner.validateDate(dateStr)) {
				Toast.makeText(owner.getApplicationContext(), "宅主年命阳历日期，" + owner.errorMessage, Toast.LENGTH_LONG).show();
				return;
			}
			if (!owner.validateTime(timeStr)) {
				Toast.makeText(owner.getApplicationContext(), "宅主年命阳历日期，" + owner.errorMessage, Toast.LENGTH_LONG).show();
				return;
			}
			// This flag is set only once both inputs pass, before the chart is computed.
			Almanac.zhaiZhuNianMingDrawn = true;
			// The calls below read BirthInfo.year through minute as they stand after the checks
			// above.
			ChartCalculator.setSolarDateTime(BirthInfo.year, BirthInfo.month, BirthInfo.day, BirthInfo.hour, BirthInfo.minute);
			// Each radio is tested on its own; if neither is checked, computeYearChart is not
			// called for this section.
			if (owner.maleRadio.isChecked()) {
				Almanac.computeYearChart(BirthInfo.year, BirthInfo.month, BirthInfo.day, BirthInfo.hour, BirthInfo.minute, "男");
			}
			if (owner.femaleRadio.isChecked()) {
				Almanac.computeYearChart(BirthInfo.year, BirthInfo.month, BirthInfo.day, BirthInfo.hour, BirthInfo.minute, "女");
			}
			Almanac.name += owner.homeStarChartHtml();
		}
		
		// ---- Year and month guest star meeting chart ----
		if (HtmlStyle.useNianYueKeXing) {
			// The year is taken from liuNianInput, but the calls below read BirthInfo.year rather
			// than this text.
			owner.liuNianText = owner.liuNianInput.getText().toString();
			if (!owner.validateYear(owner.liuNianText)) {
				Toast.makeText(owner.getApplicationContext(), "年月客星交会图，" + owner.errorMessage, Toast.LENGTH_LONG).show();
				return;
			}
			// Only the year is left as it is. Month, day, hour and minute are fixed to 3, 10, 10
			// and 10 before the year chart is computed, and they stay in BirthInfo until later
			// code changes them.
			BirthInfo.month = 3;
			BirthInfo.day = 10;
			BirthInfo.hour = 10;
			BirthInfo.minute = 10;
			ChartCalculator.setSolarDateTime(BirthInfo.year, BirthInfo.month, BirthInfo.day, BirthInfo.hour, BirthInfo.minute);
			Almanac.computeYearChart(BirthInfo.year, BirthInfo.month, BirthInfo.day, BirthInfo.hour, BirthInfo.minute, "男");
			String monthBranch = "寅";
			// Fill the grid for each month branch from 寅 to 戌
			for (int i = 1; i <= 9; i++) {
				if (i == 1) { monthBranch = "寅"; }
				if (i == 2) { monthBranch = "卯"; }
				if (i == 3) { monthBranch = "辰"; }
				if (i == 4) { monthBranch = "巳"; }
				if (i == 5) { monthBranch = "午"; }
				if (i == 6) { monthBranch = "未"; }
				if (i == 7) { monthBranch = "申"; }
				if (i == 8) { monthBranch = "酉"; }
				if (i == 9) { monthBranch = "戌"; }
				// pillars[2] is the same on every pass, so the rows differ only by month branch.
				Almanac.computeMonthChart(BirthInfo.pillars[2], monthBranch);
				// substring(0, 1) needs every monthStars entry from 1 to 9 to be non-empty.
				owner.chartGrid[i][1] = Almanac.monthStars[1].substring(0, 1);
				owner.chartGrid[i][2] = Almanac.monthStars[2].substring(0, 1);
				owner.chartGrid[i][3] = Almanac.monthStars[3].substring(0, 1);
				owner.chartGrid[i][4] = Almanac.monthStars[4].substring(0, 1);
				owner.chartGrid[i][5] = Almanac.monthStars[5].substring(0, 1);
				owner.chartGrid[i][6] = Almanac.monthStars[6].substring(0, 1);
				owner.chartGrid[i][7] = Almanac.monthStars[7].substring(0, 1);
				owner.chartGrid[i][8] = Almanac.monthStars[8].substring(0, 1);
				owner.chartGrid[i][9] = Almanac.monthStars[9].substring(0, 1);
			}
			Almanac.name += owner.monthlyMeetingChartHtml();
		}
		
		// ---- Year, month, day and hour flying star chart ----
		if (HtmlStyle.useFeiXing) {
			String dateStr = owner.feiXingDateInput.getText().toString();
			String timeStr = owner.feiXingTimeInput.getText().toString();
			if (!owner.validateDate(dateStr)) {
				Toast.makeText(owner.getApplicationContext(), "年月日时飞星盘阳历日期，" + owner.errorMessage, Toast.LENGTH_LONG).show();
				return;
			}
			if (!owner.validateTime(timeStr)) {
				Toast.makeText(owner.getApplicationContext(), "年月日时飞星盘阳历日期，" + owner.errorMessage, Toast.LENGTH_LONG).show();
				return;
			}
			// These calls read BirthInfo as it stands after the checks above. The later calls use
			// pillar entries 2, 4, 5, 6 and 8, which are read only after computeLunar,
			// computeHourIndex and computeYearChart have run.
			ChartCalculator.setSolarDateTime(BirthInfo.year, BirthInfo.month, BirthInfo.day, BirthInfo.hour, BirthInfo.minute);
			BirthInfo.computeLunar(BirthInfo.year, BirthInfo.month, BirthInfo.day, BirthInfo.hour);
			BirthInfo.computeHourIndex(BirthInfo.hour);
			Almanac.computeYearChart(BirthInfo.year, BirthInfo.month, BirthInfo.day, BirthInfo.hour, BirthInfo.minute, "男");
			// Calculate month
			Almanac.computeMonthChart(BirthInfo.pillars[2], BirthInfo.pillars[4]);
			// Calculate hour
			if (Almanac.hourStarTraditional) { 
				// Each of the two hour-chart methods and each of the two day-chart methods depends
				// on its own Almanac flag. If both flags of a pair are set, both methods run in
				// this order; if both are clear, neither runs.
				Almanac.computeHourChart(BirthInfo.pillars[6], BirthInfo.pillars[8], BirthInfo.month, BirthInfo.day, BirthInfo.hour, BirthInfo.minute);
			}
			if (Almanac.hourStarLin) {
				Almanac.computeHourChartLin(BirthInfo.pillars[6], BirthInfo.pillars[8], BirthInfo.month, BirthInfo.day, BirthInfo.hour, BirthInfo.minute);
			}
			if (Almanac.dayStarAfterTerm) {
				// Day charts get pillars[5] and pillars[6] joined into one string, together with
				// the month and day.
				Almanac.computeDayChart(
						BirthInfo.pillars[5] + BirthInfo.pillars[6],
						BirthInfo.month, BirthInfo.day);
			}
			if (Almanac.dayStarNearest) {
				Almanac.computeDayChartNearest(
						BirthInfo.pillars[5] + BirthInfo.pillars[6],
						BirthInfo.month, BirthInfo.day);
			}
			Almanac.name += owner.flyingStarChartHtml();
		}
		// ---- Twenty-four mountains chart ----
		if (HtmlStyle.useErshiSishan) {
			// If neither radio is checked this stays "", so the key is just selectedShan followed by
			// selectedYun.
			String guaType = "";
			if (owner.xiaGuaRadio.isChecked()) {
				guaType = "下卦";
			}
			// This is tested after 下卦, so if both radios were checked the key would use 替卦.
			if (owner.tiGuaRadio.isChecked()) {
				guaType = "替卦";
			}
			// Example key: selectedShan + "下卦" + selectedYun.
			String key = owner.selectedShan + guaType + owner.selectedYun;
			// The mountain chart's title, table and pattern are read on the next line, only after
			// loadChart(key) has run.
			ChartLoader.loadChart(key);
			Almanac.name = Almanac.name + Almanac.mountainChartTitle + Almanac.mountainChartTable + "<br>" + Almanac.mountainChartPattern + "<br>";
		}
		// The early returns above skip this block, so a failed check saves no options and opens no
		// page.
		if (!owner.hasError) {
			owner.preferences = owner.getSharedPreferences("zhppset", 0);
			// Save options
			owner.preferences.edit().putBoolean("Shiukoulailong", HtmlStyle.useShuiKouLaiLong).commit();
			owner.preferences.edit().putBoolean("Ershishan", HtmlStyle.useErshiSishan).commit();
			owner.preferences.edit().putBoolean("zhaizhunianming", HtmlStyle.useZhaiZhuNianMing).commit();
			owner.preferences.edit().putBoolean("Nianyuekexing", HtmlStyle.useNianYueKeXing).commit();
			owner.preferences.edit().putBoolean("Feixing", HtmlStyle.useFeiXing).commit();
			// Same order as AnPaipanStartListener: HtmlStyle state is saved and chartReady is set
			// before webshow starts.
			HtmlStyle.saveState();
			HtmlStyle.chartReady = true;
			Intent aWebShowActivity = new Intent();
			aWebShowActivity.setClass(owner, webshow.class);
			owner.startActivity(aWebShowActivity);
		}
	}
}
