package com.zenrovel.xuankong;

import android.view.View;
import android.widget.AdapterView;

import com.zenrovel.xuankong.text.OptionLists;

class AnDSpinnerListener implements AdapterView.OnItemSelectedListener {
	final An_XuankongActivity owner;

	AnDSpinnerListener(An_XuankongActivity activity) {
		owner = activity;
	}

	public void onItemSelected(AdapterView arg0, View arg1, int arg2, long arg3) {
		// The position indexes OptionLists.hourOptions directly, so the spinner items must match
		// that array's order.
		owner.hourText = OptionLists.hourOptions[arg2];
	}

	public void onNothingSelected(AdapterView arg0) {
	}
}
