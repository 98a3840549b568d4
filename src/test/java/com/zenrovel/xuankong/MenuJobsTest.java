/*
 * Covers the main screen's options menu and settings storage: the help, register and settings
 * items at Menu.FIRST offsets, the machine code, and the backup of preference files into
 * HtmlStyle.targetDir. Helpers come from MainScreenJobsTest. As there, @Before mounts storage and
 * clears registration because HtmlStyle's statics outlive each test.
 */
package com.zenrovel.xuankong;

import static com.zenrovel.xuankong.MainScreenJobsTest.click;
import static com.zenrovel.xuankong.MainScreenJobsTest.openViewer;
import static com.zenrovel.xuankong.MainScreenJobsTest.page;
import static com.zenrovel.xuankong.MainScreenJobsTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.Menu;
import android.widget.EditText;
import android.widget.TextView;

import com.zenrovel.xuankong.text.Almanac;
import com.zenrovel.xuankong.text.HtmlStyle;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest {

	@Before
	public void mountStorage() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		HtmlStyle.registered = false;
	}

	static Intent menu(An_XuankongActivity activity, int item) {
		// Returns the intent the menu item started, or null if none was started.
		shadowOf(activity).clickMenuItem(item);
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void helpPageOpensInViewer() {
		An_XuankongActivity activity = start();
		// A chart seen before must not hide the help page.
		HtmlStyle.chartReady = true;
		// Menu.FIRST + 1 is help. The page must show the trial count, point cost and machine code
		// even though chartReady is set.
		shadowOf(activity).clickMenuItem(Menu.FIRST + 1);
		String shown = page(openViewer(activity));
		assertTrue(shown.contains("试用 10 次"));
		assertTrue(shown.contains("积分 3 分"));
		assertTrue(shown.contains("机器码"));
	}

	@Test
	public void registerShowsMachineCodeAndRefusesCodes() {
		An_XuankongActivity activity = start();
		// Menu.FIRST + 2 starts registration; the register activity is built from that intent.
		activity_register register = Robolectric.buildActivity(activity_register.class, menu(activity, Menu.FIRST + 2)).setup().get();
		assertEquals("机器码：" + HtmlStyle.regCode, ((TextView) register.findViewById(R.id.register_machinecode_tv)).getText().toString());
		EditText code = register.findViewById(R.id.register_regnumber_et);
		TextView message = register.findViewById(R.id.register_suggester_tv);
		// An empty code and a blank code give the same "no code" message; a wrong code gives its
		// own.
		String[][] answers = { { "", "您还没有输入注册码。" }, { "   ", "您还没有输入注册码。" }, { "1234-5678", "您输入的注册码不对。" } };
		for (String[] answer : answers) {
			code.setText(answer[0]);
			click(register, R.id.register_verify_btn);
			assertEquals(answer[1], message.getText().toString());
		}
		click(register, R.id.register_exit_btn);
		assertTrue(register.isFinishing());
	}

	@Test
	public void machineCodeKeepsItsMarkerWhateverTheAndroidId() {
		HtmlStyle helper = new HtmlStyle(RuntimeEnvironment.getApplication());
		// For each id, including null and empty, initialize rebuilds regCode. The code always has
		// at least six characters and a 'D' sixth from the end.
		String[] ids = { null, "", "ab", "9774d56d682e549c" };
		for (String id : ids) {
			HtmlStyle.androidId = id;
			helper.initialize();
			assertTrue(HtmlStyle.regCode.length() >= 6);
			assertEquals('D', HtmlStyle.regCode.charAt(HtmlStyle.regCode.length() - 6));
		}
		// The trailing slash lets file names be appended directly, as writeFile does below.
		assertTrue(HtmlStyle.targetDir.endsWith("/"));
	}

	@Test
	public void settingsTakeEffectAndSurviveRestart() {
		// The controller is kept so main can pause and resume after the settings screen closes.
		ActivityController<An_XuankongActivity> main = Robolectric.buildActivity(An_XuankongActivity.class).setup();
		An_XuankongActivity activity = main.get();
		Intent selectIntent = menu(activity, Menu.FIRST + 3);
		SelectSet select = Robolectric.buildActivity(SelectSet.class, selectIntent).setup().get();
		// The four choices are: hour stars by the Lin method, day stars by nearest, large text,
		// and white background.
		int[] chosen = { R.id.rbt_shifeixing_linguoxiong, R.id.rbt_rifeixing_kaojin, R.id.rbt_select_setting_bigsize,
				R.id.rbt_select_setting_whiteback };
		for (int id : chosen) {
			click(select, id);
		}
		click(select, R.id.select_dialog_btn_ok);
		assertTrue(select.isFinishing());
		main.pause().resume();

		// Reopened with the same intent, the saved choices are checked and their alternatives are
		// not.
		SelectSet reopened = Robolectric.buildActivity(SelectSet.class, selectIntent).setup().get();
		for (int id : chosen) {
			assertTrue(((android.widget.RadioButton) reopened.findViewById(id)).isChecked());
		}
		assertFalse(reopened.shifeiChuantongRadio.isChecked());
		assertFalse(reopened.greenBackRadio.isChecked());

		// The report press copies the settings into the static Almanac flags. The page uses a
		// white background and 14pt text.
		click(activity, R.id.but_main_xuankongfeixing);
		assertTrue(Almanac.hourStarLin && !Almanac.hourStarTraditional);
		assertTrue(Almanac.dayStarNearest && !Almanac.dayStarAfterTerm);
		String shown = page(openViewer(activity));
		assertTrue(shown.contains("background-color:#FFFFFF"));
		assertTrue(shown.contains("font-size:14pt"));

		// A new main activity applies the same settings, so they outlast the first instance.
		An_XuankongActivity restarted = start();
		click(restarted, R.id.but_main_xuankongfeixing);
		shown = page(openViewer(restarted));
		assertTrue(shown.contains("background-color:#FFFFFF"));
		assertTrue(shown.contains("font-size:14pt"));
	}

	@Test
	public void startBacksUpSettingsButKeepsOlderCopies() throws Exception {
		// The first start backs up the trial preference file.
		start();
		File target = new File(HtmlStyle.targetDir);
		assertTrue(new File(target, "trytimesxml.xml").exists());

		Application app = RuntimeEnvironment.getApplication();
		app.getSharedPreferences("zhppset", 0).edit().putBoolean("Feixing", false).commit();
		app.getSharedPreferences("selectset", 0).edit().putBoolean("WebBackYellow", true).commit();
		// An old backup of selectset is planted. The next start writes zhppset.xml but leaves this
		// existing file as it was.
		HtmlStyle.writeFile(HtmlStyle.targetDir + "selectset.xml", "旧备份");
		An_XuankongActivity activity = start();
		assertTrue(new File(target, "zhppset.xml").exists());
		File selectset = new File(target, "selectset.xml");
		assertEquals("旧备份", new String(Files.readAllBytes(selectset.toPath()), "UTF-8"));

		// 二十四山 saves every settings file again.
		click(activity, R.id.but_main_ershisishan);
		assertTrue(new String(Files.readAllBytes(selectset.toPath()), "UTF-8").contains("WebBackYellow"));
		// The 24-mountain press also writes the locale backup.
		assertTrue(new File(target, "locale.xml").exists());
	}
}
