package com.zenrovel.xuankong;

import android.view.View;
import android.widget.AdapterView;

import com.zenrovel.xuankong.text.OptionLists;

class ErshiSishanSpinnerListener implements
		AdapterView.OnItemSelectedListener {
	final Zonghepaipan owner;

	ErshiSishanSpinnerListener(Zonghepaipan aContext) {
		owner = aContext;
	}

	public void onItemSelected(AdapterView parent, View view, int position, long id) {
		// The position indexes OptionLists.ershiSishanOptions directly, so the spinner items must match
		// that array's order.
		owner.selectedShan = OptionLists.ershiSishanOptions[position];
	}

	public void onNothingSelected(AdapterView parent) {
	}
}
