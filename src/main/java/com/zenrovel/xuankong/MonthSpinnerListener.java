package com.zenrovel.xuankong;

import android.view.View;
import android.widget.AdapterView;

import com.zenrovel.xuankong.text.OptionLists;

class MonthSpinnerListener implements AdapterView.OnItemSelectedListener {
	final An_XuankongActivity owner;

	MonthSpinnerListener(An_XuankongActivity activity) {
		owner = activity;
	}

	public void onItemSelected(AdapterView parent, View view, int position, long id) {
		// The position indexes OptionLists.monthOptions directly, so the spinner items must
		// match that array's order.
		owner.monthText = OptionLists.monthOptions[position];
	}

	public void onNothingSelected(AdapterView parent) {
	}
}
