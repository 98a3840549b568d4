/*
 * Robolectric tests drive the reading list from the main screen. openList starts the main
 * activity, clicks its reading button, and builds DushuList from the intent that click started.
 * openRow clicks one list row and returns the page text shown by the viewer it opens. The tests
 * check row counts as lists are switched, and the text of an opened page.
 */
package com.zenrovel.xuankong;

import static com.zenrovel.xuankong.MainScreenJobsTest.click;
import static com.zenrovel.xuankong.MainScreenJobsTest.openViewer;
import static com.zenrovel.xuankong.MainScreenJobsTest.page;
import static com.zenrovel.xuankong.MainScreenJobsTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReadingListTest {

	static DushuList openList() {
		An_XuankongActivity main = start();
		click(main, R.id.but_bazi_jiaf_dushu);
		// The list is built from the intent the click started, so whatever the main screen put in
		// that intent reaches the list.
		return Robolectric.buildActivity(DushuList.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	static String openRow(DushuList list, int position) {
		ListView rows = list.findViewById(R.id.dushulist_View);
		// Position is passed as both position and id; getChildAt needs the row already laid out.
		rows.performItemClick(rows.getChildAt(position), position, position);
		return page(openViewer(list));
	}

	@Test
	public void classicsListOpensItsChapter() {
		DushuList list = openList();
		ListView rows = list.findViewById(R.id.dushulist_View);
		assertEquals(22, rows.getAdapter().getCount());
		click(list, R.id.btn_dushulist_zaomingpian);
		// Switching lists changes the adapter's count from 22 to 36.
		assertEquals(36, rows.getAdapter().getCount());
		assertTrue(openRow(list, 4).contains("心命歌"));
	}

	@Test
	public void topicListComesBackAndOpensItsPage() {
		DushuList list = openList();
		click(list, R.id.btn_dushulist_zaomingpian);
		click(list, R.id.btn_dushulist_zhuanyezhsh);
		// Switching back to the topic list restores the 22 rows seen when the list first opened.
		assertEquals(22, ((ListView) list.findViewById(R.id.dushulist_View)).getAdapter().getCount());
		String shown = openRow(list, 2);
		assertTrue(shown.contains("五黄煞之化解"));
		assertTrue(shown.contains("未收入"));
	}
}
