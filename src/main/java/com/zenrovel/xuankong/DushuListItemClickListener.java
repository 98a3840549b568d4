/*
 * Reacts to a tap on a row of the DushuList screen. Based on which list flag the activity holds,
 * it resets HtmlStyle, marks classic or topic mode, puts the HTML returned by that row's
 * ChapterText method into HtmlStyle.currentText, and then starts webshow. The chosen row reaches
 * the next screen only through those static HtmlStyle fields, because the intent carries no
 * extras, so they must be written before startActivity. Both branches use the same positions for
 * different texts, so the flags decide what a position means.
 */
package com.zenrovel.xuankong;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenrovel.xuankong.text.ChapterText;
import com.zenrovel.xuankong.text.HtmlStyle;

/**
 * Holds the activity that owns the list, which supplies the mode flags and the Context used to
 * launch webshow.
 */
class DushuListItemClickListener implements AdapterView.OnItemClickListener {
    final DushuList list;

    /**
     * The listener keeps no other state, so one instance can serve every click, and each click
     * reads the flags fresh.
     */
    DushuListItemClickListener(DushuList list) {
        this.list = list;
    }

    /**
     * Each if below is tested on its own rather than as else-if, but the positions differ, so at
     * most one assignment runs per branch. A position with no matching if leaves currentText at
     * whatever it held after reset, and webshow still opens.
     */
    @Override
    public void onItemClick(AdapterView parent, View v, int position, long id)
    {

        // Classic list has 36 rows, positions 0 to 35. Rows 0 to 5 are single pieces. Rows 6 to 28
        // are chapters one to twenty-three, with chapter n at position n + 5, so position 10 gives
        // chapter five. Rows 29 to 35 are sayings one to seven, with sayings n at position n + 28.
        if(list.hasClassicList)
        {
            // reset runs before the mode flag is set, so it cannot clear the flag assigned on the
            // next line.
            HtmlStyle.reset();
            HtmlStyle.classicMode=true;
            if(position==0)
            {
                HtmlStyle.currentText=ChapterText.getLiaoFanPartOneHtml();
            }
            if(position==1)
            {
                HtmlStyle.currentText=ChapterText.buildCorrectionHtml();
            }
            if(position==2)
            {
                HtmlStyle.currentText=ChapterText.getAccumulatedGoodDeedsHtml();
            }

            if(position==3)
            {
                HtmlStyle.currentText=ChapterText.modestyEssay();
            }

            if(position==4)
            {
                HtmlStyle.currentText=ChapterText.heartLifeSong();
            }

            if(position==5)
            {
                HtmlStyle.currentText=ChapterText.getWangFengyiPrefaceHtml();
            }

            if(position==6)
            {
                HtmlStyle.currentText=ChapterText.getChapterOneHtml();
            }

            if(position==7)
            {
                HtmlStyle.currentText=ChapterText.getChapterTwoHtml();
            }

            if(position==8)
            {
                HtmlStyle.currentText=ChapterText.getChapterThreeHtml();
            }

            if(position==9)
            {
                HtmlStyle.currentText=ChapterText.getChapterFourHtml();
            }

            if(position==10)
            {
                HtmlStyle.currentText=ChapterText.getChapterFiveHtml();
            }

            if(position==11)
            {
                HtmlStyle.currentText=ChapterText.getChapterSixHtml();
            }

            if(position==12)
            {
                HtmlStyle.currentText=ChapterText.getChapterSevenHtml();
            }

            if(position==13)
            {
                HtmlStyle.currentText=ChapterText.getChapterEightHtml();
            }

            if(position==14)
            {
                HtmlStyle.currentText=ChapterText.getChapterNineHtml();
            }
            if(position==15)
            {
                HtmlStyle.currentText=ChapterText.getChapterTenHtml();
            }

            if(position==16)
            {
                HtmlStyle.currentText=ChapterText.getChapterElevenHtml();
            }

            if(position==17)
            {
                HtmlStyle.currentText=ChapterText.getChapterTwelveHtml();
            }

            if(position==18)
            {
                HtmlStyle.currentText=ChapterText.getChapterThirteenHtml();
            }

            if(position==19)
            {
                HtmlStyle.currentText=ChapterText.getChapterFourteenHtml();
            }

            if(position==20)
            {
                HtmlStyle.currentText=ChapterText.getChapterFifteenHtml();
            }

            if(position==21)
            {
                HtmlStyle.currentText=ChapterText.getChapterSixteenHtml();
            }

            if(position==22)
            {
                HtmlStyle.currentText=ChapterText.getChapterSeventeenHtml();
            }

            if(position==23)
            {
                HtmlStyle.currentText=ChapterText.getChapterEighteenHtml();
            }

            if(position==24)
            {
                HtmlStyle.currentText=ChapterText.getChapterNineteenHtml();
            }

            if(position==25)
            {
                HtmlStyle.currentText=ChapterText.getChapterTwentyHtml();
            }

            if(position==26)
            {
                HtmlStyle.currentText=ChapterText.getChapterTwentyOneHtml();
            }

            if(position==27)
            {
                HtmlStyle.currentText=ChapterText.getChapterTwentyTwoHtml();
            }

            if(position==28)
            {
                HtmlStyle.currentText=ChapterText.getChapterTwentyThreeHtml();
            }

            if(position==29)
            {
                HtmlStyle.currentText=ChapterText.getSayingsOneHtml();
            }

            if(position==30)
            {
                HtmlStyle.currentText=ChapterText.getSayingsTwoHtml();
            }

            if(position==31)
            {
                HtmlStyle.currentText=ChapterText.getSayingsThreeHtml();
            }

            if(position==32)
            {
                HtmlStyle.currentText=ChapterText.getSayingsFourHtml();
            }

            if(position==33)
            {
                HtmlStyle.currentText=ChapterText.getSayingsFiveHtml();
            }

            if(position==34)
            {
                HtmlStyle.currentText=ChapterText.getSayingsSixHtml();
            }

            if(position==35)
            {
                HtmlStyle.currentText=ChapterText.getSayingsSevenHtml();
            }
        }
        // Topic list has 22 rows, positions 0 to 21. This check is separate from the classic one,
        // so if both flags were true this branch would run last, call reset again and overwrite
        // the text chosen above.
        if(list.hasTopicList)
        {
            HtmlStyle.reset();
            HtmlStyle.topicMode=true;
            // Position 0 maps to getXingJiaShiYaoHtml, and positions 1 to 21 follow in the order
            // below; for example, position 13 calls buildVerses.
            if(position==0)
            {
                HtmlStyle.currentText=ChapterText.getXingJiaShiYaoHtml();
            }
            if(position==1)
            {
                HtmlStyle.currentText=ChapterText.avoidDayTable();
            }
            if(position==2)
            {
                HtmlStyle.currentText=ChapterText.fiveYellowRemedies();
            }

            if(position==3)
            {
                HtmlStyle.currentText=ChapterText.getOutdoorShaGuide();
            }

            if(position==4)
            {
                HtmlStyle.currentText=ChapterText.getFlyingStarRemediesHtml();
            }

            if(position==5)
            {
                HtmlStyle.currentText=ChapterText.getFengShuiItemKindsHtml();
            }

            if(position==6)
            {
                HtmlStyle.currentText=ChapterText.getItemGuideHtml();
            }

            if(position==7)
            {
                HtmlStyle.currentText=ChapterText.getJianXiangFenJinHtml();
            }

            if(position==8)
            {
                HtmlStyle.currentText=ChapterText.getXiuStarFenJinHtml();
            }

            if(position==9)
            {
                HtmlStyle.currentText=ChapterText.getPeakSandHtml();
            }

            if(position==10)
            {
                HtmlStyle.currentText=ChapterText.getSeventyTwoPatternsHtml();
            }

            if(position==11)
            {
                HtmlStyle.currentText=ChapterText.getMidlineWarningHtml();
            }

            if(position==12)
            {
                HtmlStyle.currentText=ChapterText.getDoubleStarsHtml();
            }

            if(position==13)
            {
                HtmlStyle.currentText=ChapterText.buildVerses();
            }

            if(position==14)
            {
                HtmlStyle.currentText=ChapterText.getJinSuoYuGuanTextHtml();
            }

            if(position==15)
            {
                HtmlStyle.currentText=ChapterText.buildLayoutGuide();
            }

            if(position==16)
            {
                HtmlStyle.currentText=ChapterText.getSummary();
            }

            if(position==17)
            {
                HtmlStyle.currentText=ChapterText.getHouseShapeHtml();
            }

            if(position==18)
            {
                HtmlStyle.currentText=ChapterText.getBuildingTabooDaysHtml();
            }

            if(position==19)
            {
                HtmlStyle.currentText=ChapterText.getTerrainDiscernmentHtml();
            }

            if(position==20)
            {
                HtmlStyle.currentText=ChapterText.getBurialTips();
            }

            if(position==21)
            {
                HtmlStyle.currentText=ChapterText.getJudgmentText();
            }
        }

        // Explicit intent to webshow with no extras. If neither list flag is set, no HtmlStyle
        // field is touched above and webshow still starts.
        Intent intent = new Intent();
        intent.setClass(list, webshow.class);
        list.startActivity(intent);

    }
}
