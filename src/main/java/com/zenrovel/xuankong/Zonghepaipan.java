/*
 * Drives one Android input screen for a combined chart. onCreate wires up the checkboxes, three
 * spinners, radio buttons and five text fields, fills the text fields from ChartCalculator's
 * current time values, and gives the OK and exit buttons listener objects that receive this
 * activity. The three validate methods parse user text into the static BirthInfo fields; when a
 * check fails they set errorMessage and hasError rather than throwing. The chart methods then turn
 * BirthInfo, the static Almanac star arrays, HtmlStyle.largeFont and chartGrid into HTML table
 * strings, so a validation has to write BirthInfo before a chart is built, or its heading shows
 * older values. A waiting indicator is available as dialog id 1, and initHandler creates the
 * handler.
 */
package com.zenrovel.xuankong;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.zenrovel.xuankong.text.Almanac;
import com.zenrovel.xuankong.text.BirthInfo;
import com.zenrovel.xuankong.text.ChartCalculator;
import com.zenrovel.xuankong.text.HtmlStyle;
import com.zenrovel.xuankong.text.OptionLists;

/**
 * The widgets, the error pair and chartGrid are package-private fields, so any class in the
 * package that is handed this activity can reach them directly. The spinner and button listeners
 * built in onCreate are such classes.
 */
public class Zonghepaipan extends Activity {
	private Button okButton;
	private Button exitButton;
	/**
	 * onCreate reassigns this three times, so afterwards it refers only to the nine-period
	 * spinner's adapter. Each spinner keeps its own adapter through setAdapter, so the earlier
	 * adapters stay in use.
	 */
	private ArrayAdapter adapter;
	
	/**
	 * waterMouthChartHtml compares its argument for exact equality with one of 24 strings of the
	 * form 水口在X. A water-mouth value passed there must match one of them character for character,
	 * or the method returns the empty string.
	 */
	String selectedShuiKou;
	String selectedShan;
	String selectedYun;
	String liuNianText;
	/**
	 * The chart methods here return their HTML instead of storing it, so this field keeps whatever
	 * a caller puts into it.
	 */
	String resultHtml;
	
	/**
	 * onCreate sets the starting checked state of these five boxes from five static HtmlStyle
	 * flags, in declaration order: useShuiKouLaiLong, useErshiSishan, useZhaiZhuNianMing,
	 * useNianYueKeXing, useFeiXing. This class reads those flags and never assigns them.
	 */
	CheckBox shuiKouLaiLongBox;
	CheckBox ershiSishanYunPanBox;
	CheckBox zhaiZhuNianMingBox;
	CheckBox nianYueKeXingBox;
	CheckBox nianYueRiShiFeiXingBox;
	
	/**
	 * onCreate gives each spinner its own ArrayAdapter over an OptionLists array and its own
	 * listener object. All three listeners are constructed with this activity.
	 */
	Spinner shuiKouSpinner;
	Spinner ershiSishanSpinner;
	Spinner jiuYunSpinner;
	
	/**
	 * Of the four radio buttons, only maleRadio and femaleRadio are read in this class, by
	 * homeStarChartHtml, to choose the sex character in its heading.
	 */
	RadioButton xiaGuaRadio;
	RadioButton tiGuaRadio;
	RadioButton maleRadio;
	RadioButton femaleRadio;
	
	/**
	 * The date fields are expected to hold year-month-day joined by '-', the time fields
	 * hour:minute, and liuNianInput a bare year. These formats match what validateDate,
	 * validateTime and validateYear split and parse.
	 */
	EditText zhaiZhuDateInput;
	EditText zhaiZhuTimeInput;
	EditText feiXingDateInput;
	EditText feiXingTimeInput;
	EditText liuNianInput;
	
	/**
	 * handler stays null until initHandler runs. progressDialog stays null until onCreateDialog
	 * first builds dialog id 1.
	 */
	Handler handler;
	SharedPreferences preferences;
	ProgressDialog progressDialog;
	
	/**
	 * Every failing check in the three validate methods sets this to true together with a message.
	 * None of them sets it back to false, so after one failure it stays true across later
	 * successful calls unless other code resets it.
	 */
	boolean hasError = false;
	String errorMessage;
	// Star symbols per palace, indexed [1..9][1..9]
	String[][] chartGrid = new String[10][10];
	int index = 0;

	/**
	 * Wraps this activity in a ProgressHandler. Any code that posts to handler needs this to have
	 * run first, because the field starts as null.
	 */
	final void initHandler() {
		handler = new ProgressHandler(this);
	}
	
	/**
	 * Returns true only when the whole string is a decimal int from 1882 to 2031 inclusive.
	 * Integer.parseInt rejects an empty string and surrounding spaces, so "" and " 1990" both take
	 * the parse-failure branch with the 流年不对 message.
	 */
	final boolean validateYear(String yearText) {
		try {
			// The static field is assigned before the range check, so an out-of-range value such
			// as 2032 still replaces BirthInfo.year even though false is returned. When parsing
			// fails, the assignment never happens and the previous year stays in place.
			BirthInfo.year = Integer.parseInt(yearText);
		} catch (NumberFormatException e) {
			errorMessage = "流年不对。";
			hasError = true;
			return false;
		}
		boolean isValid = true;
		// Both bounds are inclusive: 1882 and 2031 pass, while 1881 and 2032 fail with the range
		// message.
		if (BirthInfo.year < 1882 || BirthInfo.year > 2031) {
			errorMessage = "流年应在1882-2031之间。";
			hasError = true;
			isValid = false;
		}
		return isValid;
	}

	/**
	 * Parses "year-month-day", for example "1980-12-5", into BirthInfo.year, month and day, in
	 * that order, and returns false with a specific message at the first problem it finds.
	 * Single-digit month and day values need no zero padding, because each part goes through
	 * Integer.parseInt.
	 */
	final boolean validateDate(String str) {
		// String.split drops trailing empty strings. "1980-12-" therefore yields two parts and
		// fails this count check, while "1980--5" yields three parts with an empty middle one,
		// which the next check catches. A leading '-' adds an empty first part, so "-1980-12-5"
		// has four parts and is rejected here; this is also why a negative year can never be
		// parsed.
		String[] ds = str.split("-");
		if (ds.length != 3) {
			errorMessage = "日期不对，格式如下“1980-12-5”。";
			hasError = true;
			return false;
		}
		// parseInt("") would throw anyway, but this check reports the general format message
		// instead of a field-specific one.
		if (ds[0].length() == 0 || ds[1].length() == 0 || ds[2].length() == 0) {
			errorMessage = "日期不对，格式如下“1980-12-5”。";
			hasError = true;
			return false;
		}
		try {
			// The fields are written one at a time. A parse failure on the month or day therefore
			// leaves BirthInfo.year, and possibly BirthInfo.month, already overwritten by this
			// call.
			BirthInfo.year = Integer.parseInt(ds[0]);
		} catch (NumberFormatException e) {
			errorMessage = "年份不对。";
			hasError = true;
			return false;
		}

		try {
			BirthInfo.month = Integer.parseInt(ds[1]);
		} catch (NumberFormatException e) {
			errorMessage = "月份不对。";
			hasError = true;
			return false;
		}

		try {
			BirthInfo.day = Integer.parseInt(ds[2]);
		} catch (NumberFormatException e) {
			errorMessage = "日期不对。";
			hasError = true;
			return false;
		}

		// The range rules form an else-if chain in year, month, day order, so only the first
		// failing rule is reported. For "1880-13-40" the message concerns the year, even though
		// month and day are also out of range.
		boolean isValid = true;
		if (BirthInfo.year < 1882 || BirthInfo.year > 2031) {
			errorMessage = "年份应在1882-2031之间。";
			hasError = true;
			isValid = false;
		} else if (BirthInfo.month < 1 || BirthInfo.month > 12) {
			errorMessage = "月份应在1-12之间。";
			hasError = true;
			isValid = false;
		} else if (BirthInfo.day < 1 || BirthInfo.day > 31) {
			errorMessage = "日期应在1-31之间。";
			hasError = true;
			isValid = false;
		} else if (!ChartCalculator.isValidDate(BirthInfo.year, BirthInfo.month, BirthInfo.day)) {
			errorMessage = "日期不对。";
			hasError = true;
			isValid = false;
		}
		return isValid;
	}

	/**
	 * Parses "hour:minute", for example "18:30", into BirthInfo.hour and BirthInfo.minute, and
	 * returns false with a message at the first problem. The same error pattern applies as in
	 * validateDate.
	 */
	final boolean validateTime(String str) {
		// Splitting on ':' means "18:30:00" has three parts and "18:" collapses to one, because
		// the trailing empty string is dropped; both fail the count check. ":30" keeps an empty
		// first part and is caught by the length check below.
		String[] ts = str.split(":");
		if (ts.length != 2) {
			errorMessage = "时间不对，格式如下“18:30”。";
			hasError = true;
			return false;
		}
		if (ts[0].length() == 0 || ts[1].length() == 0) {
			errorMessage = "时间不对，格式如下“18:30”。";
			hasError = true;
			return false;
		}
		try {
			// The hour is stored before the minute is parsed, so "18:xx" returns false after
			// BirthInfo.hour has already become 18.
			BirthInfo.hour = Integer.parseInt(ts[0]);
		} catch (NumberFormatException e) {
			errorMessage = "时间不对。";
			hasError = true;
			return false;
		}
		try {
			BirthInfo.minute = Integer.parseInt(ts[1]);
		} catch (NumberFormatException e) {
			errorMessage = "分钟不对。";
			hasError = true;
			return false;
		}
		boolean isValid = true;
		// A sign is allowed by parseInt, so "-1:30" parses to -1 and is rejected here with the
		// hour message. "24:00" fails the hour rule, and "23:60" fails the minute rule.
		if (BirthInfo.hour < 0 || BirthInfo.hour > 23) {
			errorMessage = "时间应在0-23之间。";
			hasError = true;
			isValid = false;
		} else if (BirthInfo.minute < 0 || BirthInfo.minute > 59) {
			errorMessage = "分钟应在0-59之间。";
			hasError = true;
			isValid = false;
		}
		return isValid;
	}
	
