package com.zenrovel.xuankong;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenrovel.xuankong.text.ChapterText;
import com.zenrovel.xuankong.text.HtmlStyle;

/**
 * Maps a tapped DushuList row to a ChapterText page and opens webshow to display it. The page and
 * the display mode are passed through static HtmlStyle fields, not Intent extras.
 */
class DushuListItemClickListener implements AdapterView.OnItemClickListener {
    final DushuList list;

    DushuListItemClickListener(DushuList list) {
        this.list = list;
    }

    @Override
    public void onItemClick(AdapterView parent, View v, int position, long id)
    {

        // Positions are adapter row indexes, so each number here must match where that row appears
        // in the classic list. Moving a row without moving its case opens the wrong text. Only
        // rows 0 to 35 are handled. Any other position leaves currentText as reset() left it.
        if(list.hasClassicList)
        {
            // reset() runs before the mode flag is set, so nothing it does can undo classicMode.
            HtmlStyle.reset();
            HtmlStyle.classicMode=true;
            if(position==0)
            {
                HtmlStyle.currentText=ChapterText.getBookHtml2();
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
                HtmlStyle.currentText=ChapterText.getHtmlContent2();
            }

            if(position==6)
            {
                HtmlStyle.currentText=ChapterText.getChapterOneHtml();
            }

            if(position==7)
            {
                HtmlStyle.currentText=ChapterText.chapterHtml();
            }

            if(position==8)
            {
                HtmlStyle.currentText=ChapterText.getChapterThree();
            }

            if(position==9)
            {
                HtmlStyle.currentText=ChapterText.getTextHtml();
            }

            if(position==10)
            {
                HtmlStyle.currentText=ChapterText.getHtml();
            }

            if(position==11)
            {
                HtmlStyle.currentText=ChapterText.buildHtml4();
            }

            if(position==12)
            {
                HtmlStyle.currentText=ChapterText.getChapterHtml2();
            }

            if(position==13)
            {
                HtmlStyle.currentText=ChapterText.getChapterHtml3();
            }

            if(position==14)
            {
                HtmlStyle.currentText=ChapterText.getChapterHtml4();
            }
            if(position==15)
            {
                HtmlStyle.currentText=ChapterText.buildHtml5();
            }

            if(position==16)
            {
                HtmlStyle.currentText=ChapterText.getChapterHtml5();
            }

            if(position==17)
            {
                HtmlStyle.currentText=ChapterText.getChapterHtml6();
            }

            if(position==18)
            {
                HtmlStyle.currentText=ChapterText.getLectureHtml();
            }

            if(position==19)
            {
                HtmlStyle.currentText=ChapterText.getChapterHtml7();
            }

            if(position==20)
            {
                HtmlStyle.currentText=ChapterText.getChapterHtml8();
            }

            if(position==21)
            {
                HtmlStyle.currentText=ChapterText.buildChronicle();
            }

            if(position==22)
            {
                HtmlStyle.currentText=ChapterText.getChapterHtml9();
            }

            if(position==23)
            {
                HtmlStyle.currentText=ChapterText.getChapterText();
            }

            if(position==24)
            {
                HtmlStyle.currentText=ChapterText.getHtmlContent3();
            }

            if(position==25)
            {
                HtmlStyle.currentText=ChapterText.buildHtml6();
            }

            if(position==26)
            {
                HtmlStyle.currentText=ChapterText.getChronicleHtml();
            }

            if(position==27)
            {
                HtmlStyle.currentText=ChapterText.getChapterHtml();
            }

            if(position==28)
            {
                HtmlStyle.currentText=ChapterText.buildHtml();
            }

            if(position==29)
            {
                HtmlStyle.currentText=ChapterText.getBookHtml();
            }

            if(position==30)
            {
                HtmlStyle.currentText=ChapterText.getPassage();
            }

            if(position==31)
            {
                HtmlStyle.currentText=ChapterText.getText();
            }

            if(position==32)
            {
                HtmlStyle.currentText=ChapterText.getText2();
            }

            if(position==33)
            {
                HtmlStyle.currentText=ChapterText.getText3();
            }

            if(position==34)
            {
                HtmlStyle.currentText=ChapterText.getText4();
            }

            if(position==35)
            {
                HtmlStyle.currentText=ChapterText.getTreatise();
            }
        }
        // This is not an else. If both flags are true, this block runs after the classic one and
        // calls reset() again. For rows 0 to 21 a topic text then replaces the classic one. Only
        // rows 0 to 21 are handled here.
        if(list.hasTopicList)
        {
            HtmlStyle.reset();
            // topicMode is set after reset() for the same reason as classicMode above.
            HtmlStyle.topicMode=true;
            if(position==0)
            {
                HtmlStyle.currentText=ChapterText.getHtmlText();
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
                HtmlStyle.currentText=ChapterText.getSectionA();
            }

            if(position==5)
            {
                HtmlStyle.currentText=ChapterText.getSectionB();
            }

            if(position==6)
            {
                HtmlStyle.currentText=ChapterText.getItemGuideHtml();
            }

            if(position==7)
            {
                HtmlStyle.currentText=ChapterText.buildHtmlText();
            }

            if(position==8)
            {
                HtmlStyle.currentText=ChapterText.getChapterHtml10();
            }

            if(position==9)
            {
                HtmlStyle.currentText=ChapterText.buildHtml2();
            }

            if(position==10)
            {
                HtmlStyle.currentText=ChapterText.getChapterHtml11();
            }

            if(position==11)
            {
                HtmlStyle.currentText=ChapterText.getMidlineWarningHtml();
            }

            if(position==12)
            {
                HtmlStyle.currentText=ChapterText.buildDescription();
            }

            if(position==13)
            {
                HtmlStyle.currentText=ChapterText.buildVerses();
            }

            if(position==14)
            {
                HtmlStyle.currentText=ChapterText.buildHtml3();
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
                HtmlStyle.currentText=ChapterText.getHtmlBodyOne();
            }

            if(position==18)
            {
                HtmlStyle.currentText=ChapterText.getHtmlBodyTwo();
            }

            if(position==19)
            {
                HtmlStyle.currentText=ChapterText.getHtmlContent();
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

        // This runs on every tap, even when neither flag is set and no text was chosen. In that
        // case webshow gets whatever HtmlStyle already holds. The explicit Intent carries no
        // extras, so all state must be in HtmlStyle before this call.
        Intent intent = new Intent();
        intent.setClass(list, webshow.class);
        list.startActivity(intent);

    }
}
