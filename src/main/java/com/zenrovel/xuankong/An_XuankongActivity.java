/*
 * Main screen of an Android chart app. It reads a birth date and time, gender, calendar type and
 * place from spinners and radio buttons, and writes them into static fields of BirthInfo,
 * LocationTime and HtmlStyle. onCreate checks a fixed expiry and wires each widget to its listener
 * class. It also counts starts in an encoded preference, checks stored registration codes, and
 * loads chart, display and location options from several SharedPreferences files. acceptInputs and
 * chargePoints return false to stop a run. buildResultHtml and refreshResult then derive pillars
 * and flying-star charts from that static state and leave their output in Almanac.
 */
package com.zenrovel.xuankong;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Toast;

import com.zenrovel.xuankong.text.Almanac;
import com.zenrovel.xuankong.text.BirthInfo;
import com.zenrovel.xuankong.text.ChartCalculator;
import com.zenrovel.xuankong.text.HtmlStyle;
import com.zenrovel.xuankong.text.LocationTime;
import com.zenrovel.xuankong.text.OptionLists;
import com.zenrovel.xuankong.text.RegCodeVerifier;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

import net.youmi.android.appoffers.YoumiOffersManager;
import net.youmi.android.appoffers.YoumiPointsManager;

public class An_XuankongActivity extends Activity{
	/**
	 * HtmlStyle instance used for initialize() and for encoding and decoding stored preference
	 * strings; most other HtmlStyle use here goes through its static fields.
	 */
	HtmlStyle helper = new HtmlStyle(An_XuankongActivity.this);
	
	String yearText,monthText,dayText,hourText,minuteText;   //年、月、日、时、分变量

	private CheckBox leapMonthCheck;
	private Spinner yearSpinner,monthSpinner,daySpinner,hourSpinner, minuteSpinner;
	private Button menuButton, baziButton, feixingButton, baziZhaiButton, ershisishanButton, moreButton;
	Button appListButton;
	Spinner provinceSpinner, cityCountySpinner;
	ProgressDialog progressDialog;
	ArrayAdapter adapter;
	private RadioButton maleRadio,femaleRadio,solarRadio,lunarRadio; //男、女、阳历、阴历(农历)变量
	SharedPreferences prefs;
	int tryCount=0;
	/**
	 * Joined into LocationTime.location by buildResultHtml and refreshResult; onCreate loads both
	 * from the locale preferences with the default 未知地, and prepareStart rewrites cityName from
	 * the city spinner.
	 */
	public String provinceName, cityName;
	Handler handler = new MainHandler(this);
	
    /**
     * The background flags are checked in order, so a later one wins: yellow over green over
     * white. If none is set, backColor keeps its old value. bigFontSize takes precedence over
     * largeFont.
     */
    final void applyDisplaySettings() {
        if (HtmlStyle.whiteBackground) {
            HtmlStyle.backColor = "#FFFFFF";
        }
        if (HtmlStyle.greenBackground) {
            HtmlStyle.backColor = "#D8FFD8";
        }
        if (HtmlStyle.yellowBackground) {
            HtmlStyle.backColor = "#FFFFD0";
        }
        // Levels are kept as strings next to the pt sizes, and in every branch bodyFontLevel is
        // one below titleFontLevel, e.g. 4 and 5 when bigFontSize is set.
        if (HtmlStyle.bigFontSize) {
            HtmlStyle.bodyFontSize = "14pt";
            HtmlStyle.titleFontSize = "17pt";
            HtmlStyle.bodyFontLevel = "4";
            HtmlStyle.titleFontLevel = "5";
        } else if (HtmlStyle.largeFont) {
            HtmlStyle.bodyFontSize = "17pt";
            HtmlStyle.titleFontSize = "19pt";
            HtmlStyle.bodyFontLevel = "5";
            HtmlStyle.titleFontLevel = "6";
        } else {
            HtmlStyle.bodyFontSize = "12pt";
            HtmlStyle.titleFontSize = "15pt";
            HtmlStyle.bodyFontLevel = "3";
            HtmlStyle.titleFontLevel = "4";
        }
    }
	
	/**
	 * 展示软件注册对话框
	 */
	private void openRegister(){
		// Starts activity_register with a plain intent and reads no result back.
		Intent intent = new Intent();
		intent.setClass(An_XuankongActivity.this, activity_register.class);
		startActivity(intent);
	}
	
