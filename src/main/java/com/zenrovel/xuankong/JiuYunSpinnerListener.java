/*
 * Copies the chosen entry of OptionLists.jiuYunOptions into Zonghepaipan.selectedYun. The position
 * indexes the array directly, and ZonghepaipanStartListener later overwrites this value from the
 * spinner's selected item.
 */
package com.zenrovel.xuankong;

import android.view.View;
import android.widget.AdapterView;

import com.zenrovel.xuankong.text.OptionLists;

class JiuYunSpinnerListener implements
		AdapterView.OnItemSelectedListener {
	final Zonghepaipan owner;

	JiuYunSpinnerListener(Zonghepaipan aContext) {
		owner = aContext;
	}

	public void onItemSelected(AdapterView parent, View view, int position, long id) {
		owner.selectedYun = OptionLists.jiuYunOptions[position];
	}

	public void onNothingSelected(AdapterView parent) {
	}
}
