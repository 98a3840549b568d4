package com.zenrovel.xuankong.text;

import android.content.Context;

import java.io.IOException;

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

	public HtmlStyle(Context context) {
		this.context = context;
	}

	public void initialize() {
	}

	public String encode(String value) {
		return value;
	}

	public String decode(String value) {
		return value;
	}

	public static void reset() {
		chartReady = false;
		webOpened = false;
		classicMode = false;
		topicMode = false;
	}

	public static void prepareWeb() {
	}

	public static boolean isStorageReady() {
		return false;
	}

	public static void copyFile(String from, String to) throws IOException {
	}

	public static void writeFile(String path, String content) throws IOException {
	}

	public static void backupPrefs(String name) {
	}

	public static void saveState() {
	}
}
