/*
 * Base class for portrait-only activities offering toasts, navigation helpers, one progress
 * dialog, a login check and network requests tagged with this activity, with no status-bar change
 * at setup. Setup runs from setContentView(int): after the layout is set, views are bound and
 * initViews, initEvents and init run in that order. Status-bar handling is left to subclasses,
 * through setStatusBar for a translucent bar or initSystemBar for a bar tinted with BarColor.
 * Requests go only through CallServer2 and are cancelled in onDestroy; auto login replays saved
 * credentials and either notifies the listener or opens NewLoginActivity for a result.
 */
package com.cloud.oil.Base;

import android.annotation.SuppressLint;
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

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.Galdator.Application.MyApplication;
import com.Galdator.Entity.NewLoginEntity;
import com.Galdator.Net.ReturnRequest;
import com.Galdator.NoHttp.CallServer2;
import com.Galdator.NoHttp.HttpListener;
import com.cloud.oil.NewLoginActivity;
import com.cloud.oil.R;
import com.hyphenate.chat.ChatClient;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.zendetor.LoadingDialog.SpotsDialog;
import com.zendetor.Tools.Qlog;
import com.zendetor.Tools.SpUtils;
import com.zendetor.Tools.StatusBarUtil;
import com.zendetor.Tools.ToastUtil.ToastUtil;
import com.umeng.analytics.MobclickAgent;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.zhy.autolayout.AutoLayoutActivity;

/**
 * Activity 基类
 **/
