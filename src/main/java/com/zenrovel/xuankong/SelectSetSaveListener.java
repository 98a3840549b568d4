/*
 * Saves the settings screen. On click it copies the radio states into static flags on Almanac for
 * the hour and day star methods, and on HtmlStyle for font size and background. It then writes all
 * ten flags to the "selectset" shared preferences, calls HtmlStyle.backupPrefs, and closes the
 * activity. The statics are updated first, and the writes take their values from those statics.
 */
package com.zenrovel.xuankong;

import android.view.View;

import com.zenrovel.xuankong.text.Almanac;
import com.zenrovel.xuankong.text.HtmlStyle;

class SelectSetSaveListener implements View.OnClickListener {
    final SelectSet activity;

    SelectSetSaveListener(SelectSet activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // The hour-star flags move as a pair, so one is true and the other false; if neither radio
        // is checked, both keep their previous values.
        if(activity.shifeiChuantongRadio.isChecked())
        {
            Almanac.hourStarTraditional=true;
            Almanac.hourStarLin=false;
        }

        if(activity.shifeiLinguoxiongRadio.isChecked())
        {
            Almanac.hourStarTraditional=false;
            Almanac.hourStarLin=true;
        }

        // Same pairing for the day-star flags; with neither radio checked they stay unchanged.
        if(activity.rifeiJiehouRadio.isChecked())
        {
            Almanac.dayStarAfterTerm=true;
            Almanac.dayStarNearest=false;
        }

        if(activity.rifeiKaojinRadio.isChecked())
        {
            Almanac.dayStarAfterTerm=false;
            Almanac.dayStarNearest=true;
        }

        // Unlike the pairs above, each size and background flag is set from its own radio, true or
        // false, so an unchecked radio always clears its flag.
        if(activity.middleSizeRadio.isChecked())
        {
            HtmlStyle.middleFontSize=true;
        }
        else
        {
            HtmlStyle.middleFontSize=false;
        }

        if(activity.bigSizeRadio.isChecked())
        {
            HtmlStyle.bigFontSize=true;
        }
        else
        {HtmlStyle.bigFontSize=false;}

        if(activity.hugeSizeRadio.isChecked())
        {
            HtmlStyle.largeFont=true;
        }
        else
        {HtmlStyle.largeFont=false;}

        if(activity.whiteBackRadio.isChecked())
        {
            HtmlStyle.whiteBackground=true;
        }
        else
        {HtmlStyle.whiteBackground=false;}

        if(activity.greenBackRadio.isChecked())
        {
            HtmlStyle.greenBackground=true;
        }
        else
        {HtmlStyle.greenBackground=false;}
        if(activity.yellowBackRadio.isChecked())
        {
            HtmlStyle.yellowBackground=true;
        }
        else
        {
            HtmlStyle.yellowBackground=false;
        }

        // Mode 0 is private access. Each put uses its own editor and a synchronous commit, so ten
        // separate writes happen, and the fixed key strings must match whatever reads them back.
        activity.prefs =activity. getSharedPreferences("selectset", 0);
        activity.prefs.edit().putBoolean("OptShifxCht", Almanac.hourStarTraditional).commit();
        activity.prefs.edit().putBoolean("OptShifxLgx", Almanac.hourStarLin).commit();
        activity.prefs.edit().putBoolean("OptRifxHou", Almanac.dayStarAfterTerm).commit();
        activity.prefs.edit().putBoolean("OptRifxJin", Almanac.dayStarNearest).commit();
        activity.prefs.edit().putBoolean("FontSize", HtmlStyle.middleFontSize).commit();
        activity.prefs.edit().putBoolean("BigFontSize", HtmlStyle.bigFontSize).commit();
        activity.prefs.edit().putBoolean("BigMoreFontSize", HtmlStyle.largeFont).commit();
        activity.prefs.edit().putBoolean("WebBackWhite", HtmlStyle.whiteBackground).commit();
        activity.prefs.edit().putBoolean("WebBackGreen", HtmlStyle.greenBackground).commit();
        activity.prefs.edit().putBoolean("WebBackYellow", HtmlStyle.yellowBackground).commit();

        // Called only after all ten commits have returned.
        HtmlStyle.backupPrefs("selectset");

        // Closes the screen once the values are stored.
        activity.finish();
    }
}
