/*
 * Shows the vehicle details for a VIN on one scrolling screen with an image grid, and sends the
 * user on to follow-up screens. The car record arrives as the serializable "CarData" intent extra.
 * initEvents stores it in data and copies each property into its bound TextView, and init then
 * requests pictures for the car type. The response listener appends image paths to mDatas, the
 * same list the grid adapter shows and that a grid tap hands to the image pager. init depends on
 * initEvents having stored data first.
 */
package com.cloud.oil;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.Galdator.Adapter.CarImageAdapter;
import com.Galdator.Entity.CarImageEntity;
import com.Galdator.Entity.CarInfoDataEntity;
import com.Galdator.Net.HttpUrl;
import com.Galdator.Net.ReturnRequest;
import com.Galdator.NoHttp.HttpListener;
import com.cloud.oil.Base.BaseActivity;
import com.zendetor.Tools.ButtonFastDoubleClick;
import com.zendetor.Tools.SpUtils;
import com.zendetor.Widget.GridForScrollView;
import com.zendetor.Widget.ObservableScrollView;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;

@SuppressLint("ResourceAsColor")
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class VINDataActivity extends BaseActivity {

    @Bind(R.id.scrollView1)
    ObservableScrollView mScrollview;
    @Bind(R.id.layout_titlebar)
    LinearLayout mLayout_Title;
    @Bind(R.id.tx_title)
    TextView mTx_Title;
    @Bind(R.id.gridForScrollView1)
    GridForScrollView mGridView;
    @Bind(R.id.tx_vin)
    TextView mTx_VIN;
    @Bind(R.id.tx_price)
    TextView mTx_Price;
    @Bind(R.id.tx_carbrand)
    TextView mTx_CarBrand;
    @Bind(R.id.tx_cartype)
    TextView mTx_CarType;
    @Bind(R.id.tx_caryear)
    TextView mTx_CarYear;
    @Bind(R.id.tx_displacement)
    TextView mTx_Displacement;
    @Bind(R.id.tx_gearcasetype)
    TextView mTx_GearcaseType;
    @Bind(R.id.tx_stallsnum)
    TextView mTx_StallsNum;
    @Bind(R.id.tx_enginemodel)
    TextView mTx_EngineModel;
    @Bind(R.id.tx_drivemodel)
    TextView mTx_DriveModel;
    @Bind(R.id.tx_oilsupplymodel)
    TextView mTx_OilSupplyModel;
    @Bind(R.id.tx_inletmodel)
    TextView mTx_InletModel;
    @Bind(R.id.tx_cylindernum)
    TextView mTx_CylinderNum;
    @Bind(R.id.tx_gasdoorcount)
    TextView mTx_GasdoorCount;
    @Bind(R.id.tx_frontwheel)
    TextView mTx_FrontWheel;
    @Bind(R.id.tx_rearwheel)
    TextView mTx_RearWheel;
    @Bind(R.id.tx_is_oil_out)
    TextView mTx_IsOilOut;
    @Bind(R.id.tx_oil_type)
    TextView mTx_OilType;
    @Bind(R.id.tx_cylinder_rank)
    TextView mTx_CylinderRank;
    @Bind(R.id.tx_max_gonglv)
    TextView mTx_MaxGongLv;
    @Bind(R.id.tx_zonghe_oil)
    TextView mTx_ZongHeOil;
    @Bind(R.id.tx_zhuli_type)
    TextView mTx_ZhuLiType;
    @Bind(R.id.tx_zhengbei_quality)
    TextView mTx_ZhengBeiQuality;
    @Bind(R.id.tx_max_mali)
    TextView mTx_MaxMali;
    @Bind(R.id.tx_factory)
    TextView mTx_Factory;
    @Bind(R.id.tx_car_name)
    TextView mTx_CarName;
    @Bind(R.id.tx_output_standarde)
    TextView mTx_OutPutStandard;
    @Bind(R.id.tx_car_model)
    TextView mTx_CarModel;
    @Bind(R.id.tx_market_year)
    TextView mTx_MarketYear;
    @Bind(R.id.tx_produce_year)
    TextView mTx_ProduceYear;
    @Bind(R.id.tx_stop_year)
    TextView mTx_StopYear;
    @Bind(R.id.tx_product_status)
    TextView mTx_ProductStatus;
    @Bind(R.id.tx_contry)
    TextView mTx_Contry;
    @Bind(R.id.tx_oil_engine)
    TextView mTx_OilEngine;
    @Bind(R.id.tx_max_gonglvzs)
    TextView mTx_MaxGongLvZS;
    @Bind(R.id.tx_rate)
    TextView mTx_Rate;
    @Bind(R.id.tx_speed_time)
    TextView mTx_SpeedTime;
    @Bind(R.id.tx_qianzhidong_type)
    TextView mTx_QianZhiDongType;
    @Bind(R.id.tx_houzhidong_type)
    TextView mTx_HouZhiDongType;
    @Bind(R.id.tx_body_type)
    TextView mTx_BodyType;
    @Bind(R.id.tx_seat_count)
    TextView mTx_SeatCount;
    @Bind(R.id.tx_frontgu_size)
    TextView mTx_FrontGuSize;
    @Bind(R.id.tx_backgu_size)
    TextView mTx_BackGuSize;
    @Bind(R.id.tx_gu_cailiao)
    TextView mTx_GuCaiLiao;
    @Bind(R.id.tx_nokey_start)
    TextView mTx_NoKeyStart;
    @Bind(R.id.tx_func_wheel)
    TextView mTx_FuncWheel;
    @Bind(R.id.tx_seat_drive)
    TextView mTx_SeatDrive;
    @Bind(R.id.tx_sky_window)
    TextView mTx_SkyWindow;
    @Bind(R.id.tx_cruise_control)
    TextView mTx_CruiseControl;
    /**
     * Car record taken from the intent in initEvents and read again by init, onClick and the image
     * listener. It stays null until initEvents runs.
     */
    private CarInfoDataEntity data;
    /**
     * Grid adapter created in init around mDatas; the listener refreshes it after adding images.
     */
    private CarImageAdapter myAdapter;
    /**
     * Image URL list shared by reference with the adapter and the pager bundle. Within this class
     * entries are only ever appended, never removed.
     */
    private ArrayList<String> mDatas = new ArrayList<>();

    /**
     * All further setup is left to BaseActivity.SetInit with this screen's layout; nothing else
     * happens here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SetInit(R.layout.activity_vin_data, true);
    }

    @Override
    protected void initViews() {
        // A tap on a grid cell opens ImagePagerActivity with the whole image list and the tapped
        // position. For example, tapping the third picture sends image_index 2 alongside all the
        // URLs.
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Bundle bundle = new Bundle();
                // putSerializable accepts the list because ArrayList is Serializable. The pager
                // receives every URL loaded so far, not just the tapped one.
                bundle.putSerializable("image_urls", mDatas);
                bundle.putInt("image_index", position);
                StartActivity(ImagePagerActivity.class, bundle, R.anim.zoom_int, R.anim.start);

            }
        });
    }

    @Override
    protected void initEvents() {
        // The cast assumes the starting screen put a CarInfoDataEntity under "CarData". Every
        // later line dereferences data, so this extra has to be present.
        data = (CarInfoDataEntity) getIntent().getSerializableExtra(
                "CarData");
        // Only the VIN is null-guarded; with a null VIN the view keeps the text it had in the
        // layout.
        if (data.getVin() != null) {
            mTx_VIN.setText(data.getVin());
        }
        // String concatenation appends the unit suffix to the price as returned, so a price of
        // 12.5 shows as "12.5 万元".
        mTx_Price.setText(data.getPrice() + " 万元");
        mTx_CarBrand.setText(data.getCarBrand());//品牌
        mTx_CarType.setText(data.getCarType());//车型
        mTx_CarYear.setText(data.getCarYear() + "年");//年款
        mTx_Displacement.setText(data.getOutPut() + "L");//排量
        // The assignment inside the call also stores the gearbox type in the GearcaseType field
        // before it is displayed.
        mTx_GearcaseType.setText(GearcaseType = data.getGearcaseType());//变速箱类型
        mTx_StallsNum.setText(data.getGearCount());//档位个数
        mTx_EngineModel.setText(data.getEngineType());//发动机型号
        mTx_DriveModel.setText(data.getDriveType());
        mTx_OilSupplyModel.setText(data.getAddOil());
        mTx_InletModel.setText(data.getGasType());
        // Appending "" turns the value into a String, so a numeric count is shown as text instead
        // of going through setText(int), which treats an int as a resource id.
        mTx_CylinderNum.setText(data.getCylinderCount() + "");//气缸个数
        mTx_GasdoorCount.setText(data.getGasdoorCount() + "");//气门个数
        mTx_FrontWheel.setText(data.getFrontWheel());//前轮胎
        mTx_RearWheel.setText(data.getBackWheel());//后轮胎
        // Only an oil-out value of exactly 1 shows "是"; 0 or any other value shows "否".
        mTx_IsOilOut.setText(data.getOilOut() == 1 ? "是" : "否");
        String OilType;
        // The stored "Product" preference picks which oil-type property is shown: getOilType when
        // it equals the fixed literal, otherwise getOilType2. The transmission check in onClick
        // reads getOilType regardless of this choice.
        if (SpUtils.getString(this, "Product").equals("传孚")) {
            OilType = data.getOilType();
        } else {
            OilType = data.getOilType2();
        }
        mTx_OilType.setText(OilType);//油品要求
        mTx_CylinderRank.setText(data.getCylinderRank());//汽缸排列
        mTx_MaxGongLv.setText(data.getMaxGonglv());//最大功率
        mTx_ZongHeOil.setText(data.getZongheOil());//综合油耗
        mTx_ZhuLiType.setText(data.getZhuliType());//助力类型
        mTx_ZhengBeiQuality.setText(data.getZhengbeiQuality());//整备质量
        mTx_MaxMali.setText(data.getMaxMali());//最大马力
        mTx_Factory.setText(data.getFactory());//工厂
        mTx_CarName.setText(data.getCarName());//车名
        mTx_OutPutStandard.setText(data.getOutputStandard());//排放标准
        mTx_CarModel.setText(data.getCarModel());
        // Year fields get the "年" suffix by concatenation, in the same way as the price unit and
        // the "秒" on the acceleration time.
        mTx_MarketYear.setText(data.getMarketYear() + "年");//上市年份
        mTx_ProduceYear.setText(data.getProduceYear() + "年");
        mTx_StopYear.setText(data.getStopYear() + "年");//停产年份
        mTx_ProductStatus.setText(data.getProductStatus());
        mTx_Contry.setText(data.getContry());//国家
        mTx_OilEngine.setText(data.getOilEngine());//燃油发动机
        mTx_MaxGongLvZS.setText(data.getMaxGonglvzs());//最大功率转速
        mTx_Rate.setText(data.getRate());
        mTx_SpeedTime.setText(data.getSpeedTime() + "秒");//加速时间
        mTx_QianZhiDongType.setText(data.getQianzhidongType());//前制动类型
        mTx_HouZhiDongType.setText(data.getHouzhidongType());//后制动类型
        mTx_BodyType.setText(data.getBodyType());//车身类型
        mTx_SeatCount.setText(data.getSeatCount());//座位数
        mTx_FrontGuSize.setText(data.getFrontguSize());
        mTx_BackGuSize.setText(data.getBackguSize());
        mTx_GuCaiLiao.setText(data.getGuCailiao());//轮毂材料
        mTx_NoKeyStart.setText(data.getNokeyStart());//无钥匙启动
        mTx_FuncWheel.setText(data.getFuncWheel());//功能方向盘
        mTx_SeatDrive.setText(data.getSeatDrive());
        mTx_SkyWindow.setText(data.getSkyWindow());//天窗
        mTx_CruiseControl.setText(data.getCruiseControl());//巡航
        // Filling many TextViews can change the content height, so the scroll view is moved back
        // to the top-left corner once they are all set.
        mScrollview.smoothScrollTo(0, 0);
    }

    /**
     * Reads data.getCarType(), so it has to run after initEvents has loaded data.
     */
    @Override
    protected void init() {
        mTx_Title.setText("VIN车辆信息");
        // Grid cell size is a fifth of the display width, scaled by 9/12 with integer division. On
        // a 1080-pixel display, 1080 / 5 = 216 and 216 * 9 / 12 = 162.
        int width = getWindowManager().getDefaultDisplay().getWidth() / 5;
        myAdapter = new CarImageAdapter(this, mDatas, width * 9 / 12);
        mGridView.setAdapter(myAdapter);
        // Starts the image request for this car type. The results arrive in Listener, which fills
        // mDatas; the empty string is passed through as the last NetworkRequest argument.
        NetworkRequest(new ReturnRequest().CarImgMap(CarImageEntity.class, data.getCarType()), Listener, "");
    }

    /**
     * Repeated taps that ButtonFastDoubleClick reports as fast are dropped before the bundle is
     * built. Every button that opens a screen with car data puts data under "CarData"; the gearbox
     * repair button sends only a CID.
     */
    @Override
    public void onClick(View v) {
        if (ButtonFastDoubleClick.isFastClick()) {
            return;
        }
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tx_back:
                finish();
                break;
            case R.id.btn_engine://发动机
                bundle.putSerializable("CarData", data);
                StartActivity(EngineActivity.class, bundle);
                break;
            case R.id.btn_transmission://变速箱
                // A gearcase value of "手动" shows an info toast instead of opening a screen. This
                // compares getGearcase, not the GearcaseType field shown in the list.
                if (data.getGearcase().equals("手动")) {
                    ShowInfoToast("手动变速箱标准用油85元一升");
                } else {
                    // For other gearboxes, an empty or null getOilType blocks navigation with an
                    // error toast; the early return skips the break.
                    if (TextUtils.isEmpty(data.getOilType())) {
                        ShowErrorToast("无该类型用油报价");
                        return;
                    }
                    bundle.putSerializable("CarData", data);
                    StartActivity(TransmissionActivity.class, bundle);
                }
                break;
            case R.id.btn_error_correcting:
                bundle.putSerializable("CarData", data);
                StartActivity(ErrorCorrectionActivity.class, bundle);
                break;
            case R.id.btn_gearboxrepair:
                // AdvisoryActivity receives an empty "CID" rather than the car record.
                bundle.putString("CID", "");
                StartActivity(AdvisoryActivity.class, bundle);
                break;
        }
    }

    /**
     * Written by initEvents when the gearbox type is displayed.
     */
    String GearcaseType;
    /**
     * Handles the car-image response. Status 200 appends the server's paths, status 400 falls back
     * to the record's own image URL, and any other status or a failure leaves the grid unchanged.
     */
    private HttpListener<CarImageEntity> Listener = new HttpListener<CarImageEntity>() {
        @Override
        public void onSucceed(int what, Response<CarImageEntity> response) {
            CarImageEntity entity = response.get();
            if (entity.getStatus() == 200) {
                // Paths arrive as one string separated by semicolons. split drops trailing empty
                // pieces, so "a.jpg;b.jpg;" adds two entries.
                String[] strs = entity.getData().getImgPaths().split(";");
                if (strs.length > 0) {
                    for (int i = 0; i < strs.length; i++) {
                        mDatas.add(strs[i]);
                    }
                    // Passing the list again and notifying makes the grid redraw with the appended
                    // entries; repeated successful responses keep adding to the same list.
                    myAdapter.setmDatas(mDatas);
                    myAdapter.notifyDataSetChanged();
                }
            } else if (entity.getStatus() == 400) {
                // no server images: fall back to the car's own image url
                if (!TextUtils.isEmpty(data.getImgUrl())) {
                    String imageurl = "";
                    // A URL that starts with "http" is used as it is. Anything else is treated as
                    // a server-relative path, so "/img/car.jpg" becomes HttpUrl.URL_IP followed by
                    // "/img/car.jpg".
                    if (!TextUtils.isEmpty(data.getImgUrl()))
                        if (data.getImgUrl().substring(0, 4).equals("http")) {
                            imageurl = data.getImgUrl();
                        } else {
                            imageurl = HttpUrl.URL_IP + data.getImgUrl();
                        }
                    mDatas.add(imageurl);
                    myAdapter.setmDatas(mDatas);
                    myAdapter.notifyDataSetChanged();
                }
            }
        }

        // Failures are ignored: the grid keeps whatever images it already has, which is none after
        // a first request.
        @Override
        public void onFailed(int what, Response<CarImageEntity> response) {

        }
    };
}
