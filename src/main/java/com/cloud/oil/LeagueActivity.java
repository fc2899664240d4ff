/*
 * Collects a franchise application and submits it in one request: six text fields, up to three
 * site photos, a business licence photo and a business card photo. Each image tap opens a photo
 * picker under a request code, and onActivityResult maps that code back to a slot, stores a
 * compressed bitmap and shows it. The bitmaps live in bm, bmLicense and bmNameCard;
 * onActivityResult fills them and LeagueApplication checks and sends them. The server reply
 * reaches Listener, which reports success or, on status 401, signs the user in and resubmits.
 */
package com.cloud.oil;

import android.annotation.TargetApi;
import android.app.Activity;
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
import com.photoselector.model.PhotoModel;
import com.photoselector.ui.PhotoSelectorActivity;
import com.zendetor.Tools.ButtonFastDoubleClick;
import com.zendetor.Tools.ImageCompression;
import com.yolanda.nohttp.rest.Response;

import java.util.List;

@TargetApi(11)
public class LeagueActivity extends BaseActivity {

    @Bind(R.id.tx_title)
    TextView mTx_Title;
    @Bind(R.id.ed_content)
    EditText mEd_Content;
    @Bind(R.id.image_add01)
    ImageView mImage_Add01;
    @Bind(R.id.image_add02)
    ImageView mImage_Add02;
    @Bind(R.id.image_add03)
    ImageView mImage_Add03;
    @Bind(R.id.image_license)
    ImageView mImage_License;
    @Bind(R.id.image_namecard)
    ImageView mImage_NameCard;
    @Bind(R.id.ed_companyname)
    EditText mEd_Companyname;
    @Bind(R.id.ed_province)
    EditText mEd_Provinc;
    @Bind(R.id.ed_city)
    EditText mEd_City;
    @Bind(R.id.ed_name)
    EditText mEd_Name;
    @Bind(R.id.ed_phone)
    EditText mEd_Phone;
    /**
     * Site photos by slot index. Only bm[0] is required, and the whole array goes into the
     * request, nulls included.
     */
    private Bitmap[] bm = new Bitmap[3];
    /**
     * ImageViews that run parallel to bm, filled in initEvents. onActivityResult indexes this
     * array, so it must be filled before any picker result arrives.
     */
    private ImageView[] Image = new ImageView[3];
    private Bitmap bmLicense, bmNameCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SetInit(R.layout.activity_league, true);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initEvents() {
        Image[0] = mImage_Add01;
        Image[1] = mImage_Add02;
        Image[2] = mImage_Add03;
    }

    @Override
    protected void init() {
        mTx_Title.setText("加盟申请");

    }

    /**
     * Repeated quick taps are dropped. Each site slot asks the picker for at most as many photos
     * as there are slots from it to the end. Slot one allows 3 (bm[0..2]), slot two allows 2 and
     * slot three allows 1, which keeps the offsets in onActivityResult within the three-element
     * arrays.
     */
    @Override
    public void onClick(View v) {
        if (ButtonFastDoubleClick.isFastClick()) return;
        switch (v.getId()) {
            case R.id.tx_back:
                finish();
                break;
            case R.id.image_add01:
                StartSelePic(10011, 3);
                break;
            case R.id.image_add02:
                StartSelePic(10012, 2);
                break;
            case R.id.image_add03:
                StartSelePic(10013, 1);
                break;
            case R.id.image_license:
                StartSelePic(10021, 1);
                break;
            case R.id.image_namecard:
                StartSelePic(10022, 1);
                break;
            case R.id.btn_login:
                LeagueApplication();
                break;
        }

    }

    /**
     * The request code comes back to onActivityResult and selects the slot that receives the
     * photos; the limit travels under key_max.
     */
    private void StartSelePic(int RequestCode, int max) {
        Bundle budle = new Bundle();
        budle.putInt("key_max", max);
        StartActivityForResult(PhotoSelectorActivity.class, budle, RequestCode);

    }