	/**
	 * Builds a 3x3 table of palaces 1-9, three per row in index order, each cell showing the first
	 * character from yearStars, monthStars, dayStars and hourStars. Every one of those entries at
	 * indices 1-9 must be a non-empty string: substring(0, 1) throws on an empty string, and a
	 * null entry throws as well.
	 */
	final String flyingStarChartHtml() {
		// The heading reads BirthInfo, so it shows whatever the last validation wrote there. It
		// colours the month blue, the day red and the hour orchid. These are the same colours used
		// for monthStars, dayStars and hourStars in each cell below; yearStars is left uncoloured.
		String text = "（" + BirthInfo.year + "," + BirthInfo.pillars[1]
				+ BirthInfo.pillars[2] + "）年<font color='blue'>" + BirthInfo.month + "月</font><font color='red'>"
				+ BirthInfo.day + "日</font><font color='Orchid'>" + BirthInfo.hour + "时</font>飞星<br>";
		// The large-font flag only adds font-size 15pt to the opening style attribute. The text
		// deliberately ends after the style value with a space, so the shared attributes appended
		// next complete the same table tag.
		if (HtmlStyle.largeFont)
			text += "<table style='border-collapse: collapse; text-align: center; font-size:15pt;' ";
		else
			text += "<table style='border-collapse: collapse; text-align: center;' ";
		// Cells are written three per table row in palace order, so palace n is in row (n-1)/3 and
		// column (n-1)%3, and palace 5 is the centre cell. In each cell, the year and month
		// characters share the first line and the day and hour characters the second, separated by
		// two full-width spaces; the table is fixed at 300 by 180.
		text += "borderColor='#003366' border='1' width='300' id='table1' height='180'  cellspacing='0' cellpadding='0' bordercolordark='#74E763' bordercolorlight='#B5FFB5'><tr><td>"
				+ Almanac.yearStars[1].substring(0, 1)
				+ "　　<font color='blue'>"
				+ Almanac.monthStars[1].substring(0, 1)
				+ "</font>"
				+ "<br>"
				+ "<font color='red'>"
				+ Almanac.dayStars[1].substring(0, 1)
				+ "</font>"
				+ "　　<font color='Orchid'>"
				+ Almanac.hourStars[1].substring(0, 1)
				+ "</font>"
				+ "</td>"
				+ "<td>"
				+ Almanac.yearStars[2].substring(0, 1)
				+ "　　<font color='blue'>"
				+ Almanac.monthStars[2].substring(0, 1)
				+ "</font>"
				+ "<br>"
				+ "<font color='red'>"
				+ Almanac.dayStars[2].substring(0, 1)
				+ "</font>"
				+ "　　<font color='Orchid'>"
				+ Almanac.hourStars[2].substring(0, 1)
				+ "</font>"
				+ "</td>"
				+ "<td>"
				+ Almanac.yearStars[3].substring(0, 1)
				+ "　　<font color='blue'>"
				+ Almanac.monthStars[3].substring(0, 1)
				+ "</font>"
				+ "<br>"
				+ "<font color='red'>"
				+ Almanac.dayStars[3].substring(0, 1)
				+ "</font>"
				+ "　　<font color='Orchid'>"
				+ Almanac.hourStars[3].substring(0, 1)
				+ "</font>"
				+ "</td>"
				+ "</tr>"
				+ "<tr>"
				+ "<td>"
				+ Almanac.yearStars[4].substring(0, 1)
				+ "　　<font color='blue'>"
				+ Almanac.monthStars[4].substring(0, 1)
				+ "</font>"
				+ "<br>"
				+ "<font color='red'>"
				+ Almanac.dayStars[4].substring(0, 1)
				+ "</font>"
				+ "　　<font color='Orchid'>"
				+ Almanac.hourStars[4].substring(0, 1)
				+ "</font>"
				+ "</td>"
				+ "<td>"
				+ Almanac.yearStars[5].substring(0, 1)
				+ "　　<font color='blue'>"
				+ Almanac.monthStars[5].substring(0, 1)
				+ "</font>"
				+ "<br>"
				+ "<font color='red'>"
				+ Almanac.dayStars[5].substring(0, 1)
				+ "</font>"
				+ "　　<font color='Orchid'>"
				+ Almanac.hourStars[5].substring(0, 1)
				+ "</font>"
				+ "</td>"
				+ "<td>"
				+ Almanac.yearStars[6].substring(0, 1)
				+ "　　<font color='blue'>"
				+ Almanac.monthStars[6].substring(0, 1)
				+ "</font>"
				+ "<br>"
				+ "<font color='red'>"
				+ Almanac.dayStars[6].substring(0, 1)
				+ "</font>"
				+ "　　<font color='Orchid'>"
				+ Almanac.hourStars[6].substring(0, 1)
				+ "</font>"
				+ "</td>"
				+ "</tr>"
				+ "<tr>"
				+ "<td>"
				+ Almanac.yearStars[7].substring(0, 1)
				+ "　　<font color='blue'>"
				+ Almanac.monthStars[7].substring(0, 1)
				+ "</font>"
				+ "<br>"
				+ "<font color='red'>"
				+ Almanac.dayStars[7].substring(0, 1)
				+ "</font>"
				+ "　　<font color='Orchid'>"
				+ Almanac.hourStars[7].substring(0, 1)
				+ "</font>"
				+ "</td>"
				+ "<td>"
				+ Almanac.yearStars[8].substring(0, 1)
				+ "　　<font color='blue'>"
				+ Almanac.monthStars[8].substring(0, 1)
				+ "</font>"
				+ "<br>"
				+ "<font color='red'>"
				+ Almanac.dayStars[8].substring(0, 1)
				+ "</font>"
				+ "　　<font color='Orchid'>"
				+ Almanac.hourStars[8].substring(0, 1)
				+ "</font>"
				+ "</td>"
				+ "<td>"
				+ Almanac.yearStars[9].substring(0, 1)
				+ "　　<font color='blue'>"
				+ Almanac.monthStars[9].substring(0, 1)
				+ "</font>"
				+ "<br>"
				+ "<font color='red'>"
				+ Almanac.dayStars[9].substring(0, 1)
				+ "</font>"
				+ "　　<font color='Orchid'>"
				+ Almanac.hourStars[9].substring(0, 1)
				+ "</font>"
				+ "</td>"
				+ "</tr>" + "</table>" + "<br>";
		// The whole fragment is built as one concatenation. Any exception from substring happens
		// before anything is returned, so no partial HTML ever comes back.
		return text;
	}

	/**
	 * Builds a 3x3 table of palaces 1-9. Each cell shows the first character of yearStars for that
	 * palace in blue, followed by three lines of entries taken from column c of chartGrid, where c
	 * is the palace. Unlike the other two chart methods, this one reads chartGrid, so chartGrid's
	 * entries need to be filled before it runs; a null entry is appended as the text null under
	 * Java string concatenation.
	 */
	final String monthlyMeetingChartHtml() {
		// The heading joins year and pillars with a full-width comma, while flyingStarChartHtml
		// uses an ASCII comma. No month, day or hour appears here.
		String text = "（" + BirthInfo.year + "，" + BirthInfo.pillars[1]
				+ BirthInfo.pillars[2] + "）年月客星交会图<br>";
		if (HtmlStyle.largeFont)
			text += "<table style='border-collapse: collapse; text-align: center; font-size:15pt;' ";
		else
			text += "<table style='border-collapse: collapse; text-align: center;' ";
		// For palace c, line one reads rows 1, 4, 7 and then 1 again, line two reads rows 2, 5, 8
		// and then 2, and line three reads rows 3, 6, 9 and then 3, so the first row of each
		// triple is printed twice. For the centre cell, palace 5, line one is
		// chartGrid[1][5]+[4][5]+[7][5]+[1][5]. The table is 300 by 290 to fit four text lines per
		// cell.
		text += "borderColor='#003366' border='1' width='300' id='table1' height='290'  cellspacing='0' cellpadding='0' bordercolordark='#74E763' bordercolorlight='#B5FFB5'><tr><td><font color='blue'>"
				+ Almanac.yearStars[1].substring(0, 1)
				+ "</font>"
				+ "<br>"
				+ chartGrid[1][1]
				+ chartGrid[4][1]
				+ chartGrid[7][1]
				+ chartGrid[1][1]
				+ "<br>"
				+ chartGrid[2][1]
				+ chartGrid[5][1]
				+ chartGrid[8][1]
				+ chartGrid[2][1]
				+ "<br>"
				+ chartGrid[3][1]
				+ chartGrid[6][1]
				+ chartGrid[9][1]
				+ chartGrid[3][1]
				+ "</td>"
				+ "<td>"
				+ "<font color='blue'>"
				+ Almanac.yearStars[2].substring(0, 1)
				+ "</font>"
				+ "<br>"
				+ chartGrid[1][2]
				+ chartGrid[4][2]
				+ chartGrid[7][2]
				+ chartGrid[1][2]
				+ "<br>"
				+ chartGrid[2][2]
				+ chartGrid[5][2]
				+ chartGrid[8][2]
				+ chartGrid[2][2]
				+ "<br>"
				+ chartGrid[3][2]
				+ chartGrid[6][2]
				+ chartGrid[9][2]
				+ chartGrid[3][2]
				+ "</td>"
				+ "<td>"
				+ "<font color='blue'>"
				+ Almanac.yearStars[3].substring(0, 1)
				+ "</font>"
				+ "<br>"
				+ chartGrid[1][3]
				+ chartGrid[4][3]
				+ chartGrid[7][3]
				+ chartGrid[1][3]
				+ "<br>"
				+ chartGrid[2][3]
				+ chartGrid[5][3]
				+ chartGrid[8][3]
				+ chartGrid[2][3]
				+ "<br>"
				+ chartGrid[3][3]
				+ chartGrid[6][3]
				+ chartGrid[9][3]
				+ chartGrid[3][3]
				+ "</td>"
				+ "</tr>"
				+ "<tr>"
				+ "<td>"
				+ "<font color='blue'>"
				+ Almanac.yearStars[4].substring(0, 1)
				+ "</font>"
				+ "<br>"
				+ chartGrid[1][4]
				+ chartGrid[4][4]
				+ chartGrid[7][4]
				+ chartGrid[1][4]
				+ "<br>"
				+ chartGrid[2][4]
				+ chartGrid[5][4]
				+ chartGrid[8][4]
				+ chartGrid[2][4]
				+ "<br>"
				+ chartGrid[3][4]
				+ chartGrid[6][4]
				+ chartGrid[9][4]
				+ chartGrid[3][4]
				+ "</td>"
				+ "<td>"
				+ "<font color='blue'>"
				+ Almanac.yearStars[5].substring(0, 1)
				+ "</font>"
				+ "<br>"
				+ chartGrid[1][5]
				+ chartGrid[4][5]
				+ chartGrid[7][5]
				+ chartGrid[1][5]
				+ "<br>"
				+ chartGrid[2][5]
				+ chartGrid[5][5]
				+ chartGrid[8][5]
				+ chartGrid[2][5]
				+ "<br>"
				+ chartGrid[3][5]
				+ chartGrid[6][5]
				+ chartGrid[9][5]
				+ chartGrid[3][5]
				+ "</td>"
				+ "<td>"
				+ "<font color='blue'>"
				+ Almanac.yearStars[6].substring(0, 1)
				+ "</font>"
				+ "<br>"
				+ chartGrid[1][6]
				+ chartGrid[4][6]
				+ chartGrid[7][6]
				+ chartGrid[1][6]
				+ "<br>"
				+ chartGrid[2][6]
				+ chartGrid[5][6]
				+ chartGrid[8][6]
				+ chartGrid[2][6]
				+ "<br>"
				+ chartGrid[3][6]
				+ chartGrid[6][6]
				+ chartGrid[9][6]
				+ chartGrid[3][6]
				+ "</td>"
				+ "</tr>"
				+ "<tr>"
				+ "<td>"
				+ "<font color='blue'>"
				+ Almanac.yearStars[7].substring(0, 1)
				+ "</font>"
				+ "<br>"
				+ chartGrid[1][7]
				+ chartGrid[4][7]
				+ chartGrid[7][7]
				+ chartGrid[1][7]
				+ "<br>"
				+ chartGrid[2][7]
				+ chartGrid[5][7]
				+ chartGrid[8][7]
				+ chartGrid[2][7]
				+ "<br>"
				+ chartGrid[3][7]
				+ chartGrid[6][7]
				+ chartGrid[9][7]
				+ chartGrid[3][7]
				+ "</td>"
				+ "<td>"
				+ "<font color='blue'>"
				+ Almanac.yearStars[8].substring(0, 1)
				+ "</font>"
				+ "<br>"
				+ chartGrid[1][8]
				+ chartGrid[4][8]
				+ chartGrid[7][8]
				+ chartGrid[1][8]
				+ "<br>"
				+ chartGrid[2][8]
				+ chartGrid[5][8]
				+ chartGrid[8][8]
				+ chartGrid[2][8]
				+ "<br>"
				+ chartGrid[3][8]
				+ chartGrid[6][8]
				+ chartGrid[9][8]
				+ chartGrid[3][8]
				+ "</td>"
				+ "<td>"
				+ "<font color='blue'>"
				+ Almanac.yearStars[9].substring(0, 1)
				+ "</font>"
				+ "<br>"
				+ chartGrid[1][9]
				+ chartGrid[4][9]
				+ chartGrid[7][9]
				+ chartGrid[1][9]
				+ "<br>"
				+ chartGrid[2][9]
				+ chartGrid[5][9]
				+ chartGrid[8][9]
				+ chartGrid[2][9]
				+ "<br>"
				+ chartGrid[3][9]
				+ chartGrid[6][9]
				+ chartGrid[9][9]
				+ chartGrid[3][9]
				+ "</td>"
				+ "</tr>" + "</table>" + "<br>";

		// As with the other chart methods, a trailing <br> follows the table, so fragments
		// appended one after another do not run together.
		return text;
	}

