package com.zenrovel.xuankong;

import android.content.Intent;
import android.view.View;

import com.zenrovel.xuankong.text.HtmlStyle;

import net.youmi.android.appoffers.YoumiPointsManager;

class AnMoreneirongListener implements View.OnClickListener {
	final An_XuankongActivity activity;

	AnMoreneirongListener(An_XuankongActivity anActivity) {
		this.activity = anActivity;
	}

	public void onClick(View v) {
		// Same point gate as the chart start button: 3 points per use once tryTimes exceeds 10.
		if (HtmlStyle.registered == false) {
			if (HtmlStyle.tryTimes > 10) {
				int currentPoints = activity.queryPoints();
				if (currentPoints < 3) {
					activity.showPointsDialog(activity
							.pointsMessage());
					return;
				}
				YoumiPointsManager.spendPoints(activity, 3);
				// The balance is re-read after spending, so HtmlStyle.points holds the new value.
				HtmlStyle.points = activity.queryPoints();
			}
		}
		activity.prepareStart();
		Intent intent = new Intent();
		intent.setClass(activity, Moreneirong.class);
		activity.startActivity(intent);
		// Transition animation
		activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}
}
