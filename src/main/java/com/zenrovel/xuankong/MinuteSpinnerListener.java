package com.zenrovel.xuankong;

import android.view.View;
import android.widget.AdapterView;

import com.zenrovel.xuankong.text.OptionLists;

class MinuteSpinnerListener implements AdapterView.OnItemSelectedListener {
	final An_XuankongActivity owner;

	MinuteSpinnerListener(An_XuankongActivity activity) {
		owner = activity;
	}

	public void onItemSelected(AdapterView parent, View view, int position, long id) {
		// The position indexes OptionLists.minuteOptions directly, so the spinner items must match
		// that array's order.
		owner.minuteText = OptionLists.minuteOptions[position];
	}

	public void onNothingSelected(AdapterView parent) {
	}
}
