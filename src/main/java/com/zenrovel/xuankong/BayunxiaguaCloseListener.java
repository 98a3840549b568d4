package com.zenrovel.xuankong;

import android.view.View;

/**
 * Ends the Bayunxiagua activity and removes it from the back stack.
 */
class BayunxiaguaCloseListener implements View.OnClickListener {
    final Bayunxiagua activity;

    BayunxiaguaCloseListener(Bayunxiagua activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}