	/**
	 * Builds a 3x3 table from the first character of yearStars[1..9] only. The heading shows the
	 * year, pillars[1], pillars[2] and the chosen sex.
	 */
	final String homeStarChartHtml() {
		// maleRadio is checked first and femaleRadio second, so if both report checked the heading
		// shows 女. If neither is checked, the sex text is empty and the heading closes straight
		// after the pillars.
		String sex = maleRadio.isChecked() ? "男" : "";
		if (femaleRadio.isChecked())
			sex = "女";
		// No separator comes between the year and pillars[1], unlike the other two headings. A
		// year of 1980 produces 宅主年命（1980, followed directly by pillars[1], pillars[2] and the sex
		// character.
		String text = "宅主年命（" + BirthInfo.year + BirthInfo.pillars[1]
				+ BirthInfo.pillars[2] + sex + "）飞星盘<br>";
		if (HtmlStyle.largeFont)
			text += "<table style='border-collapse: collapse; text-align: center; font-size:15pt;' ";
		else
			text += "<table style='border-collapse: collapse; text-align: center;' ";
		// Only the year row of the star data is used, one character per cell, in the same
		// palace-order 3x3 layout and 300 by 180 size as flyingStarChartHtml. Every
		// yearStars[1..9] entry must be non-empty for substring(0, 1) to succeed.
		text += "borderColor='#003366' border='1' width='300' id='table1' height='180'  cellspacing='0' cellpadding='0' bordercolordark='#74E763' bordercolorlight='#B5FFB5'><tr><td>"
				+ Almanac.yearStars[1].substring(0, 1)
				+ "</td>"
				+ "<td>"
				+ Almanac.yearStars[2].substring(0, 1)
				+ "</td>"
				+ "<td>"
				+ Almanac.yearStars[3].substring(0, 1)
				+ "</td>"
				+ "</tr>"
				+ "<tr>"
				+ "<td>"
				+ Almanac.yearStars[4].substring(0, 1)
				+ "</td>"
				+ "<td>"
				+ Almanac.yearStars[5].substring(0, 1)
				+ "</td>"
				+ "<td>"
				+ Almanac.yearStars[6].substring(0, 1)
				+ "</td>"
				+ "</tr>"
				+ "<tr>"
				+ "<td>"
				+ Almanac.yearStars[7].substring(0, 1)
				+ "</td>"
				+ "<td>"
				+ Almanac.yearStars[8].substring(0, 1)
				+ "</td>"
				+ "<td>"
				+ Almanac.yearStars[9].substring(0, 1)
				+ "</td>"
				+ "</tr>"
				+ "</table>" + "<br>";
		return text;
	}

