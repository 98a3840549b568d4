package com.zenrovel.xuankong;

import android.view.View;
import android.widget.AdapterView;

import com.zenrovel.xuankong.text.OptionLists;

class YearSpinnerListener implements AdapterView.OnItemSelectedListener {
	final An_XuankongActivity owner;

	YearSpinnerListener(An_XuankongActivity activity) {
		owner = activity;
	}

	public void onItemSelected(AdapterView arg0, View arg1, int arg2, long arg3) {
		// The position indexes OptionLists.yearOptions directly, so the spinner items must match
		// that array's order.
		owner.yearText = OptionLists.yearOptions[arg2];
	}

	public void onNothingSelected(AdapterView arg0) {
	}
}
