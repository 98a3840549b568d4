package com.zenrovel.xuankong;

import android.content.Intent;
import android.view.View;

import com.zenrovel.xuankong.text.BirthInfo;
import com.zenrovel.xuankong.text.HtmlStyle;

import net.youmi.android.appoffers.YoumiPointsManager;

/**
 * “玄空飞星”按钮
 */
class FeixingButtonListener implements View.OnClickListener {
	final An_XuankongActivity activity;

	FeixingButtonListener(An_XuankongActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// Same point gate as the chart start button: 3 points per use once tryTimes exceeds 10.
		if (!HtmlStyle.registered) {
			if (HtmlStyle.tryTimes > 10) {
				int currentPoints = activity.queryPoints();
				if (currentPoints < 3) {
					activity.showPointsDialog(activity
							.pointsMessage());
					return;
				}
				YoumiPointsManager.spendPoints(activity, 3);
				HtmlStyle.points = activity.queryPoints();
			}
		}
		activity.prepareStart();
		// readInputs clears leapValid when the date is wrong.
		BirthInfo.leapValid = true;
		activity.readInputs();
		if (BirthInfo.leapValid) {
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
