package com.zenrovel.xuankong;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

/**
 * 结果页面
 */
public class webshow extends Activity {
	String fileName;
	String htmlContent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window win = getWindow();
		win.requestFeature(Window.FEATURE_LEFT_ICON);
		setContentView(R.layout.webshow);
		win.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.xuankong_l);
		// TODO main-screen issue
	}
}