    /**
     * Checks the fields in a fixed order and stops at the first gap, showing a toast and shaking
     * that view. Nothing is sent until all six texts, the first site photo, the licence and the
     * card are present. The views are read afresh on each call, which is what lets the 401 retry
     * resend the current form.
     */
    private void LeagueApplication() {
        String Content = mEd_Content.getText().toString();
        // TextUtils.isEmpty only tests for null or zero length, so a field holding just spaces
        // passes.
        if (TextUtils.isEmpty(Content)) {
            ShowInfoToast("请填写简介");
            YoYo.with(Techniques.Shake).playOn(mEd_Content);
            return;
        }
        String Companyname = mEd_Companyname.getText().toString();
        if (TextUtils.isEmpty(Companyname)) {
            ShowInfoToast("请填写公司名称");
            YoYo.with(Techniques.Shake).playOn(mEd_Companyname);
            return;
        }
        String Provinc = mEd_Provinc.getText().toString();
        if (TextUtils.isEmpty(Provinc)) {
            ShowInfoToast("请填写公司所在省份");
            YoYo.with(Techniques.Shake).playOn(mEd_Provinc);
            return;
        }
        String City = mEd_City.getText().toString();
        if (TextUtils.isEmpty(City)) {
            ShowInfoToast("请填写公司所在城市");
            YoYo.with(Techniques.Shake).playOn(mEd_City);
            return;
        }
        String Name = mEd_Name.getText().toString();
        if (TextUtils.isEmpty(Name)) {
            ShowInfoToast("请填写公司联系人");
            YoYo.with(Techniques.Shake).playOn(mEd_Name);
            return;
        }
        String Phone = mEd_Phone.getText().toString();
        if (TextUtils.isEmpty(Phone)) {
            ShowInfoToast("请填写公司联系电话");
            YoYo.with(Techniques.Shake).playOn(mEd_Phone);
            return;
        }
        if (bm[0]==null){
            ShowInfoToast("请上传公司现场图片");
            YoYo.with(Techniques.Shake).playOn(mImage_Add01);
            return;
        }
        if (bmLicense==null){
            ShowInfoToast("请上传公司营业执照");
            YoYo.with(Techniques.Shake).playOn(mImage_License);
            return;
        }
        if (bmNameCard==null){
            ShowInfoToast("请上传名片");
            YoYo.with(Techniques.Shake).playOn(mImage_NameCard);
            return;
        }

        NetworkRequest(new ReturnRequest()
                .JoinMap(BaseEntity.class, Content, Companyname, Provinc, City, Name, Phone,bm,bmLicense,bmNameCard), Listener,"图片上传中");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without data, leaves every stored bitmap as it was.
        if (data!=null&&resultCode == Activity.RESULT_OK) {
                List<PhotoModel> photos = (List<PhotoModel>) data.getExtras().getSerializable("photos");
                switch (requestCode) {
                    case 10011:
                        // Photo i fills slot i and reveals the next view. Example: two photos set
                        // bm[0] and bm[1] and make Image[1] and Image[2] visible. With three
                        // photos the last pass skips the reveal, because i + 1 is 3.
                        for (int i = 0; i < photos.size(); i++) {
                            String LocalFilePath = photos.get(i).getOriginalPath();
                            bm[i] = ImageCompression.getSmallBitmap(LocalFilePath);
                            if (i + 1 < 3) Image[i + 1].setVisibility(View.VISIBLE);
                            Image[i].setImageBitmap(bm[i]);
                        }
                        break;
                    case 10012:
                        // Offset by one: photo i lands in slot i + 1, and only the first photo (i
                        // = 0) reveals Image[2].
                        for (int i = 0; i < photos.size(); i++) {
                            String LocalFilePath = photos.get(i).getOriginalPath();
                            bm[i + 1] = ImageCompression.getSmallBitmap(LocalFilePath);
                            if (i + 2 < 3) Image[i + 2].setVisibility(View.VISIBLE);
                            Image[i + 1].setImageBitmap(bm[i + 1]);
                        }
                        break;
                    case 10013:
                        for (int i = 0; i < photos.size(); i++) {
                            String LocalFilePath = photos.get(i).getOriginalPath();
                            bm[i + 2] = ImageCompression.getSmallBitmap(LocalFilePath);
                            Image[i + 2].setImageBitmap(bm[i + 2]);
                        }
                        break;
                    case 10021:
                        // Only the first returned photo is used; the picker was opened with a
                        // maximum of one.
                        String LocalFilePath = photos.get(0).getOriginalPath();
                        bmLicense = ImageCompression.getSmallBitmap(LocalFilePath);
                        mImage_License.setImageBitmap(bmLicense);
                        break;
                    case 10022:
                        String LocalFilePath1 = photos.get(0).getOriginalPath();
                        bmNameCard = ImageCompression.getSmallBitmap(LocalFilePath1);
                        mImage_NameCard.setImageBitmap(bmNameCard);
                        break;
                }

        }
    }
    /**
     * Status 200 hands result code 10002 back to the caller and confirms the submission. Status
     * 401 opens sign-in with request code 10001 and, once sign-in succeeds, runs LeagueApplication
     * again, so the same form is checked and sent again. Any other status shows the server's
     * message.
     */
    private HttpListener<BaseEntity> Listener = new HttpListener<BaseEntity>() {
        @Override
        public void onSucceed(int what, Response<BaseEntity> response) {
            BaseEntity entity =response.get();
            if (entity.getStatus()== 200) {
                SetResult(10002, null);
                ShowSuccessToast("申请已提交，请耐心等待审核！");
            }else if (entity.getStatus()==401){
                StartLonin(10001, new AutomaticLoginListener() {
                    @Override
                    public void onSucceed() {
                        LeagueApplication();
                    }
                });
            }else {
                ShowWarningToast(entity.getMsg());
            }
        }

        // Nothing is reset here, so after a transport failure the form and the chosen bitmaps stay
        // in place for another tap on submit.
        @Override
        public void onFailed(int what, Response<BaseEntity> response) {

        }
    };
}
