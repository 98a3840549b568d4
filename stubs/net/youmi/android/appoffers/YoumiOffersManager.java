/*
 * Stand-in for the outside ad/points SDK's offers wall, which cannot be had here. The wall is
 * shown as a plain dialog that offers nothing, so no points can be earned through it.
 */
package net.youmi.android.appoffers;

import android.app.AlertDialog;
import android.content.Context;

public class YoumiOffersManager {

	public static void init(Context context, String appId, String appSecret) {
	}

	public static void showOffers(Context context) {
		new AlertDialog.Builder(context).setTitle("获取积分").setMessage("暂无可下载的应用。")
				.setNegativeButton("关闭", null).show();
	}
}
