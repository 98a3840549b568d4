/*
 * Click handler that joins the selected texts of the mountain, chart-type and Jiu Yun spinners
 * into one key and passes it to ChartLoader.loadChart. It then renders the Almanac mountain chart
 * title, table and pattern into the activity's WebView.
 */
package com.zenrovel.xuankong;

import android.view.View;

import com.zenrovel.xuankong.text.Almanac;
import com.zenrovel.xuankong.text.ChartLoader;
import com.zenrovel.xuankong.text.HtmlStyle;

/**
 * 下卦替卦挨星“确定”按钮：按所选山向、卦型与运排盘。山向与卦型两个下拉框的监听器写同一个
 * selectedOption，只留下后改的那个，所以这里直接读三个下拉框
 */
class XiaguatiguaAixingResultClickListener implements View.OnClickListener {
    final XiaguatiguaAixing activity;

    XiaguatiguaAixingResultClickListener(XiaguatiguaAixing activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        ChartLoader.loadChart(activity.ershiSishanSpinner.getSelectedItem().toString()
                + activity.guaTypeSpinner.getSelectedItem().toString()
                + activity.jiuYunSpinner.getSelectedItem().toString());
        // The page uses HtmlStyle.backColor as the body background and HtmlStyle.bodyFontLevel as
        // the font size, with a break between the table and the pattern.
        activity.webView.loadDataWithBaseURL(null, "<body bgcolor=" + HtmlStyle.backColor + "><font size=" + HtmlStyle.bodyFontLevel + ">"
                + Almanac.mountainChartTitle + Almanac.mountainChartTable + "<br>" + Almanac.mountainChartPattern + "</font>", "text/html", "utf-8", null);
    }
}
