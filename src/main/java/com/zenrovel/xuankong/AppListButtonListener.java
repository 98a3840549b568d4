/*
 * Click handler that opens the offers wall by passing the main activity to
 * YoumiOffersManager.showOffers on every click.
 */
package com.zenrovel.xuankong;

import android.view.View;

import net.youmi.android.appoffers.YoumiOffersManager;

/**
 * “精品推荐 / 获取积分”按钮：打开积分墙
 */
class AppListButtonListener implements View.OnClickListener {
	final An_XuankongActivity activity;

	AppListButtonListener(An_XuankongActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		YoumiOffersManager.showOffers(activity);
	}
}
