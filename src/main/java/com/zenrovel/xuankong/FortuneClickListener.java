/*
 * Click handler for the Bayunxiagua OK button. It takes the spinner's selected text, appends the
 * fixed suffix 下卦八运, and passes that string to ChartLoader.loadChart. It then renders the Almanac
 * mountain chart title, table and pattern into the activity's WebView.
 */
package com.zenrovel.xuankong;

import android.view.View;

import com.zenrovel.xuankong.text.Almanac;
import com.zenrovel.xuankong.text.ChartLoader;
import com.zenrovel.xuankong.text.HtmlStyle;

/**
 * 八运下卦“确定”按钮
 */
class FortuneClickListener implements View.OnClickListener {
    final Bayunxiagua activity;

    FortuneClickListener(Bayunxiagua activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        ChartLoader.loadChart(activity.solarTermSpinner.getSelectedItem().toString() + "下卦八运");
        activity.webView.loadDataWithBaseURL(null, "<body bgcolor=" + HtmlStyle.backColor + "><font size=" + HtmlStyle.bodyFontLevel + ">"
                + Almanac.mountainChartTitle + Almanac.mountainChartTable + "<br>" + Almanac.mountainChartPattern + "</font>", "text/html", "utf-8", null);
    }
}
