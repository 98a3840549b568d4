/*
 * Opens the Zonghepaipan screen with a fade, but only when chargePoints returns true. Before the
 * screen starts it calls prepareStart, then HtmlStyle.saveState, and then sets
 * HtmlStyle.chartReady.
 */
package com.zenrovel.xuankong;

import android.content.Intent;
import android.view.View;

import com.zenrovel.xuankong.text.HtmlStyle;

class AnPaipanStartListener implements View.OnClickListener {
	final An_XuankongActivity activity;

	AnPaipanStartListener(An_XuankongActivity anActivity) {
		activity = anActivity;
	}

	public void onClick(View v) {
		if (!activity.chargePoints()) {
			return;
		}
		activity.prepareStart();
		HtmlStyle.saveState();
		HtmlStyle.chartReady = true;
		Intent intent = new Intent();
		intent.setClass(activity, Zonghepaipan.class);
		activity.startActivity(intent);
		// Transition animation
		activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

}