	/**
	 * 读取界面选项值，并进行预处理
	 */
	/**
	 * 检查输入选项冲突，不符合常识的提示
	 */
	final void readInputs(){
			// Each spinner must have a selection; getSelectedItem returns null on an empty spinner
			// and toString would then throw.
			yearText   = yearSpinner.getSelectedItem().toString();
			monthText  = monthSpinner.getSelectedItem().toString();
			dayText    = daySpinner.getSelectedItem().toString();
			hourText   = hourSpinner.getSelectedItem().toString();
			minuteText = minuteSpinner.getSelectedItem().toString();
			// Gender and calendar are assigned only for a checked button, so if neither button of
			// a pair is checked the static field keeps its value from the previous call.
			if (maleRadio.isChecked()) {
				BirthInfo.gender = "男";
			}
			
			if (femaleRadio.isChecked()) {
				BirthInfo.gender = "女";
			}
			if (solarRadio.isChecked()) {
				BirthInfo.yinYang = "阳";
			}
			if (lunarRadio.isChecked()) {
				BirthInfo.yinYang = "阴";
			}
			// leapMark is set on every call, to 闰 or 否, so it never carries over from an earlier
			// run.
			if (leapMonthCheck.isChecked()) {
				BirthInfo.leapMark = "闰";
			}else {
				BirthInfo.leapMark = "否";
			}
			// Integer.parseInt throws NumberFormatException if an option string is not a plain
			// number; hour and minute are stored for both calendars.
			LocationTime.hour = Integer.parseInt(hourText);
			LocationTime.minute = Integer.parseInt(minuteText);
			// Solar input goes to LocationTime.solar* and lunar input to BirthInfo.lunar*, so only
			// the fields of the chosen calendar are refreshed by this call.
			if (solarRadio.isChecked()) {
				LocationTime.solarYear = Integer.parseInt(yearText);
				LocationTime.solarMonth = Integer.parseInt(monthText);
				LocationTime.solarDay = Integer.parseInt(dayText);
			}
	
			if (lunarRadio.isChecked()) {
				BirthInfo.lunarYear = Integer.parseInt(yearText);
				BirthInfo.lunarMonth = Integer.parseInt(monthText);
				BirthInfo.lunarDay = Integer.parseInt(dayText);
				// After setDate runs on the lunar date, a false leapValid means the chosen month
				// has no leap month; the mark is downgraded to 否 and a short toast is shown.
				ChartCalculator.setDate(BirthInfo.lunarYear, BirthInfo.lunarMonth, BirthInfo.lunarDay);
				if(BirthInfo.leapValid == false){
					Toast.makeText(getApplicationContext(), "农历本月非闰月，不要选中农历闰月！", Toast.LENGTH_SHORT).show();
					BirthInfo.leapMark    = "否";
					BirthInfo.leapValid   = false;
				}
			}
			// The leap month only applies to lunar input; ticking it with solar selected clears
			// leapValid so acceptInputs returns false, and the dialog explains why.
			if(solarRadio.isChecked() && leapMonthCheck.isChecked()){
				BirthInfo.leapValid = false;
				new AlertDialog.Builder(this)
				.setMessage("您选择了“公历”，不用再选择“农历闰月”了。")
				.setPositiveButton("确定", null)
				.show();
			}
			
			// leapValid serves as the overall input-valid flag, not only for leap months, and
			// several checks can each show their own dialog in one call.
			if (solarRadio.isChecked() && (!ChartCalculator.isValidDate(LocationTime.solarYear, LocationTime.solarMonth, LocationTime.solarDay))) {
				BirthInfo.leapValid = false;          //日期错误，可能是2月30、31日等的错误日期
				new AlertDialog.Builder(this)
				.setMessage("您选择的公历日期不对。")
				.setPositiveButton("确定", null)
				.show();
			}  
			
			// Only an upper bound is tested: lunarDay 31 fails, while a 30th in a shorter lunar
			// month is not caught by this check.
			if (lunarRadio.isChecked() && (BirthInfo.lunarDay>30)) {    //选择农历才判断农历日期
				BirthInfo.leapValid = false;          //日期错误
				new AlertDialog.Builder(this)
				.setMessage("您选择的农历日期不对。")
				.setPositiveButton("确定", null)
				.show();
			}
	}
	
