/*
 * Screen for correcting a vehicle's details, filled in first from the serialized record in the
 * CarData extra. Brand, model, gearbox and drive are picked in that order through picker
 * activities started for result. Each picker is opened straight away when its option list is
 * already cached. Otherwise the list is first fetched, and the request's listener opens the
 * picker. onActivityResult stores each pick and clears every choice that depends on a changed one.
 * The finish button checks the editable fields and sends a correction request, and the screen
 * closes when the server answers with status 200.
 */
package com.cloud.oil;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.Galdator.Entity.CarBrandDataEntity;
import com.Galdator.Entity.CarInfoDataEntity;
import com.Galdator.Entity.CarParametersEntity;
import com.Galdator.Entity.CarTypesDataEntity;
import com.Galdator.Entity.SelectionCarBrandEntity;
import com.Galdator.Net.HttpUrl;
import com.Galdator.Net.ReturnRequest;
import com.Galdator.NoHttp.HttpListener;
import com.cloud.oil.Base.AutomaticLoginListener;
import com.cloud.oil.Base.BaseActivity;
import com.cloud.oil.Base.BaseEntity;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.zendetor.Tools.ButtonFastDoubleClick;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;

@TargetApi(11)
public class ErrorCorrectionActivity extends BaseActivity {
    @Bind(R.id.tx_title)
    TextView mTx_Title;
    @Bind(R.id.tx_vin)
    TextView mTx_VIN;
    @Bind(R.id.tx_brand)
    TextView mTx_Brand;
    @Bind(R.id.tx_models)
    TextView mTx_Models;
    @Bind(R.id.tx_models2)
    EditText mEd_Models;
    @Bind(R.id.tx_displacement)
    EditText mEd_Displacement;
    @Bind(R.id.tx_gearboxtype)
    TextView mTx_Gearboxtype;
    @Bind(R.id.tx_gearboxtype2)
    EditText mEd_Gearboxtype;
    @Bind(R.id.tx_drive)
    TextView mTx_Drive;
    @Bind(R.id.tx_years)
    EditText mEd_Years;

    /**
     * Callers must pass this under CarData, because init reads it with no null check.
     */
    private CarInfoDataEntity InfoData;

    /**
     * Current choices, which start empty rather than from InfoData. CarBrand is set only when the
     * model row is tapped or a brand is picked, so until then the gearbox, drive and submit checks
     * stop at the brand step.
     */
    private String CarBrand = "";
    private String CarTypes = "";
    private String Displacement = "";
    private String CarGearboxType = "";
    private String CarDrive = "";
    private String Years = "";

    /**
     * These lists are cached across taps, so a non-empty list opens its picker with no request. A
     * brand change clears TypesList and GearboxTypeList, so the next model tap loads them again.
     */
    private ArrayList<CarBrandDataEntity> BrandList = new ArrayList<>();// 品牌集合
    private ArrayList<CarTypesDataEntity> TypesList = new ArrayList<>();// 车型集合
    private ArrayList<String> GearboxTypeList = new ArrayList<>();// 变速箱集合
    private ArrayList<String> DriveList = new ArrayList<>(); // 驱动集合

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SetInit(R.layout.activity_error_correcting, true);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void init() {
        mTx_Title.setText("完善车架号信息");

        InfoData = (CarInfoDataEntity) getIntent().getSerializableExtra("CarData"); // 获取车辆信息数据

        // Only the VIN is null-checked. The model and gearbox text is copied into both the display
        // row and its edit field, because submit reads the edit fields.
        if (InfoData.getVin() != null) {
            mTx_VIN.setText(InfoData.getVin());
        }

        mTx_Brand.setText(InfoData.getCarBrand());
        mTx_Models.setText(InfoData.getCarType());
        mEd_Models.setText(InfoData.getCarType());
        mEd_Displacement.setText(InfoData.getOutPut());
        mTx_Gearboxtype.setText(InfoData.getGearcaseType());
        mEd_Gearboxtype.setText(InfoData.getGearcaseType());
    }

