/*
 * Opens the Yangzhaikaimen screen from Moreneirong: a click builds an explicit intent naming that
 * class and starts it, without finishing Moreneirong.
 */
package com.zenrovel.xuankong;

import android.content.Intent;
import android.view.View;

class MoreneirongYangzhaikaimenListener implements View.OnClickListener {
    final Moreneirong activity;

    MoreneirongYangzhaikaimenListener(Moreneirong activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent();
        intent.setClass(activity,Yangzhaikaimen.class);
        activity.startActivity(intent);
    }
}
