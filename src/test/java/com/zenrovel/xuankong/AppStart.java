/*
 * Starts the main activity under Robolectric and prints its view tree as text. When the button
 * system property names a view id, it clicks that view, waits for the next started activity,
 * builds it from the captured intent and prints it too. If nothing starts within the wait, it
 * prints the latest alert dialog's message, or a placeholder when there is none.
 */
package com.zenrovel.xuankong;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the app in its host (Robolectric) and prints the main screen; with -Dbutton=ID it presses
 * that button and prints the page the app shows next. Not a test: the default test run skips it.
 * mvn -q test -Dtest=AppStart -Dbutton=but_main_xuankongfeixing
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		Activity main = Robolectric.buildActivity(An_XuankongActivity.class).setup().get();
		print(main.getWindow().getDecorView());
		String button = System.getProperty("button");
		if (button == null) {
			return;
		}
		// The property is a resource entry name turned into an id at run time; an unknown name
		// resolves to 0.
		main.findViewById(main.getResources().getIdentifier(button, "id", main.getPackageName())).performClick();
		Intent next = null;
		// Up to 100 rounds: drain the main looper, look for a started intent, and sleep 100 ms on
		// a miss, so a start posted from a background thread has about ten seconds to appear.
		for (int i = 0; i < 100 && next == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			next = shadowOf(main).getNextStartedActivity();
			if (next == null) {
				Thread.sleep(100);
			}
		}
		if (next == null) {
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			System.out.println(dialog == null ? "(nothing shown)" : shadowOf(dialog).getMessage());
			return;
		}
		// The class is loaded from the intent's component name and built with that same intent, so
		// its extras reach the new page.
		Activity page = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
				.setup().get();
		print(page.getWindow().getDecorView());
	}

	/**
	 * Depth-first. A WebView prints its last loaded HTML with style blocks dropped, br and row
	 * ends as newlines, cell ends as spaces and other tags stripped. CompoundButton is tested
	 * before TextView because it is a TextView subclass.
	 */
	static void print(View view) {
		if (view instanceof WebView) {
			String html = shadowOf((WebView) view).getLastLoadDataWithBaseURL().data;
			System.out.println(html.replaceAll("(?s)<style>.*</style>", "").replaceAll("(?i)<br>|</tr>", "\n").replaceAll("</td>", " ").replaceAll("<[^>]*>", ""));
		} else if (view instanceof Spinner) {
			System.out.println(name(view) + ": " + ((Spinner) view).getSelectedItem() + " (" + ((Spinner) view).getCount() + ")");
		} else if (view instanceof CompoundButton) {
			System.out.println(name(view) + ": " + ((TextView) view).getText() + (((CompoundButton) view).isChecked() ? " [x]" : " [ ]"));
		} else if (view instanceof TextView && view.getId() != View.NO_ID) {
			System.out.println(name(view) + ": " + ((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}

	/**
	 * Views without an id get an empty name, otherwise their id's resource entry name.
	 */
	static String name(View view) {
		return view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
	}
}