	// Builds the dragon arrangement table for the selected water-mouth option; empty if none matches.
	static String waterMouthChartHtml(String str) {
		// s starts empty, and at most one branch replaces it, because the 24 keys are all
		// different. The ifs are independent rather than else-if, so every comparison runs on each
		// call, and a null argument throws at the first equals. Keys 子 丑 寅 卯 辰 巳 午 未 申 酉 戌 亥 put
		// 顺时针方向 in the centre cell and the other twelve put 逆时针方向, so the two labels that share a
		// cell always get opposite directions.
		String s = "";
		// Every branch builds the same 4x4 grid. The top row holds the 辰巽, 巳丙, 午丁 and 未坤 cells,
		// the right column 申庚 above 酉辛, the bottom row 艮丑, 癸子, 壬亥 and 乾戌, and the left column 乙卯
		// above 甲寅, around a 2x2 centre cell for the direction. In each branch the key label is
		// blue in a cell whose token is 破. Red text is limited to the five cells whose token is 贪,
		// 巨, 武, 左 or 右. Here 壬 is blue in the 壬亥 cell, and the red cells are 辰巽, 午丁, 未坤, 艮丑 and
		// 乾戌.
		if (str.equals("水口在壬")) {
			s = "水口在壬（或来龙在丙）排龙图<br>";
			if (HtmlStyle.largeFont)
				s += "<table style='border-collapse: collapse; text-align: center; font-size:15pt;' ";
			else
				s += "<table style='border-collapse: collapse; text-align: center;' ";
			s += "borderColor='#003366' border='1' width='300' id='table1' height='290'  >"
					+ "<tr><td align='center'><font color='#FF0000'>左</font>　<font color='#DOFFDO'>　</font><br><font color='#FF0000'>辰　巽</font></td>"
					+ "<td align='center'>破　<font color='#DOFFDO'>　</font><br>巳　丙</td>"
					+ "<td align='center'><font color='#FF0000'>贪</font>　<font color='#DOFFDO'>　</font><br><font color='#FF0000'>午　丁</font></td>"
					+ "<td align='center'><font color='#DOFFDO'>　</font>　<font color='#FF0000'>武</font><br><font color='#FF0000'>未　坤</font></td>"
					+ "</tr>" + "<tr>" + "<td align='center'>文　乙<br><font color='#DOFFDO'>　</font>　卯</td>"
					+ "<td colspan='2' rowspan='2'>　逆时针方向</td>"
					+ "<td align='center'>申　破<br>庚　<font color='#DOFFDO'>　</font></td>"
					+ "</tr>" + "<tr>" + "<td align='center'>破　甲<br><font color='#DOFFDO'>　</font>　寅</td>"
					+ "<td align='center'>酉　廉<br>辛　<font color='#DOFFDO'>　</font></td>"
					+ "</tr>" + "<tr>" + "<td align='center'><font color='#FF0000'>艮　丑</font><br><font color='#FF0000'>巨</font>　<font color='#DOFFDO'>　</font></td>"
					+ "<td align='center'>癸　子<br>禄　<font color='#DOFFDO'>　</font></td>"
					+ "<td align='center'><font color='#0000FF'>壬</font>　亥<br>破　<font color='#DOFFDO'>　</font></td>"
					+ "<td align='center'><font color='#FF0000'>乾　戌</font><br><font color='#DOFFDO'>　</font>　<font color='#FF0000'>右</font></td>"
					+ "</tr>" + "</table>";
		}
		// Key 子, paired with 午 in the heading. 子 is blue in the 癸子 cell, the centre reads 顺时针方向,
		// and the red cells are 辰巽, 巳丙, 未坤, 艮丑 and 乾戌.
		if (str.equals("水口在子")) {
			s = "水口在子（或来龙在午）排龙图<br>";
			if (HtmlStyle.largeFont)
				s += "<table style='border-collapse: collapse; text-align: center; font-size:15pt;' ";
			else
				s += "<table style='border-collapse: collapse; text-align: center;' ";
			s += "borderColor='#003366' border='1' width='300' id='table1' height='290'  >"
					+ "<tr><td align='center'><font color='#FF0000'>武</font>　<font color='#D0FFD0'>　</font><br><font color='#FF0000'>辰　巽</font></td>"
					+ "<td align='center'><font color='#FF0000'>贪</font>　<font color='#D0FFD0'>　</font><br><font color='#FF0000'>巳　丙</font></td>"
					+ "<td align='center'>破　<font color='#D0FFD0'>　</font><br>午　丁</td>"
					+ "<td align='center'><font color='#D0FFD0'>　</font>　<font color='#FF0000'>左</font><br><font color='#FF0000'>未　坤</font></td>"
					+ "</tr>" + "<tr>" + "<td align='center'>破　乙<br><font color='#D0FFD0'>　</font>　卯</td>"
					+ "<td colspan='2' rowspan='2'>　顺时针方向</td>"
					+ "<td align='center'>申　文<br>庚　<font color='#D0FFD0'>　</font></td>"
					+ "</tr>" + "<tr>" + "<td align='center'>廉　甲<br><font color='#D0FFD0'>　</font>　寅</td>"
					+ "<td align='center'>酉　廉<br>辛　<font color='#D0FFD0'>　</font></td>"
					+ "</tr>" + "<tr>" + "<td align='center'><font color='#FF0000'>艮　丑</font><br><font color='#FF0000'>右</font>　<font color='#D0FFD0'>　</font></td>"
					+ "<td align='center'>癸　<font color='#0000FF'>子</font><br>破　<font color='#D0FFD0'>　</font></td>"
					+ "<td align='center'>壬　亥<br>禄　<font color='#D0FFD0'>　</font></td>"
					+ "<td align='center'><font color='#FF0000'>乾　戌</font><br><font color='#D0FFD0'>　</font>　<font color='#FF0000'>巨</font></td>"
					+ "</tr>" + "</table>";
		}
		// Key 癸, paired with 丁. 癸 is blue in the 癸子 cell and the direction is 逆时针方向. The red cells
		// are 巳丙, 未坤, 申庚, 甲寅 and 壬亥. This branch alone sets the table width to 240 rather than
		// 300.
		if (str.equals("水口在癸")) {
			s = "水口在癸（或来龙在丁）排龙图<br>";
			if (HtmlStyle.largeFont)
				s += "<table style='border-collapse: collapse; text-align: center; font-size:15pt;' ";
			else
				s += "<table style='border-collapse: collapse; text-align: center;' ";
			s += "borderColor='#003366' border='1' width='240' id='table1' height='290' >"
					+ "<tr><td align='center'>文　<font color='#D0FFD0'>　</font><br>辰　巽</td>"
					+ "<td align='center'><font color='#FF0000'>左</font>　<font color='#D0FFD0'>　</font><br><font color='#FF0000'>巳　丙</font></td>"
					+ "<td align='center'>破　<font color='#D0FFD0'>　</font><br>午　丁</td>"
					+ "<td align='center'><font color='#D0FFD0'>　</font>　<font color='#FF0000'>贪</font><br><font color='#FF0000'>未　坤</font></td>"
					+ "</tr>" + "<tr>" + "<td align='center'>破　乙<br><font color='#D0FFD0'>　</font>　卯</td>"
					+ "<td colspan='2' rowspan='2'>　逆时针方向</td>"
					+ "<td align='center'><font color='#FF0000'>申　武</font><br><font color='#FF0000'>庚</font>　<font color='#D0FFD0'>　</font></td>"
					+ "</tr>" + "<tr>" + "<td align='center'><font color='#FF0000'>巨　甲</font><br><font color='#D0FFD0'>　</font>　<font color='#FF0000'>寅</font></td>"
					+ "<td align='center'>酉　破<br>辛　<font color='#D0FFD0'>　</font></td>"
					+ "</tr>" + "<tr>" + "<td align='center'>艮　丑<br>禄　<font color='#D0FFD0'>　</font></td>"
					+ "<td align='center'><font color='#0000FF'>癸</font>　子<br>破　<font color='#D0FFD0'>　</font></td>"
					+ "<td align='center'><font color='#FF0000'>壬　亥</font><br><font color='#FF0000'>右</font>　<font color='#D0FFD0'>　</font></td>"
					+ "<td align='center'>乾　戌<br><font color='#D0FFD0'>　</font>　廉</td>"
					+ "</tr>" + "</table>";
		}
		// Key 丑, paired with 未. 丑 is blue in the 艮丑 cell and the direction is 顺时针方向. The red cells
		// are 巳丙, 午丁, 申庚, 甲寅 and 壬亥.
		if (str.equals("水口在丑")) {
			s = "水口在丑（或来龙在未）排龙图<br>";
			if (HtmlStyle.largeFont)
				s += "<table style='border-collapse: collapse; text-align: center; font-size:15pt;' ";
			else
				s += "<table style='border-collapse: collapse; text-align: center;' ";
			s += "borderColor='#003366' border='1' width='300' id='table1' height='290'  >"
					+ "<tr><td align='center'>破　<font color='#D0FFD0'>　</font><br>辰　巽</td>"
					+ "<td align='center'><font color='#FF0000'>武</font>　<font color='#D0FFD0'>　</font><br><font color='#FF0000'>巳　丙</font></td>"
					+ "<td align='center'><font color='#FF0000'>贪</font>　<font color='#D0FFD0'>　</font><br><font color='#FF0000'>午　丁</font></td>"
					+ "<td align='center'><font color='#D0FFD0'>　</font>　破<br>未　坤</td>"
					+ "</tr>" + "<tr>" + "<td align='center'>廉　乙<br><font color='#D0FFD0'>　</font>　卯</td>"
					+ "<td colspan='2' rowspan='2'>　顺时针方向</td>"
					+ "<td align='center'><font color='#FF0000'>申　左</font><br><font color='#FF0000'>庚</font>　<font color='#D0FFD0'>　</font></td>"
					+ "</tr>" + "<tr>" + "<td align='center'><font color='#FF0000'>右　甲</font><br><font color='#D0FFD0'>　</font>　<font color='#FF0000'>寅</font></td>"
					+ "<td align='center'>酉　文<br>辛　<font color='#D0FFD0'>　</font></td>"
					+ "</tr>" + "<tr>" + "<td align='center'>艮　<font color='#0000FF'>丑</font><br>破　<font color='#D0FFD0'>　</font></td>"
					+ "<td align='center'>癸　子<br>禄　<font color='#D0FFD0'>　</font></td>"
					+ "<td align='center'><font color='#FF0000'>壬　亥</font><br><font color='#FF0000'>巨</font>　<font color='#D0FFD0'>　</font></td>"
					+ "<td align='center'>乾　戌<br><font color='#D0FFD0'>　</font>　破</td>"
					+ "</tr>" + "</table>";
		}
		// Key 艮, paired with 坤. 艮 is blue in the 艮丑 cell and the direction is 逆时针方向. The red cells
		// are 午丁, 乙卯, 申庚, 酉辛 and 癸子.
		if (str.equals("水口在艮")) {
			s = "水口在艮（或来龙在坤）排龙图<br>";
			if (HtmlStyle.largeFont)
				s += "<table style='border-collapse: collapse; text-align: center; font-size:15pt;' ";
			else
				s += "<table style='border-collapse: collapse; text-align: center;' ";
			s += "borderColor='#003366' border='1' width='300' id='table1' height='290'  >"
					+ "<tr><td align='center'>破　<font color='#D0FFD0'>　</font><br>辰　巽</td>"
					+ "<td align='center'>文　<font color='#D0FFD0'>　</font><br>巳　丙</td>"
					+ "<td align='center'><font color='#FF0000'>左</font>　<font color='#D0FFD0'>　</font><br><font color='#FF0000'>午　丁</font></td>"
					+ "<td align='center'><font color='#D0FFD0'>　</font>　破<br>未　坤</td>"
					+ "</tr>" + "<tr>" + "<td align='center'><font color='#FF0000'>巨　乙</font><br><font color='#D0FFD0'>　</font>　<font color='#FF0000'>卯</font></td>"
					+ "<td colspan='2' rowspan='2'>　逆时针方向</td>"
					+ "<td align='center'><font color='#FF0000'>申　贪</font><br><font color='#FF0000'>庚</font>　<font color='#D0FFD0'>　</font></td>"
					+ "</tr>" + "<tr>" + "<td align='center'>禄　甲<br><font color='#D0FFD0'>　</font>　寅</td>"
					+ "<td align='center'><font color='#FF0000'>酉　武</font><br><font color='#FF0000'>辛</font>　<font color='#D0FFD0'>　</font></td>"
					+ "</tr>" + "<tr>" + "<td align='center'><font color='#0000FF'>艮</font>　丑<br>破　<font color='#D0FFD0'>　</font></td>"
					+ "<td align='center'><font color='#FF0000'>癸　子</font><br><font color='#FF0000'>右</font>　<font color='#D0FFD0'>　</font></td>"
					+ "<td align='center'>壬　亥<br>廉　<font color='#D0FFD0'>　</font></td>"
					+ "<td align='center'>乾　戌<br><font color='#D0FFD0'>　</font>　破</td>"
					+ "</tr>" + "</table>";
		}
		// Key 甲, paired with 庚. 甲 is blue in the left-column 甲寅 cell and the direction is 逆时针方向.
		// The red cells are 辰巽, 未坤, 酉辛, 艮丑 and 乾戌.
		if (str.equals("水口在甲")) {
			s = "水口在甲（或来龙在庚）排龙图<br>";
			if (HtmlStyle.largeFont)
				s += "<table style='border-collapse: collapse; text-align: center; font-size:15pt;' ";
			else
				s += "<table style='border-collapse: collapse; text-align: center;' ";
			s += "borderColor='#003366' border='1' width='300' id='table1' height='290'  >"
					+ "<tr><td align='center'><font color='#FF0000'>巨</font>　<font color='#D0FFD0'>　</font><br><font color='#FF0000'>辰　巽</font></td>"
					+ "<td align='center'>破　<font color='#D0FFD0'>　</font><br>巳　丙</td>"
					+ "<td align='center'>文　<font color='#D0FFD0'>　</font><br>午　丁</td>"
					+ "<td align='center'><font color='#D0FFD0'>　</font>　<font color='#FF0000'>左</font><br><font color='#FF0000'>未　坤</font></td>"
					+ "</tr>" + "<tr>" + "<td align='center'>禄　乙<br><font color='#D0FFD0'>　</font>　卯</td>"
					+ "<td colspan='2' rowspan='2'>　逆时针方向</td>"
					+ "<td align='center'>申　破<br>庚　<font color='#D0FFD0'>　</font></td>"
					+ "</tr>" + "<tr>" + "<td align='center'>破　<font color='#0000FF'>甲</font><br><font color='#D0FFD0'>　</font>　寅</td>"
					+ "<td align='center'><font color='#FF0000'>酉　贪</font><br><font color='#FF0000'>辛</font>　<font color='#D0FFD0'>　</font></td>"
					+ "</tr>" + "<tr>" + "<td align='center'><font color='#FF0000'>艮　丑</font><br><font color='#FF0000'>右</font>　<font color='#D0FFD0'>　</font></td>"
					+ "<td align='center'>癸　子<br>廉　<font color='#D0FFD0'>　</font></td>"
					+ "<td align='center'>壬　亥<br>破　<font color='#D0FFD0'>　</font></td>"
					+ "<td align='center'><font color='#FF0000'>乾　戌</font><br><font color='#D0FFD0'>　</font>　<font color='#FF0000'>武</font></td>"
					+ "</tr>" + "</table>";
		}
		// Key 寅, paired with 申. 寅 is blue in the 甲寅 cell and the direction is 顺时针方向. The red cells
		// are 午丁, 未坤, 乙卯, 酉辛 and 癸子.
		if (str.equals("水口在寅")) {
			s = "水口在寅（或来龙在申）排龙图<br>";
			if (HtmlStyle.largeFont)
				s += "<table style='border-collapse: collapse; text-align: center; font-size:15pt;' ";
			else
				s += "<table style='border-collapse: collapse; text-align: center;' ";
			s += "borderColor='#003366' border='1' width='300' id='table1' height='290'  >"
					+ "<tr><td align='center'>廉　<font color='#D0FFD0'>　</font><br>辰　巽</td>"
					+ "<td align='center'>破　<font color='#D0FFD0'>　</font><br>巳　丙</td>"
					+ "<td align='center'><font color='#FF0000'>武</font>　<font color='#D0FFD0'>　</font><br><font color='#FF0000'>午　丁</font></td>"
					+ "<td align='center'><font color='#D0FFD0'>　</font>　<font color='#FF0000'>贪</font><br><font color='#FF0000'>未　坤</font></td>"
					+ "</tr>" + "<tr>" + "<td align='center'><font color='#FF0000'>右　乙</font><br><font color='#D0FFD0'>　</font>　<font color='#FF0000'>卯</font></td>"
					+ "<td colspan='2' rowspan='2'>　顺时针方向</td>"
					+ "<td align='center'>申　破<br>庚　<font color='#D0FFD0'>　</font></td>"
					+ "</tr>" + "<tr>" + "<td align='center'>破　甲<br><font color='#D0FFD0'>　</font>　<font color='#0000FF'>寅</font></td>"
					+ "<td align='center'><font color='#FF0000'>酉　左</font><br><font color='#FF0000'>辛</font>　<font color='#D0FFD0'>　</font></td>"
					+ "</tr>" + "<tr>" + "<td align='center'>艮　丑<br>禄　<font color='#D0FFD0'>　</font></td>"
					+ "<td align='center'><font color='#FF0000'>癸　子</font><br><font color='#FF0000'>巨</font>　<font color='#D0FFD0'>　</font></td>"
					+ "<td align='center'>壬　亥<br>破　<font color='#D0FFD0'>　</font></td>"
					+ "<td align='center'>乾　戌<br><font color='#D0FFD0'>　</font>　文</td>"
					+ "</tr>" + "</table>";
		}
		// Key 卯, paired with 酉. 卯 is blue in the upper left-column 乙卯 cell and the direction is
		// 顺时针方向. The red cells are 辰巽, 未坤, 申庚, 艮丑 and 乾戌.
		if (str.equals("水口在卯")) {
			s = "水口在卯（或来龙在酉）排龙图<br>";
			if (HtmlStyle.largeFont)
				s += "<table style='border-collapse: collapse; text-align: center; font-size:15pt;' ";
			else
				s += "<table style='border-collapse: collapse; text-align: center;' ";
			s += "borderColor='#003366' border='1' width='300' id='table1' height='290'  >"
					+ "<tr><td align='center'><font color='#FF0000'>右</font>　<font color='#D0FFD0'>　</font><br><font color='#FF0000'>辰　巽</font></td>"
					+ "<td align='center'>廉　<font color='#D0FFD0'>　</font><br>巳　丙</td>"
					+ "<td align='center'>破　<font color='#D0FFD0'>　</font><br>午　丁</td>"
					+ "<td align='center'><font color='#D0FFD0'>　</font>　<font color='#FF0000'>武</font><br><font color='#FF0000'>未　坤</font></td>"
					+ "</tr>" + "<tr>" + "<td align='center'>破　乙<br><font color='#D0FFD0'>　</font>　<font color='#0000FF'>卯</font></td>"
					+ "<td colspan='2' rowspan='2'>　顺时针方向</td>"
					+ "<td align='center'><font color='#FF0000'>申　贪</font><br><font color='#FF0000'>庚</font>　<font color='#D0FFD0'>　</font></td>"
					+ "</tr>" + "<tr>" + "<td align='center'>禄　甲<br><font color='#D0FFD0'>　</font>　寅</td>"
					+ "<td align='center'>酉　破<br>辛　<font color='#D0FFD0'>　</font></td>"
					+ "</tr>" + "<tr>" + "<td align='center'><font color='#FF0000'>艮　丑</font><br><font color='#FF0000'>巨</font>　<font color='#D0FFD0'>　</font></td>"
					+ "<td align='center'>癸　子<br>破　<font color='#D0FFD0'>　</font></td>"
					+ "<td align='center'>壬　亥<br>文　<font color='#D0FFD0'>　</font></td>"
					+ "<td align='center'><font color='#FF0000'>乾　戌</font><br><font color='#D0FFD0'>　</font>　<font color='#FF0000'>左</font></td>"
					+ "</tr>" + "</table>";
		}
		// Key 乙, paired with 辛. 乙 is blue in the 乙卯 cell and the direction is 逆时针方向. The red cells
		// are 巳丙, 申庚, 甲寅, 壬亥 and 乾戌.
		if (str.equals("水口在乙")) {
			s = "水口在乙（或来龙在辛）排龙图<br>";
			if (HtmlStyle.largeFont)
				s += "<table style='border-collapse: collapse; text-align: center; font-size:15pt;' ";
			else
				s += "<table style='border-collapse: collapse; text-align: center;' ";
			s += "borderColor='#003366' border='1' width='300' id='table1' height='290'  >"
					+ "<tr><td align='center'>禄　<font color='#D0FFD0'>　</font><br>辰　巽</td>"
					+ "<td align='center'><font color='#FF0000'>巨</font>　<font color='#D0FFD0'>　</font><br><font color='#FF0000'>巳　丙</font></td>"
					+ "<td align='center'>破　<font color='#D0FFD0'>　</font><br>午　丁</td>"
					+ "<td align='center'><font color='#D0FFD0'>　</font>　文<br>未　坤</td>"
					+ "</tr>" + "<tr>" + "<td align='center'>破　<font color='#0000FF'>乙</font><br><font color='#D0FFD0'>　</font>　卯</td>"
					+ "<td colspan='2' rowspan='2'>　逆时针方向</td>"
					+ "<td align='center'><font color='#FF0000'>申　左</font><br><font color='#FF0000'>庚</font>　<font color='#D0FFD0'>　</font></td>"
					+ "</tr>" + "<tr>" + "<td align='center'><font color='#FF0000'>右　甲</font><br><font color='#D0FFD0'>　</font>　<font color='#FF0000'>寅</font></td>"
					+ "<td align='center'>酉　破<br>辛　<font color='#D0FFD0'>　</font></td>"
					+ "</tr>" + "<tr>" + "<td align='center'>艮　丑<br>廉　<font color='#D0FFD0'>　</font></td>"
					+ "<td align='center'>癸　子<br>破　<font color='#D0FFD0'>　</font></td>"
					+ "<td align='center'><font color='#FF0000'>壬　亥</font><br><font color='#FF0000'>武</font>　<font color='#D0FFD0'>　</font></td>"
					+ "<td align='center'><font color='#FF0000'>乾　戌</font><br><font color='#D0FFD0'>　</font>　<font color='#FF0000'>贪</font></td>"
					+ "</tr>" + "</table>";
		}
		// Key 辰, paired with 戌. 辰 is blue in the top-left 辰巽 cell and the direction is 顺时针方向. The
		// red cells are 巳丙, 申庚, 甲寅, 酉辛 and 壬亥.
		if (str.equals("水口在辰")) {
			s = "水口在辰（或来龙在戌）排龙图<br>";
			if (HtmlStyle.largeFont)
				s += "<table style='border-collapse: collapse; text-align: center; font-size:15pt;' ";
			else
				s += "<table style='border-collapse: collapse; text-align: center;' ";
			s += "borderColor='#003366' border='1' width='300' id='table1' height='290'  >"
					+ "<tr><td align='center'>破　<font color='#D0FFD0'>　</font><br><font color='#0000FF'>辰</font>　巽</td>"
					+ "<td align='center'><font color='#FF0000'>右</font>　<font color='#D0FFD0'>　</font><br><font color='#FF0000'>巳　丙</font></td>"
					+ "<td align='center'>廉　<font color='#D0FFD0'>　</font><br>午　丁</td>"
					+ "<td align='center'><font color='#D0FFD0'>　</font>　破<br>未　坤</td>"
					+ "</tr>" + "<tr>" + "<td align='center'>禄　乙<br><font color='#D0FFD0'>　</font>　卯</td>"
					+ "<td colspan='2' rowspan='2'>　顺时针方向</td>"
					+ "<td align='center'><font color='#FF0000'>申　武</font><br><font color='#FF0000'>庚</font>　<font color='#D0FFD0'>　</font></td>"
					+ "</tr>" + "<tr>" + "<td align='center'><font color='#FF0000'>巨　甲</font><br><font color='#D0FFD0'>　</font>　<font color='#FF0000'>寅</font></td>"
					+ "<td align='center'><font color='#FF0000'>酉　贪</font><br><font color='#FF0000'>辛</font>　<font color='#D0FFD0'>　</font></td>"
					+ "</tr>" + "<tr>" + "<td align='center'>艮　丑<br>破　<font color='#D0FFD0'>　</font></td>"
					+ "<td align='center'>癸　子<br>文　<font color='#D0FFD0'>　</font></td>"
					+ "<td align='center'><font color='#FF0000'>壬　亥</font><br><font color='#FF0000'>左</font>　<font color='#D0FFD0'>　</font></td>"
					+ "<td align='center'>乾　戌<br><font color='#D0FFD0'>　</font>　破</td>"
					+ "</tr>" + "</table>";
		}
		// Key 巽, paired with 乾. 巽 is blue in the 辰巽 cell and the direction is 逆时针方向. The red cells
		// are 午丁, 乙卯, 酉辛, 癸子 and 壬亥.
		if (str.equals("水口在巽")) {
			s = "水口在巽（或来龙在乾）排龙图<br>";
			if (HtmlStyle.largeFont)
				s += "<table style='border-collapse: collapse; text-align: center; font-size:15pt;' ";
			else
				s += "<table style='border-collapse: collapse; text-align: center;' ";
			s += "borderColor='#003366' border='1' width='300' id='table1' height='290'  >"
					+ "<tr><td align='center'>破　<font color='#D0FFD0'>　</font><br>辰　<font color='#0000FF'>巽</font></td>"
					+ "<td align='center'>禄　<font color='#D0FFD0'>　</font><br>巳　丙</td>"
					+ "<td align='center'><font color='#FF0000'>巨</font>　<font color='#D0FFD0'>　</font><br><font color='#FF0000'>午　丁</font></td>"
					+ "<td align='center'><font color='#D0FFD0'>　</font>　破<br>未　坤</td>"
					+ "</tr>" + "<tr>" + "<td align='center'><font color='#FF0000'>右　乙</font><br><font color='#D0FFD0'>　</font>　<font color='#FF0000'>卯</font></td>"
					+ "<td colspan='2' rowspan='2'>　逆时针方向</td>"
					+ "<td align='center'>申　文<br>庚　<font color='#D0FFD0'>　</font></td>"
					+ "</tr>" + "<tr>" + "<td align='center'>廉　甲<br><font color='#D0FFD0'>　</font>　寅</td>"
					+ "<td align='center'><font color='#FF0000'>酉　左</font><br><font color='#FF0000'>辛</font>　<font color='#D0FFD0'>　</font></td>"
					+ "</tr>" + "<tr>" + "<td align='center'>艮　丑<br>破　<font color='#D0FFD0'>　</font></td>"
					+ "<td align='center'><font color='#FF0000'>癸　子</font><br><font color='#FF0000'>武</font>　<font color='#D0FFD0'>　</font></td>"
					+ "<td align='center'><font color='#FF0000'>壬　亥</font><br><font color='#FF0000'>贪</font>　<font color='#D0FFD0'>　</font></td>"
					+ "<td align='center'>乾　戌<br><font color='#D0FFD0'>　</font>　破</td>"
					+ "</tr>" + "</table>";
		}
		// Key 巳, paired with 亥. 巳 is blue in the 巳丙 cell and the direction is 顺时针方向. The red cells
		// are 午丁, 乙卯, 酉辛, 癸子 and 乾戌.
		if (str.equals("水口在巳")) {
			s = "水口在巳（或来龙在亥）排龙图<br>";
			if (HtmlStyle.largeFont)
				s += "<table style='border-collapse: collapse; text-align: center; font-size:15pt;' ";
			else
				s += "<table style='border-collapse: collapse; text-align: center;' ";
			s += "borderColor='#003366' border='1' width='300' id='table1' height='290'  >"
					+ "<tr><td align='center'>禄　<font color='#D0FFD0'>　</font><br>辰　巽</td>"
					+ "<td align='center'>破　<font color='#D0FFD0'>　</font><br><font color='#0000FF'>巳</font>　丙</td>"
					+ "<td align='center'><font color='#FF0000'>右</font>　<font color='#D0FFD0'>　</font><br><font color='#FF0000'>午　丁</font></td>"
					+ "<td align='center'><font color='#D0FFD0'>　</font>　廉<br>未　坤</td>"
					+ "</tr>" + "<tr>" + "<td align='center'><font color='#FF0000'>巨　乙</font><br><font color='#D0FFD0'>　</font>　<font color='#FF0000'>卯</font></td>"
					+ "<td colspan='2' rowspan='2'>　顺时针方向</td>"
					+ "<td align='center'>申　破<br>庚　<font color='#D0FFD0'>　</font></td>"
					+ "</tr>" + "<tr>" + "<td align='center'>破　甲<br><font color='#D0FFD0'>　</font>　寅</td>"
					+ "<td align='center'><font color='#FF0000'>酉　武</font><br><font color='#FF0000'>辛</font>　<font color='#D0FFD0'>　</font></td>"
					+ "</tr>" + "<tr>" + "<td align='center'>艮　丑<br>文　<font color='#D0FFD0'>　</font></td>"
					+ "<td align='center'><font color='#FF0000'>癸　子</font><br><font color='#FF0000'>左</font>　<font color='#D0FFD0'>　</font></td>"
					+ "<td align='center'>壬　亥<br>破　<font color='#D0FFD0'>　</font></td>"
					+ "<td align='center'><font color='#FF0000'>乾　戌</font><br><font color='#D0FFD0'>　</font>　<font color='#FF0000'>贪</font></td>"
					+ "</tr>" + "</table>";
		}
		// Key 丙, paired with 壬. 丙 is blue in the 巳丙 cell and the direction is 逆时针方向. The red cells
		// are 辰巽, 未坤, 艮丑, 癸子 and 乾戌.
		if (str.equals("水口在丙")) {
			s = "水口在丙（或来龙在壬）排龙图<br>";
			if (HtmlStyle.largeFont)
				s += "<table style='border-collapse: collapse; text-align: center; font-size:15pt;' ";
			else
				s += "<table style='border-collapse: collapse; text-align: center;' ";
			s += "borderColor='#003366' border='1' width='300' id='table1' height='290'  >"
					+ "<tr><td align='center'><font color='#FF0000'>右</font>　<font color='#D0FFD0'>　</font><br><font color='#FF0000'>辰　巽</font></td>"
					+ "<td align='center'>破　<font color='#D0FFD0'>　</font><br>巳　<font color='#0000FF'>丙</font></td>"
					+ "<td align='center'>禄　<font color='#D0FFD0'>　</font><br>午　丁</td>"
					+ "<td align='center'><font color='#D0FFD0'>　</font>　<font color='#FF0000'>巨</font><br><font color='#FF0000'>未　坤</font></td>"
					+ "</tr>" + "<tr>" + "<td align='center'>廉　乙<br><font color='#D0FFD0'>　</font>　卯</td>"
					+ "<td colspan='2' rowspan='2'>　逆时针方向</td>"
					+ "<td align='center'>申　破<br>庚　<font color='#D0FFD0'>　</font></td>"
					+ "</tr>" + "<tr>" + "<td align='center'>破　甲<br><font color='#D0FFD0'>　</font>　寅</td>"
					+ "<td align='center'>酉　文<br>辛　<font color='#D0FFD0'>　</font></td>"
					+ "</tr>" + "<tr>" + "<td align='center'><font color='#FF0000'>艮　丑</font><br><font color='#FF0000'>武</font>　<font color='#D0FFD0'>　</font></td>"
					+ "<td align='center'><font color='#FF0000'>癸　子</font><br><font color='#FF0000'>贪</font>　<font color='#D0FFD0'>　</font></td>"
					+ "<td align='center'>壬　亥<br>破　<font color='#D0FFD0'>　</font></td>"
					+ "<td align='center'><font color='#FF0000'>乾　戌</font><br><font color='#D0FFD0'>　</font>　<font color='#FF0000'>左</font></td>"
					+ "</tr>" + "</table>";
		}
		// Key 午, paired with 子. 午 is blue in the 午丁 cell and the direction is 顺时针方向. The red cells
		// are 辰巽, 未坤, 艮丑, 壬亥 and 乾戌.
		if (str.equals("水口在午")) {
			s = "水口在午（或来龙在子）排龙图<br>";
			if (HtmlStyle.largeFont)
				s += "<table style='border-collapse: collapse; text-align: center; font-size:15pt;' ";
			else
				s += "<table style='border-collapse: collapse; text-align: center;' ";
			s += "borderColor='#003366' border='1' width='300' id='table1' height='290'  >"
					+ "<tr><td align='center'><font color='#FF0000'>巨</font>　<font color='#D0FFD0'>　</font><br><font color='#FF0000'>辰　巽</font></td>"
					+ "<td align='center'>禄　<font color='#D0FFD0'>　</font><br>巳　丙</td>"
					+ "<td align='center'>破　<font color='#D0FFD0'>　</font><br><font color='#0000FF'>午</font>　丁</td>"
					+ "<td align='center'><font color='#D0FFD0'>　</font>　<font color='#FF0000'>右</font><br><font color='#FF0000'>未　坤</font></td>"
					+ "</tr>" + "<tr>" + "<td align='center'>破　乙<br><font color='#D0FFD0'>　</font>　卯</td>"
					+ "<td colspan='2' rowspan='2'>　顺时针方向</td>"
					+ "<td align='center'>申　廉<br>庚　<font color='#D0FFD0'>　</font></td>"
					+ "</tr>" + "<tr>" + "<td align='center'>文　甲<br><font color='#D0FFD0'>　</font>　寅</td>"
					+ "<td align='center'>酉　破<br>辛　<font color='#D0FFD0'>　</font></td>"
					+ "</tr>" + "<tr>" + "<td align='center'><font color='#FF0000'>艮　丑</font><br><font color='#FF0000'>左</font>　<font color='#D0FFD0'>　</font></td>"
					+ "<td align='center'>癸　子<br>破　<font color='#D0FFD0'>　</font></td>"
					+ "<td align='center'><font color='#FF0000'>壬　亥</font><br><font color='#FF0000'>贪</font>　<font color='#D0FFD0'>　</font></td>"
					+ "<td align='center'><font color='#FF0000'>乾　戌</font><br><font color='#D0FFD0'>　</font>　<font color='#FF0000'>武</font></td>"
					+ "</tr>" + "</table>";
		}
		// Key 丁, paired with 癸. 丁 is blue in the 午丁 cell and the direction is 逆时针方向. The red cells
		// are 巳丙, 申庚, 甲寅, 艮丑 and 壬亥.
		if (str.equals("水口在丁")) {
			s = "水口在丁（或来龙在癸）排龙图<br>";
			if (HtmlStyle.largeFont)
				s += "<table style='border-collapse: collapse; text-align: center; font-size:15pt;' ";
			else
				s += "<table style='border-collapse: collapse; text-align: center;' ";
			s += "borderColor='#003366' border='1' width='300' id='table1' height='290'  >"
					+ "<tr><td align='center'>廉　<font color='#D0FFD0'>　</font><br>辰　巽</td>"
					+ "<td align='center'><font color='#FF0000'>右</font>　<font color='#D0FFD0'>　</font><br><font color='#FF0000'>巳　丙</font></td>"
					+ "<td align='center'>破　<font color='#D0FFD0'>　</font><br>午　<font color='#0000FF'>丁</font></td>"
					+ "<td align='center'><font color='#D0FFD0'>　</font>　禄<br>未　坤</td>"
					+ "</tr>" + "<tr>" + "<td align='center'>破　乙<br><font color='#D0FFD0'>　</font>　卯</td>"
					+ "<td colspan='2' rowspan='2'>　逆时针方向</td>"
					+ "<td align='center'><font color='#FF0000'>申　巨</font><br><font color='#FF0000'>庚</font>　<font color='#D0FFD0'>　</font></td>"
					+ "</tr>" + "<tr>" + "<td align='center'><font color='#FF0000'>武　甲</font><br><font color='#D0FFD0'>　</font>　<font color='#FF0000'>寅</font></td>"
					+ "<td align='center'>酉　破<br>辛　<font color='#D0FFD0'>　</font></td>"
					+ "</tr>" + "<tr>" + "<td align='center'><font color='#FF0000'>艮　丑</font><br><font color='#FF0000'>贪</font>　<font color='#D0FFD0'>　</font></td>"
					+ "<td align='center'>癸　子<br>破　<font color='#D0FFD0'>　</font></td>"
					+ "<td align='center'><font color='#FF0000'>壬　亥</font><br><font color='#FF0000'>左</font>　<font color='#D0FFD0'>　</font></td>"
					+ "<td align='center'>乾　戌<br><font color='#D0FFD0'>　</font>　文</td>"
					+ "</tr>" + "</table>";
		}
		// Key 未, paired with 丑. 未 is blue in the top-right 未坤 cell and the direction is 顺时针方向. The
		// red cells are 巳丙, 申庚, 甲寅, 癸子 and 壬亥.
		if (str.equals("水口在未")) {
			s = "水口在未（或来龙在丑）排龙图<br>";
			if (HtmlStyle.largeFont)
				s += "<table style='border-collapse: collapse; text-align: center; font-size:15pt;' ";
			else
				s += "<table style='border-collapse: collapse; text-align: center;' ";
			s += "borderColor='#003366' border='1' width='300' id='table1' height='290'  >"
					+ "<tr><td align='center'>破　<font color='#D0FFD0'>　</font><br>辰　巽</td>"
					+ "<td align='center'><font color='#FF0000'>巨</font>　<font color='#D0FFD0'>　</font><br><font color='#FF0000'>巳　丙</font></td>"
					+ "<td align='center'>禄　<font color='#D0FFD0'>　</font><br>午　丁</td>"
					+ "<td align='center'><font color='#D0FFD0'>　</font>　破<br><font color='#0000FF'>未</font>　坤</td>"
					+ "</tr>" + "<tr>" + "<td align='center'>文　乙<br><font color='#D0FFD0'>　</font>　卯</td>"
					+ "<td colspan='2' rowspan='2'>　顺时针方向</td>"
					+ "<td align='center'><font color='#FF0000'>申　右</font><br><font color='#FF0000'>庚</font>　<font color='#D0FFD0'>　</font></td>"
					+ "</tr>" + "<tr>" + "<td align='center'><font color='#FF0000'>左　甲</font><br><font color='#D0FFD0'>　</font>　<font color='#FF0000'>寅</font></td>"
					+ "<td align='center'>酉　廉<br>辛　<font color='#D0FFD0'>　</font></td>"
					+ "</tr>" + "<tr>" + "<td align='center'>艮　丑<br>破　<font color='#D0FFD0'>　</font></td>"
					+ "<td align='center'><font color='#FF0000'>癸　子</font><br><font color='#FF0000'>贪</font>　<font color='#D0FFD0'>　</font></td>"
					+ "<td align='center'><font color='#FF0000'>壬　亥</font><br><font color='#FF0000'>武</font>　<font color='#D0FFD0'>　</font></td>"
					+ "<td align='center'>乾　戌<br><font color='#D0FFD0'>　</font>　破</td>"
					+ "</tr>" + "</table>";
		}
		// Key 坤, paired with 艮. 坤 is blue in the 未坤 cell and the direction is 逆时针方向. The red cells
		// are 午丁, 乙卯, 甲寅, 酉辛 and 癸子.
		if (str.equals("水口在坤")) {
			s = "水口在坤（或来龙在艮）排龙图<br>";
			if (HtmlStyle.largeFont)
				s += "<table style='border-collapse: collapse; text-align: center; font-size:15pt;' ";
			else
				s += "<table style='border-collapse: collapse; text-align: center;' ";
			s += "borderColor='#003366' border='1' width='300' id='table1' height='290'  >"
					+ "<tr><td align='center'>破　<font color='#D0FFD0'>　</font><br>辰　巽</td>"
					+ "<td align='center'>廉　<font color='#D0FFD0'>　</font><br>巳　丙</td>"
					+ "<td align='center'><font color='#FF0000'>右</font>　<font color='#D0FFD0'>　</font><br><font color='#FF0000'>午　丁</font></td>"
					+ "<td align='center'><font color='#D0FFD0'>　</font>　破<br>未　<font color='#0000FF'>坤</font></td>"
					+ "</tr>" + "<tr>" + "<td align='center'><font color='#FF0000'>武　乙</font><br><font color='#D0FFD0'>　</font>　<font color='#FF0000'>卯</font></td>"
					+ "<td colspan='2' rowspan='2'>　逆时针方向</td>"
					+ "<td align='center'>申　禄<br>庚　<font color='#D0FFD0'>　</font></td>"
					+ "</tr>" + "<tr>" + "<td align='center'><font color='#FF0000'>贪　甲</font><br><font color='#D0FFD0'>　</font>　<font color='#FF0000'>寅</font></td>"
					+ "<td align='center'><font color='#FF0000'>酉　巨</font><br><font color='#FF0000'>辛</font>　<font color='#D0FFD0'>　</font></td>"
					+ "</tr>" + "<tr>" + "<td align='center'>艮　丑<br>破　<font color='#D0FFD0'>　</font></td>"
					+ "<td align='center'><font color='#FF0000'>癸　子</font><br><font color='#FF0000'>左</font>　<font color='#D0FFD0'>　</font></td>"
					+ "<td align='center'>壬　亥<br>文　<font color='#D0FFD0'>　</font></td>"
					+ "<td align='center'>乾　戌<br><font color='#D0FFD0'>　</font>　破</td>"
					+ "</tr>" + "</table>";
		}
		// Key 申, paired with 寅. 申 is blue in the upper right-column 申庚 cell and the direction is
		// 顺时针方向. The red cells are 午丁, 乙卯, 酉辛, 艮丑 and 癸子; the red span inside the 申庚 cell wraps
		// only a full-width space.
		if (str.equals("水口在申")) {
			s = "水口在申（或来龙在寅）排龙图<br>";
			if (HtmlStyle.largeFont)
				s += "<table style='border-collapse: collapse; text-align: center; font-size:15pt;' ";
			else
				s += "<table style='border-collapse: collapse; text-align: center;' ";
			s += "borderColor='#003366' border='1' width='300' id='table1' height='290'  >"
					+ "<tr><td align='center'>文　<font color='#D0FFD0'>　</font><br>辰　巽</td>"
					+ "<td align='center'>破　<font color='#D0FFD0'>　</font><br>巳　丙</td>"
					+ "<td align='center'><font color='#FF0000'>巨</font>　<font color='#D0FFD0'>　</font><br><font color='#FF0000'>午　丁</font></td>"
					+ "<td align='center'><font color='#D0FFD0'>　</font>　禄<br>未　坤</td>"
					+ "</tr>" + "<tr>" + "<td align='center'><font color='#FF0000'>左　乙</font><br><font color='#D0FFD0'>　</font>　<font color='#FF0000'>卯</font></td>"
					+ "<td colspan='2' rowspan='2'>　顺时针方向</td>"
					+ "<td align='center'><font color='#0000FF'>申</font><font color='#FF0000'>　</font>破<br>庚　<font color='#D0FFD0'>　</font></td>"
					+ "</tr>" + "<tr>" + "<td align='center'>破　甲<br><font color='#D0FFD0'>　</font>　寅</td>"
					+ "<td align='center'><font color='#FF0000'>酉　右</font><br><font color='#FF0000'>辛</font>　<font color='#D0FFD0'>　</font></td>"
					+ "</tr>" + "<tr>" + "<td align='center'><font color='#FF0000'>艮　丑</font><br><font color='#FF0000'>贪</font>　<font color='#D0FFD0'>　</font></td>"
					+ "<td align='center'><font color='#FF0000'>癸　子</font><br><font color='#FF0000'>武</font>　<font color='#D0FFD0'>　</font></td>"
					+ "<td align='center'>壬　亥<br>破　<font color='#D0FFD0'>　</font></td>"
					+ "<td align='center'>乾　戌<br><font color='#D0FFD0'>　</font>　廉</td>"
					+ "</tr>" + "</table>";
		}
		// Key 庚, paired with 甲. 庚 is blue in the 申庚 cell and the direction is 逆时针方向. The red cells
		// are 辰巽, 未坤, 乙卯, 艮丑 and 乾戌.
		if (str.equals("水口在庚")) {
			s = "水口在庚（或来龙在甲）排龙图<br>";
			if (HtmlStyle.largeFont)
				s += "<table style='border-collapse: collapse; text-align: center; font-size:15pt;' ";
			else
				s += "<table style='border-collapse: collapse; text-align: center;' ";
			s += "borderColor='#003366' border='1' width='300' id='table1' height='290'  >"
					+ "<tr><td align='center'><font color='#FF0000'>武</font>　<font color='#D0FFD0'>　</font><br><font color='#FF0000'>辰　巽</font></td>"
					+ "<td align='center'>破　<font color='#D0FFD0'>　</font><br>巳　丙</td>"
					+ "<td align='center'>廉　<font color='#D0FFD0'>　</font><br>午　丁</td>"
					+ "<td align='center'><font color='#D0FFD0'>　</font>　<font color='#FF0000'>右</font><br><font color='#FF0000'>未　坤</font></td>"
					+ "</tr>" + "<tr>" + "<td align='center'><font color='#FF0000'>贪　乙</font><br><font color='#D0FFD0'>　</font>　<font color='#FF0000'>卯</font></td>"
					+ "<td colspan='2' rowspan='2'>　逆时针方向</td>"
					+ "<td align='center'>申<font color='#FF0000'>　</font>破<br><font color='#0000FF'>庚</font>　<font color='#D0FFD0'>　</font></td>"
					+ "</tr>" + "<tr>" + "<td align='center'>破　甲<br><font color='#D0FFD0'>　</font>　寅</td>"
					+ "<td align='center'>酉　禄<br>辛　<font color='#D0FFD0'>　</font></td>"
					+ "</tr>" + "<tr>" + "<td align='center'><font color='#FF0000'>艮　丑</font><br><font color='#FF0000'>左</font>　<font color='#D0FFD0'>　</font></td>"
					+ "<td align='center'>癸　子<br>文　<font color='#D0FFD0'>　</font></td>"
					+ "<td align='center'>壬　亥<br>破　<font color='#D0FFD0'>　</font></td>"
					+ "<td align='center'><font color='#FF0000'>乾　戌</font><br><font color='#D0FFD0'>　</font>　<font color='#FF0000'>巨</font></td>"
					+ "</tr>" + "</table>";
		}
		// Key 酉, paired with 卯. 酉 is blue in the lower right-column 酉辛 cell and the direction is
		// 顺时针方向. The red cells are 辰巽, 未坤, 甲寅, 艮丑 and 乾戌.
		if (str.equals("水口在酉")) {
			s = "水口在酉（或来龙在卯）排龙图<br>";
			if (HtmlStyle.largeFont)
				s += "<table style='border-collapse: collapse; text-align: center; font-size:15pt;' ";
			else
				s += "<table style='border-collapse: collapse; text-align: center;' ";
			s += "borderColor='#003366' border='1' width='300' id='table1' height='290'  >"
					+ "<tr><td align='center'><font color='#FF0000'>左</font>　<font color='#D0FFD0'>　</font><br><font color='#FF0000'>辰　巽</font></td>"
					+ "<td align='center'>文　<font color='#D0FFD0'>　</font><br>巳　丙</td>"
					+ "<td align='center'>破　<font color='#D0FFD0'>　</font><br>午　丁</td>"
					+ "<td align='center'><font color='#D0FFD0'>　</font>　<font color='#FF0000'>巨</font><br><font color='#FF0000'>未　坤</font></td>"
					+ "</tr>" + "<tr>" + "<td align='center'>破　乙<br><font color='#D0FFD0'>　</font>　卯</td>"
					+ "<td colspan='2' rowspan='2'>　顺时针方向</td>"
					+ "<td align='center'>申<font color='#FF0000'>　</font>禄<br>庚　<font color='#D0FFD0'>　</font></td>"
					+ "</tr>" + "<tr>" + "<td align='center'><font color='#FF0000'>贪　甲</font><br><font color='#D0FFD0'>　</font>　<font color='#FF0000'>寅</font></td>"
					+ "<td align='center'><font color='#0000FF'>酉</font>　破<br>辛　<font color='#D0FFD0'>　</font></td>"
					+ "</tr>" + "<tr>" + "<td align='center'><font color='#FF0000'>艮　丑</font><br><font color='#FF0000'>武</font>　<font color='#D0FFD0'>　</font></td>"
					+ "<td align='center'>癸　子<br>破　<font color='#D0FFD0'>　</font></td>"
					+ "<td align='center'>壬　亥<br>廉　<font color='#D0FFD0'>　</font></td>"
					+ "<td align='center'><font color='#FF0000'>乾　戌</font><br><font color='#D0FFD0'>　</font>　<font color='#FF0000'>右</font></td>"
					+ "</tr>" + "</table>";
		}
		// Key 辛, paired with 乙. 辛 is blue in the 酉辛 cell and the direction is 逆时针方向. The red cells
		// are 辰巽, 巳丙, 申庚, 甲寅 and 壬亥.
		if (str.equals("水口在辛")) {
			s = "水口在辛（或来龙在乙）排龙图<br>";
			if (HtmlStyle.largeFont)
				s += "<table style='border-collapse: collapse; text-align: center; font-size:15pt;' ";
			else
				s += "<table style='border-collapse: collapse; text-align: center;' ";
			s += "borderColor='#003366' border='1' width='300' id='table1' height='290'  >"
					+ "<tr><td align='center'><font color='#FF0000'>贪</font>　<font color='#D0FFD0'>　</font><br><font color='#FF0000'>辰　巽</font></td>"
					+ "<td align='center'><font color='#FF0000'>武</font>　<font color='#D0FFD0'>　</font><br><font color='#FF0000'>巳　丙</font></td>"
					+ "<td align='center'>破　<font color='#D0FFD0'>　</font><br>午　丁</td>"
					+ "<td align='center'><font color='#D0FFD0'>　</font>　廉<br>未　坤</td>"
					+ "</tr>" + "<tr>" + "<td align='center'>破　乙<br><font color='#D0FFD0'>　</font>　卯</td>"
					+ "<td colspan='2' rowspan='2'>　逆时针方向</td>"
					+ "<td align='center'><font color='#FF0000'>申　右</font><br><font color='#FF0000'>庚</font>　<font color='#D0FFD0'>　</font></td>"
					+ "</tr>" + "<tr>" + "<td align='center'><font color='#FF0000'>左　甲</font><br><font color='#D0FFD0'>　</font>　<font color='#FF0000'>寅</font></td>"
					+ "<td align='center'>酉　破<br><font color='#0000FF'>辛</font>　<font color='#D0FFD0'>　</font></td>"
					+ "</tr>" + "<tr>" + "<td align='center'>艮　丑<br>文　<font color='#D0FFD0'>　</font></td>"
					+ "<td align='center'>癸　子<br>破　<font color='#D0FFD0'>　</font></td>"
					+ "<td align='center'><font color='#FF0000'>壬　亥</font><br><font color='#FF0000'>巨</font>　<font color='#D0FFD0'>　</font></td>"
					+ "<td align='center'>乾　戌<br><font color='#D0FFD0'>　</font>　禄</td>"
					+ "</tr>" + "</table>";
		}
		// Key 戌, paired with 辰. 戌 is blue in the bottom-right 乾戌 cell and the direction is 顺时针方向.
		// The red cells are 巳丙, 乙卯, 申庚, 甲寅 and 壬亥.
		if (str.equals("水口在戌")) {
			s = "水口在戌（或来龙在辰）排龙图<br>";
			if (HtmlStyle.largeFont)
				s += "<table style='border-collapse: collapse; text-align: center; font-size:15pt;' ";
			else
				s += "<table style='border-collapse: collapse; text-align: center;' ";
			s += "borderColor='#003366' border='1' width='300' id='table1' height='290'  >"
					+ "<tr><td align='center'>破　<font color='#D0FFD0'>　</font><br>辰　巽</td>"
					+ "<td align='center'><font color='#FF0000'>左</font>　<font color='#D0FFD0'>　</font><br><font color='#FF0000'>巳　丙</font></td>"
					+ "<td align='center'>文　<font color='#D0FFD0'>　</font><br>午　丁</td>"
					+ "<td align='center'><font color='#D0FFD0'>　</font>　破<br>未　坤</td>"
					+ "</tr>" + "<tr>" + "<td align='center'><font color='#FF0000'>贪　乙</font><br><font color='#D0FFD0'>　</font>　<font color='#FF0000'>卯</font></td>"
					+ "<td colspan='2' rowspan='2'>　顺时针方向</td>"
					+ "<td align='center'><font color='#FF0000'>申　巨</font><br><font color='#FF0000'>庚</font>　<font color='#D0FFD0'>　</font></td>"
					+ "</tr>" + "<tr>" + "<td align='center'><font color='#FF0000'>武　甲</font><br><font color='#D0FFD0'>　</font>　<font color='#FF0000'>寅</font></td>"
					+ "<td align='center'>酉　禄<br>辛　<font color='#D0FFD0'>　</font></td>"
					+ "</tr>" + "<tr>" + "<td align='center'>艮　丑<br>破　<font color='#D0FFD0'>　</font></td>"
					+ "<td align='center'>癸　子<br>廉　<font color='#D0FFD0'>　</font></td>"
					+ "<td align='center'><font color='#FF0000'>壬　亥</font><br><font color='#FF0000'>右</font>　<font color='#D0FFD0'>　</font></td>"
					+ "<td align='center'>乾　<font color='#0000FF'>戌</font><br><font color='#D0FFD0'>　</font>　破</td>"
					+ "</tr>" + "</table>";
		}
		// Key 乾, paired with 巽. 乾 is blue in the 乾戌 cell and the direction is 逆时针方向. The red cells
		// are 巳丙, 午丁, 乙卯, 酉辛 and 癸子.
		if (str.equals("水口在乾")) {
			s = "水口在乾（或来龙在巽）排龙图<br>";
			if (HtmlStyle.largeFont)
				s += "<table style='border-collapse: collapse; text-align: center; font-size:15pt;' ";
			else
				s += "<table style='border-collapse: collapse; text-align: center;' ";
			s += "borderColor='#003366' border='1' width='300' id='table1' height='290'  >"
					+ "<tr><td align='center'>破　<font color='#D0FFD0'>　</font><br>辰　巽</td>"
					+ "<td align='center'><font color='#FF0000'>贪</font>　<font color='#D0FFD0'>　</font><br><font color='#FF0000'>巳　丙</font></td>"
					+ "<td align='center'><font color='#FF0000'>武</font>　<font color='#D0FFD0'>　</font><br><font color='#FF0000'>午　丁</font></td>"
					+ "<td align='center'><font color='#D0FFD0'>　</font>　破<br>未　坤</td>"
					+ "</tr>" + "<tr>" + "<td align='center'><font color='#FF0000'>左　乙</font><br><font color='#D0FFD0'>　</font>　<font color='#FF0000'>卯</font></td>"
					+ "<td colspan='2' rowspan='2'>　逆时针方向</td>"
					+ "<td align='center'>申　廉<br>庚　<font color='#D0FFD0'>　</font></td>"
					+ "</tr>" + "<tr>" + "<td align='center'>文　甲<br><font color='#D0FFD0'>　</font>　寅</td>"
					+ "<td align='center'><font color='#FF0000'>酉　右</font><br><font color='#FF0000'>辛</font>　<font color='#D0FFD0'>　</font></td>"
					+ "</tr>" + "<tr>" + "<td align='center'>艮　丑<br>破　<font color='#D0FFD0'>　</font></td>"
					+ "<td align='center'><font color='#FF0000'>癸　子</font><br><font color='#FF0000'>巨</font>　<font color='#D0FFD0'>　</font></td>"
					+ "<td align='center'>壬　亥<br>禄　<font color='#D0FFD0'>　</font></td>"
					+ "<td align='center'><font color='#0000FF'>乾</font>　戌<br><font color='#D0FFD0'>　</font>　破</td>"
					+ "</tr>" + "</table>";
		}
		// Key 亥, paired with 巳. 亥 is blue in the 壬亥 cell and the direction is 顺时针方向. The red cells
		// are 辰巽, 午丁, 乙卯, 酉辛 and 癸子. s is still empty when this branch is reached, so appending
		// the heading gives the same result as assigning it.
		if (str.equals("水口在亥")) {
			s += "水口在亥（或来龙在巳）排龙图<br>";
			if (HtmlStyle.largeFont)
				s += "<table style='border-collapse: collapse; text-align: center; font-size:15pt;' ";
			else
				s += "<table style='border-collapse: collapse; text-align: center;' ";
			s += "borderColor='#003366' border='1' width='300' id='table1' height='290'  >"
					+ "<tr><td align='center'><font color='#FF0000'>贪</font>　<font color='#D0FFD0'>　</font><br><font color='#FF0000'>辰　巽</font></td>"
					+ "<td align='center'>破　<font color='#D0FFD0'>　</font><br>巳　丙</td>"
					+ "<td align='center'><font color='#FF0000'>左</font>　<font color='#D0FFD0'>　</font><br><font color='#FF0000'>午　丁</font></td>"
					+ "<td align='center'><font color='#D0FFD0'>　</font>　文<br>未　坤</td>"
					+ "</tr>" + "<tr>" + "<td align='center'><font color='#FF0000'>武　乙</font><br><font color='#D0FFD0'>　</font>　<font color='#FF0000'>卯</font></td>"
					+ "<td colspan='2' rowspan='2'>　顺时针方向</td>"
					+ "<td align='center'>申　破<br>庚　<font color='#D0FFD0'>　</font></td>"
					+ "</tr>" + "<tr>" + "<td align='center'>破　甲<br><font color='#D0FFD0'>　</font>　寅</td>"
					+ "<td align='center'><font color='#FF0000'>酉　巨</font><br><font color='#FF0000'>辛</font>　<font color='#D0FFD0'>　</font></td>"
					+ "</tr>" + "<tr>" + "<td align='center'>艮　丑<br>廉　<font color='#D0FFD0'>　</font></td>"
					+ "<td align='center'><font color='#FF0000'>癸　子</font><br><font color='#FF0000'>右</font>　<font color='#D0FFD0'>　</font></td>"
					+ "<td align='center'>壬　<font color='#0000FF'>亥</font><br>破　<font color='#D0FFD0'>　</font></td>"
					+ "<td align='center'>乾　戌<br><font color='#D0FFD0'>　</font>　禄</td>"
					+ "</tr>" + "</table>";
		}
		// Any other text, including a key with an extra space or a different character, leaves s
		// empty. Unlike the other chart builders, no trailing <br> is added after the table.
		return s;
	}

