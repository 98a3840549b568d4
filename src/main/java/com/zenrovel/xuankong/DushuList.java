/*
 * Shows a ListView that can hold one of two fixed lists of numbered titles: a topic list or a
 * classics list. Both lists are built from the same pool of HashMap rows and the same backing
 * ArrayList. onCreate wires the two switch buttons and the item-click listener to this activity
 * and loads the topic list first. Each load method clears the shared list, rewrites the "id" and
 * "item" keys of the rows it uses, re-adds them in order and attaches a fresh SimpleAdapter, so
 * whichever load ran last decides what the list shows.
 */
package com.zenrovel.xuankong;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 显示阅读的主页面.
 */

public class DushuList extends Activity {
	Button specialtyButton;
	Button fateButton;
	private ListView listView;
	/**
	 * Flags for which list is showing; this class sets them only in onCreate, to topics shown and
	 * classics not, matching the loadTopics call made there.
	 */
	boolean hasTopicList =false;
	boolean hasClassicList =false;
	
	/**
	 * Raw-typed backing list for both SimpleAdapters; it holds the entry maps below, each read
	 * through the keys "id" and "item".
	 */
	ArrayList items = new ArrayList();
	//列表项，两个列表共用
	HashMap entry01 = new HashMap();
	/**
	 * loadTopics uses entry01 to entry22 and loadClassics entry01 to entry36, so loading one list
	 * overwrites the other's text in place. For example, after loadClassics entry05 holds "05" and
	 * "心命歌" instead of "05" and "飞星化煞方法", until loadTopics writes it back.
	 */
	HashMap entry02 = new HashMap();
	HashMap entry03 = new HashMap();
	HashMap entry04 = new HashMap();
	HashMap entry05 = new HashMap();
	HashMap entry06 = new HashMap();
	HashMap entry07 = new HashMap();
	HashMap entry08 = new HashMap();
	HashMap entry09 = new HashMap();
	HashMap entry10 = new HashMap();
	HashMap entry11 = new HashMap();
	HashMap entry12 = new HashMap();
	HashMap entry13 = new HashMap();
	HashMap entry14 = new HashMap();
	HashMap entry15 = new HashMap();
	HashMap entry16 = new HashMap();
	HashMap entry17 = new HashMap();
	HashMap entry18 = new HashMap();
	HashMap entry19 = new HashMap();
	HashMap entry20 = new HashMap();
	HashMap entry21 = new HashMap();
	HashMap entry22 = new HashMap();
	HashMap entry23 = new HashMap();
	HashMap entry24 = new HashMap();
	HashMap entry25 = new HashMap();
	HashMap entry26 = new HashMap();
	HashMap entry27 = new HashMap();
	HashMap entry28 = new HashMap();
	HashMap entry29 = new HashMap();
	HashMap entry30 = new HashMap();
	HashMap entry31 = new HashMap();
	HashMap entry32 = new HashMap();
	HashMap entry33 = new HashMap();
	HashMap entry34 = new HashMap();
	HashMap entry35 = new HashMap();
	HashMap entry36 = new HashMap();
	HashMap entry37 = new HashMap();
	HashMap entry38 = new HashMap();
	HashMap entry39 = new HashMap();
	HashMap entry40 = new HashMap();
	HashMap entry41 = new HashMap();