	/**
	 * 计算成图、成文所需的基本数据
	 */
	final void buildResultHtml() {
		// Almanac.name is cleared and then used as the HTML buffer; every later += appends to it,
		// so the order of the sections below is the order of the output.
		Almanac.name = "";
		// provinceName must be non-null here, because equals is called on it on the next line.
		LocationTime.location = this.provinceName + this.cityName;      //省 + 市
		LocationTime.unknownLocation = this.provinceName.equals("未知地")?true:false;
		LocationTime.resolveLocation();
		//根据日期、时间计算月令、干支、星盘等
		ChartCalculator.setSolarDateTime(BirthInfo.solarYear, BirthInfo.solarMonth, BirthInfo.solarDay, BirthInfo.solarHour, BirthInfo.solarMinute);
		BirthInfo.computeLunar(BirthInfo.solarYear, BirthInfo.solarMonth, BirthInfo.solarDay, BirthInfo.solarHour);
		BirthInfo.computeHourIndex(BirthInfo.solarHour);
		BirthInfo.computePillars();
		BirthInfo.computeDayAnimal();
		
		// The year chart is always computed with 男, whatever BirthInfo.gender holds.
		Almanac.computeYearChart(BirthInfo.solarYear,BirthInfo.solarMonth,BirthInfo.solarDay,BirthInfo.solarHour,BirthInfo.solarMinute,"男");
		// Pillar indices used in this method: [2] with the year, [4] with the month, [5]+[6]
		// concatenated for the day, [6] and [8] for the hour, and [1] in harmWarning.
		Almanac.computeMonthChart(BirthInfo.pillars[2], BirthInfo.pillars[4]);
		// The two hour-chart options are tested independently, so if both preferences are true
		// computeHourChartLin runs second; the same holds for the two day-chart options below.
		if(Almanac.hourStarTraditional){
			Almanac.computeHourChart(BirthInfo.pillars[6], BirthInfo.pillars[8], BirthInfo.solarMonth, BirthInfo.solarDay, BirthInfo.solarHour, BirthInfo.solarMinute);
		}	
		if (Almanac.hourStarLin){
			Almanac.computeHourChartLin(BirthInfo.pillars[6], BirthInfo.pillars[8], BirthInfo.solarMonth, BirthInfo.solarDay, BirthInfo.solarHour, BirthInfo.solarMinute);
		}
		if(Almanac.dayStarAfterTerm){
			Almanac.computeDayChart(BirthInfo.pillars[5] + BirthInfo.pillars[6], BirthInfo.solarMonth, BirthInfo.solarDay);
		}
		if(Almanac.dayStarNearest){
			Almanac.computeDayChartNearest(BirthInfo.pillars[5] + BirthInfo.pillars[6],BirthInfo.solarMonth, BirthInfo.solarDay);
			
		}		
		
		Almanac.appendBirthLines();

		// 年飞星
		if(HtmlStyle.largeFont) {
			Almanac.name += "<font color='blue'>" + "年飞星" + "</font>" +  "<br>" + "<table style='border-collapse: collapse; text-align: center; font-size:15pt;'";
		}
		else{
		    Almanac.name += "<font color='blue'>" + "年飞星" + "</font>" +  "<br>" + "<table style='border-collapse: collapse; text-align: center;' ";
		}
		// The border and size attributes continue the still-open table tag started above, and the
		// closing > ends it.
		Almanac.name += "borderColor='#003366' border='1' width='240' height='180' " +
				"cellspacing='0' cellpadding='0' bordercolordark='#74E763' bordercolorlight='#B5FFB5'" + ">";
		Almanac.name += "<tr>";
		
		Almanac.name += "<td>" + Almanac.yearStars[1] + "</td>";
		Almanac.name += "<td>" + Almanac.yearStars[2] + "</td>";
		Almanac.name += "<td>" + Almanac.yearStars[3] + "</td>";
		Almanac.name += "</tr>";

		Almanac.name += "<tr>";
		Almanac.name += "<td>" + Almanac.yearStars[4] + "</td>";
		Almanac.name += "<td>" + Almanac.yearStars[5] + "</td>";
		Almanac.name += "<td>" + Almanac.yearStars[6] + "</td>";
		Almanac.name += "</tr>";
		
		Almanac.name += "<tr>";
		
		Almanac.name += "<td>" + Almanac.yearStars[7] + "</td>";
		Almanac.name += "<td>" + Almanac.yearStars[8] + "</td>";
		Almanac.name += "<td>" + Almanac.yearStars[9] + "</td>";
		Almanac.name += "</tr>";
		Almanac.name += "</table>";
		Almanac.name += "<br>";

		// 月飞星
		if(HtmlStyle.largeFont) {
			Almanac.name += "<font color='blue'>" + "月飞星" + "</font>" +  "<br>" + "<table style='border-collapse: collapse; text-align: center; font-size:15pt;' ";
		}
		else{
		    Almanac.name += "<font color='blue'>" + "月飞星" + "</font>" +  "<br>" + "<table style='border-collapse: collapse; text-align: center;' ";
		}
		Almanac.name += "borderColor='#003366' border='1' width='240' height='180' " +
				"cellspacing='0' cellpadding='0' bordercolordark='#74E763' bordercolorlight='#B5FFB5'" + ">";
		// Same layout as the year grid, filled from monthStars.
		Almanac.name += "<tr>";
		
		Almanac.name += "<td>" + Almanac.monthStars[1] + "</td>";
		Almanac.name += "<td>" + Almanac.monthStars[2] + "</td>";
		Almanac.name += "<td>" + Almanac.monthStars[3] + "</td>";
		Almanac.name += "</tr>";
		
		Almanac.name += "<tr>";
		Almanac.name += "<td>" + Almanac.monthStars[4] + "</td>";
		Almanac.name += "<td>" + Almanac.monthStars[5] + "</td>";
		Almanac.name += "<td>" + Almanac.monthStars[6] + "</td>";
		Almanac.name += "</tr>";
		
		Almanac.name += "<tr>";
		Almanac.name += "<td>" + Almanac.monthStars[7] + "</td>";
		Almanac.name += "<td>" + Almanac.monthStars[8] + "</td>";
		Almanac.name += "<td>" + Almanac.monthStars[9] + "</td>";
		Almanac.name += "</tr>";
		
		Almanac.name += "</table>";
		Almanac.name += "<br>";

		 // 日飞星
		if(HtmlStyle.largeFont) {
			Almanac.name += "<font color='blue'>" + "日飞星" + "</font>" +  "<br>" + "<table style='border-collapse: collapse; text-align: center; font-size:15pt;'";
		}
		else{
		    Almanac.name += "<font color='blue'>" + "日飞星" + "</font>" +  "<br>" + "<table style='border-collapse: collapse; text-align: center;'";
		}
		Almanac.name += "borderColor='#003366' border='1' width='240' height='180' "
				+"cellspacing='0' cellpadding='0' bordercolordark='#74E763' bordercolorlight='#B5FFB5'"
				+">";
		// Same layout again, filled from dayStars.
		Almanac.name += "<tr>";
		Almanac.name += "<td>" + Almanac.dayStars[1] + "</td>";
		Almanac.name += "<td>" + Almanac.dayStars[2] + "</td>";
		Almanac.name += "<td>" + Almanac.dayStars[3] + "</td>";
		Almanac.name += "</tr>";
		
		Almanac.name += "<tr>";
		Almanac.name += "<td>" + Almanac.dayStars[4] + "</td>";
		Almanac.name += "<td>" + Almanac.dayStars[5] + "</td>";
		Almanac.name += "<td>" + Almanac.dayStars[6] + "</td>";
		Almanac.name += "</tr>";
		
		Almanac.name += "<tr>";
		Almanac.name += "<td>" + Almanac.dayStars[7] + "</td>";
		Almanac.name += "<td>" + Almanac.dayStars[8] + "</td>";
		Almanac.name += "<td>" + Almanac.dayStars[9] + "</td>";
		Almanac.name += "</tr>";
		
		Almanac.name += "</table>";
		Almanac.name += "<br>";

		// 时飞星
		if(HtmlStyle.largeFont) {
			Almanac.name += "<font color='blue'>" + "时飞星" + "</font>" +  "<br>" + "<table style='border-collapse: collapse; text-align: center; font-size:15pt;'";
		}
		else{
		    Almanac.name += "<font color='blue'>" + "时飞星" + "</font>" +  "<br>" + "<table style='border-collapse: collapse; text-align: center;'";
		}
		Almanac.name += "borderColor='#003366' border='1' width='240' height='180'  "
				+"cellspacing='0' cellpadding='0' bordercolordark='#74E763' bordercolorlight='#B5FFB5'"
				+">";
		// Same layout again, filled from hourStars.
		Almanac.name += "<tr>";
		Almanac.name += "<td>" + Almanac.hourStars[1] + "</td>";
		Almanac.name += "<td>" + Almanac.hourStars[2] + "</td>";
		Almanac.name += "<td>" + Almanac.hourStars[3] + "</td>";
		Almanac.name += "</tr>";
		
		Almanac.name += "<tr>";
		Almanac.name += "<td>" + Almanac.hourStars[4] + "</td>";
		Almanac.name += "<td>" + Almanac.hourStars[5] + "</td>";
		Almanac.name += "<td>" + Almanac.hourStars[6] + "</td>";
		Almanac.name += "</tr>";
		
		Almanac.name += "<tr>";
		Almanac.name += "<td>" + Almanac.hourStars[7] + "</td>";
		Almanac.name += "<td>" + Almanac.hourStars[8] + "</td>";
		Almanac.name += "<td>" + Almanac.hourStars[9] + "</td>";
		Almanac.name += "</tr>";
		
		Almanac.name += "</table>";
		Almanac.name += "<br>";
			
		// 年 月 日 时 断语
		Almanac.name += Almanac.taiSuiDescription(BirthInfo.pillars[2]);
		Almanac.name += "<br>";
		Almanac.name += Almanac.getQishenWarning(BirthInfo.pillars[2]);
		Almanac.name += "<br>";
		Almanac.name += Almanac.wuHuangDescription();
		Almanac.name += "<br>";
		Almanac.name += Almanac.getAnnualSpiritInfo(BirthInfo.pillars[2]);
		Almanac.name += "<br>";
		Almanac.name += Almanac.getMonthGodText(BirthInfo.pillars[4]);
		Almanac.name += "<br>";
		Almanac.name += "<br>"; 
		Almanac.name += Almanac.directionHtml(BirthInfo.pillars[5] + BirthInfo.pillars[6]);
		Almanac.name += "<br>";
		// The warnings from getClashWarning to harmWarning are appended with no <br> between them;
		// any line breaks must come from the strings they return.
		Almanac.name += Almanac.getClashWarning(BirthInfo.pillars[2], BirthInfo.pillars[5] + BirthInfo.pillars[6]);
		Almanac.name += Almanac.getSeasonalKillWarning(BirthInfo.pillars[4], BirthInfo.pillars[5] + BirthInfo.pillars[6]);
		Almanac.name += Almanac.getHourNote(BirthInfo.pillars[6]);
		Almanac.name += Almanac.getMonthDayTaboo(BirthInfo.lunarMonth, BirthInfo.lunarDay);
		Almanac.name += Almanac.getElementWarning(BirthInfo.getElementOf(BirthInfo.pillars[5] + BirthInfo.pillars[6]));
		Almanac.name += Almanac.getMonthHourWarning(BirthInfo.lunarMonth, BirthInfo.pillars[6]);
		Almanac.name += Almanac.swordMountain(BirthInfo.lunarMonth);
		Almanac.name += Almanac.harmWarning(BirthInfo.pillars[1], BirthInfo.pillars[5] + BirthInfo.pillars[6]);
		Almanac.name += "<br>";
		Almanac.name += "<br>";
		
		Almanac.name += Almanac.getTaiSuiFortuneHtml();
		Almanac.name += "<br>";
		Almanac.name += "<br>"; 
		Almanac.name += Almanac.getMonthOrderFortuneHtml();
		Almanac.name += "<br>";
		Almanac.name += "<br>"; 
		Almanac.name +=Almanac.dayFortuneText();
		Almanac.name += "<br>";
		
		Almanac.name += Almanac.getOpposite(BirthInfo.dayAnimal);
		Almanac.name += "<br>";
		
		Almanac.name += Almanac.getYearlyBranchAdvice(BirthInfo.pillars[2]);
		Almanac.name += "<br>";
		Almanac.name += Almanac.getStarsText();
		Almanac.name += "<br>";

		
		Almanac.name += Almanac.getDirectionWarnings();
		Almanac.name += "<br>";
		
		// formatLuckyHour ends the buffer, and no trailing <br> follows it.
		Almanac.name += Almanac.formatLuckyHour(BirthInfo.pillars[5] + BirthInfo.pillars[6]);
	}

