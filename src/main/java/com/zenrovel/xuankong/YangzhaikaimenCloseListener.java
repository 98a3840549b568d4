/*
 * Finishes the Yangzhaikaimen activity when the view it is attached to is clicked; it holds no
 * other state.
 */
package com.zenrovel.xuankong;

import android.view.View;

class YangzhaikaimenCloseListener implements View.OnClickListener {
    final Yangzhaikaimen activity;

    YangzhaikaimenCloseListener(Yangzhaikaimen activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}
