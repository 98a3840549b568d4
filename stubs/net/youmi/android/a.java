/*
 * Stand-in for the outside ad/points SDK's start-up call, which cannot be had here. It keeps
 * nothing but the Context and does no network work.
 */
package net.youmi.android;

import android.content.Context;

public class a {

	public static void a(Context context, String appId, String appSecret, int interval, boolean testMode) {
	}
}
