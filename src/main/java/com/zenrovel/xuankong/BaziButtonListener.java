/*
 * Click handler that starts the DushuList activity on every click, using an explicit Intent whose
 * class is set against the main activity.
 */
package com.zenrovel.xuankong;

import android.content.Intent;
import android.view.View;

/**
 * “读书”按钮：打开阅读列表
 */
class BaziButtonListener implements View.OnClickListener {
	final An_XuankongActivity activity;

	BaziButtonListener(An_XuankongActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, DushuList.class);
		activity.startActivity(intent);
	}
}
