/*
 * Drives the activity's progress dialog through the activity's shared index counter and posts each
 * next step through the activity's handler field.
 */
package com.zenrovel.xuankong;

import android.os.Handler;
import android.os.Message;

// Re-posts itself every 5 ms until the counter reaches 100, then closes the dialog.
class ProgressHandler extends Handler {
    final Zonghepaipan activity;

    ProgressHandler(Zonghepaipan activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        // Starting from an index of 0, this takes 100 messages, at least 500 ms, before the dialog
        // is dismissed.
        if (this.activity.index == 100) {
            this.activity.progressDialog.dismiss();
        } else {
            this.activity.index++;
            this.activity.progressDialog.incrementProgressBy(0);
            this.activity.handler.sendEmptyMessageDelayed(0, 5L);
        }
    }
}
