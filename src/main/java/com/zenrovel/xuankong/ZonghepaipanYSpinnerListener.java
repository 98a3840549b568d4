package com.zenrovel.xuankong;

import android.view.View;
import android.widget.AdapterView;

import com.zenrovel.xuankong.text.OptionLists;

class ZonghepaipanYSpinnerListener implements AdapterView.OnItemSelectedListener {
	final Zonghepaipan owner;

	ZonghepaipanYSpinnerListener(Zonghepaipan aContext) {
		owner = aContext;
	}

	public void onItemSelected(AdapterView arg0, View arg1, int arg2, long arg3) {
		// The position indexes OptionLists.shuiKouOptions directly, so the spinner items must match
		// that array's order.
		owner.sexText = OptionLists.shuiKouOptions[arg2];
	}

	public void onNothingSelected(AdapterView arg0) {
	}
}