	/**
	 * 记下所选省份、城市，下次启动时恢复
	 */
	final void prepareStart() {
		// cityPosition and cityName are taken from the city spinner now, while provincePosition
		// and provinceName are saved as they already stand.
		HtmlStyle.cityPosition = cityCountySpinner.getSelectedItemPosition();
		cityName = cityCountySpinner.getSelectedItem().toString();
		prefs = getSharedPreferences("locale", 0);
		// Each key is committed through its own editor, giving four separate synchronous writes;
		// positions are stored as strings, which onCreate reads back with Integer.valueOf.
		prefs.edit().putString("intprovincePosition", String.valueOf(HtmlStyle.provincePosition)).commit();
		prefs.edit().putString("intcityPosition", String.valueOf(HtmlStyle.cityPosition)).commit();
		prefs.edit().putString("strprovincePosition", provinceName).commit();
		prefs.edit().putString("strcityPosition", cityName).commit();
		// Runs after all four commits.
		HtmlStyle.backupPrefs("locale");
	}

	/**
	 * 八字宅：在后台线程中计算
	 */
	final void prepareData() {
		// Delegates all work to refreshResult on whichever thread calls it.
		refreshResult();
	}

	//刷新结果
	final void refreshResult(){
		// Same location and date preparation as buildResultHtml, but the report comes from
		// Almanac.buildBaziZhaiReport instead of the grids built in this class.
		Almanac.name = "";
		LocationTime.location = this.provinceName + this.cityName;   //省 + 市
		LocationTime.unknownLocation = this.provinceName.equals("未知地")?true:false;
		LocationTime.resolveLocation();
		//根据日期、时间计算月令、干支、星盘等
		ChartCalculator.setSolarDateTime(BirthInfo.solarYear, BirthInfo.solarMonth, BirthInfo.solarDay, BirthInfo.solarHour, BirthInfo.solarMinute);
		BirthInfo.computeLunar(BirthInfo.solarYear, BirthInfo.solarMonth, BirthInfo.solarDay, BirthInfo.solarHour);
		BirthInfo.computeHourIndex(BirthInfo.solarHour);
		BirthInfo.computePillars();
		BirthInfo.computeDayAnimal();
		
		Almanac.buildBaziZhaiReport();

	}

