/*
 * Item-selection listener bound to an XiaguatiguaAixing activity; both callbacks take no action,
 * so choosing or clearing a spinner item changes nothing by itself.
 */
package com.zenrovel.xuankong;

import android.view.View;
import android.widget.AdapterView;

class XiaguatiguaAixingSpinnerListener implements AdapterView.OnItemSelectedListener {
    final XiaguatiguaAixing activity;

    XiaguatiguaAixingSpinnerListener(XiaguatiguaAixing activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id)
    {

    }

    @Override
    public void onNothingSelected(AdapterView parent) {

    }
}
