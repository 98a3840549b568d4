/*
 * Closes the Zonghepaipan screen when the bound view is clicked, by calling finish on the held
 * activity.
 */
package com.zenrovel.xuankong;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final Zonghepaipan activity;

    FinishClickListener(Zonghepaipan activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