	private void copyLegacyFiles(){
		// Runs only when HtmlStyle.isStorageReady is true; otherwise nothing is copied and no
		// error is reported.
		if(HtmlStyle.isStorageReady()){			
			//将老配置文件拷贝到新目录中
			
			String oldPath = HtmlStyle.dataDir + HtmlStyle.subDir;
			// Five preference files move from dataDir + subDir to targetDir under the same names.
			File oldPcr = new File(oldPath + "pcr.xml");
			File oldSelectSet = new File(oldPath + "selectset.xml");
			File oldZhppSet = new File(oldPath + "zhppset.xml");	
			File oldTryTimes = new File(oldPath + "trytimesxml.xml");
			File oldLocale = new File(oldPath + "locale.xml");
						
			File newFolder = new File(HtmlStyle.targetDir);
			File newPcr = new File(HtmlStyle.targetDir + "pcr.xml");
			File newSelectSet = new File(HtmlStyle.targetDir + "selectset.xml");
			File newZhppSet = new File(HtmlStyle.targetDir + "zhppset.xml");
			File newTryTimes = new File(HtmlStyle.targetDir + "trytimesxml.xml");
			File newLocale = new File(HtmlStyle.targetDir + "locale.xml");
			
			if(!newFolder.exists()){    //创建目录，后面的拷贝才能成功。
				// mkdir creates only the last directory level; if a parent is missing it fails,
				// and the copies below then fail silently.
				newFolder.mkdir();			
			}
			
			// A file is copied only when the old one exists and the new one does not, so a file
			// already in targetDir is never overwritten; an IOException is swallowed and leaves
			// that file absent.
			if(oldPcr.exists() && newPcr.exists()==false){      //注册码文件
				try{			
					HtmlStyle.copyFile(oldPath + "pcr.xml", HtmlStyle.targetDir + "pcr.xml");
				}catch (IOException e) {}
			}		
			
			if(oldSelectSet.exists() && newSelectSet.exists()==false){   //配置选项文件
				try{
					HtmlStyle.copyFile(oldPath + "selectset.xml", HtmlStyle.targetDir + "selectset.xml");
				}catch (IOException e) {}
			}
			
			if(oldZhppSet.exists() && newZhppSet.exists()==false){          //推命用到的设置
				try{			
					HtmlStyle.copyFile(oldPath + "zhppset.xml", HtmlStyle.targetDir + "zhppset.xml");
				}catch (IOException e) {}
			}
			
			if(oldTryTimes.exists() && newTryTimes.exists()==false){        //试用次数
				try{
					HtmlStyle.copyFile(oldPath + "trytimesxml.xml", HtmlStyle.targetDir + "trytimesxml.xml");
				}catch (IOException e) {}
			}
			
			if(oldLocale.exists() && newLocale.exists()==false){           //省份、城市设置
				try{
					HtmlStyle.copyFile(oldPath + "locale.xml", HtmlStyle.targetDir + "locale.xml");
				}catch (IOException e) {}
			}							
		}
	}
	
