/*
 * Finishes the Moreneirong activity when the attached view is clicked, returning to the screen
 * that launched it.
 */
package com.zenrovel.xuankong;

import android.view.View;

class MoreneirongCloseListener implements View.OnClickListener {
    final Moreneirong activity;

    MoreneirongCloseListener(Moreneirong activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
     activity.finish();
    }
}
