/*
 * Runs the login screen. It checks the typed phone number and password, sends a login request and,
 * on a "200" status, stores the returned user profile in shared preferences, creates a chat
 * account for the phone number and reports result 10002. initEvents clears the stored profile and
 * watches the phone field, and init pre-fills the phone saved by the last successful login. Loging
 * is the one path to the request, reached from the login button and from onActivityResult when
 * registration or password recovery hands back credentials.
 */
package com.cloud.oil;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;

import com.Galdator.Entity.NewLoginEntity;
import com.Galdator.Net.ReturnRequest;
import com.Galdator.NoHttp.HttpListener;
import com.cloud.oil.Base.BaseActivity2;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.zendetor.Tools.ButtonFastDoubleClick;
import com.zendetor.Tools.CommonAPI;
import com.zendetor.Tools.Qlog;
import com.zendetor.Tools.SpUtils;
import com.yolanda.nohttp.rest.Response;

//登陆界面
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class NewLoginActivity extends BaseActivity2 {

    @Bind(R.id.layout_tab)
    LinearLayout mLayout_Tab;
    @Bind(R.id.ed_phone)
    EditText mEd_Phone;
    @Bind(R.id.ed_password)
    EditText mEd_PassWord;
    @Bind(R.id.image_pw)
    ImageView mImage_PW;

    /**
     * True while the password is masked; the image_pw click flips it and swaps the icon and
     * transformation method together, so the flag and the visible state must change as a pair.
     */
    private boolean isOpen = true;
    /**
     * mPhone and mPassWord are filled by Loging just before the request, and LoginListener reads
     * them again when the reply arrives to store them and create the chat account.
     */
    private String mPhone;
    private String mPassWord;

    //登录请求回调
    private HttpListener<NewLoginEntity> LoginListener=new HttpListener<NewLoginEntity>() {
        @Override
        public void onSucceed(int what, Response<NewLoginEntity> response) {
            NewLoginEntity entity = response.get();
            // The status is compared as a string: "200" stores the profile and reports success,
            // "400" shows the server message and shakes both fields only for the exact
            // wrong-credentials text, and any other status only shows the message.
            if(entity.getStatus().equals("200")){

                // These are the same keys initEvents resets to 0 or empty, so they hold real
                // values only after this branch runs.
                SpUtils.saveInt(NewLoginActivity.this,"ID",entity.getData().getId());
                SpUtils.saveString(NewLoginActivity.this,"RealName",entity.getData().getRealName());
                SpUtils.saveString(NewLoginActivity.this,"LoginName",entity.getData().getLoginName());
                SpUtils.saveString(NewLoginActivity.this,"TelNumber",entity.getData().getTelNumber());
                SpUtils.saveInt(NewLoginActivity.this,"Points",entity.getData().getPoints());
                SpUtils.saveInt(NewLoginActivity.this,"Type",entity.getData().getType());
                SpUtils.saveString(NewLoginActivity.this,"Product",entity.getData().getproduct());
                // LoginName_Phone is what init reads to pre-fill the phone field next time;
                // initEvents never resets it.
                SpUtils.saveString(NewLoginActivity.this,"LoginName_Phone",mPhone);
                SpUtils.saveString(NewLoginActivity.this,"LoginPaww_Name",mPassWord);

                String upwd="123456";

                // The chat account call reports back through callback, which handles both a new
                // account and an already-registered one.
                ChatClient.getInstance().createAccount(mPhone,upwd,callback);


                // 10002 is the result code NewMainActivity checks in onActivityResult before
                // switching tabs.
                SetResult(10002,null);

                overridePendingTransition(R.anim.start, R.anim.push_bottom_out);

                ShowSuccessToast(entity.getMsg());

            }else if(entity.getStatus().equals("400")){
                // Matched on the exact message text, so different server wording skips the shake
                // but still shows the toast below.
                if(entity.getMsg().equals("用户名或密码错误!")){
                    YoYo.with(Techniques.Shake).playOn(mEd_Phone);
                    YoYo.with(Techniques.Shake).playOn(mEd_PassWord);
                }
                ShowWarningToast(entity.getMsg());
            }
            else
            {
                ShowWarningToast(entity.getMsg());
            }
        }

        @Override
        public void onFailed(int what, Response<NewLoginEntity> response) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_new);

    }

    @Override
    protected void initViews() {
        setStatusBar(mLayout_Tab);
    }

    @Override
    protected void initEvents() {

        // Resets the stored profile to 0 or empty each time events are set up, so an abandoned or
        // failed login leaves no earlier profile behind; the saved phone and password keys are
        // left as they are.
        SpUtils.saveInt(this,"ID",0);
        SpUtils.saveString(this,"RealName","");
        SpUtils.saveString(this,"LoginName","");
        SpUtils.saveString(this,"TelNumber","");
        SpUtils.saveInt(this,"Points",0);
        SpUtils.saveInt(this,"Type",0);
        SpUtils.saveString(this,"Product","");

        //监听手机号文本框，长度为11后进行验证
        mEd_Phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only a length of exactly 11 triggers a check. Typing the eleventh digit of a
                // valid number moves focus to the password field, while an invalid one shakes the
                // field and shows a hint; shorter or longer text is not checked here.
                String content=mEd_Phone.getText().toString();
                if (content.length()==11){
                    //验证手机号是否合法
                    if(!CommonAPI.isMobileNO(content))
                    {
                        YoYo.with(Techniques.Shake).playOn(mEd_Phone);
                        ShowInfoToast("请输入11位数正确的手机号码");
                    }
                    //验证正确时，密码获得焦点
                    else {

                        mEd_Phone.clearFocus();
                        mEd_PassWord.requestFocus();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected void init() {

        // Pre-fills only when a non-empty phone was saved, so a first visit leaves the field
        // blank.
        if(!TextUtils.isEmpty(SpUtils.getString(this,"LoginName_Phone")))
        {
            mEd_Phone.setText(SpUtils.getString(this,"LoginName_Phone"));
        }

    }

    @Override
    public void onClick(View v) {
        // Every click is dropped while ButtonFastDoubleClick.isFastClick returns true, which
        // covers all the buttons below, including login.
        if(!ButtonFastDoubleClick.isFastClick()) {
            switch (v.getId()) {

                case R.id.tx_back:
                    finish();
                    overridePendingTransition(R.anim.start, R.anim.push_bottom_out);

                    break;
                case R.id.btn_login:
                    // All checks and the request itself go through Loging, the same method
                    // onActivityResult calls.
                    Loging();

                    break;
                case R.id.image_pw:

                    //进行密码状态的变化，在显示和隐藏之间转换
                    if (isOpen) {
                        isOpen = false;
                        mImage_PW.setImageResource(R.drawable.icon_password_display);
                        //显示
                        mEd_PassWord.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    } else {
                        isOpen = true;
                        //隐藏
                        mImage_PW.setImageResource(R.drawable.icon_password_hide);
                        mEd_PassWord.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }

                    break;
                // Forgot-password and registration share request code 10001, so onActivityResult
                // handles their results the same way.
                case R.id.tx_forgetpassword:

                    //打开忘记密码
                    StartActivityForResult(ForgetPasswordActivity.class, null, 10001);

                    break;
                case R.id.tx_register:

                    //打开注册界面
                    StartActivityForResult(RegistrationActivity.class, null, 10001);

                    break;
                default:
                    break;
            }

        }
    }

    //登录时对账号信息的验证
    private void Loging()
    {
        // The checks run in order: empty phone, then phone format, then empty password. Only the
        // first failure gives feedback. For example, a blank phone shakes the phone field, and the
        // password is never read.
        mPhone=mEd_Phone.getText().toString();

         //判断输入框是否为空
        if(TextUtils.isEmpty(mPhone))
        {
            ShowInfoToast("请输入11位手机号码");
            YoYo.with(Techniques.Shake).playOn(mEd_Phone);
        }
        //判断手机号是否合法
        else if(!CommonAPI.isMobileNO(mPhone))
        {
            YoYo.with(Techniques.Shake).playOn(mEd_Phone);
            ShowInfoToast("请输入11位数正确的手机号码");
        }
        //验证成功
        else
        {
             // mPassWord is updated only once the phone passes, so a rejected phone leaves the
             // previous value in place.
             mPassWord=mEd_PassWord.getText().toString();
             if(TextUtils.isEmpty(mPassWord))
             {
                 ShowInfoToast("请输入密码");
                 YoYo.with(Techniques.Shake).playOn(mEd_PassWord);

             }
             //密码信息合法，进行登录请求
             else
             {
                 //登录请求
               NetworkRequest(new ReturnRequest().LoginMap(NewLoginEntity.class,mPhone,mPassWord),LoginListener,"登录中");
             }
        }
    }

    //环信回调
    public Callback callback = new Callback() {
        // Both outcomes are posted with runOnUiThread so that toasts and logging happen on the
        // main thread, whatever thread the chat client calls back on.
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
        public void onError(int errorCode, String s) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Each known code gets its own message. 203 is handled like onSuccess and only
                    // logged, so an existing account shows nothing to the user. Any unlisted code
                    // falls through to the generic failure string.
                    if(errorCode == 2){
                        Toast.makeText(NewLoginActivity.this.getApplicationContext(), "网络不可用", Toast.LENGTH_SHORT).show();
                    }else if(errorCode == 203){
                        Qlog.e("---NewLoginActivity---","用户已注册！");
                    }else if(errorCode == 202){
                        Toast.makeText(NewLoginActivity.this.getApplicationContext(), "无开放注册权限", Toast.LENGTH_SHORT).show();
                    }else if(errorCode == 205){
                        Toast.makeText(NewLoginActivity.this.getApplicationContext(), "用户名非法", Toast.LENGTH_SHORT).show();
                    }else{
                        Toast.makeText(NewLoginActivity.this.getApplicationContext(), getString(R.string.register_user_fail), Toast.LENGTH_SHORT).show();
                    }

                }
            });

        }

        @Override
        public void onProgress(int i, String s) {

        }
    };

    //注册或找回密码返回后，填入账号密码并登录
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request 10001 with result 10002 and non-null data. It fills both fields
        // from the Phone and PassWord extras and logs in at once; anything else, including null
        // data, is ignored.
        if(null!=data&&requestCode==10001&&resultCode==10002)
        {
            mEd_Phone.setText(data.getStringExtra("Phone"));
            mEd_PassWord.setText(data.getStringExtra("PassWord"));
            Loging();

        }

    }


}
