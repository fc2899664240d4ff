/*
 * Profile tab: reads the stored real name and phone into the header on every resume, and offers
 * menu entries that lead to other screens. Join, address and feedback first pass through IsLogin,
 * each with its own request code and a callback that repeats the same navigation; about opens
 * directly. Logout sends a request first. On status 200 it clears the stored login and profile
 * values, logs out of the chat service, blanks the header and switches the main activity to tab 0.
 */
package com.cloud.oil.Fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.Galdator.Net.HttpUrl;
import com.Galdator.Net.ReturnRequest;
import com.Galdator.NoHttp.HttpListener;
import com.cloud.oil.AboutActivity;
import com.cloud.oil.Base.AutomaticLoginListener;
import com.cloud.oil.Base.BaseEntity;
import com.cloud.oil.Base.BaseFragment;
import com.cloud.oil.ComplaintActivity;
import com.cloud.oil.LeagueActivity;
import com.cloud.oil.NewMainActivity;
import com.cloud.oil.R;
import com.cloud.oil.ShippingAddressActivity;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.zendetor.Tools.Qlog;
import com.zendetor.Tools.SpUtils;
import com.yolanda.nohttp.rest.Response;

/**
 * 注释：我的
 */
public class TabMyFragment extends BaseFragment{

    @Bind(R.id.tx_title) TextView mTx_Title;
    @Bind(R.id.tx_name)TextView mTx_Name;
    @Bind(R.id.tx_phone)TextView mTx_Phone;
    @Bind(R.id.layout_status_bar)View mLa_StatusBar;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        return FragmentCache(R.layout.frame_tab_my,inflater,container);
    }

    @Override
    protected void initViews() {
        if (Build.VERSION.SDK_INT < 19)
            mLa_StatusBar.setVisibility(View.GONE);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void init() {
        mTx_Title.setText("我的");
    }

    /*重新设置回来*/
    @Override
    public void onResume() {
        super.onResume();
        // Re-read on each resume, so values saved while another screen was in front appear when
        // the tab comes back.
        mTx_Name.setText(SpUtils.getString(getActivity(),"RealName"));
        mTx_Phone.setText("手机号："+SpUtils.getString(getActivity(),"TelNumber"));
    }


    @Override
    @OnClick({R.id.layout_join,R.id.layout_address,R.id.layout_feedback,R.id.layout_about,R.id.btn_logout})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.layout_join: // 联盟
                // When IsLogin returns true, the screen opens at once; otherwise the same start is
                // carried in the listener's onSucceed for after login. The codes 10001, 10002 and
                // 10003 keep the three cases apart.
                if (IsLogin(10001, new AutomaticLoginListener() {
                    @Override
                    public void onSucceed() {
                        StartActivity(LeagueActivity.class);
                    }
                }))
                    StartActivity(LeagueActivity.class);
                break;
            case R.id.layout_address: // 常用收货地址
                if (IsLogin(10002, new AutomaticLoginListener() {
                    @Override
                    public void onSucceed() {
                        Bundle bundle = new Bundle();
                        // IsSelect is false in both paths, so the screen opens the same way before
                        // or after login.
                        bundle.putBoolean("IsSelect",false);
                        StartActivity(ShippingAddressActivity.class,bundle);
                    }
                })){
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("IsSelect",false);
                    StartActivity(ShippingAddressActivity.class,bundle);
                }
                break;
            case R.id.layout_feedback://投诉建议

                if (IsLogin(10003, new AutomaticLoginListener() {
                    @Override
                    public void onSucceed() {
                        StartActivity(ComplaintActivity.class);
                    }
                }))
                    StartActivity(ComplaintActivity.class);
                break;
            case R.id.layout_about:// 关于
                StartActivity(AboutActivity.class);
                break;
            case R.id.btn_logout:// 安全退出
                // Logout goes to the server first; local data is cleared only in LogoutListener,
                // once the reply has status 200.
                NetworkRequest(new ReturnRequest().PublicNullMap(BaseEntity.class,HttpUrl.Logout),LogoutListener,"安全退出");
                break;
            default:break;
        }
    }

    /**
     * A status other than 200, or a failed request, leaves the stored session and the header
     * untouched.
     */
    private HttpListener<BaseEntity> LogoutListener = new HttpListener<BaseEntity>() {
        @Override
        public void onSucceed(int what, Response<BaseEntity> response) {
            BaseEntity entity = response.get();
            if (entity.getStatus() == 200) {
                mTx_Name.setText("");
                mTx_Phone.setText("手机号：");
                // Every login and profile key is overwritten with an empty string or 0, so later
                // reads from SpUtils find no user.
                SpUtils.saveString(getActivity(),"LoginName_Phone","");
                SpUtils.saveString(getActivity(),"LoginPaww_Name","");
                SpUtils.saveInt(getActivity(),"ID",0); // 用户的编号
                SpUtils.saveString(getActivity(),"RealName","");// 公司名字
                SpUtils.saveString(getActivity(),"LoginName","");// 登录名
                SpUtils.saveString(getActivity(),"TelNumber","");// 电话
                SpUtils.saveString(getActivity(),"Product","");// 代理的产品
                SpUtils.saveInt(getActivity(),"Points",0);// 积分数
                SpUtils.saveInt(getActivity(),"Type",0);// 类型

                // The code below does not depend on this callback: only success is logged, and
                // errors are ignored.
                ChatClient.getInstance().logout(true, new Callback() {

                    @Override
                    public void onSuccess() {
                        Qlog.e("", "退出成功");
                    }

                    @Override
                    public void onError(int i, String s) {
                    }

                    @Override
                    public void onProgress(int i, String s) {
                    }
                });

                // Returns the user to the first tab; the cast requires the host to be
                // NewMainActivity.
                NewMainActivity activity = (NewMainActivity)getActivity();
                activity.SetCurrentTab(0);

                ShowToast(entity.getMsg());
            }
        }

        @Override
        public void onFailed(int what, Response<BaseEntity> response) {
        }
    };

}