	/**
	 * Sets up the window, looks up every widget, fills the spinners and default values, and
	 * attaches listeners. Nothing in it validates input or builds a chart.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window window = getWindow();
		// Android requires requestFeature before setContentView, so the left-icon feature is
		// requested first. Its drawable can only be set once the content view exists, which is why
		// that call comes after.
		window.requestFeature(Window.FEATURE_LEFT_ICON);
		setContentView(R.layout.zonghepaipan);
		window.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.xuankong_l);
		// Keeps the soft keyboard hidden when the screen opens, even though several EditTexts can
		// take focus.
		getWindow()
				.setSoftInputMode(
						WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		// Every findViewById result is cast to the widget type the layout is expected to hold. An
		// id missing from R.layout.zonghepaipan gives null here, which only fails later when the
		// widget is used.
		shuiKouLaiLongBox = (CheckBox) findViewById(R.id.chk_shuikoulailong);
		ershiSishanYunPanBox = (CheckBox) findViewById(R.id.chk_ershishanyunpan);
		zhaiZhuNianMingBox = (CheckBox) findViewById(R.id.chk_zhaizhunianming);
		nianYueKeXingBox = (CheckBox) findViewById(R.id.chk_nianyuekexing);
		nianYueRiShiFeiXingBox = (CheckBox) findViewById(R.id.chk_nianyuerishifeixing);
		
		shuiKouSpinner = (Spinner) findViewById(R.id.spin_zonghepaipan_shuikou);
		ershiSishanSpinner = (Spinner) findViewById(R.id.spin_zonghepaipan_ershisishan);
		jiuYunSpinner = (Spinner) findViewById(R.id.spin_zonghepaipan_jiuyun);
		
		xiaGuaRadio = (RadioButton) findViewById(R.id.radio_xiagua);
		tiGuaRadio = (RadioButton) findViewById(R.id.radio_tigua);
		maleRadio = (RadioButton) findViewById(R.id.radio_nan);
		femaleRadio = (RadioButton) findViewById(R.id.radio_nv);
		
		zhaiZhuDateInput = (EditText) findViewById(R.id.edt_zhpp_zhaizhu_date);
		zhaiZhuTimeInput = (EditText) findViewById(R.id.edt_zhpp_zhaizhu_time);
		feiXingDateInput = (EditText) findViewById(R.id.edt_zhpp_feixing_date);
		feiXingTimeInput = (EditText) findViewById(R.id.edt_zhpp_feixing_time);
		liuNianInput = (EditText) findViewById(R.id.edt_zonghepaipan_liunian);
		
		okButton = (Button) findViewById(R.id.btn_zonghepaipan_OK);
		exitButton = (Button) findViewById(R.id.btn_zonghepaipan_exit);
		
		// The boxes start from the static HtmlStyle flags, so they reflect whatever those flags
		// hold each time this activity is created.
		shuiKouLaiLongBox.setChecked(HtmlStyle.useShuiKouLaiLong);
		ershiSishanYunPanBox.setChecked(HtmlStyle.useErshiSishan);
		zhaiZhuNianMingBox.setChecked(HtmlStyle.useZhaiZhuNianMing);
		nianYueKeXingBox.setChecked(HtmlStyle.useNianYueKeXing);
		nianYueRiShiFeiXingBox.setChecked(HtmlStyle.useFeiXing);

		// The same three-step pattern follows for each spinner: a simple_spinner_item adapter over
		// an OptionLists array, the dropdown layout, then the listener, all before setSelection.
		// This order ensures the listener is already in place when the initial selection is set.
		adapter = new ArrayAdapter(this,
				android.R.layout.simple_spinner_item, OptionLists.shuiKouOptions);
		adapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		shuiKouSpinner.setAdapter(adapter);
		shuiKouSpinner
				.setOnItemSelectedListener(new ShuiKouSpinnerListener(this));
		shuiKouSpinner.setSelection(0);
		
		adapter = new ArrayAdapter(this,
				android.R.layout.simple_spinner_item, OptionLists.ershiSishanOptions);
		adapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		ershiSishanSpinner.setAdapter(adapter);
		ershiSishanSpinner
				.setOnItemSelectedListener(new ErshiSishanSpinnerListener(
						this));
		ershiSishanSpinner.setSelection(0);

		adapter = new ArrayAdapter(this,
				android.R.layout.simple_spinner_item, OptionLists.jiuYunOptions);
		adapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		jiuYunSpinner.setAdapter(adapter);
		jiuYunSpinner
				.setOnItemSelectedListener(new JiuYunSpinnerListener(
						this));
		// The nine-period spinner starts on the eighth entry, index 7, of
		// OptionLists.jiuYunOptions rather than the first.
		jiuYunSpinner.setSelection(7);
		
		// The year field defaults to ChartCalculator.currentYear as plain digits, which
		// validateYear accepts as long as it lies within 1882-2031.
		liuNianInput.setText(String.valueOf(ChartCalculator.currentYear));
		// Values are joined without zero padding, so month 3 and day 5 appear as "-3-5", and 9
		// hours 5 minutes as "9:5". validateDate and validateTime accept this because each part
		// goes through Integer.parseInt.
		String yearMonthDayStr = String.valueOf(ChartCalculator.currentYear) + "-"
				+ String.valueOf(ChartCalculator.currentMonth) + "-"
				+ String.valueOf(ChartCalculator.currentDay);
		String timeStr = String.valueOf(ChartCalculator.currentHour) + ":"
				+ String.valueOf(ChartCalculator.currentMinute);
		// The house-owner fields and the flying-star fields start with the same date and time, and
		// the user can then edit them independently.
		zhaiZhuDateInput.setText(yearMonthDayStr);
		feiXingDateInput.setText(yearMonthDayStr);
		zhaiZhuTimeInput.setText(timeStr);
		feiXingTimeInput.setText(timeStr);
		
		// The start listener and the finish listener are both built with this activity, so they
		// work on these fields and this activity's lifecycle.
		okButton.setOnClickListener(new ZonghepaipanStartListener(this));
		exitButton.setOnClickListener(new FinishClickListener(this));
	}

	/**
	 * Only id 1 is handled: it builds a spinner-style ProgressDialog with the 请稍等 message and
	 * keeps it in progressDialog so other code can reach it. Any other id falls through to the
	 * Activity default.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case 1:
			// The spinner style shows no numeric progress, so setMax(100) has a visible effect
			// only if the style is changed to horizontal.
			progressDialog = new ProgressDialog(this);
			progressDialog.setTitle("");
			progressDialog.setMessage("请稍等......");
			progressDialog.setMax(100);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			dialog = progressDialog;
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}
}
