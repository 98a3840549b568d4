package com.zenrovel.xuankong;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

/**
 * 下卦替卦挨星
 */
public class XiaguatiguaAixing extends Activity {
	String selectedOption;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window win = getWindow();
		win.requestFeature(Window.FEATURE_LEFT_ICON);
		setContentView(R.layout.xiaguatigua_aixing);
		win.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.xuankong_l);
		// TODO 24-mountain issue
	}
}
