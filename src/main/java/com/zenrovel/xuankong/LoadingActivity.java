package com.zenrovel.xuankong;

import android.view.View;

/**
 * “八字宅”按钮：在后台线程排盘，期间显示进度框
 */
class LoadingActivity implements View.OnClickListener {
	final An_XuankongActivity activity;

	LoadingActivity(An_XuankongActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// TODO main-screen issue
	}
}
