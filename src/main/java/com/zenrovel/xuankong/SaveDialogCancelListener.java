/*
 * Cancel handler for the save dialog; a click runs no code of its own.
 */
package com.zenrovel.xuankong;

import android.content.DialogInterface;

class SaveDialogCancelListener implements DialogInterface.OnClickListener {
	final webshow owner;

	SaveDialogCancelListener(webshow aContext) {
		owner = aContext;
	}

	public void onClick(DialogInterface dialog, int which) {
	}
}
