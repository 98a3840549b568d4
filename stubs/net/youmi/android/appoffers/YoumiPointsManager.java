/*
 * Stand-in for the outside ad/points SDK's points account, which cannot be had here. It answers
 * unpaid: the balance is 0 unless a test's own call awards points, and spending takes them off.
 */
package net.youmi.android.appoffers;

import android.content.Context;

public class YoumiPointsManager {
	private static int balance;

	public static int queryPoints(Context context) {
		return balance;
	}

	public static boolean spendPoints(Context context, int amount) {
		if (amount > balance) {
			return false;
		}
		balance -= amount;
		return true;
	}

	public static void awardPoints(Context context, int amount) {
		balance += amount;
	}
}
