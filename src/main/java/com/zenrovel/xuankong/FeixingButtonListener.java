/*
 * Click handler that runs only when chargePoints and then acceptInputs both return true. It builds
 * the result HTML on the main activity, sets HtmlStyle.chartReady, then opens webshow with a fade
 * transition.
 */
package com.zenrovel.xuankong;

import android.content.Intent;
import android.view.View;

import com.zenrovel.xuankong.text.HtmlStyle;

/**
 * “玄空飞星”按钮
 */
class FeixingButtonListener implements View.OnClickListener {
	final An_XuankongActivity activity;

	FeixingButtonListener(An_XuankongActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (activity.chargePoints() && activity.acceptInputs()) {
			activity.buildResultHtml();
			HtmlStyle.chartReady = true;
			Intent intent = new Intent();
			intent.setClass(activity, webshow.class);
			activity.startActivity(intent);
			// Transition animation
			activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}
	}
}
