/*
 * Handler that dismisses the main activity's progress dialog on a message whose what is 0, if a
 * dialog exists; it ignores every other message.
 */
package com.zenrovel.xuankong;

import android.os.Handler;
import android.os.Message;

/**
 * 消息 0：排盘完成，关闭进度框
 */
class MainHandler extends Handler {
	final An_XuankongActivity activity;

	MainHandler(An_XuankongActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		if (message.what == 0 && activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
	}
}
