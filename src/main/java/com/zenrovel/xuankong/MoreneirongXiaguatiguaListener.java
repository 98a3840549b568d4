/*
 * Opens the XiaguatiguaAixing screen from Moreneirong: a click builds an explicit intent naming
 * that class and starts it, without finishing Moreneirong.
 */
package com.zenrovel.xuankong;

import android.content.Intent;
import android.view.View;

class MoreneirongXiaguatiguaListener implements View.OnClickListener {
    final Moreneirong activity;

    MoreneirongXiaguatiguaListener(Moreneirong activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        Intent in = new Intent();
        in.setClass(activity, XiaguatiguaAixing.class);
        activity.startActivity(in);
    }
}
