/*
 * Click handler that switches DushuList to its topic list: it sets hasTopicList, clears
 * hasClassicList, then calls loadTopics.
 */
package com.zenrovel.xuankong;

import android.view.View;

/**
 * “专业知识”按钮：切换到专业知识列表
 */
class DushuListSpecialtyClickListener implements View.OnClickListener {
	final DushuList list;

	DushuListSpecialtyClickListener(DushuList list) {
		this.list = list;
	}

	public void onClick(View v) {
		list.hasTopicList = true;
		list.hasClassicList = false;
		list.loadTopics();
	}
}
