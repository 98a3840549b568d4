/*
 * Opens the Jiugongfeixing screen from Moreneirong: a click builds an explicit intent naming that
 * class and starts it, without finishing Moreneirong.
 */
package com.zenrovel.xuankong;

import android.content.Intent;
import android.view.View;

class MoreneirongJiugongfeixingListener implements View.OnClickListener {
    final Moreneirong activity;

    MoreneirongJiugongfeixingListener(Moreneirong activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent();
        intent.setClass(activity,Jiugongfeixing.class);
        activity.startActivity(intent);
    }
}
