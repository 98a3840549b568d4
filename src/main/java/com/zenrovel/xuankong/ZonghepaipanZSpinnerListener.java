package com.zenrovel.xuankong;

import android.view.View;
import android.widget.AdapterView;

import com.zenrovel.xuankong.text.OptionLists;

class ZonghepaipanZSpinnerListener implements
		AdapterView.OnItemSelectedListener {
	final Zonghepaipan owner;

	ZonghepaipanZSpinnerListener(Zonghepaipan aContext) {
		owner = aContext;
	}

	public void onItemSelected(AdapterView arg0, View arg1, int arg2, long arg3) {
		// The position indexes OptionLists.ershiSishanOptions directly, so the spinner items must match
		// that array's order.
		owner.timeText = OptionLists.ershiSishanOptions[arg2];
	}

	public void onNothingSelected(AdapterView arg0) {
	}
}
