/*
 * Computes and shows a nine-cell star layout. On click it turns the spinner's text into a centre
 * number from 1 to 9 and the radio buttons into a direction value, then calls Almanac.placeStars
 * to fill Almanac.counts. It then renders a fixed reference grid beside counts[1..9] as HTML in
 * the activity's WebView, and also keeps that markup in activity.tableHtml.
 */
package com.zenrovel.xuankong;

import android.view.View;

import com.zenrovel.xuankong.text.Almanac;

class JiugongfeixingResultClickListener implements View.OnClickListener {
    final Jiugongfeixing activity;

    JiugongfeixingResultClickListener(Jiugongfeixing activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // Defaults to 1. The spinner text must equal one of the nine strings exactly, and any
        // other text keeps 1; for example, "7入中" gives 7.
        int ruxing=1;
        if(activity.ruzhongxingSpinner.getSelectedItem().toString().equals("1入中"))
        {
            ruxing=1;
        }
        if(activity.ruzhongxingSpinner.getSelectedItem().toString().equals("2入中"))
        {
            ruxing=2;
        }
        if(activity.ruzhongxingSpinner.getSelectedItem().toString().equals("3入中"))
        {
            ruxing=3;
        }
        if(activity.ruzhongxingSpinner.getSelectedItem().toString().equals("4入中"))
        {
            ruxing=4;
        }
        if(activity.ruzhongxingSpinner.getSelectedItem().toString().equals("5入中"))
        {
            ruxing=5;
        }
        if(activity.ruzhongxingSpinner.getSelectedItem().toString().equals("6入中"))
        {
            ruxing=6;
        }
        if(activity.ruzhongxingSpinner.getSelectedItem().toString().equals("7入中"))
        {
            ruxing=7;
        }
        if(activity.ruzhongxingSpinner.getSelectedItem().toString().equals("8入中"))
        {
            ruxing=8;
        }
        if(activity.ruzhongxingSpinner.getSelectedItem().toString().equals("9入中"))
        {
            ruxing=9;
        }
        int xingfei=1;
        if(activity.shunfeiRadio.isChecked())
        {
            xingfei=1;
        }
        // Set to 0 when nifeiRadio is checked and 1 otherwise. For example, "5入中" with nifeiRadio
        // checked leads to placeStars(5, 0).
        int shunffei=0;
        if(activity.nifeiRadio.isChecked())
        {
            shunffei=0;
        }
        else {
            shunffei=1;
        }
        // Must run before the HTML is built, because the right-hand grid reads Almanac.counts as
        // this call leaves them.
        Almanac.placeStars(ruxing, shunffei);

// Two 3x3 tables side by side. The left holds the fixed grid 4 9 2 / 3 5 7 / 8 1 6 in yellow. The
// right holds counts[1] to counts[9] row by row in white, so counts[1] is top left and counts[9]
// bottom right, and counts[0] is never shown.
activity.tableHtml = "<table width='220' id='table1' height='100'>"
                + "<tr><td align='center'>"
                + "<table style='border-collapse: collapse; ' borderColor='#003366' border='1' width='90' id='table2' cellspacing='0' cellpadding='0' height='90'>"
                + "<tr><td align='center'><font color='#FFFF00'>4</font></td><td align='center'><font color='#FFFF00'>9</td><td align='center'><font color='#FFFF00'>2</td></tr>"
                + "<tr><td align='center'><font color='#FFFF00'>3</td><td align='center'><font color='#FFFF00'>5</td><td align='center'><font color='#FFFF00'>7</td></tr>"
                + "<tr><td align='center'><font color='#FFFF00'>8</td><td align='center'><font color='#FFFF00'>1</td><td align='center'><font color='#FFFF00'>6</td></tr></table>"
                + "</td><td align='center'><table style='border-collapse: collapse; ' borderColor='#003366'"
                + " border='1' width='90' id='table3' cellspacing='0' cellpadding='0' height='90'><tr>"
                + "<td align='center'><font color='#FFFFFF'>" +Almanac.counts[1]+ "</td>"
                + "<td align='center'><font color='#FFFFFF'>" +Almanac.counts[2]+ "</td>"
                + "<td align='center'><font color='#FFFFFF'>" +Almanac.counts[3]+ "</td></tr>"
                + "<tr><td align='center'><font color='#FFFFFF'>" +Almanac.counts[4]+ "</td>"
                + "<td align='center'><font color='#FFFFFF'>" +Almanac.counts[5]+ "</td>"
                + "<td align='center'><font color='#FFFFFF'>" +Almanac.counts[6]+ "</td></tr>"
                + "<tr><td align='center'><font color='#FFFFFF'>" +Almanac.counts[7]+ "</td>"
                + "<td align='center'><font color='#FFFFFF'>" +Almanac.counts[8]+ "</td>"
                + "<td align='center'><font color='#FFFFFF'>" +Almanac.counts[9]+ "</td></tr>"
                + "</table></td></tr></table>";

        // Loads the markup as a string with a null base URL, inside a body with a blue background.
        activity.webView.loadDataWithBaseURL(null, "<html><body bgcolor='#2662A0'>"+ activity.tableHtml, "text/html", "utf-8", null);
    }
}
