/*
 * Activity screen with one direction spinner, a WebView, and OK and exit buttons bound from its
 * layout. The spinner is filled from OptionLists.ershiSishanOptions, gets a
 * DirectionSelectionListener, and starts at index 0. The OK button goes to
 * DoorDirectionClickListener and the exit button to YangzhaikaimenCloseListener, each given this
 * activity.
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
 * 阳宅开门
 */
public class Yangzhaikaimen extends Activity {
	private Button okButton;
	private Button exitButton;
	Spinner directionSpinner;
	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window win = getWindow();
		// The left-icon feature must be requested before setContentView, and its drawable is set
		// only after the content view exists.
		win.requestFeature(Window.FEATURE_LEFT_ICON);
		setContentView(R.layout.yangzhaikaimen);
		win.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.xuankong_l);

		okButton = (Button) findViewById(R.id.btn_yzkm_OK);
		exitButton = (Button) findViewById(R.id.btn_yzkm_exit);
		directionSpinner = (Spinner) findViewById(R.id.spin_yzkm_ershisishan);
		webView = (WebView) findViewById(R.id.webView_yzkm);

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, OptionLists.ershiSishanOptions);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		directionSpinner.setAdapter(adapter);
		directionSpinner.setOnItemSelectedListener(new DirectionSelectionListener(this));
		directionSpinner.setSelection(0);

		okButton.setOnClickListener(new DoorDirectionClickListener(this));
		exitButton.setOnClickListener(new YangzhaikaimenCloseListener(this));
	}
}
