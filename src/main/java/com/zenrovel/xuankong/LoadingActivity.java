package com.zenrovel.xuankong;

import android.app.ProgressDialog;
import android.view.View;

import com.zenrovel.xuankong.text.BirthInfo;
import com.zenrovel.xuankong.text.HtmlStyle;

import net.youmi.android.appoffers.YoumiPointsManager;

/**
 * “八字宅”按钮：在后台线程排盘，期间显示进度框
 */
class LoadingActivity implements View.OnClickListener {
	final An_XuankongActivity activity;

	LoadingActivity(An_XuankongActivity activity) {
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
		// Views are read here on the UI thread; ChartBuildThread only computes.
		activity.prepareStart();
		BirthInfo.leapValid = true;
		activity.readInputs();
		if (BirthInfo.leapValid) {
			HtmlStyle.chartReady = true;
			activity.progressDialog = ProgressDialog.show(activity, "八字宅", "正在排盘，请稍候……");
			new ChartBuildThread(this).start();
		}
	}
}
