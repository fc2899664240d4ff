/*
 * A Fragment base with the same helpers as the activity base, acting through the host activity
 * from getActivity(), so most helpers require the fragment to be attached. The root view lives in
 * mView; a subclass fills it with FragmentCache, which inflates once and reuses the view, or
 * NoFragmentCache, which inflates on each call, and either one runs the hooks initViews,
 * initEvents and init in that order. onCreateView takes the application from the constructor when
 * one was supplied, else from the activity. Requests carry this fragment as their cancel sign and
 * are cancelled in onDestroy.
 */
package com.cloud.oil.Base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.zendetor.LoadingDialog.SpotsDialog;
import com.zendetor.Tools.Qlog;
import com.zendetor.Tools.SpUtils;
import com.zendetor.Tools.ToastUtil.ToastUtil;
import com.umeng.analytics.MobclickAgent;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    /**
     * The base onCreateView returns whatever mView holds, so it is null unless a subclass filled
     * it first through FragmentCache or NoFragmentCache.
     */
    protected View mView;
    public MyApplication mApplication;

    public BaseFragment() {

    }

    /**
     * Only application is stored; onCreateView uses it in place of the activity's application when
     * it is non-null.
     */
    public BaseFragment(MyApplication application, Activity activity, Context context) {
        this.application = application;
    }

    private MyApplication application;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Falls back to the host's application, which needs the fragment attached and the
        // application class to be MyApplication.
        mApplication = application != null ? application : (MyApplication) getActivity().getApplication();
        return mView;
    }

    /**
     * Searches only mView, so it works only after a layout has been inflated into it.
     */
    public View findViewById(int id) {
        return mView.findViewById(id);
    }

    /**
     * The first call inflates, binds and runs the hooks; later calls reuse the same view and skip
     * the hooks, so state set in them persists across view recreation.
     */
    public View FragmentCache(int id, LayoutInflater inflater, ViewGroup container) {
        if (mView == null) {
            mView = inflater.inflate(id, container, false);
            ButterKnife.bind(this, mView);
            initViews();
            initEvents();
            init();
        }
        // A view can have only one parent, and a cached view may still sit in its old container;
        // it is detached here so the framework can add it again without an IllegalStateException.
        ViewGroup parent = (ViewGroup) mView.getParent();
        if (parent != null) {
            parent.removeView(mView);
        }
        return mView;
    }

    /**
     * Inflates a new view and runs the hooks on every call; this path does not call
     * ButterKnife.bind, so bound fields are not set by it.
     */
    public View NoFragmentCache(int id, LayoutInflater inflater, ViewGroup container) {
        mView = inflater.inflate(id, container, false);
        initViews();
        initEvents();
        init();
        return mView;
    }

    protected abstract void initViews();

    protected abstract void initEvents();

    protected abstract void init();

    @Override
    public abstract void onClick(View v);


    protected void ShowToast(int resId) {
        ToastUtil.ShowToast(getActivity(), getString(resId));
    }

    protected void ShowToast(String str) {
        ToastUtil.ShowToast(getActivity(), str);
    }

    protected void ShowInfoToast(String str) {
        ToastUtil.ShowInfoToast(getActivity(), str);
    }

    protected void ShowWarningToast(String str) {
        ToastUtil.ShowWarningToast(getActivity(), str);
    }

    protected void ShowErrorToast(String str) {
        ToastUtil.ShowErrorToast(getActivity(), str);
    }

    protected void StartActivity(Class<?> cls) {
        StartActivity(cls, null);
    }

    protected void StartActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void StartActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * Fragments have no overridePendingTransition, so the animations are applied to the host
     * activity after the start.
     */
    public void StartActivityForResult(Class<?> cls, Bundle bundle, int requestCode, int in, int out) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
        getActivity().overridePendingTransition(in, out);
    }

    /**
     * Sets the result on the host activity and finishes it, which closes this fragment with it.
     */
    public void SetResult(int resultCode, Bundle bundle) {
        Intent intent = new Intent();
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        getActivity().setResult(resultCode, intent);
        getActivity().finish();
    }

    private SpotsDialog progressDialog;

    public void ShowProgressDialog(String meg) {
        DismssProssDialog();
        progressDialog = new SpotsDialog(getActivity(), meg);
        progressDialog.show();
    }

    public void DismssProssDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Reads the same stored "ID" as the activity base, so both agree on the login state.
     */
    public boolean IsLogin() {
        return SpUtils.getInt(getActivity(), "ID") != 0;
    }

    /**
     * Returns the state before any auto-login finishes; success arrives later through
     * listener.onSucceed or through onActivityResult with RequestCode.
     */
    public boolean IsLogin(int RequestCode, AutomaticLoginListener listener) {
        if (!IsLogin()) {
            StartLonin(RequestCode, listener);
        }
        return SpUtils.getInt(getActivity(), "ID") != 0;
    }

    /**
     * Either posts the saved credentials or opens the login screen; in both paths the result
     * starts from this fragment, so onActivityResult arrives here.
     */
    public void StartLonin(int RequestCode, AutomaticLoginListener listener) {
          if (!TextUtils.isEmpty(SpUtils.getString(getActivity(), "LoginName_Phone"))) {
            NetworkRequest(new ReturnRequest().LoginMap(NewLoginEntity.class, SpUtils.getString(getActivity(), "LoginName_Phone"), SpUtils.getString(getActivity(), "LoginPaww_Name")), new HttpListener<NewLoginEntity>() {
                @Override
                public void onSucceed(int what, Response<NewLoginEntity> response) {
                    NewLoginEntity entity = response.get();
                    // Only status "200" stores the profile, creates the chat account and notifies
                    // the listener; any other status falls back to the login screen.
                    if (entity.getStatus().equals("200")) {
                        SpUtils.saveInt(getActivity(), "ID", entity.getData().getId());
                        SpUtils.saveString(getActivity(), "RealName", entity.getData().getRealName());
                        SpUtils.saveString(getActivity(), "LoginName", entity.getData().getLoginName());
                        SpUtils.saveString(getActivity(), "TelNumber", entity.getData().getTelNumber());
                        SpUtils.saveInt(getActivity(), "Points", entity.getData().getPoints());
                        SpUtils.saveInt(getActivity(), "Type", entity.getData().getType());
                        SpUtils.saveString(getActivity(), "Product", entity.getData().getproduct());

                        String uname = SpUtils.getString(getActivity(), "LoginName_Phone");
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
     * The callback may fire after the fragment has detached, so each handler returns early when
     * getActivity() is null before posting to the UI thread.
     */
    public com.hyphenate.helpdesk.callback.Callback callback = new com.hyphenate.helpdesk.callback.Callback() {

        @Override
        public void onSuccess() {
            if (getActivity() == null) return;
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Qlog.e("---NewLoginActivity---","用户已注册！");
                }
            });
        }

        @Override
        public void onError(final int errorCode, String s) {
            if (getActivity() == null) return;
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Same mapping as in the activity: 2, 202 and 205 toast, 203 is only logged,
                    // and any other code shows R.string.register_user_fail.
                    if (errorCode == 2) {
                        Toast.makeText(getActivity(),
                                "网络不可用", Toast.LENGTH_SHORT).show();
                    } else if (errorCode == 203) {
                        Qlog.e("---NewLoginActivity---","用户已注册！");
                    } else if (errorCode == 202) {
                        Toast.makeText(getActivity(),
                                "无开放注册权限", Toast.LENGTH_SHORT).show();
                    } else if (errorCode == 205) {
                        Toast.makeText(getActivity(),
                                "用户名非法", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(),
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
     * The request is queued with the host activity as context but signed with this fragment, so
     * onDestroy cancels only this fragment's requests.
     */
    public <T> void NetworkRequest(int what, Request<T> request, HttpListener<T> callback, String tips) {
        request.setCancelSign(this);
        CallServer2.getRequestInstance().add(getActivity(), what, request, callback, tips);
    }

    public <T> void NetworkRequest(Request<T> request, HttpListener<T> callback, String tips) {
        request.setCancelSign(this);
        // Same as the four-argument form with what fixed at 0.
        CallServer2.getRequestInstance().add(getActivity(), 0, request, callback, tips);
    }

    /**
     * Cancels by this fragment's sign before the framework tears it down, so no listener runs
     * after destruction.
     */
    @Override
    public void onDestroy() {
        // 退出当前页面时取消当前页面的所有请求。
        CallServer2.getRequestInstance().cancelBySign(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics are reported against the host activity, not the fragment.
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getActivity());

    }
}