	/**
	 *  引导积分
	 */
	public void showPointsDialog(String msg) {
		// The dialog has only a close button and starts nothing else.
		new AlertDialog.Builder(this)
		.setMessage(msg)
		.setTitle("积分事项")
		.setNegativeButton("关闭", null)
		.show();
	}
	/**
	 * 判断试用
	 */
	public boolean isExpired(){
		// Returns true once the current time is after the fixed cutoff from
		// ChartCalculator.getCalendar, and then also sets HtmlStyle.registered to false; up to the
		// cutoff it returns false and leaves registered unchanged.
		boolean expired = true;
		Calendar.getInstance();
		Calendar expiredDate = ChartCalculator.getCalendar(2031, 3, 1);

		Calendar cal = Calendar.getInstance();
		cal.setTime(new Date());
		
		if (cal.after(expiredDate)) {
			HtmlStyle.registered = false;
		}		
		else{
			expired = false;
		}
		return expired;
	}
	
	//积分查询，增加错误捕获
	public int queryPoints() {    
		// Any exception from the SDK query yields 0, which chargePoints treats as too few points.
		int LeftPoint = 0;
		try{
			LeftPoint = YoumiPointsManager.queryPoints(this);
		}catch(Exception e){
			
		}
		return LeftPoint;
	}
	
	/**
	 * 积分关：试用超过 10 次后，未注册用户每次消费积分 3 分；积分不足时提示，返回 false
	 */
	final boolean chargePoints() {
		// Unregistered users start free while tryTimes is at most 10. After that each start costs
		// 3 points, and a balance below 3 blocks it.
		if (!HtmlStyle.registered) {
			if (HtmlStyle.tryTimes > 10) {
				// With tryTimes capped at 12 in onCreate, only values 11 and 12 reach this branch.
				// Example: a balance of 5 passes, 3 are spent and points reloads as 2, so the next
				// start is blocked.
				int currentPoints = queryPoints();
				if (currentPoints < 3) {
					showPointsDialog(pointsMessage());
					return false;
				}
				YoumiPointsManager.spendPoints(this, 3);
				// points is queried again after spending, not computed, so it holds whatever the
				// SDK reports.
				HtmlStyle.points = queryPoints();
			}
		}
		return true;
	}

	/**
	 * 记下地点，读取并检查界面输入；输入有误时返回 false
	 */
	final boolean acceptInputs() {
		// prepareStart runs first, so the location is saved even when the date later proves
		// invalid.
		prepareStart();
		// readInputs clears leapValid when the date is wrong.
		BirthInfo.leapValid = true;
		readInputs();
		return BirthInfo.leapValid;
	}

	public String pointsMessage() {
		HtmlStyle.points = queryPoints();
		// Below 3 points the long text explains how to earn points or register; otherwise the
		// short text states the balance and the cost of 3 per press.
		return HtmlStyle.points < 3 ?
					"剩余积分："+ Integer.toString(HtmlStyle.points) + " 分。" + 
					" 您的积分不足。10次试用期过后，如果没有注册，还想继续免费使用软件，可点击程序主页面右下角的“获取积分”，通过下载安装应用，免费获取一定积分。您也可以付费注册本软件，无需通过积分方式使用。点击程序主页面左下角“菜单”里的帮助，查看如何注册。注册后，不会再有积分事项显示。"	:
					"剩余积分："+ Integer.toString(HtmlStyle.points) + " 分。 每次点击“玄空飞星”等四个按钮，会消费积分 3 分。";
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window window = getWindow();
		// requestFeature has to come before setContentView; the left icon drawable can only be set
		// after the content view.
		window.requestFeature(Window.FEATURE_LEFT_ICON);
		// init
		net.youmi.android.a.a(this,"YOUR_YOUMI_APP_ID", "YOUR_YOUMI_APP_SECRET", 180, false);
		YoumiOffersManager.init(this, "YOUR_YOUMI_APP_ID", "YOUR_YOUMI_APP_SECRET");
		
		setContentView(R.layout.main);
		window.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.xuankong_l);

		// When expired, the activity finishes and none of the widgets, listeners or preferences
		// below are set up.
		if( isExpired() ){//时间限制
			finish();
		}else{

			// Constructed for their side effects; ChartCalculator's current date fields are read
			// by the spinner setup below.
			new ChartCalculator();
			new LocationTime();
			
			
			// ANDROID_ID is stored in HtmlStyle before helper.initialize runs.
			HtmlStyle.androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);			
			helper.initialize();
			menuButton = (Button) findViewById(R.id.but_main_menu);		
			baziButton = (Button) findViewById(R.id.but_bazi_jiaf_dushu);  
			appListButton = (Button) findViewById(R.id.but_rewardless_applist);
			feixingButton = (Button) findViewById(R.id.but_main_xuankongfeixing);
			baziZhaiButton = (Button) findViewById(R.id.but_main_bazizhai);
			ershisishanButton = (Button) findViewById(R.id.but_main_ershisishan);
			moreButton = (Button) findViewById(R.id.but_main_moreneirong);
			
			maleRadio = (RadioButton) findViewById(R.id.rbt_main_male);
			femaleRadio = (RadioButton) findViewById(R.id.rbt_main_female);
			solarRadio = (RadioButton) findViewById(R.id.rbt_main_gongli);
			lunarRadio = (RadioButton) findViewById(R.id.rbt_main_nongli);
			leapMonthCheck = (CheckBox) findViewById(R.id.chkb_main_runyue);
			yearSpinner = (Spinner) findViewById(R.id.spin_main_year);
			monthSpinner = (Spinner) findViewById(R.id.spin_main_month);
			daySpinner = (Spinner) findViewById(R.id.spin_main_day);
			hourSpinner = (Spinner)findViewById(R.id.spin_main_hour);
			minuteSpinner = (Spinner)findViewById(R.id.spin_main_minute);		
			provinceSpinner = (Spinner) findViewById(R.id.spin_main_province); 
			cityCountySpinner = (Spinner) findViewById(R.id.spin_main_citycounty);
	
