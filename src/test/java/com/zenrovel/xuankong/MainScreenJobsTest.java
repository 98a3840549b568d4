/*
 * Presses the main screen's buttons end to end: a press starts the webshow viewer, shows a dialog,
 * or starts a ChartBuildThread whose progress dialog closes when it finishes. The start, click,
 * openViewer and page helpers are also used by MenuJobsTest. HtmlStyle keeps registration, trial
 * count, storage directory and spinner positions in static fields that persist across activities
 * and tests, so @Before marks external storage mounted and clears registration.
 */
package com.zenrovel.xuankong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.Menu;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;

import com.zenrovel.xuankong.text.Almanac;
import com.zenrovel.xuankong.text.HtmlStyle;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.youmi.android.appoffers.YoumiPointsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest {

	@Before
	public void mountStorage() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Unregistered so the points checks apply; the points test sets it back to true at its
		// end.
		HtmlStyle.registered = false;
	}

	static An_XuankongActivity start() {
		return Robolectric.buildActivity(An_XuankongActivity.class).setup().get();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Opens the webshow the activity started and returns its WebView page. */
	static webshow openViewer(Activity from) {
		// Takes the intent from the activity's started queue and checks it targets webshow.
		// webshow is built with that intent so its extras reach the page.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(webshow.class.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(webshow.class, next).setup().get();
	}

	static String page(webshow viewer) {
		// The HTML the viewer last handed to its WebView.
		return shadowOf((WebView) viewer.findViewById(R.id.webView_webshow)).getLastLoadDataWithBaseURL().data;
	}

	static void finishBuild() throws InterruptedException {
		// Joins every live ChartBuildThread, then drains the looper so work the thread posted
		// back, such as closing the progress dialog or starting the viewer, runs before any
		// assert.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread instanceof ChartBuildThread) {
				thread.join();
			}
		}
		idle();
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	@Test
	public void feixingOpensReportUnlessInputIsWrong() {
		An_XuankongActivity activity = start();
		click(activity, R.id.but_main_xuankongfeixing);
		assertTrue(page(openViewer(activity)).contains("年飞星"));

		// 2月30日 is wrong input: readInputs' dialog, no report.
		((Spinner) activity.findViewById(R.id.spin_main_month)).setSelection(1);
		((Spinner) activity.findViewById(R.id.spin_main_day)).setSelection(29);
		// Month position 1 and day position 29 select 30 February.
		click(activity, R.id.but_main_xuankongfeixing);
		assertEquals("您选择的公历日期不对。", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void baziZhaiBuildsInBackgroundThenShowsChart() throws InterruptedException {
		An_XuankongActivity activity = start();
		// Stale help text and an old chart name are planted to show neither reaches the new page.
		HtmlStyle.currentText = "帮助页";
		Almanac.name = "旧盘";
		click(activity, R.id.but_main_bazizhai);
		ProgressDialog progress = activity.progressDialog;
		assertTrue(progress.isShowing());
		finishBuild();
		assertFalse(progress.isShowing());
		String shown = page(openViewer(activity));
		assertFalse(shown.contains("帮助页"));
		assertFalse(shown.contains("旧盘"));
	}

	@Test
	public void chartButtonsCostThreePointsAfterTrial() throws InterruptedException {
		// Seeds the trial preference with an encoded value before the activity starts; the
		// assertion pins the decoded count at 12.
		HtmlStyle encoder = new HtmlStyle(RuntimeEnvironment.getApplication());
		RuntimeEnvironment.getApplication().getSharedPreferences("trytimesxml", 0).edit()
				.putString("tms", encoder.encode("65AB242" + "11")).commit();
		An_XuankongActivity activity = start();
		assertEquals(12, HtmlStyle.tryTimes);
		int[] buttons = { R.id.but_main_xuankongfeixing, R.id.but_main_bazizhai, R.id.but_main_ershisishan,
				R.id.but_main_moreneirong };
		for (int id : buttons) {
			// For each button: with no points, a shortage alert and no start. After 3 points are
			// awarded the press builds, starts the viewer and leaves 0 points, so one press costs
			// 3.
			click(activity, id);
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(dialog.isShowing());
			assertTrue(shadowOf(dialog).getMessage().toString().contains("您的积分不足"));
			dialog.dismiss();
			assertNull(shadowOf(activity).getNextStartedActivity());

			YoumiPointsManager.awardPoints(activity, 3);
			click(activity, id);
			finishBuild();
			assertNotNull(shadowOf(activity).getNextStartedActivity());
			assertEquals(0, YoumiPointsManager.queryPoints(activity));
		}
		// A registered user is not asked for points.
		HtmlStyle.registered = true;
		click(activity, R.id.but_main_xuankongfeixing);
		assertNotNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void provinceAndCitySurviveRestart() {
		An_XuankongActivity activity = start();
		Spinner province = activity.findViewById(R.id.spin_main_province);
		Spinner city = activity.findViewById(R.id.spin_main_citycounty);
		// Until a province is picked, the city list holds only 未知地.
		assertEquals(1, city.getCount());
		assertEquals("未知地", city.getSelectedItem());
		// Position 5 is 河北. Its city list fills only after the looper idles, and city position 2
		// is 保定.
		province.setSelection(5);
		idle();
		assertEquals("石家庄", city.getItemAtPosition(0));
		city.setSelection(2);
		click(activity, R.id.but_main_xuankongfeixing);

		// With the static positions zeroed, the restarted screen can show 河北 and 保定 only from what
		// the earlier press saved.
		HtmlStyle.provincePosition = 0;
		HtmlStyle.cityPosition = 0;
		An_XuankongActivity again = start();
		assertEquals("河北", ((Spinner) again.findViewById(R.id.spin_main_province)).getSelectedItem());
		assertEquals("保定", ((Spinner) again.findViewById(R.id.spin_main_citycounty)).getSelectedItem());
		assertEquals("保定", again.cityName);
	}

	@Test
	public void saveWritesPageAndRefusesBadNames() throws Exception {
		An_XuankongActivity activity = start();
		click(activity, R.id.but_main_xuankongfeixing);
		webshow viewer = openViewer(activity);
		// Only a .html name is accepted, and the two rejected names get different messages.
		assertEquals("请输入正确的文件名，文件扩展名必须是“.html”", save(viewer, "a.htm"));
		assertEquals("保存的文件是浏览器格式，文件扩展名必须是“.html”", save(viewer, "report.htm"));
		assertEquals("文件保存成功。", save(viewer, "report.html"));
		// The file lands under storageDir in nfdata, and its UTF-8 text equals htmlContent, which
		// is also what the WebView shows.
		File saved = new File(HtmlStyle.storageDir + "/nfdata/report.html");
		assertEquals(viewer.htmlContent, new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
		assertEquals(page(viewer), viewer.htmlContent);
		HtmlStyle.storageDir = saved.getPath(); // a plain file: nfdata can't be made under it
		assertEquals("文件保存失败。", save(viewer, "other.html"));
	}

	static String save(webshow viewer, String name) {
		// Menu.FIRST + 1 is the viewer's save item. Its dialog's view is the name field, and
		// idling after OK lets the result toast post.
		shadowOf(viewer).clickMenuItem(Menu.FIRST + 1);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(name);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		return ShadowToast.getTextOfLatestToast();
	}
}
