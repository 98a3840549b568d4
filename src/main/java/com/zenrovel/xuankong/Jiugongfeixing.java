/*
 * Builds a screen with a spinner of OptionLists.ruzhongxingItems, two radio buttons, OK and exit
 * buttons, and a WebView showing two 3x3 number grids side by side. Before building the HTML, it
 * writes fixed values into the shared static array Almanac.counts and then reads those same slots
 * into the right grid. The page therefore shows these values even if other code left different
 * ones there. The spinner and both buttons get listener objects built with this activity.
 */
package com.zenrovel.xuankong;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.zenrovel.xuankong.text.Almanac;
import com.zenrovel.xuankong.text.OptionLists;

public class Jiugongfeixing extends Activity {

	private Button okButton;
	private Button exitButton;
	private ArrayAdapter<String> adapter;
	Spinner ruzhongxingSpinner;
	WebView webView;
	/**
	 * Holds the grid markup; the numbers are concatenated in when the string is built, so later
	 * changes to Almanac.counts do not show until it is rebuilt and reloaded.
	 */
	String tableHtml;

	// 以HTML代码返回的HTML加载到WebView时的类型名和编码名。
	final String mimeType = "text/html";
	final String encoding = "utf-8";

	/**
	 * Package-private, like the spinner and WebView, so same-package classes given this activity
	 * can read the radio buttons' state; this class itself never reads them.
	 */
	RadioButton shunfeiRadio;
	RadioButton nifeiRadio;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window win = getWindow();
		// 请求左侧图标特征
		win.requestFeature(Window.FEATURE_LEFT_ICON);

		setContentView(R.layout.jiugongfeixing);

		// 设置左侧标题图标
		win.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON,
				R.drawable.xuankong_l);

		// 实例化按钮
		okButton = (Button) findViewById(R.id.btn_jiugongfeixing_OK);
		exitButton = (Button) findViewById(R.id.btn_jiugongfeixing_exit);

		// 获取顺飞、逆飞单选按钮和下拉框对象
		shunfeiRadio = (RadioButton) findViewById(R.id.radio_shunfei);
		nifeiRadio = (RadioButton) findViewById(R.id.radio_nifei);
		ruzhongxingSpinner = (Spinner) findViewById(R.id.spin_jiugongfeixing_ruzhongxing);

		/*
		 * 动态加载下拉框数据
		 */
		// 获取数组
		String[] ruzhongxingItems = OptionLists.ruzhongxingItems;
		// 获取数据适配器，其中包含了要显示的字符串数组
		adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, ruzhongxingItems);

		// 定义下拉时显示的视图
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// 为下拉框设置适配器
		ruzhongxingSpinner.setAdapter(adapter);

		// 为下拉框设置OnItemSelectedListener事件监听器
		ruzhongxingSpinner
				.setOnItemSelectedListener(new JiugongfeixingSpinnerListener(this));
		// 默认选中第一入中星
		ruzhongxingSpinner.setSelection(0);

		// Slots 1 to 9 are reset on every onCreate and slot 0 is left alone; the right grid reads
		// them row by row, so it shows 9 5 7, then 8 1 3, then 4 6 2.
		Almanac.counts[1] = 9;
		Almanac.counts[2] = 5;
		Almanac.counts[3] = 7;
		Almanac.counts[4] = 8;
		Almanac.counts[5] = 1;
		Almanac.counts[6] = 3;
		Almanac.counts[7] = 4;
		Almanac.counts[8] = 6;
		Almanac.counts[9] = 2;

		// An outer one-row table with two cells: the left inner table is a fixed yellow grid of 4
		// 9 2 / 3 5 7 / 8 1 6, and the right one shows Almanac.counts[1] to [9] in white.
		tableHtml = "<table style='font-size:12.5pt;' width='220' id='table1' height='100'>"
				+ "<tr>"
				+ "<td align='center'>"
				+ "<table style='border-collapse: collapse; ' borderColor='#003366' border='1' width='90' id='table2' cellspacing='0' cellpadding='0' height='90'>"
				+ "<tr>"
				+ "<td align='center'><font color='#FFFF00'>4</font></td>"
				+ "<td align='center'><font color='#FFFF00'>9</td>"
				+ "<td align='center'><font color='#FFFF00'>2</td>"
				+ "</tr>"
				+ "<tr>"
				+ "<td align='center'><font color='#FFFF00'>3</td>"
				+ "<td align='center'><font color='#FFFF00'>5</td>"
				+ "<td align='center'><font color='#FFFF00'>7</td>"
				+ "</tr>"
				+ "<tr>"
				+ "<td align='center'><font color='#FFFF00'>8</td>"
				+ "<td align='center'><font color='#FFFF00'>1</td>"
				+ "<td align='center'><font color='#FFFF00'>6</td>"
				+ "</tr>"
				+ "</table>"
				+ "</td>"
				+ "<td align='center'>"
				+ "<table style='border-collapse: collapse; ' borderColor='#003366' border='1' width='90' id='table3' cellspacing='0' cellpadding='0' height='90'>"
				+ "<tr>"
				+ "<td align='center'><font color='#FFFFFF'>"
				+ Almanac.counts[1]
				+ "</td>"
				+ "<td align='center'><font color='#FFFFFF'>"
				+ Almanac.counts[2]
				+ "</td>"
				+ "<td align='center'><font color='#FFFFFF'>"
				+ Almanac.counts[3]
				+ "</td>"
				+ "</tr>"
				+ "<tr>"
				+ "<td align='center'><font color='#FFFFFF'>"
				+ Almanac.counts[4]
				+ "</td>"
				+ "<td align='center'><font color='#FFFFFF'>"
				+ Almanac.counts[5]
				+ "</td>"
				+ "<td align='center'><font color='#FFFFFF'>"
				+ Almanac.counts[6]
				+ "</td>"
				+ "</tr>"
				+ "<tr>"
				+ "<td align='center'><font color='#FFFFFF'>"
				+ Almanac.counts[7]
				+ "</td>"
				+ "<td align='center'><font color='#FFFFFF'>"
				+ Almanac.counts[8]
				+ "</td>"
				+ "<td align='center'><font color='#FFFFFF'>"
				+ Almanac.counts[9]
				+ "</td>"
				+ "</tr>"
				+ "</table>"
				+ "</td>" + "</tr>" + "</table>";
		// 实例化webView
		webView = (WebView) findViewById(R.id.webView_jiugongfeixing);
		// Only the opening html and body tags carrying the background colour are prepended; both
		// the base URL and the history URL are null, and the text/html and utf-8 fields give the
		// type and encoding.
		webView.loadDataWithBaseURL(null, "<html><body bgcolor='#2662A0'>"
				+ tableHtml, mimeType, encoding, null);

		/*
		 * 按钮监听器
		 */

		// “确定”按钮的监听器
		okButton.setOnClickListener(new JiugongfeixingResultClickListener(this));
		// “退出”按钮的监听器
		exitButton.setOnClickListener(new JiugongfeixingCloseListener(this));
	}
}
