/*
 * Spinner selection listener holding the Yangzhaikaimen activity; both callbacks have empty
 * bodies, so choosing or clearing a direction starts no work here.
 */
package com.zenrovel.xuankong;

import android.view.View;
import android.widget.AdapterView;

class DirectionSelectionListener implements AdapterView.OnItemSelectedListener {
    final Yangzhaikaimen activity;

    DirectionSelectionListener(Yangzhaikaimen activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView parent) {
    }
}
