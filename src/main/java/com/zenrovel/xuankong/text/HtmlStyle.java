/*
 * Static settings and page state shared by the screens, plus an instance part that needs a
 * Context. initialize derives the machine code and the backup and settings directories.
 * backupPrefs and saveState copy settings files from the app data directory to targetDir, so
 * initialize must run before any backup. encode and decode are inverse character shifts.
 */
package com.zenrovel.xuankong.text;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * 页面样式、设置、试用与注册状态，以及设置文件的备份
 */
public class HtmlStyle {
	final Context context;

	// 试用次数、积分、注册
	public static int tryTimes, points;
	public static boolean registered;
	public static String regCode = "1234567D-0112";
	public static String keySeed = "", androidId, tempKey = "";

	// 省份、城市
	public static int provincePosition, cityPosition;

	// 结果页面：来源与内容
	public static boolean chartReady, webOpened, classicMode, topicMode;
	public static String currentText = "";
	public static int selectedIndex;

	// 存储目录
	public static String storageDir = "", targetDir = "", dataDir = "", subDir = "";

	// 字号、背景
	public static boolean middleFontSize = true, bigFontSize, largeFont;
	public static boolean whiteBackground, greenBackground = true, yellowBackground;
	public static String backColor = "#D8FFD8";
	public static String bodyFontSize = "12pt", titleFontSize = "15pt", bodyFontLevel = "3", titleFontLevel = "4";

	// 综合排盘的选项
	public static boolean useShuiKouLaiLong = true, useErshiSishan = true, useZhaiZhuNianMing = true,
			useNianYueKeXing = true, useFeiXing = true;

	// 存储值的编码：每个字符移位 SHIFT
	static final int SHIFT = 7;
	// 五个设置文件
	static final String[] PREF_NAMES = { "pcr", "selectset", "zhppset", "trytimesxml", "locale" };

	public HtmlStyle(Context context) {
		this.context = context;
	}

	/**
	 * 机器码与存储目录。机器码取 androidId 的前 11 位（不足补 0），形如“1234567D-0112”
	 */
	public void initialize() {
		// Eleven zeros are appended so that both substrings always have enough characters; for
		// example, "abc" becomes ABC0000D-0000.
		String id = (androidId == null ? "" : androidId) + "00000000000";
		regCode = (id.substring(0, 7) + "D-" + id.substring(7, 11)).toUpperCase();
		storageDir = Environment.getExternalStorageDirectory().getPath();
		// targetDir is where backupPrefs writes its copies.
		targetDir = storageDir + "/xuankong/";
		// 旧版的设置文件在程序自己的 shared_prefs 目录
		dataDir = context.getApplicationInfo().dataDir;
		subDir = "/shared_prefs/";
	}

	public String encode(String value) {
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < value.length(); i++) {
			// Each char moves up SHIFT code points, so 'A' (65) becomes 'H' (72); decode subtracts
			// the same amount.
			out.append((char) (value.charAt(i) + SHIFT));
		}
		return out.toString();
	}

	public String decode(String value) {
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < value.length(); i++) {
			out.append((char) (value.charAt(i) - SHIFT));
		}
		return out.toString();
	}

	public static void reset() {
		// Clears only the four source flags; currentText and selectedIndex keep their values.
		chartReady = false;
		webOpened = false;
		classicMode = false;
		topicMode = false;
	}

	/**
	 * 帮助页面，放入 currentText
	 */
	public static void prepareWeb() {
		// Replaces currentText with fixed help markup, which webshow shows when chartReady is
		// false.
		currentText = "<h3>帮助</h3>"
				+ "<p>在主页面选择出生（或起盘）的年、月、日、时、分，公历或农历（闰月请勾选“农历闰月”），性别，以及省份和城市（用于计算真太阳时）。</p>"
				+ "<p>“玄空飞星”：排出年、月、日、时飞星和当日宜忌。<br>"
				+ "“八字宅”：排出八字与宅命。<br>"
				+ "“二十四山”：综合排盘，可选水口来龙、二十四山运盘、宅主年命、年月客星、飞星。<br>"
				+ "“更多内容”：下卦替卦挨星、八运下卦、九宫飞星、阳宅开门。<br>"
				+ "“读书”：阅读经典与专题文章。<br>"
				+ "菜单“选项”：选择时飞星、日飞星的算法，结果页面的字号和背景色。结果页面的菜单“保存”可把页面存为 .html 文件。</p>"
				+ "<p>本软件可免费试用 10 次。试用期过后，未注册的用户每次点击“玄空飞星”“八字宅”“二十四山”“更多内容”四个按钮，消费积分 3 分；积分不足时，可点击主页面右下角的“获取积分”。</p>"
				+ "<p>注册：点击菜单“注册”，记下页面上显示的机器码，把机器码发给作者，取得注册码后填入，点击“注册”。注册后不再消费积分。</p>";
	}

	public static boolean isStorageReady() {
		// Only the mounted, writable state counts; read-only media returns false.
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public static void copyFile(String from, String to) throws IOException {
		InputStream in = new FileInputStream(from);
		OutputStream out = new FileOutputStream(to);
		try {
			byte[] buffer = new byte[4096];
			int count;
			// Copies in 4096-byte chunks until read returns -1 at end of file; an existing target
			// file is overwritten.
			while ((count = in.read(buffer)) > 0) {
				out.write(buffer, 0, count);
			}
		} finally {
			in.close();
			out.close();
		}
	}

	public static void writeFile(String path, String content) throws IOException {
		// Content is written as UTF-8 and replaces any existing file at path.
		Writer out = new OutputStreamWriter(new FileOutputStream(path), "UTF-8");
		try {
			out.write(content);
		} finally {
			out.close();
		}
	}

	/**
	 * 把设置文件 shared_prefs/name.xml 备份到 targetDir
	 */
	public static void backupPrefs(String name) {
		if (isStorageReady()) {
			try {
				// Any IOException, such as a missing source or an unwritable target, is dropped,
				// so the caller learns nothing of a failed copy.
				copyFile(dataDir + subDir + name + ".xml", targetDir + name + ".xml");
			} catch (IOException e) {
			}
		}
	}

	/**
	 * 备份已有的五个设置文件
	 */
	public static void saveState() {
		for (String name : PREF_NAMES) {
			// Only settings files that exist are copied, so this makes between zero and five
			// copies.
			if (new File(dataDir + subDir + name + ".xml").exists()) {
				backupPrefs(name);
			}
		}
	}
}
