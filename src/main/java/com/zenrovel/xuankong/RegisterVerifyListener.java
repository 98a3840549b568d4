/*
 * Checks the registration code typed on the registration screen against HtmlStyle.regCode through
 * RegCodeVerifier. Blank or wrong input gets a blue hint. A match gets a red success message,
 * stores encoded copies of the entered and expected codes in the pcr preferences, and backs that
 * file up. If the app is already registered, a click only closes the screen.
 */
package com.zenrovel.xuankong;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenrovel.xuankong.text.HtmlStyle;
import com.zenrovel.xuankong.text.RegCodeVerifier;

class RegisterVerifyListener implements View.OnClickListener {
	final activity_register owner;

	RegisterVerifyListener(activity_register activity) {
		owner = activity;
	}

	public void onClick(View v) {
		if (HtmlStyle.registered) {
			owner.finish();
		} else {
			EditText inputCode = (EditText) owner.findViewById(R.id.register_regnumber_et);
			TextView suggester = (TextView) owner.findViewById(R.id.register_suggester_tv);
			// The input is trimmed, so input made only of spaces counts as empty.
			String enteredCode = inputCode.getText().toString().trim();
			if (enteredCode.length() == 0) {
				suggester.setTextColor(Color.BLUE);
				suggester.setText("您还没有输入注册码。");
			} else if (!RegCodeVerifier.verify(HtmlStyle.regCode, enteredCode)) {
				suggester.setTextColor(Color.BLUE);
				suggester.setText("您输入的注册码不对。");
			} else {
				suggester.setTextColor(Color.RED);
				suggester.setText("注册成功，点击“退出”。");
				owner.prefs = owner.getSharedPreferences("pcr", 0);
				owner.prefs.edit().putString("acc",	owner.encoder.encode(enteredCode)).commit();
				owner.prefs.edit().putString("bcc",	owner.encoder.encode(HtmlStyle.regCode)).commit();
				HtmlStyle.backupPrefs("pcr");
			}
			// This runs after every check in this branch, whatever its outcome.
			HtmlStyle.tempKey = "a@^*(^*ga$(&%io";
		}
	}
}
