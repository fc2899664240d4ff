/*
 * An abstract, portrait-only activity base: when a subclass sets its layout, it tints the status
 * bar, binds views with ButterKnife, then runs the subclass hooks initViews, initEvents and init
 * in that order. It wraps intent building for plain starts, result starts, transitions and
 * returning results, plus toast and progress-dialog helpers. Login state is a stored integer "ID",
 * where 0 means logged out; StartLonin either replays the saved credentials through a network
 * request or opens NewLoginActivity for a result. Requests are tagged with this activity so
 * onDestroy can cancel them, and onResume/onPause report to the analytics agent.
 */
package com.cloud.oil.Base;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.Galdator.Application.MyApplication;
import com.Galdator.Entity.NewLoginEntity;
import com.Galdator.Net.ReturnRequest;
import com.Galdator.NoHttp.CallServer2;
import com.Galdator.NoHttp.HttpListener;
import com.cloud.oil.NewLoginActivity;
import com.cloud.oil.R;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.zendetor.LoadingDialog.SpotsDialog;
import com.zendetor.Tools.Qlog;
import com.zendetor.Tools.SpUtils;
import com.zendetor.Tools.ToastUtil.ToastUtil;
import com.umeng.analytics.MobclickAgent;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.zhy.autolayout.AutoLayoutActivity;

@SuppressLint("NewApi")
public abstract class BaseActivity3 extends AutoLayoutActivity implements View.OnClickListener {
	/**
	 * Color resource for the status-bar tint; it is read in initSystemBar during setContentView,
	 * so a subclass must assign it before calling setContentView.
	 */
	protected int BarColor = R.color.color_transparent;

