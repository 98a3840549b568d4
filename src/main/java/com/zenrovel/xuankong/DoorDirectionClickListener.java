/*
 * Reacts to a click by reading the text of the activity's direction spinner and matching it
 * against 24 fixed sitting-and-facing labels. It then picks the HTML fragment tied to the matching
 * label. The chosen fragment is wrapped in a body with the shared HtmlStyle colour and font size
 * and loaded into the activity's web view, replacing what it showed before. The spinner and the
 * web view both belong to the activity, so the activity must set them up before a click arrives.
 */
package com.zenrovel.xuankong;

import android.view.View;

import com.zenrovel.xuankong.text.HtmlStyle;

// Shows the auspicious door directions for the selected sitting/facing direction.
class DoorDirectionClickListener implements View.OnClickListener {
    /**
     * Kept so each click can reach the activity's directionSpinner and webView fields.
     */
    final Yangzhaikaimen activity;
    DoorDirectionClickListener(Yangzhaikaimen activity) {
        this.activity = activity;
    }

    /**
     * Every branch below calls getSelectedItem again. With no selection that call returns null and
     * toString throws, so the spinner must hold an item before the view can be clicked.
     */
    @Override
    public void onClick(View view) {
        // Stays empty when no label matches, so the page then shows only the styled empty body.
        String advice = "";
        // The checks are separate ifs rather than an else chain, but the labels are all distinct,
        // so at most one of them sets advice. Each comparison is exact, so a spinner item with
        // extra spaces or other text matches none.
        if (this.activity.directionSpinner.getSelectedItem().toString().equals("乾山巽向")) {
            // Each fragment is a blue heading followed by lines listing stems and branches,
            // separated by br tags. Each line ends with one of the 生气, 天乙, 伏位 or 延年 labels.
            advice = "<font color='blue'>阳宅开门吉向是：</font><br>巳、酉、丑、丁，此为生气方。<br>艮，此为天乙方。<br>乾、甲，此为伏位方。<br>坤、乙，此为延年方。<br>";
        }

        // Unlike the other 23 entries, this fragment has no 天乙 line, so only three groups are
        // shown.
        if (this.activity.directionSpinner.getSelectedItem().toString().equals("甲山庚向")) {
            advice = "<font color='blue'>阳宅开门吉向是：</font><br>巳、酉、丑、丁，此为生气方。<br>乾、甲，此为伏位方。<br>乙，此为延年方。<br>";
        }

        if (this.activity.directionSpinner.getSelectedItem().toString().equals("坤山艮向")) {
            advice = "<font color='blue'>阳宅开门吉向是：</font><br>丙、艮，此为生气方。<br>巳、酉、丑、丁，此为天乙方。<br>坤，此为伏位方。<br>乾，此为延年方。<br>";
        }

        if (this.activity.directionSpinner.getSelectedItem().toString().equals("乙山辛向")) {
            advice = "<font color='blue'>阳宅开门吉向是：</font><br>丙、艮，此为生气方。<br>巳、酉、丑、丁，此为天乙方。<br>坤、乙，此为伏位方。<br>甲，此为延年方。<br>";
        }

        if (this.activity.directionSpinner.getSelectedItem().toString().equals("艮山坤向")) {
            advice = "<font color='blue'>阳宅开门吉向是：</font><br>坤、乙，此为生气方。<br>乾、甲，此为天乙方。<br>丙、艮，此为伏位方。<br>巳、酉、丑，此为延年方。<br>";
        }

        if (this.activity.directionSpinner.getSelectedItem().toString().equals("丙山壬向")) {
            advice = "<font color='blue'>阳宅开门吉向是：</font><br>坤、乙，此为生气方。<br>乾、甲，此为天乙方。<br>丙、艮，此为伏位方。<br>巳、酉、丑、丁，此为延年方。<br>";
        }

        if (this.activity.directionSpinner.getSelectedItem().toString().equals("巽山乾向")) {
            advice = "<font color='blue'>阳宅开门吉向是：</font><br>申、子、辰，此为生气方。<br>午、戌、寅，此为天乙方。<br>巽、辛，此为伏位方。<br>亥、卯、未、庚，此为延年方。<br>";
        }

        if (this.activity.directionSpinner.getSelectedItem().toString().equals("辛山乙向")) {
            advice = "<font color='blue'>阳宅开门吉向是：</font><br>申、子、辰、癸，此为生气方。<br>壬、戌、寅，此为天乙方。<br>辛，此为伏位方。<br>亥、卯、未、庚，此为延年方。<br>";
        }

        if (this.activity.directionSpinner.getSelectedItem().toString().equals("寅山申向")) {
            advice = "<font color='blue'>阳宅开门吉向是：</font><br>亥、卯、庚，此为生气方。<br>巽、辛，此为天乙方。<br>壬、午、戌，此为伏位方。<br>申、子、辰、癸，此为延年方。<br>";
        }

        if (this.activity.directionSpinner.getSelectedItem().toString().equals("壬山丙向")) {
            advice = "<font color='blue'>阳宅开门吉向是：</font><br>亥、卯、未、庚，此为生气方。<br>辛，此为天乙方。<br>壬、午、戌、寅，此为伏位方。<br>子、癸，此为延年方。<br>";
        }

        if (this.activity.directionSpinner.getSelectedItem().toString().equals("午山子向")) {
            advice = "<font color='blue'>阳宅开门吉向是：</font><br>卯、未，此为生气方。<br>巽、辛，此为天乙方。<br>壬、午、戌、寅，此为伏位方。<br>申、子、辰、癸，此为延年方。<br>";
        }

        if (this.activity.directionSpinner.getSelectedItem().toString().equals("戌山辰向")) {
            advice = "<font color='blue'>阳宅开门吉向是：</font><br>亥、卯、未、庚，此为生气方。<br>辛，此为天乙方。<br>壬、戌、寅，此为伏位方。<br>申、子、辰、癸，此为延年方。<br>";
        }

        if (this.activity.directionSpinner.getSelectedItem().toString().equals("申山寅向")) {
            advice = "<font color='blue'>阳宅开门吉向是：</font><br>巽、辛，此为生气方。<br>亥、卯、未、庚，此为天乙方。<br>申、子、辰、癸，此为伏位方。<br>壬、午、戌、寅，此为延年方。<br>";
        }

        // For example, choosing 子山午向 sets advice to the fragment whose first group is 巽、辛 under 生气
        // and whose 伏位 group is only 申、子.
        if (this.activity.directionSpinner.getSelectedItem().toString().equals("子山午向")) {
            advice = "<font color='blue'>阳宅开门吉向是：</font><br>巽、辛，此为生气方。<br>亥、卯、未、庚，此为天乙方。<br>申、子，此为伏位方。<br>壬、午、戌、寅，此为延年方。<br>";
        }

        if (this.activity.directionSpinner.getSelectedItem().toString().equals("辰山戌向")) {
            advice = "<font color='blue'>阳宅开门吉向是：</font><br>巽、辛，此为生气方。<br>亥、卯、庚，此为天乙方。<br>申、子、辰、癸，此为伏位方。<br>壬、午、戌、寅，此为延年方。<br>";
        }

        if (this.activity.directionSpinner.getSelectedItem().toString().equals("癸山丁向")) {
            advice = "<font color='blue'>阳宅开门吉向是：</font><br>巽、辛，此为生气方。<br>亥、卯、未、庚，此为天乙方。<br>申、子、癸，此为伏位方。<br>壬、午、戌、寅，此为延年方。<br>";
        }

        if (this.activity.directionSpinner.getSelectedItem().toString().equals("巳山亥向")) {
            advice = "<font color='blue'>阳宅开门吉向是：</font><br>甲，此为生气方。<br>坤、乙，此为天乙方。<br>巳、丑、丁，此为伏位方。<br>丙、艮，此为延年方。<br>";
        }

        if (this.activity.directionSpinner.getSelectedItem().toString().equals("酉山卯向")) {
            advice = "<font color='blue'>阳宅开门吉向是：</font><br>乾、甲，此为生气方。<br>坤、乙，此为天乙方。<br>酉、丑、丁，此为伏位方。<br>丙、艮，此为延年方。<br>";
        }

        if (this.activity.directionSpinner.getSelectedItem().toString().equals("丑山未向")) {
            advice = "<font color='blue'>阳宅开门吉向是：</font><br>乾、甲，此为生气方。<br>乙，此为天乙方。<br>巳、酉、丑、丁，此为伏位方。<br>丙、艮，此为延年方。<br>";
        }

        if (this.activity.directionSpinner.getSelectedItem().toString().equals("丁山癸向")) {
            advice = "<font color='blue'>阳宅开门吉向是：</font><br>乾、甲，此为生气方。<br>坤、乙，此为天乙方。<br>巳、酉、丑、丁，此为伏位方。<br>丙、艮，此为延年方。<br>";
        }

        if (this.activity.directionSpinner.getSelectedItem().toString().equals("亥山巳向")) {
            advice = "<font color='blue'>阳宅开门吉向是：</font><br>壬、戌、寅，此为生气方。<br>申、子、辰、癸，此为天乙方。<br>亥、卯、未、庚，此为伏位方。<br>辛，此为延年方。<br>";
        }

        if (this.activity.directionSpinner.getSelectedItem().toString().equals("卯山酉向")) {
            advice = "<font color='blue'>阳宅开门吉向是：</font><br>壬、午、戌、寅，此为生气方。<br>子、辰、癸，此为天乙方。<br>亥、卯、未、庚，此为伏位方。<br>巽、辛，此为延年方。<br>";
        }

        if (this.activity.directionSpinner.getSelectedItem().toString().equals("未山丑向")) {
            advice = "<font color='blue'>阳宅开门吉向是：</font><br>壬、午、戌、寅，此为生气方。<br>申、子、辰，此为天乙方。<br>亥、未、庚，此为伏位方。<br>巽、辛，此为延年方。<br>";
        }

        // No label after this one is checked, so a selection not matched by now leaves advice
        // empty.
        if (this.activity.directionSpinner.getSelectedItem().toString().equals("庚山甲向")) {
            advice = "<font color='blue'>阳宅开门吉向是：</font><br>壬、戌、寅，此为生气方。<br>申、子、辰、癸，此为天乙方。<br>亥、卯、未、庚，此为伏位方。<br>巽、辛，此为延年方。<br>";
        }

        // The base URL is null, so the fragment has no base to resolve relative links against.
        // HtmlStyle.backColor and bodyFontLevel are concatenated unquoted into attributes, so they must
        // not contain spaces.
        this.activity.webView.loadDataWithBaseURL(null, "<body bgcolor=" + HtmlStyle.backColor + "><font size=" + HtmlStyle.bodyFontLevel + ">" + advice + "</font>", "text/html", "utf-8", null);
    }
}
