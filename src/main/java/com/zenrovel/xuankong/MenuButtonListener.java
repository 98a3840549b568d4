/*
 * Click handler that opens the main activity's options menu through openOptionsMenu on every
 * click.
 */
package com.zenrovel.xuankong;

import android.view.View;

/**
 * “菜单”按钮：打开选项菜单
 */
class MenuButtonListener implements View.OnClickListener {
	final An_XuankongActivity activity;

	MenuButtonListener(An_XuankongActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.openOptionsMenu();
	}
}
