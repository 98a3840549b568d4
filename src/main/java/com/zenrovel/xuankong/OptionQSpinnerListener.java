package com.zenrovel.xuankong;

import android.view.View;
import android.widget.AdapterView;

import com.zenrovel.xuankong.text.HtmlStyle;
import com.zenrovel.xuankong.text.OptionLists;

class OptionQSpinnerListener implements AdapterView.OnItemSelectedListener {
	final OptionChooser owner;

	OptionQSpinnerListener(OptionChooser aContext) {
		owner = aContext;
	}

	public void onItemSelected(AdapterView p1, View p2,
			int position, long p4) {
		// HtmlStyle.selectedIndex is shared with OptionXSpinnerListener, so the spinner changed
		// last sets it. It also indexes ershiSishanOptions.
		HtmlStyle.selectedIndex = position;
		owner.activity.selectedOption = OptionLists.ershiSishanOptions[position];
	}

	public void onNothingSelected(AdapterView p1) {
	}
}
