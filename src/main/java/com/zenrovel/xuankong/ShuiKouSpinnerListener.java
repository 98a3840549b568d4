/*
 * Keeps the owning Zonghepaipan's selectedShuiKou equal to the spinner's chosen entry from
 * OptionLists.shuiKouOptions.
 */
package com.zenrovel.xuankong;

import android.view.View;
import android.widget.AdapterView;

import com.zenrovel.xuankong.text.OptionLists;

class ShuiKouSpinnerListener implements AdapterView.OnItemSelectedListener {
	final Zonghepaipan owner;

	ShuiKouSpinnerListener(Zonghepaipan aContext) {
		owner = aContext;
	}

	public void onItemSelected(AdapterView parent, View view, int position, long id) {
		// Position indexes the array directly, so the spinner's items must follow shuiKouOptions
		// in order and count.
		owner.selectedShuiKou = OptionLists.shuiKouOptions[position];
	}

	public void onNothingSelected(AdapterView parent) {
	}
}
