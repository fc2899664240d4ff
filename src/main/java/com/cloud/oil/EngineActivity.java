/*
 * Shows a car's engine details with a price quote for two candidate engine oils, a recommended one
 * and an available one, and lets the user switch between them or open a product page. The car
 * arrives as a serialized CarInfoDataEntity in the launching intent; initEvents fills the car
 * fields from it and calls RequestData. The response lands in Listener, which stores the returned
 * oil list in data and picks the indexes RecommendID and NormalID. onClick and SetData later use
 * those indexes to choose an entry. init starts a countdown ending about ninety minutes after it
 * runs, using the formatter built in initViews.
 */
package com.cloud.oil;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;

import com.Galdator.Entity.CarInfoDataEntity;
import com.Galdator.Entity.EngineOilDataEntity;
import com.Galdator.Entity.EngineOilEntity;
import com.Galdator.Net.HttpUrl;
import com.Galdator.Net.ReturnRequest;
import com.Galdator.NoHttp.HttpListener;
import com.Galdator.UtilTools.CountDownerDigitalClock;
import com.cloud.oil.Base.AutomaticLoginListener;
import com.cloud.oil.Base.BaseActivity;
import com.zendetor.Image.ImageUtils;
import com.zendetor.Widget.DropZoomScrollView;
import com.yolanda.nohttp.rest.Response;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 *   发动机用油型号报价
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class EngineActivity extends BaseActivity {

    @Bind(R.id.tx_title)
    TextView mTx_Title;

	@Bind(R.id.scrollView1)
	DropZoomScrollView mDZScrollView;
	@Bind(R.id.image_top)
	ImageView mImage_Top;
	@Bind(R.id.layout_recommended)
	LinearLayout mLa_Recommended;
	@Bind(R.id.layout_available)
	LinearLayout mLa_Available;
	@Bind(R.id.tx_recommended)
	TextView mTx_Recommended;
	@Bind(R.id.tx_available)
	TextView mTx_Available;
    @Bind(R.id.rb_recommended) RatingBar mRB_Recommended;
    @Bind(R.id.rb_available) RatingBar mRB_Available;

	@Bind(R.id.tx_vin)
	TextView mTx_Vin;
	@Bind(R.id.tx_cartype)
	TextView mTx_CarType;
	@Bind(R.id.tx_enginemodel)
	TextView mTx_EngineModel;
	@Bind(R.id.tx_displacement)
	TextView mTx_Displacement;
	@Bind(R.id.tx_cylindernum)
	TextView mTx_CylinderNum;
	@Bind(R.id.tx_volume)
	TextView mTx_Volume;
	@Bind(R.id.tx_inletmodel)
	TextView mTx_InletModel;
	@Bind(R.id.tx_fuel_marking)
	TextView mTx_FuelMarking;
	@Bind(R.id.tx_oilsupplymodel)
	TextView mTx_OilSupplyModel;
	@Bind(R.id.tx_oil_filling)
	TextView mTx_OilFilling;
	@Bind(R.id.tx_oil_level)
	TextView mTx_OilLevel;
	@Bind(R.id.tx_oil_viscosity)
	TextView mTx_OilViscosity;
	@Bind(R.id.tx_oil_lightning)
	TextView mTx_OilLightning;
	@Bind(R.id.tx_oil_concentration)
	TextView mTx_OilConcentration;
	@Bind(R.id.tx_deiscription)
	TextView mTx_Notes;
	@Bind(R.id.tx_reinforcing_agent_level)
	TextView mTx_ReinforcingAgentLevel;
	@Bind(R.id.tx_reinforcing_agent_viscosity)
	TextView mTx_ReinforcingAgentViscosity;
	@Bind(R.id.tx_reinforcing_agent_lightning)
	TextView mTx_ReinforcingAgentLightning;
	@Bind(R.id.tx_reinforcing_agent_concentration)
	TextView mTx_ReinforcingAgentConcentration;

	@Bind(R.id.tx_oiltype)
	TextView mTx_OilType;
	@Bind(R.id.tx_uniformprice)
	TextView mTx_UniformPrice;
	@Bind(R.id.tx_discountprice)
	TextView mTx_DiscountPrice;
	@Bind(R.id.tx_washcapacity)
	TextView mTx_Washcapacity;
	@Bind(R.id.tx_washprice)
	TextView mTx_WashPrice;
	@Bind(R.id.tx_hourlyprice)
	TextView mTx_HourlyPrice;
	@Bind(R.id.tx_totalprice)
	TextView mTx_TotalPrice;
	@Bind(R.id.tx_benefitprice)
	TextView mTx_DiscountPost;
	@Bind(R.id.tx_actual_price)
	TextView mTx_ActualPrice;

    @Bind(R.id.tx_timer)
    CountDownerDigitalClock mTx_countdownTime;

    /**
     * Car passed in by the caller. It is set in initEvents and read again by every RequestData
     * call, including the retry after automatic login.
     */
    private CarInfoDataEntity InfoData;
    //推荐、可用
    private int RecommendID,NormalID;
    /**
     * Tracks which tab is selected so the quotation button opens the matching oil. It starts true
     * because a successful response first displays the recommended entry.
     */
    private boolean SeleOilRecommend=true;

    /**
     * Built in initViews and used only by init, so init depends on initViews having run first.
     */
    private DateFormat fmt;

    /**
     * Starts as an empty list so the size checks in onClick skip their work before any response
     * arrives. onSucceed replaces it with the server list, which may be null.
     */
    private ArrayList<EngineOilDataEntity> data=new ArrayList<EngineOilDataEntity>();


    // 创建状态监听器
    private HttpListener<EngineOilEntity> Listener=new HttpListener<EngineOilEntity>() {

        @Override
        public void onSucceed(int what, Response<EngineOilEntity> response) {
            // 请求成功
            EngineOilEntity entity = response.get(); // 响应结果
            // The status field inside the response body, not the HTTP code, drives the branch. 200
            // shows the data, 401 logs in again and retries, and anything else shows the server
            // message and hides the content.
            if(entity.getStatus()==200){//请求成功
                mDZScrollView.setVisibility(View.VISIBLE);
                data= entity.getData();
                // A null or empty list hides the scroll view again.
                if(data!=null&&data.size()>0) {
                    // The entry whose id matches the car's recommended oil becomes the recommended
                    // one and the other becomes the available one. A single entry is both.
                    if (data.get(0).getId().equals(InfoData.getOilRecommend())) {
                        // Example: with two entries where the first id equals the car's
                        // recommended oil id, RecommendID is 0 and NormalID is 1. With a single
                        // entry both stay 0, so both tabs show the same oil.
                        NormalID = data.size() > 1 ? 1 : 0;
                        RecommendID = 0;
                    }else{
                        NormalID = 0;
                        // When the first entry does not match, the second entry is taken as
                        // recommended without its id being compared. Only indexes 0 and 1 are ever
                        // chosen, so entries beyond the second are never shown.
                        RecommendID = data.size() > 1 ? 1 : 0;
                    }
                    mTx_Recommended.setText("推荐用油:"+data.get(RecommendID).getName());
                    mTx_Available.setText("可用机油:"+data.get(NormalID).getName());
                    // The recommended entry is displayed first, matching the starting value of
                    // SeleOilRecommend.
                    SetData(data.get(RecommendID));
                }else{
                    mDZScrollView.setVisibility(View.GONE);
                }
            }else if(entity.getStatus()==401){ //Token 过期
                //自动登录
                StartLonin(10001, new AutomaticLoginListener() {
                    @Override
                    public void onSucceed() {
                        RequestData();
                    }
                });
            } else {
                ShowWarningToast(entity.getMsg());
                mDZScrollView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onFailed(int what, Response<EngineOilEntity> response) {

        }

    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SetInit(R.layout.activity_engine,true);
    }



    @Override
    protected void initViews() {
        fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    }

    @Override
    protected void initEvents() {
        // The intent must carry a CarInfoDataEntity under "CarData". Every line below and
        // RequestData dereference it, so a missing extra ends in a NullPointerException.
        InfoData= (CarInfoDataEntity) getIntent().getSerializableExtra("CarData");
        if(InfoData.getVin()!=null){
            mTx_Vin.setText(InfoData.getVin());
        }
        mTx_CarType.setText(InfoData.getCarType());
        mTx_EngineModel.setText(InfoData.getEngineModel());
        // Displacement gets an "L" suffix; a null value would show as "nullL" because string
        // concatenation prints null.
        mTx_Displacement.setText(InfoData.getOutPut()+"L");
        // Concatenating with the empty string turns the cylinder count into text before it reaches
        // setText.
        mTx_CylinderNum.setText(""+InfoData.getCylinderCount());
        mTx_Volume.setText(InfoData.getCylinderCapacity());
        mTx_InletModel.setText(InfoData.getGasType());
        mTx_FuelMarking.setText(InfoData.getFuelLabel());
        mTx_OilSupplyModel.setText(InfoData.getAddOil());
        mTx_OilFilling.setText(InfoData.getUsageAmount());
        // The wash capacity line shows the same usage amount as the oil filling line.
        mTx_Washcapacity.setText(InfoData.getUsageAmount());

        // Content stays hidden until a response with at least one oil entry makes it visible.
        mDZScrollView.setVisibility(View.GONE);
        RequestData();
    }

    private void RequestData(){
        // Sends both the car's normal and recommended oil ids, with the Chinese text passed along
        // for the pending request. The result is delivered to Listener.
        NetworkRequest(new ReturnRequest().EngineOilMap(EngineOilEntity.class,InfoData.getOilNormal(),InfoData.getOilRecommend()),
                Listener,"获取报价中");
    }

    @Override
    protected void init() {
        mTx_Title.setText("发动机用油型号报价");
        try {
            Calendar calendar=Calendar.getInstance();
            // Calendar is lenient by default, so adding 90 to the minute field rolls over into
            // hours and days. For example, 23:50 plus 90 minutes becomes 01:20 of the next day.
            calendar.set(Calendar.MINUTE,calendar.get(Calendar.MINUTE)+90);
            // Formatting and parsing back through fmt's second-precision pattern truncates the
            // time to whole seconds. The end time is therefore now plus ninety minutes with the
            // milliseconds dropped.
            Date eds= fmt.parse( fmt.format(calendar.getTime()));
            long edtime=eds.getTime();
            mTx_countdownTime.setEndTime(edtime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        mTx_countdownTime.setClockListener(new CountDownerDigitalClock.ClockListener() {
            @Override
            public void timeEnd() {

            }

            @Override
            public void remainFiveMinutes() {

            }
        });
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tx_back:
			finish();
			break;
		case R.id.layout_recommended:
            // The size check stops a tap that comes before the response, or after an empty one,
            // from indexing into the list.
            if(data!=null&&data.size()>0) {
                SetData(data.get(RecommendID));
                SeleOilRecommend=true;
                // The selected tab gets the bar color with white text, and the other gets the
                // background color with code_color text. The available branch below mirrors this
                // exactly.
                mLa_Recommended.setBackgroundColor(getResources().getColor(R.color.activity_bar_color));
                mLa_Available.setBackgroundColor(getResources().getColor(R.color.activity_back_color));
                mTx_Recommended.setTextColor(getResources().getColor(R.color.color_white));
                mTx_Available.setTextColor(getResources().getColor(R.color.code_color));
            }
			break;
		case R.id.layout_available:
            if(data!=null&&data.size()>0) {
                SetData(data.get(NormalID));
                SeleOilRecommend=false;
                mLa_Recommended.setBackgroundColor(getResources().getColor(R.color.activity_back_color));
                mLa_Available.setBackgroundColor(getResources().getColor(R.color.activity_bar_color));
                mTx_Recommended.setTextColor(getResources().getColor(R.color.code_color));
                mTx_Available.setTextColor(getResources().getColor(R.color.color_white));
            }
			break;
		case R.id.btn_quotation://获取报价URL
            if(data!=null&&data.size()>0) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("TITLE", "机油报价");
                // The product URL is built from the id of the entry chosen by SeleOilRecommend
                // from the two stored indexes.
                bundle.putSerializable("URL", HttpUrl.OilProductURL(data.get(SeleOilRecommend?RecommendID:NormalID).getId()));
                //是否可以打开图片
                bundle.putBoolean("IsOpenImage",true);
                // PublicWebActivity receives the title, the URL and the IsOpenImage flag under
                // these bundle keys.
                StartActivity(PublicWebActivity.class, bundle);
            }
			break;
		default:
			break;
		}
	}

	/**
	 * The parameter shadows the list field of the same name, so inside this method data is a
	 * single oil entry. Every oil and price field is overwritten, so switching tabs leaves nothing
	 * from the previous entry on screen. Unit prices get a per-litre yuan suffix and totals a
	 * plain yuan suffix.
	 */
	public void SetData(EngineOilDataEntity data) {
        // The entry's photo path is appended to HttpUrl.URL_IP to form the address the image
        // loader fetches into the header image.
        ImageUtils.loadImage(EngineActivity.this, HttpUrl.URL_IP + data.getPhoto(), mImage_Top, false);
		mTx_OilLevel.setText(data.getLevel());
		mTx_OilViscosity.setText(data.getViscosity());
		mTx_OilLightning.setText(data.getFlashpoint());
		mTx_OilConcentration.setText(data.getConcentration());
		mTx_ReinforcingAgentLevel.setText(data.getReinforceLevel());
		mTx_ReinforcingAgentViscosity.setText(data.getReinforceViscosity());
		mTx_ReinforcingAgentLightning.setText(data.getReinforceFlashpoint());
		mTx_ReinforcingAgentConcentration.setText(data.getReinforceConcentration());

		mTx_OilType.setText(data.getName());
		mTx_UniformPrice.setText(data.getUniformPrice()+"元/L");
		mTx_DiscountPrice.setText(data.getTodayPrice()+"元/L");
		mTx_HourlyPrice.setText(data.getHourlyWage()+"元");
		mTx_WashPrice.setText(data.getSupplies()+"元");
		mTx_TotalPrice.setText(data.getTotalCost()+"元");
		mTx_DiscountPost.setText(data.getTodayTotalOffer()+"元");
		mTx_ActualPrice.setText(data.getActualPrice()+"元");
        mTx_Notes.setText(data.getDescription());
	}

}
