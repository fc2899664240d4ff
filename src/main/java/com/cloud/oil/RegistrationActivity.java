/*
 * Runs the sign-up screen: the user enters a phone number, requests an SMS code, fills in the
 * code, password, name and an oil brand, and submits them to the server. A click handler ignores
 * clicks that ButtonFastDoubleClick.isFastClick flags and dispatches the rest to back, password
 * visibility, code request and submit. Registration checks the fields in a fixed order and sends a
 * request whose response handler, Listener, reads the phone and password saved during the check.
 * Status 200 passes them back to the caller under result code 10002 and closes the screen; status
 * 400 is mapped to a shaken field and a toast. The SMS receiver obtained for the code is
 * unregistered in onDestroy.
 */
package com.cloud.oil;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.Galdator.Net.ReturnRequest;
import com.Galdator.NoHttp.HttpListener;
import com.Galdator.UtilTools.GetPhoneCode;
import com.cloud.oil.Base.BaseActivity2;
import com.cloud.oil.Base.BaseEntity;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.zendetor.Tools.ButtonFastDoubleClick;
import com.zendetor.Tools.CommonAPI;
import com.yolanda.nohttp.rest.Response;

/**
 * 注册
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class RegistrationActivity extends BaseActivity2 {
    @Bind(R.id.layout_tab)
    LinearLayout mLayout_Tab;
    @Bind(R.id.tx_title)
    TextView mTx_Title;
    @Bind(R.id.ed_phone)
    EditText mEd_Phone;
    @Bind(R.id.ed_code)
    EditText mEd_VerificationCode;
    @Bind(R.id.btn_verification_code)
    Button mBtn_Verifcation;
    @Bind(R.id.ed_password)
    EditText mEd_PassWord;
    @Bind(R.id.image_pw)
    ImageView mImage_PW;
    @Bind(R.id.ed_name)
    EditText mEd_Name;
    @Bind(R.id.ed_oiltype)
    EditText mEd_OilType;
    @Bind(R.id.checkBox1)
    CheckBox mCb_Deal;
    @Bind(R.id.btn_registration)
    Button mBtn_Registration;

    // 监听广播：获取验证码
    private BroadcastReceiver smsReceiver;

    private String mPhone;//手机号
    private String mPassWord;//密码
    /**
     * The toggle treats true as masked: the first tap on the eye icon sets it false and reveals
     * the text, and the next tap masks it again.
     */
    private boolean isOpen = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
    }

    @Override
    protected void initViews() {
        setStatusBar(mLayout_Tab);
    }

    @Override
    protected void initEvents() {
        // Submit follows the agreement box only from its first change onward; nothing here sets
        // the button's state at start.
        mCb_Deal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mBtn_Registration.setEnabled(isChecked);
            }
        });
    }

    @Override
    protected void init() {
        mTx_Title.setText("注册");
    }

    @Override
    public void onClick(View v) {
        // Clicks flagged by isFastClick are dropped entirely, including back.
        if (!ButtonFastDoubleClick.isFastClick()) {
            switch (v.getId()) {
                case R.id.tx_back://返回
                    finish();
                    break;
                case R.id.image_pw:// 密码显示
                    // Going from true to false shows plain text with the display icon; the else
                    // branch restores masking with the hide icon.
                    if (isOpen) {
                        isOpen = false;
                        mImage_PW.setImageResource(R.drawable.icon_password_display);
                        mEd_PassWord.setTransformationMethod(HideReturnsTransformationMethod
                                .getInstance());
                    } else {
                        isOpen = true;
                        mImage_PW.setImageResource(R.drawable.icon_password_hide);
                        mEd_PassWord.setTransformationMethod(PasswordTransformationMethod
                                .getInstance());
                    }
                    break;
                case R.id.btn_verification_code:// 获取验证码
                    // Only the phone is needed for a code. Empty input and a number that
                    // CommonAPI.isMobileNO rejects get different messages, and both shake the
                    // phone field.
                    String mRegisterPhone = mEd_Phone.getText().toString();
                    if (TextUtils.isEmpty(mRegisterPhone)) {
                        ShowInfoToast("请输入手机号码");
                        YoYo.with(Techniques.Shake).playOn(mEd_Phone);
                    } else if (!CommonAPI.isMobileNO(mRegisterPhone)) {
                        YoYo.with(Techniques.Shake).playOn(mEd_Phone);
                        ShowInfoToast("请输入11位数正确的手机号码");
                    } else {
                        // GetPhoneCode.GetCode gets the code button and the code field, and
                        // returns a receiver that is kept here so onDestroy can unregister it.
                        smsReceiver = GetPhoneCode.GetCode(this, mRegisterPhone, mBtn_Verifcation,
                                mEd_VerificationCode);
                    }
                    break;
                case R.id.btn_registration:// 注册
                    Registration();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 注册
     */
    private void Registration() {
        // Each check runs only if the previous one passed, so the user sees one message at a time.
        // The checks go in this order: phone present, phone format, code, password, name, oil
        // type. mPhone and mPassWord are fields rather than locals because Listener needs them
        // after the response arrives.
        mPhone = mEd_Phone.getText().toString();
        if (TextUtils.isEmpty(mPhone)) {
            ShowInfoToast("请输入11位手机号码");
            YoYo.with(Techniques.Shake).playOn(mEd_Phone);
        } else {
            if (!CommonAPI.isMobileNO(mPhone)) {
                YoYo.with(Techniques.Shake).playOn(mEd_Phone);
                ShowInfoToast("请输入11位数正确的手机号码");
            } else {
                String VerificationCode = mEd_VerificationCode.getText().toString();
                // Only emptiness of the code is checked here; a wrong code comes back from the
                // server as a 400 response.
                if (TextUtils.isEmpty(VerificationCode)) {
                    ShowInfoToast("请输入4位数验证码");
                    YoYo.with(Techniques.Shake).playOn(mEd_VerificationCode);
                } else {
                    mPassWord = mEd_PassWord.getText().toString();
                    if (TextUtils.isEmpty(mPassWord)) {
                        ShowInfoToast("请输入密码");
                        YoYo.with(Techniques.Shake).playOn(mEd_PassWord);
                    } else {
                        String Name = mEd_Name.getText().toString();
                        if (TextUtils.isEmpty(Name)) {
                            ShowInfoToast("请输入姓名");
                            YoYo.with(Techniques.Shake).playOn(mEd_Name);
                        } else {
                            String OilType = mEd_OilType.getText().toString();
                            if (TextUtils.isEmpty(OilType)) {
                                ShowInfoToast("请输入用油品牌中文名称");
                                YoYo.with(Techniques.Shake).playOn(mEd_OilType);
                            } else {
                                // 网络请求
                                NetworkRequest(new ReturnRequest().RegistrationMap(BaseEntity.class, mPhone, mPassWord, VerificationCode, Name, OilType), Listener,"注册中");
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * On 200 it puts Phone and PassWord into a bundle, passes it to SetResult with 10002 and
     * finishes. On 400 it shows a matched field shake and toast, or the raw message. Statuses
     * other than 200 and 400 take no action.
     */
    private HttpListener<BaseEntity> Listener = new HttpListener<BaseEntity>() {
        @Override
        public void onSucceed(int what, Response<BaseEntity> response) {
            BaseEntity entity = response.get();
            if (entity.getStatus() == 200) {
                Bundle bundle = new Bundle();
                bundle.putString("Phone", mPhone);
                bundle.putString("PassWord", mPassWord);
                SetResult(10002, bundle);
                finish();
                ShowSuccessToast("注册成功！");
            } else if (entity.getStatus() == 400) {
                // The message text is the only thing that tells these 400 cases apart. The match
                // is exact, so any other wording falls through to the generic toast at the end.
                if (entity.getMsg().equals("用户名已存在")) {
                    YoYo.with(Techniques.Shake).playOn(mEd_Phone);
                    ShowWarningToast("手机号已注册！");
                } else if (entity.getMsg().equals("验证码错误")) {
                    YoYo.with(Techniques.Shake).playOn(mEd_VerificationCode);
                    ShowErrorToast("验证码错误！");
                } else if (entity.getMsg().equals("油品不存在")) {
                    YoYo.with(Techniques.Shake).playOn(mEd_OilType);
                    ShowErrorToast("油品不存在！");
                } else
                    ShowInfoToast(entity.getMsg());
            }
        }

        @Override
        public void onFailed(int what, Response<BaseEntity> response) {

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // smsReceiver is still null when no code was requested. The try keeps a failing unregister
        // from stopping super.onDestroy from running.
        try {
            unregisterReceiver(smsReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
