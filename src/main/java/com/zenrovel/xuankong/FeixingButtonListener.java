package com.zenrovel.xuankong;

import android.view.View;

/**
 * “玄空飞星”按钮
 */
class FeixingButtonListener implements View.OnClickListener {
	final An_XuankongActivity activity;

	FeixingButtonListener(An_XuankongActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// TODO main-screen issue
	}
}
