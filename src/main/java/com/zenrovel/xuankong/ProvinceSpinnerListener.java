package com.zenrovel.xuankong;

import android.view.View;
import android.widget.AdapterView;

/**
 * 省份下拉框：记下省份，并填入该省的城市
 */
class ProvinceSpinnerListener implements AdapterView.OnItemSelectedListener {
	final An_XuankongActivity owner;

	ProvinceSpinnerListener(An_XuankongActivity activity) {
		owner = activity;
	}

	public void onItemSelected(AdapterView arg0, View arg1, int arg2, long arg3) {
		// TODO main-screen issue
	}

	public void onNothingSelected(AdapterView arg0) {
	}
}