	public MyApplication mApplication;
	/**
	 * Holds at most one dialog; ShowProgressDialog replaces it and onDestroy dismisses it.
	 */
	private SpotsDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// The cast requires the manifest application class to be MyApplication, otherwise it
		// throws ClassCastException.
		mApplication = (MyApplication) getApplication();
	}

	@Override
	public void setContentView(int layoutResID) {
		// The tint is set up before inflation; binding must follow super.setContentView because
		// the views exist only then, and the hooks run after binding so bound fields are already
		// set.
		initSystemBar(this, true);
		super.setContentView(layoutResID);
		ButterKnife.bind(this);
		initViews();
		initEvents();
		init();
	}

	protected void ShowToast(int resId) {
		ToastUtil.ShowToast(this, getString(resId));
	}

	protected void ShowToast(String str) {
		ToastUtil.ShowToast(this, str);
	}

	protected void ShowSuccessToast(String str) {
		ToastUtil.ShowSuccessToast(this, str);
	}

	protected void ShowInfoToast(String str) {
		ToastUtil.ShowInfoToast(this, str);
	}

	protected void ShowWarningToast(String str) {
		ToastUtil.ShowWarningToast(this, str);
	}

	protected void ShowErrorToast(String str) {
		ToastUtil.ShowErrorToast(this, str);
	}

	protected void StartActivity(Class<?> cls) {
		StartActivity(cls, null);
	}

	protected void StartActivity(Class<?> cls, Bundle bundle) {
		Intent intent = new Intent();
		intent.setClass(this, cls);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		startActivity(intent);
	}

	/**
	 * in and out are animation resources, applied to this start because overridePendingTransition
	 * directly follows startActivity.
	 */
	protected void StartActivity(Class<?> cls, Bundle bundle, int in, int out) {
		Intent intent = new Intent();
		intent.setClass(this, cls);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		startActivity(intent);
		overridePendingTransition(in, out);
	}

	public void StartActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
		Intent intent = new Intent();
		intent.setClass(this, cls);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		startActivityForResult(intent, requestCode);
	}

	public void StartActivityForResult(Class<?> cls, Bundle bundle, int requestCode, int in, int out) {
		Intent intent = new Intent();
		intent.setClass(this, cls);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		startActivityForResult(intent, requestCode);
		overridePendingTransition(in, out);
	}

	/**
	 * Always finishes the activity; with a null bundle the caller receives an intent with no
	 * extras.
	 */
	public void SetResult(int resultCode, Bundle bundle) {
		Intent intent = new Intent();
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		setResult(resultCode, intent);
		finish();
	}

	protected abstract void initViews();

	protected abstract void initEvents();

	protected abstract void init();

	@Override
	public abstract void onClick(View v);


	/**
	 * 动态设置状态栏
	 */
	public void initSystemBar(Activity act, boolean share) {
		// 4.4及以上版本开启
		if (share && android.os.Build.VERSION.SDK_INT >= 19) {
			// Translucent status bar
			setTranslucentStatus(true);
		}

		// The tint is enabled even when share is false or the SDK is below 19; only the
		// translucent flag depends on those.
		SystemBarTintManager tintManager = new SystemBarTintManager(act);
		// 打开着色功能
		tintManager.setStatusBarTintEnabled(true);
		// 设置状态栏颜色
		tintManager.setStatusBarTintResource(BarColor);
	}

	/**
	 * 设置透明通知栏
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void setTranslucentStatus(boolean on) {
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			// OR sets the translucent-status bit and AND with its complement clears it, leaving
			// every other window flag unchanged.
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}

	public void ShowProgressDialog(String meg) {
		// Dismisses any dialog still showing before replacing the reference, so a second call
		// never leaves the first dialog on screen.
		DismssProssDialog();
		progressDialog = new SpotsDialog(this, meg);
		progressDialog.show();
	}

	public void DismssProssDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	public boolean IsLogin() {
		// A stored ID of 0 counts as logged out; any other value counts as logged in.
		return SpUtils.getInt(this, "ID") != 0;
	}

	/**
	 * Returns the state at call time, and auto-login is asynchronous, so this returns false even
	 * when the login later succeeds; callers learn of success through listener.onSucceed or
	 * through onActivityResult with RequestCode.
	 */
	public boolean IsLogin(int RequestCode, AutomaticLoginListener listener) {
		if (!IsLogin()) {
			StartLonin(RequestCode, listener);
		}
		return SpUtils.getInt(this, "ID") != 0;
	}

	public void StartLonin(int RequestCode, AutomaticLoginListener listener) {
		// With a saved phone login name the stored credentials are posted with the "自动登录中" tip;
		// with none the login screen opens straight away.
		if (!TextUtils.isEmpty(SpUtils.getString(this, "LoginName_Phone"))) {
			NetworkRequest(new ReturnRequest().LoginMap(NewLoginEntity.class, SpUtils.getString(this, "LoginName_Phone"), SpUtils.getString(this, "LoginPaww_Name")), new HttpListener<NewLoginEntity>() {
				@Override
				public void onSucceed(int what, Response<NewLoginEntity> response) {
					NewLoginEntity entity = response.get();
					// On status "200" the profile fields are stored, a chat account is created for
					// the saved login name, and the listener is told; any other status opens the
					// login screen with the same RequestCode.
					if (entity.getStatus().equals("200")) {
						SpUtils.saveInt(mApplication, "ID", entity.getData().getId());
						SpUtils.saveString(mApplication, "RealName", entity.getData().getRealName());
						SpUtils.saveString(mApplication, "LoginName", entity.getData().getLoginName());
						SpUtils.saveString(mApplication, "TelNumber", entity.getData().getTelNumber());
						SpUtils.saveInt(mApplication, "Points", entity.getData().getPoints());
						SpUtils.saveInt(mApplication, "Type", entity.getData().getType());
						SpUtils.saveString(mApplication,"Product",entity.getData().getproduct());

						String uname = SpUtils.getString(mApplication, "LoginName_Phone");
						String upwd = "123456";
						ChatClient.getInstance().createAccount(uname, upwd, callback);

						listener.onSucceed();
					} else {
						StartActivityForResult(NewLoginActivity.class, null, RequestCode, R.anim.push_bottom_in, R.anim.start);
					}
				}

				@Override
				public void onFailed(int what, Response<NewLoginEntity> response) {

				}
			}, "自动登录中");
		} else {
			StartActivityForResult(NewLoginActivity.class, null, RequestCode, R.anim.push_bottom_in, R.anim.start);
		}
	}

	/**
	 * Result handler for the chat createAccount call; each branch runs on the UI thread through
	 * runOnUiThread because toasts need it.
	 */
	public Callback callback = new Callback() {

		@Override
		public void onSuccess() {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Qlog.e("---NewLoginActivity---","用户已注册！");
				}
			});
		}

		@Override
		public void onError(final int errorCode, String s) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Codes 2, 202 and 205 each show their own toast, 203 is only logged like a
					// success, and any other code shows R.string.register_user_fail.
					if (errorCode == 2) {
						Toast.makeText(getApplicationContext(),
								"网络不可用", Toast.LENGTH_SHORT).show();
					} else if (errorCode == 203) {
						Qlog.e("---NewLoginActivity---","用户已注册！");
					} else if (errorCode == 202) {
						Toast.makeText(getApplicationContext(),
								"无开放注册权限", Toast.LENGTH_SHORT).show();
					} else if (errorCode == 205) {
						Toast.makeText(getApplicationContext(),
								"用户名非法", Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(getApplicationContext(),
								getString(R.string.register_user_fail), Toast.LENGTH_SHORT).show();
					}
				}
			});
		}

		@Override
		public void onProgress(int i, String s) {

		}
	};

	/**
	 * The cancel sign ties the request to this activity for onDestroy; what is handed back to the
	 * listener so one listener can tell its requests apart.
	 */
	public <T> void NetworkRequest(int what, Request<T> request, HttpListener<T> callback, String tips) {
		request.setCancelSign(this);
		CallServer2.getRequestInstance().add(this, what, request, callback, tips);
	}

	/**
	 * Same as the four-argument form with what fixed at 0.
	 */
	public <T> void NetworkRequest(Request<T> request, HttpListener<T> callback, String tips) {
		request.setCancelSign(this);
		CallServer2.getRequestInstance().add(this, 0, request, callback, tips);
	}

	@Override
	protected void onDestroy() {
		// 退出当前页面时取消当前页面的所有请求。
		CallServer2.getRequestInstance().cancelBySign(this);
		// The dialog is dismissed before super.onDestroy so it does not outlive this activity's
		// window.
		DismssProssDialog();
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