    @Override
    public void onClick(View v) {
        // Taps that isFastClick flags are dropped entirely. The bundle is filled only by the
        // branches that open a picker.
        if (!ButtonFastDoubleClick.isFastClick()) {
            Bundle bundle = new Bundle();
            switch (v.getId()) {
                case R.id.tx_back:
                    finish();
                    break;
                case R.id.tx_brand:// 品牌
                    // Request code 10011 matches the brand branch of onActivityResult. When the
                    // list is empty, BrandListener opens the picker itself once the data arrives,
                    // so one tap is enough.
                    if (BrandList.size() > 0) {
                        bundle.putString("title", "品牌");
                        bundle.putString("positem", mTx_Brand.getText().toString());
                        bundle.putSerializable("data", BrandList);
                        StartActivityForResult(CarBrandActivity.class, bundle, 10011, R.anim.push_bottom_in, R.anim.start);
                    } else {
                        NetworkRequest(new ReturnRequest().PublicNullMap(SelectionCarBrandEntity.class,
                                HttpUrl.GetAllBrand), BrandListener, "加载品牌");
                    }
                    break;
                case R.id.tx_models:// 车型
                    // The brand is read from the row text here, so a brand shown from InfoData
                    // counts as chosen once this row is tapped.
                    CarBrand = mTx_Brand.getText().toString();
                    if (TextUtils.isEmpty(CarBrand)) {
                        ShowInfoToast("请选择车辆品牌");
                        YoYo.with(Techniques.Shake).playOn(mTx_Brand);
                    } else {
                        if (TypesList != null && TypesList.size() > 0) {
                            bundle.putString("title", "车型");
                            bundle.putString("positem", mTx_Models.getText().toString());
                            bundle.putSerializable("data", TypesList);
                            StartActivityForResult(CarParametersActivity.class, bundle, 10012, R.anim.push_bottom_in, R.anim.start);
                        } else
                            NetworkRequest(0, new ReturnRequest().GetParamsByBrandMap(
                                    CarParametersEntity.class, CarBrand, "", "", "", "", ""), ParametersListener,
                                    "加载车型");
                    }
                    break;
                case R.id.tx_gearboxtype:// 变速箱类型
                    // The gearbox list comes from the last parameters response, so it needs a
                    // brand and a model. CarTypes is set only by a model pick or by submit.
                    if (TextUtils.isEmpty(CarBrand)) {
                        ShowInfoToast("请选择车辆品牌");
                        YoYo.with(Techniques.Shake).playOn(mTx_Brand);
                    } else if (TextUtils.isEmpty(CarTypes)) {
                        ShowInfoToast("请选择车辆车型");
                        YoYo.with(Techniques.Shake).playOn(mTx_Models);
                    } else {
                        if (GearboxTypeList != null && GearboxTypeList.size() > 0) {
                            bundle.putString("title", "变速箱");
                            bundle.putString("positem", mTx_Gearboxtype.getText().toString());
                            bundle.putSerializable("data", GearboxTypeList);
                            StartActivityForResult(SelectionActivity.class, bundle, 10013, R.anim.push_bottom_in, R.anim.start);
                        } else
                            ShowInfoToast("无符合该品牌车型的变速箱");
                    }
                    break;
                case R.id.tx_drive:// 驱动
                    // Drive is the last step, so brand, model and gearbox must all be set first.
                    // An empty DriveList only shows a toast.
                    if (TextUtils.isEmpty(CarBrand)) {
                        ShowInfoToast("请选择车辆品牌");
                        YoYo.with(Techniques.Shake).playOn(mTx_Brand);
                    } else if (TextUtils.isEmpty(CarTypes)) {
                        ShowInfoToast("请选择或输入车辆车型");
                        YoYo.with(Techniques.Shake).playOn(mTx_Models);
                        YoYo.with(Techniques.Shake).playOn(mEd_Models);
                    } else if (TextUtils.isEmpty(CarGearboxType)) {
                        ShowInfoToast("请选择或输入变速箱类型");
                        YoYo.with(Techniques.Shake).playOn(mTx_Gearboxtype);
                        YoYo.with(Techniques.Shake).playOn(mEd_Gearboxtype);
                    } else {
                        if (DriveList != null && DriveList.size() > 0) {
                            bundle.putString("title", "驱动");
                            bundle.putString("positem", mTx_Drive.getText().toString());
                            bundle.putSerializable("data", DriveList);
                            StartActivityForResult(SelectionActivity.class, bundle, 10014, R.anim.push_bottom_in, R.anim.start);
                        } else
                            ShowInfoToast("无符合该品牌车型车款的驱动");
                    }
                    break;
                case R.id.btn_finish:// 更正车辆信息
                    if (TextUtils.isEmpty(CarBrand)) {
                        ShowInfoToast("请选择车辆品牌");
                        YoYo.with(Techniques.Shake).playOn(mTx_Brand);
                    } else if (TextUtils.isEmpty(CarTypes = mEd_Models.getText().toString())) {
                        ShowInfoToast("请选择或手动输入车型");
                        YoYo.with(Techniques.Shake).playOn(mTx_Models);
                        YoYo.with(Techniques.Shake).playOn(mEd_Models);
                    } else if (TextUtils.isEmpty(Displacement = mEd_Displacement.getText().toString())) {
                        ShowInfoToast("请填写排量");
                        YoYo.with(Techniques.Shake).playOn(mEd_Displacement);
                    } else if (TextUtils.isEmpty(CarGearboxType = mEd_Gearboxtype.getText().toString())) {
                        ShowInfoToast("请选择或输入变速箱类型");
                        YoYo.with(Techniques.Shake).playOn(mTx_Gearboxtype);
                        YoYo.with(Techniques.Shake).playOn(mEd_Gearboxtype);
                    } else {
                        // The VIN goes from InfoData unchanged, and the drive choice is not part
                        // of the request.
                        NetworkRequest(new ReturnRequest().CarFixMap(BaseEntity.class, InfoData.getVin(),
                                CarBrand, CarTypes, Displacement, CarGearboxType), Listener, "更正中");
                    }
                    break;
            }
        }
    }

