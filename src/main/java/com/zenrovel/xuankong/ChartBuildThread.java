/*
 * Runs the owning activity's prepareData on this separate thread and then starts webshow with a
 * fade. Empty message 0 reaches the activity's handler only after prepareData has returned and the
 * start has been requested.
 */
package com.zenrovel.xuankong;

import android.content.Intent;

class ChartBuildThread extends Thread {
	final BaziZhaiButtonListener parent;

	ChartBuildThread(BaziZhaiButtonListener parent) {
		this.parent = parent;
	}

	public void run() {
		parent.activity.prepareData();
		Intent aWebShowActivity;
		aWebShowActivity = new Intent();
		aWebShowActivity.setClass(parent.activity, webshow.class);
		parent.activity.startActivity(aWebShowActivity);
		// Smooth transition
		parent.activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		parent.activity.handler.sendEmptyMessage(0);
	}
}
