/*
 * Spinner listener that records the chosen province name and saves its position in
 * HtmlStyle.provincePosition. It then rebuilds the city spinner from that province's city list,
 * and reapplies the saved city position only when it fits the new list.
 */
package com.zenrovel.xuankong;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.zenrovel.xuankong.text.HtmlStyle;
import com.zenrovel.xuankong.text.OptionLists;

/**
 * 省份下拉框：记下省份，并填入该省的城市
 */
class ProvinceSpinnerListener implements AdapterView.OnItemSelectedListener {
	final An_XuankongActivity owner;

	ProvinceSpinnerListener(An_XuankongActivity activity) {
		owner = activity;
	}

	public void onItemSelected(AdapterView parent, View view, int position, long id) {
		owner.provinceName = OptionLists.provinceOptions[position];
		HtmlStyle.provincePosition = position;
		// The same position indexes cityOptions and provinceOptions, so the two arrays must list
		// provinces in the same order.
		ArrayAdapter<String> cityAdapter = new ArrayAdapter<String>(owner, android.R.layout.simple_spinner_item, OptionLists.cityOptions[position]);
		cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		owner.cityCountySpinner.setAdapter(cityAdapter);
		// 上次选的城市，在本省城市数之内才恢复
		if (HtmlStyle.cityPosition < OptionLists.cityOptions[position].length) {
			// For example, a saved cityPosition of 5 is restored for a province with 6 cities, but
			// skipped for one with 5 cities.
			owner.cityCountySpinner.setSelection(HtmlStyle.cityPosition);
		}
	}

	public void onNothingSelected(AdapterView parent) {
	}
}
