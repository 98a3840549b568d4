package com.zenrovel.xuankong;

import android.content.Intent;
import android.view.View;

import com.zenrovel.xuankong.text.HtmlStyle;

import net.youmi.android.appoffers.YoumiPointsManager;

class AnPaipanStartListener implements View.OnClickListener {
	final An_XuankongActivity activity;

	AnPaipanStartListener(An_XuankongActivity anActivity) {
		activity = anActivity;
	}

	public void onClick(View v) {
		// Unregistered users start free while tryTimes is at most 10. After that each start costs
		// 3 points, and a balance below 3 blocks it.
		if (!HtmlStyle.registered) {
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
		HtmlStyle.saveState();
		HtmlStyle.chartReady = true;
		Intent intent = new Intent();
		intent.setClass(activity, Zonghepaipan.class);
		activity.startActivity(intent);
		// Transition animation
		activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

}
