/*
 * Handles a click that opens the Moreneirong screen with a fade: it does nothing if the activity's
 * chargePoints returns false, and otherwise calls prepareStart before starting the screen.
 */
package com.zenrovel.xuankong;

import android.content.Intent;
import android.view.View;

class AnMoreneirongListener implements View.OnClickListener {
	final An_XuankongActivity activity;

	AnMoreneirongListener(An_XuankongActivity anActivity) {
		this.activity = anActivity;
	}

	public void onClick(View v) {
		if (!activity.chargePoints()) {
			return;
		}
		activity.prepareStart();
		Intent intent = new Intent();
		intent.setClass(activity, Moreneirong.class);
		activity.startActivity(intent);
		// Transition animation
		activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}
}
