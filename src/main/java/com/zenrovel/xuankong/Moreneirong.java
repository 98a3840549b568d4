/*
 * Shows five buttons and gives each one its own listener object built with this activity; nothing
 * else is set up. The window is prepared as on the other screens: the left title icon is requested
 * before setContentView and its drawable is set afterward.
 */
package com.zenrovel.xuankong;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;

public class Moreneirong extends Activity {
	private Button xiaguaButton;
	private Button bayunxiaguaButton;
	private Button ruzhongxingButton;
	private Button yangzhaiButton;
	private Button exitButton;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window win = getWindow();
		// 请求左侧图标特征
		win.requestFeature(Window.FEATURE_LEFT_ICON);

		setContentView(R.layout.moreneirong);

		// 设置左侧标题图标
		win.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON,
				R.drawable.xuankong_l);

		//实例化按钮
		xiaguaButton = (Button) findViewById(R.id.btn_moreneirong_xiaguatigua);
		bayunxiaguaButton = (Button) findViewById(R.id.btn_moreneirong_bayunxiagua);
		ruzhongxingButton = (Button) findViewById(R.id.btn_moreneirong_ruzhongxing);
		yangzhaiButton = (Button) findViewById(R.id.btn_moreneirong_yangzhaikaimen);
		exitButton =(Button) findViewById(R.id.btn_moreneirong_exit);
		
		//添加监听器
		xiaguaButton.setOnClickListener(new MoreneirongXiaguatiguaListener(this));
		// Each of the five buttons gets a distinct listener instance; none is shared between
		// buttons.
		bayunxiaguaButton.setOnClickListener(new MoreneirongBayunxiaguaListener(this));
		ruzhongxingButton.setOnClickListener(new MoreneirongJiugongfeixingListener(this));
		yangzhaiButton.setOnClickListener(new MoreneirongYangzhaikaimenListener(this));
		exitButton.setOnClickListener(new MoreneirongCloseListener(this));
	}
}
