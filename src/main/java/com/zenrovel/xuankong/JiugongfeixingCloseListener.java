/*
 * Closes the Jiugongfeixing screen when the attached view is clicked, by finishing the activity it
 * was built with.
 */
package com.zenrovel.xuankong;

import android.view.View;

class JiugongfeixingCloseListener implements View.OnClickListener {
    final Jiugongfeixing activity;

    JiugongfeixingCloseListener(Jiugongfeixing activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}
