/*
 * Sets up a screen with one spinner filled from OptionLists.ershiSishanOptions, a WebView, and OK
 * and exit buttons. It then gives this activity to a separate listener object for the spinner and
 * for each button, so what happens on selection or click is decided by those listener classes.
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
 * Screen with one spinner filled from OptionLists.ershiSishanOptions, a WebView and OK/exit buttons.
 * Every listener is given this activity.
 */
public class Bayunxiagua extends Activity {
	private Button okButton;
	private Button exitButton;
	private ArrayAdapter adapter;
	/**
	 * Package-private, unlike the buttons, so same-package classes given this activity can reach
	 * the spinner and WebView directly.
	 */
	Spinner solarTermSpinner;
	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window win = getWindow();
		// 请求左侧图标特征
		win.requestFeature(Window.FEATURE_LEFT_ICON);

		// setContentView must sit between the two window calls: a window rejects feature requests
		// once content is set, and the left-icon drawable can only be set after that feature was
		// requested.
		setContentView(R.layout.bayunxiagua);

		// 设置左侧标题图标
		win.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON,
				R.drawable.xuankong_l);
		// 实例化按钮
		okButton = (Button) findViewById(R.id.btn_byxg_OK);
		exitButton = (Button) findViewById(R.id.btn_byxg_exit);

		// 获取到自定义下拉布局中的下拉框对象
		solarTermSpinner = (Spinner) findViewById(R.id.spin_byxg_ershisishan);
		// 实例化webView
		webView = (WebView) findViewById(R.id.webView_byxg);
		/*
		 * 动态加载下拉框数据
		 */
		// 获取数组
		String[] ershisishanItems = OptionLists.ershiSishanOptions;
		// 获取数据适配器，其中包含了要显示的字符串数组
		adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, ershisishanItems);

		// 定义下拉时显示的视图
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// 为下拉框设置适配器
		solarTermSpinner.setAdapter(adapter);

		// 为下拉框设置OnItemSelectedListener事件监听器
		solarTermSpinner
				.setOnItemSelectedListener(new BayunxiaguaSpinnerListener(this));
		// 默认选中第一项
		solarTermSpinner.setSelection(0);

		/*
		 * 按钮监听器
		 */
		// “确定”按钮的点击监听器
		okButton.setOnClickListener(new FortuneClickListener(this));
		// “退出”按钮的点击监听器
		exitButton.setOnClickListener(new BayunxiaguaCloseListener(this));

	}

}