@SuppressLint("NewApi")
public abstract class BaseActivity2 extends AutoLayoutActivity implements
        View.OnClickListener, BGASwipeBackHelper.Delegate {


    /**
     * May be null; only initSwipeBackFinish assigns it, and onBackPressed checks for null before
     * using it.
     */
    protected BGASwipeBackHelper mSwipeBackHelper;
    /**
     * A color resource id, transparent by default; only initSystemBar reads it, so set it with
     * SetBarColor before that call.
     */
    protected int BarColor = R.color.color_transparent;// 状态栏颜色
    /**
     * Receives the chat account registration result from StartLonin and moves its work onto the UI
     * thread with runOnUiThread, since the toasts are shown from there.
     */
    public com.hyphenate.helpdesk.callback.Callback callback = new com.hyphenate.helpdesk.callback.Callback() {// 环信注册监听
        @Override
        public void onSuccess() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Qlog.e("---NewLoginActivity---", "用户已注册！");
                }
            });
        }

        @Override
        public void onError(final int errorCode, String s) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Code 203 is only logged, like onSuccess, so an existing account stays
                    // silent; 2, 202 and 205 have their own toasts and any other code shows
                    // register_user_fail.
                    if (errorCode == 2) {
                        Toast.makeText(getApplicationContext(), "网络不可用", Toast.LENGTH_SHORT).show();
                    } else if (errorCode == 203) {
                        Qlog.e("---NewLoginActivity---", "用户已注册！");
                    } else if (errorCode == 202) {
                        Toast.makeText(getApplicationContext(), "无开放注册权限", Toast.LENGTH_SHORT).show();
                    } else if (errorCode == 205) {
                        Toast.makeText(getApplicationContext(), "用户名非法", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getApplicationContext(), getString(R.string.register_user_fail),
                                Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        @Override
        public void onProgress(int i, String s) {
        }
    };
    /**
     * Assigned in onCreate after super.onCreate; the auto-login success callback uses it as the
     * context for preference reads and writes.
     */
    public MyApplication mApplication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 将屏幕强制为竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The cast requires the app's Application class to be MyApplication; otherwise it throws
        // ClassCastException.
        mApplication = (MyApplication) getApplication();
    }

    /**
     * 设置状态栏颜色
     *
     * @param BarColor
     */
    public void SetBarColor(int BarColor) {
        this.BarColor = BarColor;
    }

    @Override
    public void setContentView(int layoutResID) {
        // Every call to this overload binds views and reruns all three hooks, so calling it twice
        // initializes twice; setContentView with a View is not overridden and runs none of them.
        super.setContentView(layoutResID);
        // Binding comes after super.setContentView so the annotated views exist when ButterKnife
        // looks them up, and before the hooks that use those fields.
        ButterKnife.bind(this);
        initViews();
        initEvents();
        init();

    }

    /**
     * 处理状态栏
     *
     * @param layout
     */
    public void setStatusBar(View layout) {

        // Makes the status bar translucent through StatusBarUtil; BarColor is not read on this
        // path.
        StatusBarUtil.setTranslucent(this, 0);

    }

    /**
     * 增加右滑返回
     */
    private void initSwipeBackFinish() {
        // Builds the helper with the library's default settings, unlike BaseActivity, which also
        // sets edge tracking, shadow and a release threshold.
        mSwipeBackHelper = new BGASwipeBackHelper(this, this);
    }

    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }

    @Override
    public void onSwipeBackLayoutSlide(float slideOffset) {
    }

    @Override
    public void onSwipeBackLayoutCancel() {
    }

    @Override
    public void onSwipeBackLayoutExecuted() {
        // Called by the helper after a swipe is released past its threshold; swipeBackward lets
        // the helper finish the activity.
        mSwipeBackHelper.swipeBackward();
    }

    @Override
    public void onBackPressed() {
        // 未启用右滑返回时按普通返回处理
        if (mSwipeBackHelper == null) {
            super.onBackPressed();
            return;
        }
        // 正在滑动返回的时候取消返回按钮事件
        if (mSwipeBackHelper.isSliding()) {
            return;
        }
        // backward lets the helper finish the activity in place of the default back handling.
        mSwipeBackHelper.backward();
    }

    /**
     * 普通 toast
     *
     * @param textId
     */
    protected void ShowToast(int textId) {
        ToastUtil.ShowToast(this, this.getString(textId));
    }

    /**
     * 普通 toast
     *
     * @param str
     */
    protected void ShowToast(String str) {
        ToastUtil.ShowToast(this, str);
    }

    /**
     * 成功 toast
     *
     * @param str
     */
    protected void ShowSuccessToast(String str) {
        ToastUtil.ShowSuccessToast(this, str);
    }

    /**
     * 信息 toast
     *
     * @param str
     */
    protected void ShowInfoToast(String str) {
        ToastUtil.ShowInfoToast(this, str);
    }

    /**
     * 警告 toast
     *
     * @param str
     */
    protected void ShowWarningToast(String str) {
        ToastUtil.ShowWarningToast(this, str);
    }

    /**
     * 错误 toast
     *
     * @param str
     */
    protected void ShowErrorToast(String str) {
        ToastUtil.ShowErrorToast(this, str);
    }

    /**
     * 初始化组件
     */
    protected abstract void initViews();

    /**
     * 设置监听器
     */
    protected abstract void initEvents();

    /**
     * 初始化其他
     */
    protected abstract void init();

    /**
     * 点击回调
     */
    @Override
    public abstract void onClick(View v);

    /**
     * 免Intent跳转
     *
     * @param clazz
     */
    protected void StartActivity(Class<?> clazz) {
        // Delegates with a null bundle, so the target starts without extras.
        StartActivity(clazz, null);
    }

    /**
     * 免Intent跳转
     *
     * @param clazz
     */
    protected void StartActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 免Intent跳转
     *
     * @param clazz
     */
    protected void StartActivity(Class<?> clazz, Bundle bundle, int startin,
                                 int startout) {
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        // overridePendingTransition has to follow startActivity directly; startin is the entering
        // animation and startout the exiting one.
        this.overridePendingTransition(startin, startout);

    }

    /**
     * 带结果的跳转
     *
     * @param clazz
     * @param bundle
     * @param requestCode
     */
    public void StartActivityForResult(Class<?> clazz, Bundle bundle,
                                       int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);

        }
        // requestCode is handed back to this activity's onActivityResult when the started screen
        // returns a result.
        startActivityForResult(intent, requestCode);
    }

    public void StartActivityForResult(Class<?> clazz, Bundle bundle,
                                       int requestCode, int startin, int startout) {
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);

        }
        startActivityForResult(intent, requestCode);
        // StartLonin uses this form with its RequestCode and the push_bottom_in and start
        // animations.
        this.overridePendingTransition(startin, startout);
    }

    // 带返回值设置
    public void SetResult(int resultCode, Bundle bundle) {
        // An Intent is sent even when bundle is null, and finish() runs right after setResult, so
        // this call always closes the screen.
        Intent intent = new Intent();
        if (bundle != null)
            intent.putExtras(bundle);
        setResult(resultCode, intent);
        finish();
    }

    /**
     * 设置状态栏
     */
    public void initSystemBar(Activity activity, boolean isStatus) {
        // With isStatus false the translucent flag is skipped but the bar is still tinted; with
        // true, only API 19 and above set the flag, the level where FLAG_TRANSLUCENT_STATUS
        // exists.
        if (isStatus) {
            if (Build.VERSION.SDK_INT >= 19) {
                setTranslucentStatus(true);
            }
        }

        // The tint manager is built for the activity argument, while setTranslucentStatus always
        // changes this activity's window; tinting treats BarColor as a resource id.
        SystemBarTintManager tintManager = new SystemBarTintManager(activity);
        tintManager.setStatusBarTintEnabled(true);
        // 使用颜色资源
        tintManager.setStatusBarTintResource(BarColor);

    }

    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // Turning on ORs the flag into the window flags and turning off ANDs with its complement,
        // so other bits are untouched: flags holding A plus the translucent bit become just A
        // after off.
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        // The changed params take effect only once written back with setAttributes.
        win.setAttributes(winParams);
    }

    /**
     * At most one dialog is referenced; each ShowProgressDialog replaces it.
     */
    private SpotsDialog progressDialog = null;// 加载进度条对话框

    /**
     * 显示进度条对话框
     */
    public void ShowProgressDialog(String meg) {
        // Any dialog still showing is hidden first, so two calls in a row leave only the second
        // message on screen.
        DismssProssDialog();
        progressDialog = new SpotsDialog(this, meg);
        progressDialog.show();

    }

    /**
     * 隐藏进度条对话框
     */
    public void DismssProssDialog() {

        // Does nothing when no dialog exists or it is already hidden, so onDestroy can call it
        // unconditionally.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

    }

    /**
     * 判断是否登陆
     *
     * @return
     */
    public boolean IsLogin() {
        // Logged in means a stored ID other than 0: ID 57 gives true, 0 gives false.
        return SpUtils.getInt(this, "ID") != 0;
    }

    /**
     * 判断是否登陆，未登录时尝试自动登录
     *
     * @return
     */
    public boolean IsLogin(int RequestCode, final AutomaticLoginListener listener) {
        // Starts auto login when logged out, but the return is read immediately afterwards from
        // the ID stored then; a later success reaches the caller only through listener.onSucceed.
        if (!IsLogin()) {
            StartLonin(RequestCode, listener);

        }

        return SpUtils.getInt(this, "ID") != 0;
    }

    /**
     * 自动登录，没有保存的账号时跳转登录界面
     */
    public void StartLonin(final int RequestCode, final AutomaticLoginListener listener) {

        // A null or empty saved phone goes straight to NewLoginActivity and sends no request.
        if (!TextUtils.isEmpty(SpUtils.getString(this,
                "LoginName_Phone"))) {
            // Sends the saved phone and password on CallServer2 with the loading text, tagged with
            // this activity so onDestroy can cancel it.
            NetworkRequest(new ReturnRequest().LoginMap(NewLoginEntity.class,
                    SpUtils.getString(this, "LoginName_Phone"),
                    SpUtils.getString(this, "LoginPaww_Name")), new HttpListener<NewLoginEntity>() {
                @Override
                public void onSucceed(int what, Response<NewLoginEntity> response) {
                    NewLoginEntity entity = response.get();
                    // Any status other than "200" opens the login screen for a result with the
                    // caller's RequestCode; the listener is not called then.
                    if (entity.getStatus().equals("200")) {
                        // Saving ID makes IsLogin() true from now on; the remaining keys store the
                        // profile fields from the response data.
                        SpUtils.saveInt(mApplication, "ID",
                                entity.getData().getId());
                        SpUtils.saveString(mApplication, "RealName",
                                entity.getData().getRealName());
                        SpUtils.saveString(mApplication, "LoginName",
                                entity.getData().getLoginName());
                        SpUtils.saveString(mApplication, "TelNumber",
                                entity.getData().getTelNumber());
                        SpUtils.saveInt(mApplication, "Points", entity
                                .getData().getPoints());
                        SpUtils.saveInt(mApplication, "Type", entity.getData().getType());
                        SpUtils.saveString(mApplication, "Product", entity.getData().getproduct());
                        String uname = SpUtils.getString(mApplication, "LoginName_Phone");
                        String upwd = "123456";
                        // Registers the chat account under the saved phone; the callback field
                        // receives the result and only logs an account that already exists.
                        ChatClient.getInstance().createAccount(uname, upwd, callback);
                        // listener is used without a null check, so callers reaching this path
                        // must pass one; it runs without waiting on the registration callback.
                        listener.onSucceed();

                    } else {
                        StartActivityForResult(NewLoginActivity.class, null, RequestCode, R.anim.push_bottom_in,
                                R.anim.start);
                    }

                }

                @Override
                public void onFailed(int what, Response<NewLoginEntity> response) {

                }
            }, "自动登录中");
        } else {
            StartActivityForResult(NewLoginActivity.class, null, RequestCode, R.anim.push_bottom_in,
                    R.anim.start);
        }

    }

    /**
     * 网络访问请求
     *
     * @param what     区分请求
     * @param request  请求对象
     * @param callback 请求回调
     * @param starText 加载中显示文字
     */
    public <T> void NetworkRequest(int what, Request<T> request,
                                   HttpListener<T> callback, String starText) {

        request.setCancelSign(this);
        // what lets a listener shared by several requests tell them apart.
        CallServer2.getRequestInstance().add(this, what, request, callback,
                starText);

    }

    /**
     * 网络访问请求
     *
     * @param request  请求对象
     * @param callback 请求回调
     * @param starText 加载中显示文字
     */
    public <T> void NetworkRequest(Request<T> request, HttpListener<T> callback, String starText) {
        request.setCancelSign(this);
        CallServer2.getRequestInstance().add(this, 0, request, callback,
                starText);
    }


    @Override
    protected void onDestroy() {
        // 在 BaseActivity 里销毁以取消所有请求。
        CallServer2.getRequestInstance().cancelBySign(this);
        // Requests tagged with this activity are cancelled on CallServer2, the only queue this
        // class uses, and the dialog is hidden so it does not outlive the window.
        DismssProssDialog();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Public here rather than protected; the analytics onResume call stays paired with the one
        // in onPause below.
        super.onResume();
        // 友盟统计
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // 友盟统计
        MobclickAgent.onPause(this);
    }
}
