/*
 * Registration screen that shows HtmlStyle.regCode as the machine code. It wires the verify button
 * to RegisterVerifyListener and the exit button to RegisterExitListener, each given this activity.
 */
package com.zenrovel.xuankong;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.zenrovel.xuankong.text.HtmlStyle;

/**
 * 软件注册
 */
public class activity_register extends Activity {
	SharedPreferences prefs;
	/**
	 * Created during field initialisation, before onCreate runs, with this activity passed to the
	 * HtmlStyle constructor.
	 */
	HtmlStyle encoder = new HtmlStyle(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window win = getWindow();
		// requestFeature must come before setContentView, and the icon drawable is set after it.
		win.requestFeature(Window.FEATURE_LEFT_ICON);
		setContentView(R.layout.activity_register);
		win.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.xuankong_l);
		TextView machineCodeText = (TextView) findViewById(R.id.register_machinecode_tv);
		machineCodeText.setText("机器码：" + HtmlStyle.regCode);
		Button verifyButton = (Button) findViewById(R.id.register_verify_btn);
		Button exitButton = (Button) findViewById(R.id.register_exit_btn);
		verifyButton.setOnClickListener(new RegisterVerifyListener(this));
		exitButton.setOnClickListener(new RegisterExitListener(this));
	}
}
