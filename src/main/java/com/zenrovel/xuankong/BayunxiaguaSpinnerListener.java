package com.zenrovel.xuankong;

import android.view.View;
import android.widget.AdapterView;

/**
 * Both callbacks are empty. The spinner's value is read only when the OK button is pressed.
 */
class BayunxiaguaSpinnerListener implements AdapterView.OnItemSelectedListener {
    final Bayunxiagua activity;

    BayunxiaguaSpinnerListener(Bayunxiagua activity) {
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
