package com.zenrovel.xuankong;

import android.view.View;
import android.widget.AdapterView;

import com.zenrovel.xuankong.text.HtmlStyle;
import com.zenrovel.xuankong.text.OptionLists;

class OptionXSpinnerListener implements AdapterView.OnItemSelectedListener {
	final OptionChooser owner;

	OptionXSpinnerListener(OptionChooser aContext) {
		owner = aContext;
	}

	public void onItemSelected(AdapterView p1, View p2,
			int position, long p4) {
		// HtmlStyle.selectedIndex is shared with OptionQSpinnerListener, so the spinner changed
		// last sets it. It also indexes chartTypeOptions.
		HtmlStyle.selectedIndex = position;
		owner.activity.selectedOption = OptionLists.chartTypeOptions[position];
	}

	public void onNothingSelected(AdapterView p1) {
	}
}
