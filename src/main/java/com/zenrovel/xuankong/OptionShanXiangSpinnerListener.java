package com.zenrovel.xuankong;

import android.view.View;
import android.widget.AdapterView;

import com.zenrovel.xuankong.text.HtmlStyle;
import com.zenrovel.xuankong.text.OptionLists;

class OptionShanXiangSpinnerListener implements AdapterView.OnItemSelectedListener {
	final OptionChooser owner;

	OptionShanXiangSpinnerListener(OptionChooser aContext) {
		owner = aContext;
	}

	public void onItemSelected(AdapterView parent, View view,
			int position, long id) {
		// HtmlStyle.selectedIndex is shared with OptionGuaTypeSpinnerListener, so the spinner changed
		// last sets it. It also indexes ershiSishanOptions.
		HtmlStyle.selectedIndex = position;
		owner.activity.selectedOption = OptionLists.ershiSishanOptions[position];
	}

	public void onNothingSelected(AdapterView parent) {
	}
}