			// 初始化年份选项 adapter
			adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, OptionLists.yearOptions);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			yearSpinner.setAdapter(adapter);
			yearSpinner.setOnItemSelectedListener(new YearSpinnerListener(this));
			// The index is the current year minus 1882, so the year list must start at 1882, e.g.
			// 1900 maps to index 18.
			yearSpinner.setSelection(ChartCalculator.currentYear - 1882);
	
			// 初始月份选项 adapter
			adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, OptionLists.monthOptions);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			monthSpinner.setAdapter(adapter);
			monthSpinner.setOnItemSelectedListener(new MonthSpinnerListener(this));
			// Month and day values start at 1, so 1 is subtracted; hour and minute are passed
			// unchanged as indices.
			monthSpinner.setSelection(ChartCalculator.currentMonth - 1);
	
			// 初始天选项 adapter
			adapter =  new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, OptionLists.dayOptions);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			daySpinner.setAdapter(adapter);
			daySpinner.setOnItemSelectedListener(new DaySpinnerListener(this));
			daySpinner.setSelection(ChartCalculator.currentDay - 1);
	
			// 初始化时(小时)选项 adapter
			adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, OptionLists.hourOptions);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			hourSpinner.setAdapter(adapter);
			hourSpinner.setOnItemSelectedListener(new HourSpinnerListener(this));
			hourSpinner.setSelection(ChartCalculator.currentHour);
	       
			//初始化分钟选项
			adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, OptionLists.minuteOptions);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			minuteSpinner.setAdapter(adapter);
			minuteSpinner.setOnItemSelectedListener(new MinuteSpinnerListener(this));
			minuteSpinner.setSelection(ChartCalculator.currentMinute);
			//初始化省份  adapter
			adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, OptionLists.provinceOptions);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			provinceSpinner.setAdapter(adapter);
			provinceSpinner.setOnItemSelectedListener(new ProvinceSpinnerListener(this));
			// Province starts at index 0 and is moved to the saved position at the end of
			// onCreate, once the locale preferences are read.
			provinceSpinner.setSelection(0);
			//设置监听事件
			menuButton.setOnClickListener(new MenuButtonListener(this));
			baziButton.setOnClickListener(new BaziButtonListener(this));
			appListButton.setOnClickListener(new AppListButtonListener(this));
			feixingButton.setOnClickListener(new FeixingButtonListener(this));
			baziZhaiButton.setOnClickListener(new BaziZhaiButtonListener(this));
			ershisishanButton.setOnClickListener(new AnPaipanStartListener(this));
			moreButton.setOnClickListener(new AnMoreneirongListener(this));
			
			copyLegacyFiles();
			
			//试用次数
			prefs = getSharedPreferences("trytimesxml", 0);
			// Characters 7 and 8 of the decoded tms value are parsed as the two-digit start count;
			// a missing key falls back to an encoded default.
			HtmlStyle.tryTimes = Integer.parseInt(helper.decode(prefs.getString("tms", helper.encode("65AB24201"))).substring(7, 9));
			
			// Counting stops at 12, so later starts keep writing back 12 and the count stays
			// within two digits.
			if(HtmlStyle.tryTimes < 12){   //试用次数++
				HtmlStyle.tryTimes ++;
			}
			
            // The new count is encoded behind the same fixed prefix, committed at once and then
            // backed up.
            prefs.edit().putString("tms", helper.encode("65AB242"+BirthInfo.getCodeSuffix(HtmlStyle.tryTimes))).commit();
			HtmlStyle.backupPrefs("trytimesxml");                  
			
			// 注册判断的代码
			prefs = getSharedPreferences("pcr", 0);
			String acc = helper.decode(prefs.getString("acc", helper.encode("1234567890")));
			String bcc = helper.decode(prefs.getString("bcc", helper.encode("1234567D-0112")));
		
			// The character six places from the end is compared with D, e.g. substring(7, 8) for a
			// 13-character code. When regCode and the stored bcc both have it, bcc replaces
			// regCode, except when verification fails after more than 10 starts; then the points
			// message is shown instead.
			if(HtmlStyle.regCode.substring(HtmlStyle.regCode.length() - 6, HtmlStyle.regCode.length() - 5).equals("D") && bcc.substring(bcc.length() - 6, bcc.length() - 5).equals("D")){
				if(!RegCodeVerifier.verify(bcc, acc) && HtmlStyle.tryTimes > 10){
					Toast.makeText(getApplicationContext(), pointsMessage(), Toast.LENGTH_LONG).show();
				}
				else{
					HtmlStyle.regCode = bcc;
				}
			}
			
			// A regCode without that D is verified against acc directly, and only a failed check
			// after more than 10 starts shows the points message.
			if(!HtmlStyle.regCode.substring(HtmlStyle.regCode.length() - 6, HtmlStyle.regCode.length() - 5).equals("D") && (!RegCodeVerifier.verify(HtmlStyle.regCode, acc) && HtmlStyle.tryTimes > 10)){//如果试用失败
				Toast.makeText(getApplicationContext(), pointsMessage(), Toast.LENGTH_LONG).show();
			}
		    /**
		     * 注册码判断结束
		     */
			HtmlStyle.keySeed = "YOUR_KEY_SEED";
			// points is loaded before the button label is chosen below.
			HtmlStyle.points = queryPoints();	
			
			if (!HtmlStyle.registered && HtmlStyle.tryTimes > 10) {     //试用超过10次时显示获取积分
				appListButton.setText("获取积分");
			}  else {
				appListButton.setText("精品推荐");
			}
			/**
			 * 初始化选择项，根据配置文件selectset来设置
			 */
			prefs = getSharedPreferences("selectset", 0);
			// Missing keys fall back to the defaults given here: traditional hour stars and
			// after-term day stars on, middle font and green background.
			Almanac.hourStarTraditional = prefs.getBoolean("OptShifxCht",true);
			Almanac.hourStarLin         = prefs.getBoolean("OptShifxLgx",false);
			Almanac.dayStarAfterTerm    = prefs.getBoolean("OptRifxHou",true);
			Almanac.dayStarNearest      = prefs.getBoolean("OptRifxJin",false);
			//字号、背景等展示方面的选择项
			HtmlStyle.middleFontSize   = prefs.getBoolean("FontSize", true);
			HtmlStyle.bigFontSize        = prefs.getBoolean("BigFontSize", false);
			HtmlStyle.largeFont    = prefs.getBoolean("BigMoreFontSize", false);
			HtmlStyle.whiteBackground      = prefs.getBoolean("WebBackWhite", false);
			HtmlStyle.greenBackground      = prefs.getBoolean("WebBackGreen", true);
			HtmlStyle.yellowBackground     = prefs.getBoolean("WebBackYellow", false);			
			
			// Runs after all display flags are read, since it derives colors and sizes from them;
			// onResume repeats it.
			applyDisplaySettings();
			
			//推命设置
            prefs = getSharedPreferences("zhppset", 0);
			HtmlStyle.useShuiKouLaiLong      = prefs.getBoolean("Shiukoulailong", true);
			HtmlStyle.useErshiSishan          = prefs.getBoolean("Ershishan", true);
			HtmlStyle.useZhaiZhuNianMing     = prefs.getBoolean("zhaizhunianming", true);
			HtmlStyle.useNianYueKeXing       = prefs.getBoolean("Nianyuekexing", true);
			HtmlStyle.useFeiXing            = prefs.getBoolean("Feixing", true);				
			
			//省份、城市的配置
            prefs = getSharedPreferences("locale", 0);		
            // Positions come back as strings, and Integer.valueOf throws if a stored value is not
            // a number; the defaults are 0 and 未知地.
            HtmlStyle.provincePosition = Integer.valueOf(prefs.getString("intprovincePosition", "0"));            
            HtmlStyle.cityPosition =  Integer.valueOf(prefs.getString("intcityPosition", "0"));
            //地名初始化 
            provinceName = prefs.getString("strprovincePosition", "未知地");
            cityName = prefs.getString("strcityPosition", "未知地");
            
			// Only the province index is range-checked, to 0..34, before it is applied; an
			// out-of-range stored value falls back to 0.
			if(HtmlStyle.provincePosition < 0 || HtmlStyle.provincePosition >= 35){
				HtmlStyle.provincePosition = 0;
			}
			provinceSpinner.setSelection(HtmlStyle.provincePosition);   //对应省份初始化			
		}
	}
	
	//菜单支持	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item ids run from Menu.FIRST+1 to Menu.FIRST+4 and are matched in onOptionsItemSelected;
		// only the help item is in group 1.
		menu.add(1, Menu.FIRST+1, 1, R.string.menu_help).setIcon(R.drawable.help24);
		menu.add(Menu.NONE, Menu.FIRST+2, 2, R.string.menu_register).setIcon(R.drawable.register24);
		menu.add(Menu.NONE, Menu.FIRST+3, 3, R.string.menu_select).setIcon(R.drawable.check24);
		menu.add(Menu.NONE, Menu.FIRST+4, 4, R.string.menu_exit).setShortcut('6', 'e').setIcon(R.drawable.exit24);	
		return true;
	}
	
	// 从“选项”回到主页面时，按新的字号、背景设置重算页面样式
	@Override
	protected void onResume() {
		super.onResume();
		applyDisplaySettings();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Returns false for every item, including the handled ones.
		switch (item.getItemId()) {
		case Menu.FIRST+1:	
			HtmlStyle.prepareWeb();
			// reset() clears a chart's chartReady, which webshow would otherwise show first.
			// webOpened is set before the help activity starts.
			HtmlStyle.reset();
			HtmlStyle.webOpened = true;
			Intent intent = new Intent();
			intent.setClass(An_XuankongActivity.this, webshow.class);
			startActivity(intent);
			break;
		case Menu.FIRST+2:
			openRegister();
			break;
		case Menu.FIRST+3:
			Intent intent1 = new Intent();
			intent1.setClass(An_XuankongActivity.this, SelectSet.class);
			startActivity(intent1);
			break;
		case Menu.FIRST+4:
			// Exit only finishes this activity.
			finish();
			break;
		}
		return false;
	}
	
	@Override
	public void openOptionsMenu() {
		super.openOptionsMenu();
	}
}
