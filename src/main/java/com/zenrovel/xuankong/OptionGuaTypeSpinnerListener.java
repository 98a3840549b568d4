package com.zenrovel.xuankong;

import android.view.View;
import android.widget.AdapterView;

import com.zenrovel.xuankong.text.HtmlStyle;
import com.zenrovel.xuankong.text.OptionLists;

class OptionGuaTypeSpinnerListener implements AdapterView.OnItemSelectedListener {
	final OptionChooser owner;

	OptionGuaTypeSpinnerListener(OptionChooser aContext) {
		owner = aContext;
	}

	public void onItemSelected(AdapterView parent, View view,
			int position, long id) {
		// HtmlStyle.selectedIndex is shared with OptionShanXiangSpinnerListener, so the spinner changed
		// last sets it. It also indexes chartTypeOptions.
		HtmlStyle.selectedIndex = position;
		owner.activity.selectedOption = OptionLists.chartTypeOptions[position];
	}

	public void onNothingSelected(AdapterView parent) {
	}
}
