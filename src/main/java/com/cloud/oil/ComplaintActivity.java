/*
 * Collects a complaint or suggestion along with a name and phone number, checks the fields, and
 * sends them through NetworkRequest. Taps reach onClick behind a fast-click guard; Submit
 * validates and sends, and Listener handles the reply. A 401 status triggers an automatic login
 * and then resends the same saved values, while a 200 closes the page and shows the server's
 * message.
 */
package com.cloud.oil;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.Galdator.Net.ReturnRequest;
import com.Galdator.NoHttp.HttpListener;
import com.cloud.oil.Base.AutomaticLoginListener;
import com.cloud.oil.Base.BaseActivity;
import com.cloud.oil.Base.BaseEntity;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.zendetor.Tools.ButtonFastDoubleClick;
import com.zendetor.Tools.CommonAPI;
import com.yolanda.nohttp.rest.Response;

/**
 * 投诉/建议页面
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class ComplaintActivity extends BaseActivity {
    @Bind(R.id.tx_title)
    TextView mTx_Title;
    @Bind(R.id.ed_content)
    EditText mEd_Content;
    @Bind(R.id.ed_name)
    EditText mEd_Name;
    @Bind(R.id.ed_phone)
    EditText mEd_Phone;
    /**
     * The last submitted values are kept so that the retry after re-login sends exactly what the
     * user typed.
     */
    private String content,mName,mPhone;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SetInit(R.layout.activity_complaint,true);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void init() {
        mTx_Title.setText("投诉建议");
    }

    @Override
    public void onClick(View v) {
        // Taps that ButtonFastDoubleClick reports as too quick are dropped, so a double tap cannot
        // submit twice.
        if (!ButtonFastDoubleClick.isFastClick()) {
            switch (v.getId()) {
                case R.id.tx_back:
                    finish();
                    break;
                case R.id.btn_submit:
                    Submit();
                    break;
                default:
                    break;
            }
        }
    }

    private void Submit(){
        content=mEd_Content.getText().toString();
        mName=mEd_Name.getText().toString();
        mPhone=mEd_Phone.getText().toString();

        // Checks run in order and stop at the first problem: empty content, empty name, empty
        // phone, then a phone number that CommonAPI.isMobileNO rejects. The failing field shakes
        // and a toast explains the problem.
        if (TextUtils.isEmpty(content)){
            ShowInfoToast("请输入反馈内容");
            YoYo.with(Techniques.Shake).playOn(mEd_Content);
        }else if (TextUtils.isEmpty(mName)){
            ShowInfoToast("请输入您的姓名，方便反馈");
            YoYo.with(Techniques.Shake).playOn(mEd_Name);
        }else if (TextUtils.isEmpty(mPhone)){
            ShowInfoToast("请输入11手机号码");
            YoYo.with(Techniques.Shake).playOn(mEd_Phone);
        }else if (!CommonAPI.isMobileNO(mPhone)) {
            YoYo.with(Techniques.Shake).playOn(mEd_Phone);
            ShowInfoToast("请输入11位数正确的手机号码");
        } else {
            NetworkRequest(new ReturnRequest().ComplaintMap(BaseEntity.class,content,mName,mPhone), Listener,"提交中");
        }
    }

    private HttpListener<BaseEntity> Listener = new HttpListener<BaseEntity>() {
        @Override
        public void onSucceed(int what, Response<BaseEntity> response) {
            BaseEntity entity = response.get();
            // Status 200 means the submission was accepted: the page closes and shows the server
            // message. Any status other than 200 or 401 only shows the message.
            if (entity.getStatus() == 200){
                finish();
                ShowSuccessToast(entity.getMsg());
            }else if (entity.getStatus() == 401) {
                // 登录失效，自动登录后重新提交
                StartLonin(10001, new AutomaticLoginListener() {
                    @Override
                    public void onSucceed() {
                        NetworkRequest(new ReturnRequest().ComplaintMap(BaseEntity.class, content, mName, mPhone), Listener, "提交中");
                    }
                });
            } else {
                ShowInfoToast(entity.getMsg());
            }
        }

        @Override
        public void onFailed(int what, Response<BaseEntity> response) {

        }
    };
}
