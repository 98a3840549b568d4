/*
 * Closes the XiaguatiguaAixing screen when the attached view is clicked, by finishing the activity
 * it was built with.
 */
package com.zenrovel.xuankong;

import android.view.View;

class XiaguatiguaAixingCloseListener implements View.OnClickListener {
    final XiaguatiguaAixing activity;

    XiaguatiguaAixingCloseListener(XiaguatiguaAixing activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}
