/*
 * Activity screen for the 下卦替卦挨星 chart. It binds three spinners, a WebView and two buttons from
 * its layout, fills the spinners from OptionLists, and starts the Jiu Yun spinner at index 7. The
 * mountain and chart-type spinners share one OptionChooser, and both write selectedOption and
 * HtmlStyle.selectedIndex, so those fields hold whichever spinner changed last. The OK listener
 * therefore reads all three spinners directly.
 */
package com.zenrovel.xuankong;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import com.zenrovel.xuankong.text.OptionLists;

/**
 * 下卦替卦挨星
 */
public class XiaguatiguaAixing extends Activity {
	/**
	 * Written by both option spinner listeners. After the user changes the chart type, it holds a
	 * chart-type entry rather than a mountain.
	 */
	String selectedOption;
	private Button okButton;
	private Button exitButton;
	/**
	 * These spinners and webView are package-private so that XiaguatiguaAixingResultClickListener
	 * can read the selections and render into the WebView.
	 */
	Spinner ershiSishanSpinner;
	Spinner guaTypeSpinner;
	Spinner jiuYunSpinner;
	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window win = getWindow();
		// requestFeature must be called before setContentView, and the icon drawable can be set
		// only after the content view exists.
		win.requestFeature(Window.FEATURE_LEFT_ICON);
		setContentView(R.layout.xiaguatigua_aixing);
		win.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.xuankong_l);

		okButton = (Button) findViewById(R.id.btn_xgtg_OK);
		exitButton = (Button) findViewById(R.id.btn_xgtg_exit);
		ershiSishanSpinner = (Spinner) findViewById(R.id.spin_xgtg_ershisishan);
		guaTypeSpinner = (Spinner) findViewById(R.id.spin_xgtg_guatype);
		jiuYunSpinner = (Spinner) findViewById(R.id.spin_xgtg_jiuyun);
		webView = (WebView) findViewById(R.id.webView_xgtg);

		// 山向、卦型两个下拉框共用一个选择对象
		OptionChooser chooser = new OptionChooser(this);
		// The spinner listeners index these same OptionLists arrays by position, so each adapter
		// must wrap exactly the array its listener reads.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, OptionLists.ershiSishanOptions);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		ershiSishanSpinner.setAdapter(adapter);
		ershiSishanSpinner.setOnItemSelectedListener(new OptionShanXiangSpinnerListener(chooser));
		ershiSishanSpinner.setSelection(0);

		adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, OptionLists.chartTypeOptions);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		guaTypeSpinner.setAdapter(adapter);
		guaTypeSpinner.setOnItemSelectedListener(new OptionGuaTypeSpinnerListener(chooser));
		guaTypeSpinner.setSelection(0);

		adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, OptionLists.jiuYunOptions);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		jiuYunSpinner.setAdapter(adapter);
		jiuYunSpinner.setOnItemSelectedListener(new XiaguatiguaAixingSpinnerListener(this));
		// 与综合排盘一样默认八运
		jiuYunSpinner.setSelection(7);

		okButton.setOnClickListener(new XiaguatiguaAixingResultClickListener(this));
		exitButton.setOnClickListener(new XiaguatiguaAixingCloseListener(this));
	}
}
