package com.zenrovel.xuankong;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.webkit.WebView;
import android.widget.EditText;

import com.zenrovel.xuankong.text.Almanac;
import com.zenrovel.xuankong.text.HtmlStyle;

/**
 * 结果页面
 */
public class webshow extends Activity {
	String fileName;
	String htmlContent;
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window win = getWindow();
		win.requestFeature(Window.FEATURE_LEFT_ICON);
		setContentView(R.layout.webshow);
		win.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.xuankong_l);
		webView = (WebView) findViewById(R.id.webView_webshow);
		// The caller sets its flag before starting this screen: chartReady for a chart in
		// Almanac.name; webOpened, classicMode or topicMode for a page in HtmlStyle.currentText.
		// Callers of currentText pages call HtmlStyle.reset() first, so chartReady wins only
		// after a chart button.
		String page = HtmlStyle.chartReady ? Almanac.name : HtmlStyle.currentText;
		htmlContent = "<html><head><meta http-equiv='Content-Type' content='text/html; charset=utf-8'>"
				+ "<style>body{background-color:" + HtmlStyle.backColor + ";font-size:" + HtmlStyle.bodyFontSize + ";}"
				+ " h3{font-size:" + HtmlStyle.titleFontSize + ";}</style></head><body>"
				+ page + "</body></html>";
		webView.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(Menu.NONE, Menu.FIRST + 1, 1, "保存");
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == Menu.FIRST + 1) {
			EditText nameInput = new EditText(this);
			nameInput.setHint("文件名.html");
			new AlertDialog.Builder(this)
			.setTitle("保存到 nfdata 目录")
			.setView(nameInput)
			.setPositiveButton("确定", new SaveHtmlDialogListener(this, nameInput))
			.setNegativeButton("取消", new SaveDialogCancelListener(this))
			.show();
		}
		return false;
	}
}
