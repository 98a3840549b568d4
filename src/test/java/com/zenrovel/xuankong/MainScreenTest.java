/*
 * Checks a freshly started main screen: the date spinners show today's year, month and day as
 * strings, the province spinner has 35 entries, and the report button has a click listener.
 */
package com.zenrovel.xuankong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	@Test
	public void mainScreenStartsWithTodayAndProvinces() {
		An_XuankongActivity activity = Robolectric.buildActivity(An_XuankongActivity.class).setup().get();
		Calendar now = Calendar.getInstance();
		Spinner year = activity.findViewById(R.id.spin_main_year);
		Spinner month = activity.findViewById(R.id.spin_main_month);
		Spinner day = activity.findViewById(R.id.spin_main_day);
		Spinner province = activity.findViewById(R.id.spin_main_province);
		assertEquals(String.valueOf(now.get(Calendar.YEAR)), year.getSelectedItem());
		// Calendar months are zero-based, so one is added to match the spinner text.
		assertEquals(String.valueOf(now.get(Calendar.MONTH) + 1), month.getSelectedItem());
		assertEquals(String.valueOf(now.get(Calendar.DAY_OF_MONTH)), day.getSelectedItem());
		assertEquals(35, province.getCount());
		assertTrue(activity.findViewById(R.id.but_main_xuankongfeixing).hasOnClickListeners());
	}
}
