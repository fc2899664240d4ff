/*
 * Collects three tool specifications and three position photos (oil drain, oil fill, oil level
 * check) and submits them together. Each photo view opens SelectPictureActivity under its own
 * request code. onActivityResult turns the returned file path into a small bitmap, stores it in
 * bmPic1, bmPic2 or bmPic3 and shows it. LeagueApplication checks the specs and all three bitmaps
 * before sending, and Listener handles the reply, signing the user in and resubmitting on status
 * 401. onResume and onPause report each visible period to the Umeng analytics agent.
 */
package com.cloud.oil;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.Galdator.Net.ReturnRequest;
import com.Galdator.NoHttp.HttpListener;
import com.cloud.oil.Base.AutomaticLoginListener;
import com.cloud.oil.Base.BaseActivity;
import com.cloud.oil.Base.BaseEntity;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.zendetor.Image.SelectPictureActivity;
import com.zendetor.Tools.ButtonFastDoubleClick;
import com.umeng.analytics.MobclickAgent;
import com.yolanda.nohttp.rest.Response;

@TargetApi(11)
public class MeansReviseActivity extends BaseActivity {

    @Bind(R.id.tx_title)
    TextView mTx_Title;
    @Bind(R.id.image_11)
    ImageView mImage_Add11;
    @Bind(R.id.image_21)
    ImageView mImage_Add21;
    @Bind(R.id.image_31)
    ImageView mImage_Add31;
    @Bind(R.id.ed_spec1)
    EditText mE_Spec1;
    @Bind(R.id.ed_spec2)
    EditText mE_Spec2;
    @Bind(R.id.ed_spec3)
    EditText mE_Spec3;
    @Bind(R.id.ed_province)
    EditText mEd_Provinc;
    @Bind(R.id.ed_city)
    EditText mEd_City;
    @Bind(R.id.ed_name)
    EditText mEd_Name;
    @Bind(R.id.ed_telphone)
    EditText mEd_Phone;

    /**
     * One bitmap per photo slot, null until a picture is chosen. Each one is required for
     * submission, and a later pick for the same slot replaces it.
     */
    private Bitmap bmPic1, bmPic2, bmPic3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SetInit(R.layout.activity_meansrevise, true);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void init() {
        mTx_Title.setText("有奖资料修改");
    }

    @Override
    public void onClick(View v) {
        if (ButtonFastDoubleClick.isFastClick()) return;
        switch (v.getId()) {
            case R.id.tx_back:
                finish();
                break;
            case R.id.btn_login:
                LeagueApplication();
                break;
            case R.id.image_11:
                StartSelePic(10011);
                break;
            case R.id.image_21:
                StartSelePic(10021);
                break;
            case R.id.image_31:
                StartSelePic(10031);
                break;
        }

    }

    /**
     * The request code selects the slot in onActivityResult: 10011 for the first view, 10021 for
     * the second and 10031 for the third. Every slot sends the same Wide and Hige extras.
     */
    private void StartSelePic(int RequestCode) {
        Bundle budle = new Bundle();
        budle.putInt("Wide", 1);
        budle.putInt("Hige", 1);
        StartActivityForResult(SelectPictureActivity.class, budle, RequestCode,R.anim.push_bottom_in,R.anim.start);

    }

    /**
     * Stops at the first missing spec or photo, showing a toast and shaking that view; the three
     * specs are checked first, then the three photos. Only those six values go into the request.
     * The fields are read anew on each call, so the retry after sign-in sends the current input.
     */
    private void LeagueApplication() {
        String Spec1 = mE_Spec1.getText().toString();
        if (TextUtils.isEmpty(Spec1)) {
            ShowInfoToast("请填写工具规格1");
            YoYo.with(Techniques.Shake).playOn(mE_Spec1);
            return;
        }
        String Spec2 = mE_Spec2.getText().toString();
        if (TextUtils.isEmpty(Spec2)) {
            ShowInfoToast("请填写工具规格2");
            YoYo.with(Techniques.Shake).playOn(mE_Spec2);
            return;
        }
        String Spec3 = mE_Spec3.getText().toString();
        if (TextUtils.isEmpty(Spec3)) {
            ShowInfoToast("请填写工具规格3");
            YoYo.with(Techniques.Shake).playOn(mE_Spec3);
            return;
        }
        if (bmPic1 == null) {
            ShowInfoToast("请选择上传放油位置图");
            YoYo.with(Techniques.Shake).playOn(mImage_Add11);
            return;
        }
        if (bmPic2 == null) {
            ShowInfoToast("请选择上传加油位置图");
            YoYo.with(Techniques.Shake).playOn(mImage_Add21);
            return;
        }
        if (bmPic3 == null) {
            ShowInfoToast("请选择上传检查油量位置图");
            YoYo.with(Techniques.Shake).playOn(mImage_Add31);
            return;
        }
        NetworkRequest(new ReturnRequest()
                .MeansReviseMap(BaseEntity.class, Spec1, Spec2, Spec3, bmPic1, bmPic2, bmPic3), Listener, "图片上传中");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's own FINISH_REQUEST_CODE counts as success here, not RESULT_OK; any
        // other result, including a cancel, leaves the bitmaps unchanged. The picked file's path
        // comes back in the PATH extra.
        if (data != null && resultCode == SelectPictureActivity.FINISH_REQUEST_CODE) {
            String LocalFilePath = data.getStringExtra("PATH");
            // Example: tapping image_21 starts the picker with 10021, so its result is decoded
            // into bmPic2 and shown in mImage_Add21. An unknown code is ignored.
            switch (requestCode) {
                case 10011:
                    bmPic1 = SelectPictureActivity.getSmallBitmap(LocalFilePath);
                    mImage_Add11.setImageBitmap(bmPic1);
                    break;
                case 10021:
                    bmPic2 = SelectPictureActivity.getSmallBitmap(LocalFilePath);
                    mImage_Add21.setImageBitmap(bmPic2);
                    break;
                case 10031:
                    bmPic3 = SelectPictureActivity.getSmallBitmap(LocalFilePath);
                    mImage_Add31.setImageBitmap(bmPic3);
                    break;

            }

        }
    }

    /**
     * Status 200 returns result code 10002 to the caller and confirms the submission. Status 401
     * opens sign-in with code 10001 and reruns LeagueApplication once sign-in succeeds. Any other
     * status shows the server's message. onFailed changes nothing, so the form stays filled for
     * another attempt.
     */
    private HttpListener<BaseEntity> Listener = new HttpListener<BaseEntity>() {
        @Override
        public void onSucceed(int what, Response<BaseEntity> response) {
            BaseEntity entity = response.get();
            if (entity.getStatus() == 200) {
                SetResult(10002, null);
                ShowSuccessToast("申请已提交，请耐心等待审核！");
            } else if (entity.getStatus() == 401) {
                StartLonin(10001, new AutomaticLoginListener() {
                    @Override
                    public void onSucceed() {
                        LeagueApplication();
                    }
                });
            } else {
                ShowWarningToast(entity.getMsg());
            }
        }

        @Override
        public void onFailed(int what, Response<BaseEntity> response) {

        }
    };

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this); // 统计时长
    }

    /**
     * Must stay paired with the onResume call, so that each visible period is both opened and
     * closed for the analytics agent.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
