/*
 * Closes the registration screen when its exit button is clicked, and saves nothing.
 */
package com.zenrovel.xuankong;

import android.view.View;

class RegisterExitListener implements View.OnClickListener {
	final activity_register owner;

	RegisterExitListener(activity_register activity) {
		owner = activity;
	}

	public void onClick(View v) {
		owner.finish();
	}
}
