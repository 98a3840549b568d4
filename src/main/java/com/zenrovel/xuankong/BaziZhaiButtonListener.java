/*
 * Click handler that runs only when chargePoints and then acceptInputs both return true. It sets
 * HtmlStyle.chartReady, keeps a progress dialog in activity.progressDialog for MainHandler to
 * dismiss, and starts ChartBuildThread.
 */
package com.zenrovel.xuankong;

import android.app.ProgressDialog;
import android.view.View;

import com.zenrovel.xuankong.text.HtmlStyle;

/**
 * “八字宅”按钮：在后台线程排盘，期间显示进度框
 */
class BaziZhaiButtonListener implements View.OnClickListener {
	final An_XuankongActivity activity;

	BaziZhaiButtonListener(An_XuankongActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// Views are read here on the UI thread; ChartBuildThread only computes.
		if (activity.chargePoints() && activity.acceptInputs()) {
			HtmlStyle.chartReady = true;
			activity.progressDialog = ProgressDialog.show(activity, "八字宅", "正在排盘，请稍候……");
			new ChartBuildThread(this).start();
		}
	}
}
