/*
 * Shows a full-screen portrait splash for one second, then opens NewMainActivity and closes
 * itself. A flag in this activity's preferences marks the first launch: the first run seeds
 * SpUtils with empty user values and a default city, while later runs copy the saved city into
 * GlobalVariable. The back key is ignored during the splash.
 */
package com.cloud.oil;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.Galdator.Variable.GlobalVariable;
import com.zendetor.Tools.SpUtils;
import com.umeng.analytics.MobclickAgent;

public class WlconActivity extends Activity
{

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// requestWindowFeature has to run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 设置全屏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// 设置竖屏
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_wlcon);
		new Handler().postDelayed(new Runnable()
		{

			@Override
			public void run()
			{
				// 读取sp 判断是否第一次进入
				SharedPreferences sp = getPreferences(MODE_PRIVATE);
				// A missing key defaults to true, so a fresh install counts as the first launch.
				boolean isFirst = sp.getBoolean("isFirst", true);
				if (isFirst)
				{
					// 第一次打开 创建isFirst 并修改为false
					SharedPreferences.Editor edit = sp.edit();
					edit.putBoolean("isFirst", false);
					// commit writes synchronously, so the flag is stored before the main screen
					// opens.
					edit.commit();

					// 初始化基本信息
					InitInfo();
					// 进入主页
					WlconActivity.this.startActivity(new Intent(WlconActivity.this,
							NewMainActivity.class));
				}
				else
				{
					// 同步缓存信息
					InitData();
					// 进入主页
					WlconActivity.this.startActivity(new Intent(WlconActivity.this,
							NewMainActivity.class));
				}
				// 关闭当前页面
				finish();
				overridePendingTransition(R.anim.start, R.anim.start_out);
			}
		}, 1000);
	}

	/**
	 * 初始化基本参数
	 */
	private void InitInfo()
	{
		// 存入用户ID
		SpUtils.saveInt(this, "ID", 0);
		// 存入用户真实姓名
		SpUtils.saveString(this, "RealName", "");
		// 存入账号
		SpUtils.saveString(this, "LoginName", "");
		// 存入电话
		SpUtils.saveString(this, "TelNumber", "");
		// 存入积分
		SpUtils.saveInt(this, "Points", 0);
		// 存入用户类型
		SpUtils.saveInt(this, "Type", 0);
		// 存入用户指定产品
		SpUtils.saveString(this, "Product", "");
		// 存入本地保存的LoginName_Phone
		SpUtils.saveString(this, "LoginName_Phone", "");
		// 存入本地保存的LoginPaww_Name
		SpUtils.saveString(this, "LoginPaww_Name", "");
		// 存入城市
		SpUtils.saveString(this, "City", "泉州市");
		// The global city is set here too because InitData does not run on the first launch.
		GlobalVariable.City = "泉州市";
	}

	/**
	 * 同步缓存数据
	 */
	private void InitData()
	{
		/**
		 * 获取缓存数据同步全局变量
		 */
		if (!TextUtils.isEmpty(SpUtils.getString(this, "City")))
		{
			// An empty saved city leaves GlobalVariable.City unchanged.
			GlobalVariable.City = SpUtils.getString(this, "City");
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			// Consuming back keeps the splash from being left before the timer opens the main
			// screen.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		/**
		 * 友盟统计session时长
		 */
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause()
	{
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
