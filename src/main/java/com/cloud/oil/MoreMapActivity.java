/*
 * Shows a Baidu map with the user's own location and one marker per expert returned by the
 * GetMyExpertInfo request. initEvents sets up the map, a repeating location client and the marker
 * click handler, and init sets the title and starts the request. A successful reply fills
 * AgentLatLng, and initOverlay draws markers into the index-aligned mMarker array. A marker click
 * finds its index in that array to show a popup, and tapping the popup opens AdvisoryActivity only
 * for experts in GlobalVariable.City. The location listener writes the first fix that has a city
 * into GlobalVariable and then stops the client.
 */
package com.cloud.oil;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.Galdator.Entity.ExpertInfoDataEntity;
import com.Galdator.Entity.ExpertInfoEntity;
import com.Galdator.Net.HttpUrl;
import com.Galdator.Net.ReturnRequest;
import com.Galdator.NoHttp.HttpListener;
import com.Galdator.Variable.GlobalVariable;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.cloud.oil.Base.AutomaticLoginListener;
import com.cloud.oil.Base.BaseActivity;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class MoreMapActivity extends BaseActivity {

    @Bind(R.id.tx_title)
    TextView mTx_Title;
    @Bind(R.id.bmapView)
    MapView mMapView;
    @Bind(R.id.btn_loc)
    ImageButton requestLocButton;

    /**
     * bdA marks experts whose city equals GlobalVariable.City and bdB marks all others; both are
     * loaded once when the activity instance is constructed.
     */
    BitmapDescriptor bdA = BitmapDescriptorFactory.fromResource(R.drawable.icon_openmap_focuse_mark);
    BitmapDescriptor bdB = BitmapDescriptorFactory.fromResource(R.drawable.icon_openmap_mark);


    private ArrayList<ExpertInfoDataEntity> AgentLatLng; // 专家列表
    /**
     * Index-aligned with AgentLatLng: mMarker[i] is the marker drawn for AgentLatLng.get(i), and
     * it stays null when that entry has an empty position.
     */
    private Marker[] mMarker; // 标注物

    LocationClient mLocClient;
    private BaiduMap mBaiduMap;
    private InfoWindow mInfoWindow;
    public MyLocationListenner myListener = new MyLocationListenner();
    /**
     * Current step of the location button's three-mode cycle, read and advanced by CurrentMode.
     */
    private MyLocationConfiguration.LocationMode mCurrentMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SetInit(R.layout.activity_public_map, true);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initEvents() {
        // Must be set before the location button is pressed, because switching on a null enum in
        // CurrentMode throws a NullPointerException.
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL; // 普通状态

        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(true); // 可以定位自己

        mLocClient = new LocationClient(this); // 定位初始化
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        // With a 1000 ms span the client reports every second until onReceiveLocation stops it
        // after the first fix that carries a city.
        option.setScanSpan(1000); // 每1000毫秒进行一次定位
        mLocClient.setLocOption(option);
        mLocClient.start();//开启定位监听

        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(final Marker marker) {
                // Markers are matched by reference against mMarker, so only the entry whose marker
                // was clicked gets its popup shown; a popup view is still inflated for every
                // entry. Returning true consumes the click.
                for (int i = 0; i < AgentLatLng.size(); i++) {
                    View LayoutPopu = getLayoutInflater().inflate(R.layout.layout_map_popu, null);
                    TextView mTx_CompanyName = (TextView) LayoutPopu.findViewById(R.id.tx_companyname);
                    TextView mTx_CompanyAddress = (TextView) LayoutPopu.findViewById(R.id.tx_companyaddress);
                    LinearLayout mLayout_Btn = (LinearLayout) LayoutPopu.findViewById(R.id.layout_btn);
                    mLayout_Btn.setVisibility(View.GONE);
                    final String City = AgentLatLng.get(i).getCity();
                    final int pos = i;
                    if (marker == mMarker[i]) {
                        mTx_CompanyName.setText(AgentLatLng.get(i).getCompanyName());
                        mTx_CompanyAddress.setText(AgentLatLng.get(i).getCompanyAddress());
                        InfoWindow.OnInfoWindowClickListener listener = new InfoWindow.OnInfoWindowClickListener() {
                            @Override
                            public void onInfoWindowClick() {
                                // Only an expert in the same city as GlobalVariable.City opens
                                // AdvisoryActivity, which receives the chosen entry under the key
                                // "AgentLatLng"; any other city shows a toast instead.
                                if (City.equals(GlobalVariable.City)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("CID", "jdoe");
                                    bundle.putSerializable("AgentLatLng", AgentLatLng.get(pos));
                                    StartActivity(AdvisoryActivity.class, bundle);
                                } else {
                                    ShowInfoToast("只可查看本地蓝色图标的技术专家");
                                }
                            }
                        };
                        LatLng ll = marker.getPosition();
                        // The popup is rendered to a bitmap and offset by -80 on the y axis from
                        // the marker's position, and the listener fires when that window is
                        // tapped.
                        mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(LayoutPopu), ll, -80, listener);
                        mBaiduMap.showInfoWindow(mInfoWindow);
                    }
                }
                return true;
            }
        });
    }

    @Override
    protected void init() {
        mTx_Title.setText("更多");
        RequestData();

    }

    /**
     * Sends the expert-info request with no parameters through the base class's NetworkRequest,
     * which shows a loading message; the reply goes to Listener.
     */
    private void RequestData() {
        NetworkRequest(new ReturnRequest()
                .PublicNullMap(ExpertInfoEntity.class,
                        HttpUrl.GetMyExpertInfo), Listener, "加载中");
    }

    private HttpListener<ExpertInfoEntity> Listener = new HttpListener<ExpertInfoEntity>() {
        @Override
        public void onSucceed(int what, Response<ExpertInfoEntity> response) {
            ExpertInfoEntity entity = response.get();
            // 200 with data draws markers, 200 with an empty list shows a toast, 401 logs in again
            // and repeats the request, and any other status shows the server's msg.
            if (entity.getStatus() == 200) {
                if (entity.getData().size() > 0) {

                    try {
                        // If initOverlay throws on a malformed position or number, markers added
                        // before it stay on the map, later entries are not drawn, and the
                        // exception is only printed.
                        AgentLatLng = entity.getData();
                        initOverlay();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ShowInfoToast("你所在地区暂无代理商！");
                }
            } else if (entity.getStatus() == 401) {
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
        public void onFailed(int what, Response<ExpertInfoEntity> response) {

        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tx_back:
                finish();
                break;
            case R.id.btn_loc:
                CurrentMode();
                break;
        }
    }


    /**
     * Cycles NORMAL → FOLLOWING → COMPASS → NORMAL, and each step swaps the button icon and
     * reapplies the location layer configuration with the new mode.
     */
    public void CurrentMode() {
        switch (mCurrentMode) {
            // Leaving NORMAL or COMPASS also resets the tilt to 0 and the zoom to 15.
            case NORMAL://当前为普通模式
                requestLocButton.setImageDrawable(getResources().getDrawable(R.drawable.afy));
                mCurrentMode = MyLocationConfiguration.LocationMode.FOLLOWING;// 跟随
                mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(mCurrentMode, true, null));// 定位图层配置
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.overlook(0);
                builder.zoom(15f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                break;
            case COMPASS://当前为罗盘模式
                requestLocButton.setImageDrawable(getResources().getDrawable(R.drawable.b13));
                mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;// 正常
                mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(mCurrentMode, true, null));// 定位图层配置
                MapStatus.Builder builder2 = new MapStatus.Builder();
                builder2.overlook(0);
                builder2.zoom(15f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder2.build()));
                break;
            // This step changes only the layer mode and icon, and it leaves the camera as it is.
            case FOLLOWING://当前为跟随模式
                requestLocButton.setImageDrawable(getResources().getDrawable(R.drawable.afx));
                mCurrentMode = MyLocationConfiguration.LocationMode.COMPASS;// 方向
                MapStatus.Builder builder3 = new MapStatus.Builder();
                builder3.zoom(15f);
                mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(mCurrentMode, true, null));// 定位图层配置
                break;
        }
    }


    /**
     * Reads each position as "longitude,latitude" and passes them to LatLng in latitude, longitude
     * order. For example, "116.40,39.90" gives LatLng(39.90, 116.40). A missing comma or a part
     * count other than two throws and stops the loop.
     */
    public void initOverlay() throws Exception {
        // Rebuilt at the list's size on every call, so indices stay aligned with the current
        // AgentLatLng.
        mMarker = new Marker[AgentLatLng.size()];
        for (int i = 0; i < AgentLatLng.size(); i++) {
            String position = AgentLatLng.get(i).getPosition();
            String City = AgentLatLng.get(i).getCity();
            // An empty position is skipped, which leaves mMarker[i] null; the click handler's
            // reference compare then never matches it.
            if (TextUtils.isEmpty(position)) {
                continue;
            }
            if (!position.contains(",")) {
                throw new Exception("string is not valid missing ','");
            } else {
                String[] strs = position.split(",");
                if (strs.length != 2) {
                    throw new Exception("string is not valid");
                } else {
                    String Longitude = strs[0];
                    String latitude = strs[1];
                    LatLng llA = new LatLng(Double.valueOf(latitude), Double.valueOf(Longitude));

                    MarkerOptions ooA = null;
                    if (City.equals(GlobalVariable.City)) {
                        ooA = new MarkerOptions().position(llA).icon(bdA).zIndex(9);
                    } else {
                        ooA = new MarkerOptions().position(llA).icon(bdB).zIndex(9);
                    }
                    ooA.animateType(MarkerOptions.MarkerAnimateType.grow);

                    Marker mMarkerA = (Marker) mBaiduMap.addOverlay(ooA);
                    mMarker[i] = mMarkerA;
                }

            }
        }
    }


    /**
     * 定位SDK监听函数
     */
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null)
                return;
            // Accuracy comes from the fix radius, but the heading is always the fixed value 100,
            // not the device's real direction.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            // The first fix with a non-null city stops further updates, saves the start
            // coordinates and address in GlobalVariable, and centres the map on the user at zoom
            // 5; fixes without a city only move the location dot.
            if (location.getCity() != null) {
                mLocClient.stop();
                GlobalVariable.StartLat = location.getLatitude();
                GlobalVariable.StartLon = location.getLongitude();
                GlobalVariable.AddrStr = location.getAddrStr();

                LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(5f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mMapView is nulled last so that any location callback arriving after destruction hits
        // the null check in onReceiveLocation and returns.
        mMapView.onDestroy();
        mLocClient.stop();// 退出时销毁定位
        mBaiduMap.setMyLocationEnabled(false);
        mMapView = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The Baidu MapView needs the activity's resume and pause forwarded to it; onPause below
        // does the same for pausing.
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

}
