/*
 * Click handler that switches DushuList to its classic list: it clears hasTopicList, sets
 * hasClassicList, then calls loadClassics.
 */
package com.zenrovel.xuankong;

import android.view.View;

/**
 * “造命篇”按钮：切换到名家造命篇列表
 */
class DushuListFateClickListener implements View.OnClickListener {
	final DushuList list;

	DushuListFateClickListener(DushuList list) {
		this.list = list;
	}

	public void onClick(View v) {
		list.hasTopicList = false;
		list.hasClassicList = true;
		list.loadClassics();
	}
}
