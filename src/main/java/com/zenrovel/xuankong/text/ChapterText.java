/*
 * Builds the reading-list pages: every public method returns page(title) for one fixed title, so
 * each page is a centred bold heading followed by the same notice, and none of them reads any
 * state.
 */
package com.zenrovel.xuankong.text;

/**
 * 读书列表各篇的页面。原文不在本程序的源码中，每篇只给出标题和说明。
 */
public class ChapterText {

	/**
	 * The title is concatenated without escaping, so any markup characters in it would be read as
	 * HTML; the titles passed here are plain text.
	 */
	static String page(String title) {
		return "<center><b>" + title + "</b></center><br>本篇原文未收入本程序。";
	}

	/**
	 * The four parts of 了凡四训 use titles ending 之一 to 之四 and differ only in that suffix.
	 */
	public static String getLiaoFanPartOneHtml() {
		return page("了凡四训之一");
	}

	public static String buildCorrectionHtml() {
		return page("了凡四训之二");
	}

	public static String getAccumulatedGoodDeedsHtml() {
		return page("了凡四训之三");
	}

	public static String modestyEssay() {
		return page("了凡四训之四");
	}

	public static String heartLifeSong() {
		return page("心命歌");
	}

	/**
	 * The 王凤仪 series comes next: a preface, then twenty-three chapter pages whose titles carry the
	 * chapter number and name, then seven pages of sayings numbered 1 to 7.
	 */
	public static String getWangFengyiPrefaceHtml() {
		return page("王凤仪言行录（序）");
	}

	/**
	 * Each chapter title keeps the Chinese ordinal and the chapter name together as one string, as
	 * in 第一章 童年.
	 */
	public static String getChapterOneHtml() {
		return page("第一章 童年");
	}

	public static String getChapterTwoHtml() {
		return page("第二章 佣工");
	}

	public static String getChapterThreeHtml() {
		return page("第三章 实行");
	}

	public static String getChapterFourHtml() {
		return page("第四章 明道");
	}

	public static String getChapterFiveHtml() {
		return page("第五章 讲病齐家");
	}

	public static String getChapterSixHtml() {
		return page("第六章 守墓");
	}

	public static String getChapterSevenHtml() {
		return page("第七章 度世化人");
	}

	public static String getChapterEightHtml() {
		return page("第八章 倡办女学");
	}

	public static String getChapterNineHtml() {
		return page("第九章 兴学受挫");
	}

	public static String getChapterTenHtml() {
		return page("第十章 讲病兴学");
	}

	public static String getChapterElevenHtml() {
		return page("第十一章 吉林省兴学");
	}

	public static String getChapterTwelveHtml() {
		return page("第十二章 黑龙江省兴学");
	}

	public static String getChapterThirteenHtml() {
		return page("第十三章 兴学大会");
	}

	public static String getChapterFourteenHtml() {
		return page("第十四章 游行讲演团");
	}

	public static String getChapterFifteenHtml() {
		return page("第十五章 贮金立业");
	}

	public static String getChapterSixteenHtml() {
		return page("第十六章 家庭教育研究大会");
	}

	public static String getChapterSeventeenHtml() {
		return page("第十七章 崇俭结婚");
	}

	public static String getChapterEighteenHtml() {
		return page("第十八章 北平万国道德总会");
	}

	public static String getChapterNineteenHtml() {
		return page("第十九章 教人行道");
	}

	public static String getChapterTwentyHtml() {
		return page("第二十章 东北立会");
	}

	public static String getChapterTwentyOneHtml() {
		return page("第二十一章 游行讲道");
	}

	public static String getChapterTwentyTwoHtml() {
		return page("第二十二章 高级班");
	}

	public static String getChapterTwentyThreeHtml() {
		return page("第二十三章 圣者仪范");
	}

	public static String getSayingsOneHtml() {
		return page("王凤仪嘉言录1");
	}

	public static String getSayingsTwoHtml() {
		return page("王凤仪嘉言录2");
	}

	public static String getSayingsThreeHtml() {
		return page("王凤仪嘉言录3");
	}

	public static String getSayingsFourHtml() {
		return page("王凤仪嘉言录4");
	}

	public static String getSayingsFiveHtml() {
		return page("王凤仪嘉言录5");
	}

	public static String getSayingsSixHtml() {
		return page("王凤仪嘉言录6");
	}

	public static String getSayingsSevenHtml() {
		return page("王凤仪嘉言录7");
	}

	/**
	 * From here the titles turn to taboo days, remedies, feng shui items and mountain judgements,
	 * and each is still a single fixed title.
	 */
	public static String getXingJiaShiYaoHtml() {
		return page("星家十要");
	}

	/**
	 * avoidDayTable, fiveYellowRemedies and the other short names return the same kind of page as
	 * the get…Html methods; the form of the name makes no difference to the output.
	 */
	public static String avoidDayTable() {
		return page("用事主人年命应避日时");
	}

	public static String fiveYellowRemedies() {
		return page("五黄煞之化解");
	}

	public static String getOutdoorShaGuide() {
		return page("外部环境形煞及化解方法");
	}

	public static String getFlyingStarRemediesHtml() {
		return page("飞星化煞方法");
	}

	public static String getFengShuiItemKindsHtml() {
		return page("风水用品类别");
	}

	public static String getItemGuideHtml() {
		return page("常用化煞风水物品");
	}

	public static String getJianXiangFenJinHtml() {
		return page("廿四山兼向分金吉凶断");
	}

	public static String getXiuStarFenJinHtml() {
		return page("二十八宿天星分金断");
	}

	public static String getPeakSandHtml() {
		return page("二十四山峰砂吉凶断法");
	}

	public static String getSeventyTwoPatternsHtml() {
		return page("地理廿四山七十二局");
	}

	public static String getMidlineWarningHtml() {
		return page("玄空中线凶验范围");
	}

	public static String getDoubleStarsHtml() {
		return page("双星断事及化解");
	}

	/**
	 * The nine 金锁玉关 pages share the prefix 金锁玉关- in their titles, and that prefix is the only
	 * thing grouping them.
	 */
	public static String buildVerses() {
		return page("金锁玉关-二十四山砂水诀");
	}

	public static String getJinSuoYuGuanTextHtml() {
		return page("金锁玉关-金锁玉关经文");
	}

	public static String buildLayoutGuide() {
		return page("金锁玉关-阳宅风水布局");
	}

	public static String getSummary() {
		return page("金锁玉关-阳宅摘要");
	}

	public static String getHouseShapeHtml() {
		return page("金锁玉关-阳宅十书论宅形");
	}

	public static String getBuildingTabooDaysHtml() {
		return page("金锁玉关-建宅忌凶日");
	}

	public static String getTerrainDiscernmentHtml() {
		return page("金锁玉关-地理辩识");
	}

	public static String getBurialTips() {
		return page("金锁玉关-安葬的几点做法");
	}

	public static String getJudgmentText() {
		return page("金锁玉关-阴宅吉凶判断");
	}
}
