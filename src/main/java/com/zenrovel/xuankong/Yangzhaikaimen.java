package com.zenrovel.xuankong;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Spinner;

/**
 * 阳宅开门
 */
public class Yangzhaikaimen extends Activity {
	Spinner directionSpinner;
	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window win = getWindow();
		win.requestFeature(Window.FEATURE_LEFT_ICON);
		setContentView(R.layout.yangzhaikaimen);
		win.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.xuankong_l);
		// TODO 24-mountain issue
	}
}
