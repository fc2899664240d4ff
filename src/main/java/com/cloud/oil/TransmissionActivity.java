/*
 * Shows a transmission-oil quote for one car, together with a 90-minute countdown. initEvents
 * reads the car passed under the CarData extra and picks which oil model string to use from a
 * saved Product preference. It then fills the car fields and requests the quote for that model.
 * The listener computes all prices in whole cents and writes them to the bound text views. A 401
 * reply sends the user through login and repeats the same request, and the login button forwards
 * the same car data to RefuelQueryActivity.
 */
package com.cloud.oil;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.Galdator.Entity.CarInfoDataEntity;
import com.Galdator.Entity.GearcaseDataEntity;
import com.Galdator.Entity.GearcaseEntity;
import com.Galdator.Net.ReturnRequest;
import com.Galdator.NoHttp.HttpListener;
import com.Galdator.UtilTools.CountDownerDigitalClock;
import com.cloud.oil.Base.AutomaticLoginListener;
import com.cloud.oil.Base.BaseActivity;
import com.zendetor.Tools.SpUtils;
import com.yolanda.nohttp.rest.Response;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 变速箱用油查询报价
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class TransmissionActivity extends BaseActivity {
    @Bind(R.id.tx_title)
    TextView mTx_Title;//标题
    @Bind(R.id.tx_vin)
    TextView mTx_Vin;//vin
    @Bind(R.id.tx_gearcasetype)
    TextView mTx_GearcaseType;//变速箱类型
    @Bind(R.id.tx_carecycle)
    TextView mTx_CareCycle;//保养周期
    @Bind(R.id.tx_oiltype)
    TextView mTx_OilType;//型号
    @Bind(R.id.tx_uniformprice)
    TextView mTx_UniformPrice;//标准单价
    @Bind(R.id.tx_discountprice)
    TextView mTx_DiscountPrice;//折扣单价
    @Bind(R.id.tx_washcapacity)
    TextView mTx_Washcapacity;//更换数量
    @Bind(R.id.tx_hourlyprice)
    TextView mTx_HourlyPrice;//工时费
    @Bind(R.id.tx_washprice)
    TextView mTx_WashPrice;//清洗费
    @Bind(R.id.tx_boxcount)
    TextView mTx_BoxCount;//清洗剂瓶数
    @Bind(R.id.tx_uniformprice2)
    TextView mTx_OllPrice;//标准总价
    @Bind(R.id.tx_discountprice2)
    TextView mTx_DiscountPrice2;//折扣总价
    @Bind(R.id.tx_benefitprice)
    TextView mTx_DiscountPost;//优惠金额
    @Bind(R.id.tx_timer)
    CountDownerDigitalClock mTx_countdownTime;

    /**
     * Oil model chosen in initEvents; it is both displayed and sent as the quote request key, so
     * RequestData must not run before it is set.
     */
    private String OilType;
    private CarInfoDataEntity InfoData;
    /**
     * Created in initViews and used by init, so init depends on initViews having run first.
     */
    private DateFormat fmt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SetInit(R.layout.activity_transmission, true);
    }

    @Override
    protected void initViews() {
        fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    }

    @Override
    protected void initEvents() {
        // Expects the starting activity to put a CarInfoDataEntity under CarData; the lines below
        // dereference it without a null check.
        InfoData = (CarInfoDataEntity) getIntent().getSerializableExtra("CarData");
        OilType = InfoData.getOilType();
        // The saved Product value decides between the two oil model fields: a match with the fixed
        // name picks getOilType, and any other value picks getOilType2.
        if (SpUtils.getString(this, "Product").equals("传孚")) {
            OilType = InfoData.getOilType();
        } else {
            OilType = InfoData.getOilType2();
        }

        mTx_OilType.setText(OilType);
        if (InfoData.getVin() != null) {
            mTx_Vin.setText(InfoData.getVin());
        }
        mTx_GearcaseType.setText(InfoData.getGearcaseType());
        RequestData();
    }

    private void RequestData() {
        // The third argument is the loading message shown while the request runs; Listener handles
        // the reply.
        NetworkRequest(new ReturnRequest().CarGearcaseMap(GearcaseEntity.class, OilType), Listener, "获取报价中");
    }

    private HttpListener<GearcaseEntity> Listener = new HttpListener<GearcaseEntity>() {
        @Override
        public void onSucceed(int what, Response<GearcaseEntity> response) {
            GearcaseEntity entity = response.get();
            // Status 200 fills in the quote, 401 means the session needs a login, and any other
            // status only shows the server's message.
            if (entity.getStatus() == 200) {
                GearcaseDataEntity data = entity.getData();
                mTx_CareCycle.setText(data.getOilCycle());
                // 价格按分计算
                int uniformPrice = (int) Math.round(data.getUniformPrice() * 100);
                // Each price is rounded to whole cents before any arithmetic, so the totals below
                // add integers rather than doubles. Dividing by 100.0 for display prints 3550 as
                // 35.5, with no trailing zero.
                mTx_UniformPrice.setText(uniformPrice / 100.0 + "元/L");
                int DiscountPrice = (int) Math.round(data.getDiscountPrice() * 100);
                mTx_DiscountPrice.setText(DiscountPrice / 100.0 + "元/L");
                int washCapacity = data.getWashCapacity();
                mTx_Washcapacity.setText(washCapacity + "L");
                int HourlyPrice = (int) Math.round(data.getHourlyPrice() * 100);
                mTx_HourlyPrice.setText(HourlyPrice / 100.0 + "元");
                int BoxPrice = (int) Math.round(data.getBoxPrice() * 100);
                int WashPrice = BoxPrice * data.getBoxCount();
                mTx_WashPrice.setText(WashPrice / 100.0 + "元");
                mTx_BoxCount.setText("辅料清洗剂" + data.getBoxCount() + "瓶");

                // Standard total is the per-litre price times the litres, plus labour and cleaner.
                // With 35.50/L, 4 L, 100.00 labour and 2 bottles at 30.00, that is 3550×4 + 10000
                // + 6000 = 30200 cents, shown as 302.0元.
                int OllPrice = uniformPrice * washCapacity + HourlyPrice + WashPrice;
                mTx_OllPrice.setText(OllPrice / 100.0 + "元");

                // Uses the same formula with the discounted per-litre price, so labour and cleaner
                // are not discounted. At 28.00/L the example gives 11200 + 16000 = 27200 cents.
                int DiscountPrice2 = DiscountPrice * washCapacity + HourlyPrice + WashPrice;
                mTx_DiscountPrice2.setText(DiscountPrice2 / 100.0 + "元");

                // The saving therefore comes only from the oil: (3550 − 2800) × 4 = 3000 cents,
                // shown as 30.0元.
                int DiscountPost = OllPrice - DiscountPrice2;
                mTx_DiscountPost.setText(DiscountPost / 100.0 + "元");

            } else if (entity.getStatus() == 401) {
                // After a successful login the same request is sent again with the unchanged
                // OilType.
                StartLonin(10001, new AutomaticLoginListener() {
                    @Override
                    public void onSucceed() {
                        RequestData();
                    }
                });
            } else {
                ShowWarningToast(entity.getMsg());
            }
        }

        @Override
        public void onFailed(int what, Response<GearcaseEntity> response) {

        }
    };

    @Override
    protected void init() {
        mTx_Title.setText("变速箱用油型号报价");
        try {
            Calendar ca = Calendar.getInstance();
            //当前时间加90分钟
            ca.set(Calendar.MINUTE, ca.get(Calendar.MINUTE) + 90);
            // Formatting and then parsing back with a pattern that stops at seconds drops the
            // milliseconds, so the end time lands on a whole second.
            Date eds = fmt.parse(fmt.format(ca.getTime()));
            long edtime = eds.getTime();
            // 倒计时初始化
            mTx_countdownTime.setEndTime(edtime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        mTx_countdownTime.setClockListener(new CountDownerDigitalClock.ClockListener() {
            @Override
            public void remainFiveMinutes() {

            }

            @Override
            public void timeEnd() {

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tx_back:
                finish();
                break;
            case R.id.btn_login://加油查询
                Bundle bundle2 = new Bundle();
                // Passes the same car entity on under the same CarData key that initEvents reads.
                bundle2.putSerializable("CarData", InfoData);
                StartActivity(RefuelQueryActivity.class, bundle2);
                break;
        }
    }

}
