package com.zenrovel.xuankong;

import android.view.View;
import android.widget.AdapterView;

import com.zenrovel.xuankong.text.OptionLists;

class AnCSpinnerListener implements AdapterView.OnItemSelectedListener {
	final An_XuankongActivity owner;

	AnCSpinnerListener(An_XuankongActivity activity) {
		owner = activity;
	}

	public void onItemSelected(AdapterView arg0, View arg1, int arg2, long arg3) {
		// The position indexes OptionLists.dayOptions directly, so the spinner items must match
		// that array's order.
		owner.dayText = OptionLists.dayOptions[arg2];
	}

	public void onNothingSelected(AdapterView arg0) {
	}
}
