/*
 * Loads saved settings from the private SharedPreferences file "selectset" into static flags on
 * Almanac and HtmlStyle, then checks the radio buttons to match those flags. Because the flags are
 * static, other code reading them sees the stored choices once this onCreate has run. Saving and
 * closing are left to the listener objects attached to the OK and exit buttons, each given this
 * activity.
 */
package com.zenrovel.xuankong;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;

import com.zenrovel.xuankong.text.Almanac;
import com.zenrovel.xuankong.text.HtmlStyle;

public class SelectSet extends Activity {

	// ---------------------------------选择部分-----------------------------
	RadioButton shifeiChuantongRadio;
	RadioButton shifeiLinguoxiongRadio;
	RadioButton rifeiJiehouRadio;
	RadioButton rifeiKaojinRadio;

	RadioButton middleSizeRadio;
	RadioButton bigSizeRadio;
	RadioButton hugeSizeRadio;
	RadioButton whiteBackRadio;
	RadioButton greenBackRadio;
	RadioButton yellowBackRadio;
	private Button okButton;
	private Button exitButton;


	/**
	 * Opened in onCreate; package-private so same-package classes given this activity can reach
	 * it.
	 */
	SharedPreferences prefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window win = getWindow();
		// 请求左侧图标特征
		win.requestFeature(Window.FEATURE_LEFT_ICON);

		setContentView(R.layout.select_dialog);

		// 设置左侧标题图标
		win.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON,
				R.drawable.xuankong_l);

		// ---------------------------------选择部分-----------------------------
		shifeiChuantongRadio = (RadioButton) findViewById(R.id.rbt_shifeixing_chuantong);
		shifeiLinguoxiongRadio = (RadioButton) findViewById(R.id.rbt_shifeixing_linguoxiong);
		rifeiJiehouRadio = (RadioButton) findViewById(R.id.rbt_rifeixing_jiehou);
		rifeiKaojinRadio = (RadioButton) findViewById(R.id.rbt_rifeixing_kaojin);
		middleSizeRadio = (RadioButton) findViewById(R.id.rbt_select_setting_middlesize);
		bigSizeRadio = (RadioButton) findViewById(R.id.rbt_select_setting_bigsize);
		hugeSizeRadio = (RadioButton) findViewById(R.id.rbt_select_setting_hugesize);
		whiteBackRadio = (RadioButton) findViewById(R.id.rbt_select_setting_whiteback);
		greenBackRadio = (RadioButton) findViewById(R.id.rbt_select_setting_greenback);
		yellowBackRadio = (RadioButton) findViewById(R.id.rbt_select_setting_yellowback);

		// 实例化按钮
		okButton = (Button) findViewById(R.id.select_dialog_btn_ok);
		exitButton = (Button) findViewById(R.id.select_dialog_btn_exit);


		// On first run no keys exist, so the defaults below apply and give one true per group:
		// traditional hour choice, after-term day choice, middle font size and green background.
		prefs = getSharedPreferences("selectset", MODE_PRIVATE);

		// 读取上次保存的状态
		// 时飞星选择
		Almanac.hourStarTraditional = prefs.getBoolean("OptShifxCht", true);
		Almanac.hourStarLin = prefs.getBoolean("OptShifxLgx", false);
		// 日飞星选择
		Almanac.dayStarAfterTerm = prefs.getBoolean("OptRifxHou", true);
		Almanac.dayStarNearest = prefs.getBoolean("OptRifxJin", false);

		// 字体大小
		HtmlStyle.middleFontSize = prefs.getBoolean("FontSize", true);
		// Key strings must match the ones used when these settings are written, or these reads
		// fall back to their defaults.
		HtmlStyle.bigFontSize = prefs.getBoolean("BigFontSize", false);
		HtmlStyle.largeFont = prefs.getBoolean("BigMoreFontSize", false);
		// 背景色
		HtmlStyle.whiteBackground = prefs.getBoolean("WebBackWhite", false);
		HtmlStyle.greenBackground = prefs.getBoolean("WebBackGreen", true);
		HtmlStyle.yellowBackground = prefs.getBoolean("WebBackYellow", false);

		// 设置按钮的选择情况
		shifeiChuantongRadio.setChecked(Almanac.hourStarTraditional);
		shifeiLinguoxiongRadio.setChecked(Almanac.hourStarLin);

		// Every radio button is set from the static fields just loaded, not from prefs directly,
		// so the screen and the static state agree until the user changes a button.
		rifeiJiehouRadio.setChecked(Almanac.dayStarAfterTerm);
		rifeiKaojinRadio.setChecked(Almanac.dayStarNearest);
		
		//设置字号、颜色
		middleSizeRadio.setChecked(HtmlStyle.middleFontSize);
		bigSizeRadio.setChecked(HtmlStyle.bigFontSize);
		hugeSizeRadio.setChecked(HtmlStyle.largeFont);

		whiteBackRadio.setChecked(HtmlStyle.whiteBackground);
		greenBackRadio.setChecked(HtmlStyle.greenBackground);
		yellowBackRadio.setChecked(HtmlStyle.yellowBackground);
		
		
		// “确定”按钮的监听器
		okButton.setOnClickListener(new SelectSetSaveListener(this));

		// “退出”按钮的监听器
		exitButton.setOnClickListener(new SelectSetCloseListener(this));
	}

}
