/*
 * Opens the Bayunxiagua screen from Moreneirong: a click builds an explicit intent naming that
 * class and starts it, without finishing Moreneirong.
 */
package com.zenrovel.xuankong;

import android.content.Intent;
import android.view.View;

class MoreneirongBayunxiaguaListener implements View.OnClickListener {
    final Moreneirong activity;

    MoreneirongBayunxiaguaListener(Moreneirong activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent();
        intent.setClass(activity,Bayunxiagua.class);
        activity.startActivity(intent);
    }
}
