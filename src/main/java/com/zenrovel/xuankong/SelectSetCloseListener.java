/*
 * Finishes the SelectSet activity on click without writing any preferences, so unsaved radio
 * choices are dropped.
 */
package com.zenrovel.xuankong;

import android.view.View;

class SelectSetCloseListener implements View.OnClickListener {
    final SelectSet activity;

    SelectSetCloseListener(SelectSet activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}
