/*
 * Runs the forgot-password screen: the user enters a phone number, requests an SMS code, types the
 * code and a new password, and submits. After a fast-repeat check, onClick routes each tap to
 * going back, toggling password visibility, requesting a code or calling ForgetPassword.
 * ForgetPassword validates the inputs, stores the phone and password in fields and sends the reset
 * request, whose reply reaches Listener. On status 200, Listener passes those stored values to
 * SetResult and closes the screen. The SMS receiver returned when a code is requested is kept
 * until onDestroy unregisters it.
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
 * 忘记密码页面
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class ForgetPasswordActivity extends BaseActivity2
{
    @Bind(R.id.layout_tab)
    LinearLayout    mLayout_Tab;    // 标题栏布局
    @Bind(R.id.tx_title)
    TextView        mTx_Title;    //  标题
    @Bind(R.id.ed_phone)
    EditText        mEd_Phone;    //  用户名(手机号码)
    @Bind(R.id.ed_code)
    EditText        mEd_VerificationCode;  //  手机验证码
    @Bind(R.id.btn_verification_code)
    Button          mBtn_Verifcation;  // 获取验证码
    @Bind(R.id.ed_password)
    EditText        mEd_PassWord;  //  新密码
    @Bind(R.id.image_pw)
    ImageView       mImage_PW ; //  明文/暗文 密码
    /**
     * Starts true, and onClick reads it to pick the toggle direction, so the first tap on the eye
     * icon makes the password readable.
     */
    private boolean isOpen = true;  //  是否显示明文密码
    /**
     * mPhone and mPassWord hold the values ForgetPassword last submitted. Listener returns these,
     * not the current text of the fields.
     */
    private String mPhone;
    private String mPassWord;
    private BroadcastReceiver smsReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_forget);
    }

    @Override
    protected void initViews()
    {
        setStatusBar(mLayout_Tab);
    }

    @Override
    protected void initEvents()
    {
    }

    @Override
    protected void init()
    {
        mTx_Title.setText("忘记密码");
    }

    @Override
    public void onClick(View v)
    {
        // Taps for which isFastClick() returns true never reach the switch, so a quick second tap
        // sends no second request.
        if (!ButtonFastDoubleClick.isFastClick(  ))
        {
            switch (v.getId())
            {
                case R.id.tx_back: //   返回
                    finish();
                break;
                case R.id.image_pw: //  明文/暗文 密码
                    // With isOpen true, the field switches to visible characters with the display
                    // icon and isOpen becomes false. The next tap reverses both.
                    if (isOpen)
                    {
                        isOpen = false;
                        mImage_PW.setImageResource(R.drawable.icon_password_display);
                        mEd_PassWord.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//设置可见密码
                    } else
                    {
                        isOpen = true;
                        mImage_PW.setImageResource(R.drawable.icon_password_hide);
                        mEd_PassWord.setTransformationMethod(PasswordTransformationMethod.getInstance());//设置隐藏密码
                    }
                break;
                case R.id.btn_verification_code:  // 获取验证码
                    // Repeats the phone checks from ForgetPassword because a code can be requested
                    // before any reset attempt. Each failure shakes the phone field and returns
                    // before any request is sent.
                    String mRegisterPhone = mEd_Phone.getText( ).toString(  );
                    if (TextUtils.isEmpty(mRegisterPhone))
                    {
                        ShowInfoToast("请输入手机号码");
                        YoYo.with(Techniques.Shake).playOn(mEd_Phone);
                        return;
                    }
                    if (!CommonAPI.isMobileNO(mRegisterPhone))  //  判断手机是否合法
                    {
                        YoYo.with(Techniques.Shake).playOn(mEd_Phone);
                        ShowInfoToast("请输入11位数正确的手机号码");
                        return;
                    }
                    // GetCode receives the button and the code field along with the number. The
                    // receiver it returns is stored for onDestroy, and a later request replaces
                    // the stored reference.
                    smsReceiver = GetPhoneCode.GetCode(ForgetPasswordActivity.this,mRegisterPhone,mBtn_Verifcation,mEd_VerificationCode);
                break;
                case R.id.btn_registration: //  重置密码
                    ForgetPassword();
                break;
                default:
                break;
            }
        }
    }

    /**
     * Checks the inputs in screen order (phone present, phone format, code, new password) and
     * stops at the first problem with a toast and a shake of that field. Only the code's emptiness
     * is tested, not its length. Once every check passes, phone, new password and code go out in
     * one request answered by Listener.
     */
    private void ForgetPassword()
    {
        mPhone = mEd_Phone.getText( ).toString(  );
        if (TextUtils.isEmpty(mPhone))
        {
            ShowInfoToast("请输入11位手机号码");
            YoYo.with(Techniques.Shake).playOn(mEd_Phone);
            return;
        }
        if (!CommonAPI.isMobileNO(mPhone))  //  判断手机是否合法
        {
            YoYo.with(Techniques.Shake).playOn(mEd_Phone);
            ShowInfoToast("请输入11位数正确的手机号码");
            return;
        }
        String VerificationCode = mEd_VerificationCode.getText( ).toString(  );
        if (TextUtils.isEmpty(VerificationCode))
        {
            ShowInfoToast("请输入4位数验证码");
            YoYo.with(Techniques.Shake).playOn(mEd_VerificationCode);
            return;
        }
        mPassWord = mEd_PassWord.getText( ).toString(  );
        if (TextUtils.isEmpty(mPassWord))
        {
            ShowInfoToast("请输入新密码");
            YoYo.with(Techniques.Shake).playOn(mEd_PassWord);
            return;
        }
        NetworkRequest(new ReturnRequest().ForgetPasswordMap(BaseEntity.class, mPhone, mPassWord,VerificationCode), Listener, "重置密码");
    }

    /**
     * 网络请求异步接口监听器
     */
    private HttpListener<BaseEntity> Listener = new HttpListener<BaseEntity>( )
    {
        @Override
        public void onSucceed(int what, Response<BaseEntity> response)
        {
            BaseEntity entity = response.get();  // 拿到请求回来的数据
            // On status 200, the phone and password stored at submission go into a bundle handed
            // to SetResult with 10002 before finish(). The success toast shows the server's
            // message.
            if (entity.getStatus() == 200) //  重置密码成功
            {
                Bundle bundle = new Bundle();
                bundle.putString("Phone", mPhone);
                bundle.putString("PassWord", mPassWord);
                SetResult(10002, bundle);
                finish(  );
                ShowSuccessToast(entity.getMsg());
            }else if(entity.getStatus() == 400) //  异常
            {
                // A 400 whose message matches neither text below shows the server message as it is.
                if(entity.getMsg().equals("用户名已存在"))
                {
                    // A 400 with exactly this message points at the phone field, and the warning
                    // shows fixed text rather than the server message.
                    YoYo.with(Techniques.Shake).playOn(mEd_Phone);
                    ShowWarningToast("手机号已注册！");
                }
                else if(entity.getMsg().equals("验证码错误"))
                {
                    // A wrong code shakes the code field and shows an error toast instead of a
                    // warning.
                    YoYo.with(Techniques.Shake).playOn(mEd_VerificationCode);
                    ShowErrorToast("验证码错误！");
                }
                else
                {
                    ShowWarningToast(entity.getMsg());
                }
            }else
            {
                // Any status other than 200 or 400 only shows the server's message.
                ShowWarningToast(entity.getMsg());
            }
        }

        @Override
        public void onFailed(int what, Response<BaseEntity> response)
        {
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy()
    {
        try
        {
            // Any exception from unregistering is caught and printed, so super.onDestroy() still
            // runs. smsReceiver is still null if no code was requested.
            unregisterReceiver(smsReceiver);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