	/**
	 * Created during instance construction, before onCreate runs, so each listener receives this
	 * activity while its buttons and listView are still null.
	 */
	View.OnClickListener specialtyClickListener = new DushuListSpecialtyClickListener(this);
	View.OnClickListener fateClickListener = new DushuListFateClickListener(this);
	/**
	 * 载入专业知识列表
	 * 
	 */
	final void loadTopics() {
		// Clearing first stops the list from growing on each switch; without it, rows would be
		// appended after those of the previous load. Both keys are rewritten for all 22 rows
		// before the adapter is built, so values left by loadClassics never show.
		items.clear();
		//------------------------专业知识----------------------------
		//为每一项添加id
		entry01.put("id", "01");
		entry02.put("id", "02");
		entry03.put("id", "03");
		entry04.put("id", "04");
		entry05.put("id", "05");
		entry06.put("id", "06");
		entry07.put("id", "07");
		entry08.put("id", "08");
		entry09.put("id", "09");
		entry10.put("id", "10");
		entry11.put("id", "11");
		entry12.put("id", "12");
		entry13.put("id", "13");
		entry14.put("id", "14");
		entry15.put("id", "15");
		entry16.put("id", "16");
		entry17.put("id", "17");
		entry18.put("id", "18");
		entry19.put("id", "19");
		entry20.put("id", "20");
		entry21.put("id", "21");
		entry22.put("id", "22");
		
		// Row N's number and title live in the same map, entryN, so number and list position stay
		// aligned as long as rows are added in the same order below.
		entry01.put("item", "星家十要");
		entry02.put("item", "用事主人年命应避日时");
		entry03.put("item", "五黄煞之化解");
		entry04.put("item", "外部环境形煞及化解方法");
		entry05.put("item", "飞星化煞方法");
		entry06.put("item", "风水用品类别");
		entry07.put("item","常用化煞风水物品");
		entry08.put("item","廿四山兼向分金吉凶断");
		entry09.put("item","二十八宿天星分金断");
		entry10.put("item","二十四山峰砂吉凶断法");
		entry11.put("item","地理廿四山七十二局");
		entry12.put("item","玄空中线凶验范围");
		entry13.put("item","双星断事及化解");
		entry14.put("item","金锁玉关-二十四山砂水诀");
		entry15.put("item","金锁玉关-金锁玉关经文");
		entry16.put("item","金锁玉关-阳宅风水布局");
		entry17.put("item", "金锁玉关-阳宅摘要");
		entry18.put("item", "金锁玉关-阳宅十书论宅形");
		entry19.put("item", "金锁玉关-建宅忌凶日");
		entry20.put("item", "金锁玉关-地理辩识");
		entry21.put("item", "金锁玉关-安葬的几点做法");
		entry22.put("item", "金锁玉关-阴宅吉凶判断");
	
		// Add order sets display order; entry01 becomes position 0.
		items.add(entry01);
		items.add(entry02);
		items.add(entry03);
		items.add(entry04);
		items.add(entry05);
		items.add(entry06);
		items.add(entry07);
		items.add(entry08);
		items.add(entry09);
		items.add(entry10);
		items.add(entry11);
		items.add(entry12);
		items.add(entry13);
		items.add(entry14);
		items.add(entry15);
		items.add(entry16);
		items.add(entry17);
		items.add(entry18);
		items.add(entry19);
		items.add(entry20);
		items.add(entry21);
		items.add(entry22);
		// SimpleAdapter copies each map's "id" into tv_bazishow_index and its "item" into
		// tv_bazishow_content of R.layout.itemlist; for position 2 that is "03" and "五黄煞之化解".
		SimpleAdapter sAdapter = new SimpleAdapter(this, items,
				R.layout.itemlist, new String[] { "id", "item" }, new int[] {
						R.id.tv_bazishow_index, R.id.tv_bazishow_content });
		// The new adapter replaces the old one, which still points at this same list that was just
		// cleared and refilled.
		listView.setAdapter(sAdapter);

	}
	/**
	 * 载入名家造命篇列表
	 * 
	 */
	final void loadClassics() {
		// Same steps as loadTopics over 36 rows; rows 01 to 22 lose their topic text here and
		// regain it only when loadTopics runs again.
		items.clear();
		//为每一项添加id
		entry01.put("id", "01");
		entry02.put("id", "02");
		entry03.put("id", "03");
		entry04.put("id", "04");
		entry05.put("id", "05");
		entry06.put("id", "06");
		entry07.put("id", "07");
		entry08.put("id", "08");
		entry09.put("id", "09");
		entry10.put("id", "10");
		entry11.put("id", "11");
		entry12.put("id", "12");
		entry13.put("id", "13");
		entry14.put("id", "14");
		entry15.put("id", "15");
		entry16.put("id", "16");
		entry17.put("id", "17");
		entry18.put("id", "18");
		entry19.put("id", "19");
		entry20.put("id", "20");
		entry21.put("id", "21");
		entry22.put("id", "22");
		entry23.put("id", "23");
		entry24.put("id", "24");
		entry25.put("id", "25");
		entry26.put("id", "26");
		entry27.put("id", "27");
		entry28.put("id", "28");
		entry29.put("id", "29");
		entry30.put("id", "30");
		entry31.put("id", "31");
		entry32.put("id", "32");
		entry33.put("id", "33");
		entry34.put("id", "34");
		entry35.put("id", "35");
		entry36.put("id", "36");
		entry01.put("item", "了凡四训之一");
		entry02.put("item", "了凡四训之二");
		entry03.put("item", "了凡四训之三");
		entry04.put("item", "了凡四训之四");
		entry05.put("item", "心命歌");
		entry06.put("item", "王凤仪言行录（序）");
		entry07.put("item","第一章 童年");
		entry08.put("item","第二章 佣工");
		entry09.put("item","第三章 实行");
		entry10.put("item","第四章 明道");
		entry11.put("item","第五章 讲病齐家");
		entry12.put("item","第六章 守墓");
		entry13.put("item","第七章 度世化人");
		entry14.put("item","第八章 倡办女学");
		entry15.put("item","第九章 兴学受挫");
		entry16.put("item","第十章 讲病兴学");
		entry17.put("item","第十一章 吉林省兴学");
		entry18.put("item","第十二章 黑龙江省兴学");
		entry19.put("item","第十三章 兴学大会");
		entry20.put("item","第十四章 游行讲演团");
		entry21.put("item","第十五章 贮金立业");
		entry22.put("item","第十六章 家庭教育研究大会");
		entry23.put("item","第十七章 崇俭结婚");
		entry24.put("item","第十八章 北平万国道德总会");
		entry25.put("item","第十九章 教人行道");
		entry26.put("item","第二十章 东北立会");
		entry27.put("item","第二十一章 游行讲道");
		entry28.put("item","第二十二章 高级班");
		entry29.put("item","第二十三章 圣者仪范");
		entry30.put("item","王凤仪嘉言录1");
		entry31.put("item","王凤仪嘉言录2");
		entry32.put("item","王凤仪嘉言录3");
		entry33.put("item","王凤仪嘉言录4");
		entry34.put("item","王凤仪嘉言录5");
		entry35.put("item","王凤仪嘉言录6");
		entry36.put("item","王凤仪嘉言录7");
		// Rows 23 to 36 are added only here, so the classics list is 14 rows longer than the topic
		// list.
		items.add(entry01);
		items.add(entry02);
		items.add(entry03);
		items.add(entry04);
		items.add(entry05);
		items.add(entry06);
		items.add(entry07);
		items.add(entry08);
		items.add(entry09);
		items.add(entry10);
		items.add(entry11);
		items.add(entry12);
		items.add(entry13);
		items.add(entry14);
		items.add(entry15);
		items.add(entry16);
		items.add(entry17);
		items.add(entry18);
		items.add(entry19);
		items.add(entry20);
		items.add(entry21);
		items.add(entry22);
		items.add(entry23);
		items.add(entry24);
		items.add(entry25);
		items.add(entry26);
		items.add(entry27);
		items.add(entry28);
		items.add(entry29);
		items.add(entry30);
		items.add(entry31);
		items.add(entry32);
		items.add(entry33);
		items.add(entry34);
		items.add(entry35);
		items.add(entry36);
		SimpleAdapter sAdapter = new SimpleAdapter(this, items,
				R.layout.itemlist, new String[] { "id", "item" }, new int[] {
						R.id.tv_bazishow_index, R.id.tv_bazishow_content });
		listView.setAdapter(sAdapter);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window win = getWindow();
		// 请求左侧图标特征
		win.requestFeature(Window.FEATURE_LEFT_ICON);

		// Same window order as the other screens: the left icon is requested before setContentView
		// and its drawable is set after.
		setContentView(R.layout.dushu_list);

		// 设置左侧标题图标
		win.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON,
				R.drawable.xuankong_l);

		// ---------------------------------选择部分-----------------------------
		specialtyButton = (Button) findViewById(R.id.btn_dushulist_zhuanyezhsh);
		fateButton = (Button) findViewById(R.id.btn_dushulist_zaomingpian);
		
		// 得到ListView用来显示数据
		listView = (ListView) findViewById(R.id.dushulist_View);

		specialtyButton.setOnClickListener(specialtyClickListener);
		fateButton.setOnClickListener(fateClickListener);
		// The flags are set before loadTopics, so they already describe the topic list when it
		// appears.
		hasTopicList =true;
		hasClassicList =false;
		loadTopics();
		// Attached after the first load; the listener gets this activity, through which the
		// package-private items list and flags can be reached.
		listView.setOnItemClickListener(new DushuListItemClickListener(this));
	}
}