    /**
     * Status 200 caches the brands and opens the picker. Status 401 goes through StartLonin and
     * repeats the same request after it succeeds. Any other status shows the server's message.
     */
    private HttpListener<SelectionCarBrandEntity> BrandListener = new HttpListener<SelectionCarBrandEntity>() {
        @Override
        public void onSucceed(int what, Response<SelectionCarBrandEntity> response) {
            SelectionCarBrandEntity entity = response.get();
            if (entity.getStatus() == 200) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "品牌");
                bundle.putString("positem", mTx_Brand.getText().toString());
                BrandList = entity.getData();
                bundle.putSerializable("data", BrandList);
                StartActivityForResult(CarBrandActivity.class, bundle, 10011, R.anim.push_bottom_in, R.anim.start);
            } else if (entity.getStatus() == 401) {
                StartLonin(10113, new AutomaticLoginListener() {
                    @Override
                    public void onSucceed() {
                        NetworkRequest(new ReturnRequest().PublicNullMap(SelectionCarBrandEntity.class,
                                HttpUrl.GetAllBrand), BrandListener, "加载品牌");
                    }
                });
            } else {
                ShowWarningToast(entity.getMsg());
            }
        }

        @Override
        public void onFailed(int what, Response<SelectionCarBrandEntity> response) {

        }
    };

    private HttpListener<CarParametersEntity> ParametersListener = new HttpListener<CarParametersEntity>() {
        @Override
        public void onSucceed(int what, Response<CarParametersEntity> response) {// 车型、变速箱类型
            CarParametersEntity entity = response.get();
            if (entity.getStatus() == 200) {
                // The gearbox list is replaced by the response's list on every success, whatever
                // the value of what.
                GearboxTypeList.clear();
                GearboxTypeList = entity.getData().getGearcaseTypes();
                CarTypesDataEntity dataEntity;
                Bundle bundle = new Bundle();
                // Only a what = 0 request rebuilds the model list, copying each new type's name
                // and image into a fresh CarTypesDataEntity.
                if (what == 0) {
                    TypesList.clear();
                    for (int i = 0; i < entity.getData().getNewTypes().size(); i++) {
                        dataEntity = entity.getData().getNewTypes().get(i);
                        TypesList.add(new CarTypesDataEntity(dataEntity.getCarType(), dataEntity.getCarTypeImage()));
                    }
                    if (TypesList.size() > 0) {
                        bundle.putString("title", "车型");
                        bundle.putString("positem", mTx_Models.getText().toString());
                        bundle.putSerializable("data", TypesList);
                        StartActivityForResult(CarParametersActivity.class, bundle, 10012, R.anim.push_bottom_in, R.anim.start);
                    } else {
                        ShowErrorToast("无符合该品牌厂商的车型");
                    }
                }
            } else if (entity.getStatus() == 401) {
                // A 401 on a what = 0 request repeats it after login, using CarBrand as it is at
                // that moment. A 401 on any other what is ignored.
                if (what == 0)
                    StartLonin(10114, new AutomaticLoginListener() {
                        @Override
                        public void onSucceed() {
                            NetworkRequest(0, new ReturnRequest().GetParamsByBrandMap(
                                    CarParametersEntity.class, CarBrand, "", "", "", "", ""), ParametersListener, "加载车型");
                        }
                    });
            } else {
                ShowWarningToast(entity.getMsg());
            }
        }

        @Override
        public void onFailed(int what, Response<CarParametersEntity> response) {

        }
    };

    private HttpListener<BaseEntity> Listener = new HttpListener<BaseEntity>() {
        @Override
        public void onSucceed(int what, Response<BaseEntity> response) {
            BaseEntity entity = response.get();
            // The server's message is shown in every case, including after finish on success.
            if (entity.getStatus() == 200) {
                finish();
            }
            ShowInfoToast(entity.getMsg());
        }

        @Override
        public void onFailed(int what, Response<BaseEntity> response) {

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data Intent is ignored. Each branch needs its own request code together with
        // result code 10002.
        if (data != null) {
            if (requestCode == 10011 && resultCode == 10002) {// 车辆品牌
                CarBrand = data.getStringExtra("item");
                // The new brand is compared with the row before the row is overwritten. For
                // example, if the row shows X, picking Y clears everything below the brand and
                // both cached lists, while picking X again clears nothing.
                if (!CarBrand.equals(mTx_Brand.getText().toString())) {
                    CarTypes = "";
                    CarGearboxType = "";
                    CarDrive = "";
                    mTx_Models.setText("");
                    mEd_Models.setText("");
                    mEd_Displacement.setText("");
                    mTx_Gearboxtype.setText("");
                    mEd_Gearboxtype.setText("");
                    mTx_Drive.setText("");
                    TypesList.clear();
                    GearboxTypeList.clear();
                }
                mTx_Brand.setText(CarBrand);
            } else if (requestCode == 10012 && resultCode == 10002) {// 车辆车型
                CarTypes = data.getStringExtra("item");
                // A new model clears gearbox and drive, but keeps displacement and the cached
                // gearbox list.
                if (!CarTypes.equals(mTx_Models.getText().toString())) {
                    CarGearboxType = "";
                    CarDrive = "";
                    mTx_Gearboxtype.setText("");
                    mEd_Gearboxtype.setText("");
                    mTx_Drive.setText("");
                }

                mTx_Models.setText(CarTypes);
                mEd_Models.setText(CarTypes);
            } else if (requestCode == 10013 && resultCode == 10002) {// 变速箱
                CarGearboxType = data.getStringExtra("item");
                // A new gearbox clears only the drive, which is the one choice after it.
                if (!CarGearboxType.equals(mTx_Gearboxtype.getText().toString())) {
                    CarDrive = "";
                    mTx_Drive.setText("");
                }

                mTx_Gearboxtype.setText(CarGearboxType);
                mEd_Gearboxtype.setText(CarGearboxType);
            } else if (requestCode == 10014 && resultCode == 10002) {// 驱动
                // Drive has no dependents, so it is simply stored and shown.
                CarDrive = data.getStringExtra("item");
                mTx_Drive.setText(CarDrive);
            }
        }
    }
}
