/*
 * Shows a map with the device's position and a marker for each agent returned by the server, and
 * opens a detail screen from a marker's popup. A location client reports a fix every second. Its
 * listener draws each fix; once a fix carries a city, it stops the client, stores the position in
 * GlobalVariable and pans the map there. The network listener fills AgentLatLng and builds mMarker
 * from it. The marker-click handler matches the tapped marker against mMarker by index, so both
 * must stay aligned and be filled before a marker is tapped. The locate button cycles the
 * location-layer mode.
 */
package com.cloud.oil.Fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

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
import com.cloud.oil.AdvisoryActivity;
import com.cloud.oil.Base.AutomaticLoginListener;
import com.cloud.oil.Base.BaseFragment;
import com.cloud.oil.R;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;

public class TabInteractiveAllianceFragment extends BaseFragment{
    /**
     * Started in initEvents, and stopped either by the first fix that has a city or in onDestroy.
     */
    LocationClient mLocClient;
    public MyLocationListenner myListener = new MyLocationListenner();
    /**
     * One icon shared by every agent marker.
     */
    BitmapDescriptor bdB = BitmapDescriptorFactory.fromResource(R.drawable.icon_openmap_mark);

    @Bind(R.id.btn_loc)  ImageButton requestLocButton;
    @Bind(R.id.bmapView) MapView mMapView;
    private BaiduMap mBaiduMap;
    /**
     * Set to NORMAL in initEvents; CurrentMode then moves it from NORMAL to FOLLOWING to COMPASS
     * and back to NORMAL.
     */
    private MyLocationConfiguration.LocationMode mCurrentMode;// 定位的模式

    /**
     * Parallel to AgentLatLng: slot i holds the marker for entry i, or stays null when that entry
     * had no position.
     */
    private Marker[] mMarker;// 标记的物理数组
    private ArrayList<ExpertInfoDataEntity> AgentLatLng;// 通过字符串拿过来的经纬度们 包括省市区和电话和名子。

    private  InfoWindow mInfoWindow;// 地图popupwindow 信息窗体。


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        return FragmentCache(R.layout.frame_interative_alliance,inflater,container);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initEvents() {

        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;// 默认的基本模式。

        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);// 开启定位图层
        mLocClient = new LocationClient(getActivity());
        mLocClient.registerLocationListener(myListener);// 注册所在定位监听！
        LocationClientOption option = new LocationClientOption();// 定位的参数

        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll");// 设置坐标类型
        // Requests a fix every 1000 ms; updates keep arriving until onReceiveLocation stops the
        // client.
        option.setScanSpan(1000);
        mLocClient.setLocOption(option);
        // The listener and options are set before start, so the first fix already uses them.
        mLocClient.start();


        // Finds which agent the tapped marker belongs to and shows that agent's name and address
        // in a popup at the marker.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(final Marker marker) {

                // Walks every agent and compares the tapped marker by identity with mMarker[i];
                // only the matching index builds and shows a window.
                for (int i = 0; i < AgentLatLng.size(); i++) {
                    View LayoutPopu = getActivity().getLayoutInflater().inflate(R.layout.layout_map_popu,null);
                    // 找到布局文件的控件
                        TextView mTx_CompanyName = (TextView) LayoutPopu.findViewById(R.id.tx_companyname);
                        TextView mTx_CompanyAddress = (TextView) LayoutPopu.findViewById(R.id.tx_companyaddress);
                        LinearLayout mLa_Btn = (LinearLayout) LayoutPopu.findViewById(R.id.layout_btn);
                        // The popup's button row is hidden, so only the name and address appear.
                        mLa_Btn.setVisibility(View.GONE);

                        final int pos = i; // 内部类中使用需要 final 副本

                        if (marker == mMarker[i]) {

                            mTx_CompanyName.setText(AgentLatLng.get(i).getCompanyName());
                            mTx_CompanyAddress.setText(AgentLatLng.get(i).getCompanyAddress());

                                /*marker点击位置的popupwindow框的位置点击出现在该Marker点上*/

                            InfoWindow.OnInfoWindowClickListener listener = new InfoWindow.OnInfoWindowClickListener() {
                                // Tapping the popup opens AdvisoryActivity with the matched
                                // agent's entity serialized into the bundle under AgentLatLng.
                                public void onInfoWindowClick() {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("CID", "jdoe");
                                    bundle.putSerializable("AgentLatLng", AgentLatLng.get(pos));
                                    StartActivity(AdvisoryActivity.class, bundle);
                                }
                            };
                            LatLng ll = marker.getPosition();



                            // -40 is the constructor's vertical offset from the marker's position,
                            // where the popup is anchored.
                            mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(LayoutPopu), ll, -40, listener);// 这里 传的position是在 目标的坐标点。
                            mBaiduMap.showInfoWindow(mInfoWindow);


                        }
                }
                // Returns true for every tap, whether or not a marker matched.
                return  true;
            }
        });


    }

    @Override
    protected void init() {
        // Asks the server for the agent list; the reply goes to Listener, which stores it and
        // builds the markers.
        NetworkRequest(new ReturnRequest().GetMyExpertInfoMap(ExpertInfoEntity.class, HttpUrl.GetMyExpertInfo, ""), Listener, "加载中");
    }


    @Override
    @OnClick({R.id.btn_loc})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_loc:
                CurrentMode();
                break;
            default:break;
        }
    }

    /**
     * Advances the location mode one step per tap and swaps the button icon to match: NORMAL goes
     * to FOLLOWING, FOLLOWING to COMPASS, and COMPASS to NORMAL. Starting from NORMAL, three taps
     * return to NORMAL.
     */
    public void CurrentMode(){ // 切换当前的地图定位模式
        switch (mCurrentMode) {// 定位模式
            case NORMAL:
                requestLocButton.setImageDrawable(getResources().getDrawable(R.drawable.afy));
                mCurrentMode = MyLocationConfiguration.LocationMode.FOLLOWING;
                // Each new mode is applied by installing a fresh configuration with direction
                // enabled and the default location icon.
                mBaiduMap
                        .setMyLocationConfiguration(new MyLocationConfiguration(
                                mCurrentMode, true, null));

                MapStatus.Builder builder = new MapStatus.Builder();
                // 设置地图的倾斜角度
                builder.overlook(0);
                builder.zoom(15f);// 设置地图缩放级别
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory
                        .newMapStatus(builder.build()));
                break;
            case COMPASS:
                requestLocButton.setImageDrawable(getResources().getDrawable(R.drawable.b13));
                mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
                mBaiduMap
                        .setMyLocationConfiguration(new MyLocationConfiguration(
                                mCurrentMode, true, null));

                // Going back to NORMAL resets the tilt and the zoom level in the same way as the
                // NORMAL case.
                MapStatus.Builder builder1 = new MapStatus.Builder();
                // 设置地图的倾斜角度
                builder1.overlook(0);
                builder1.zoom(15f);// 设置地图缩放级别
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory
                        .newMapStatus(builder1.build()));
                break;
            case FOLLOWING:
                requestLocButton.setImageDrawable(getResources().getDrawable(R.drawable.afx));
                mCurrentMode = MyLocationConfiguration.LocationMode.COMPASS;
                MapStatus.Builder builder2 = new MapStatus.Builder();
                builder2.zoom(15f);// 设置地图缩放级别
                // Entering COMPASS changes only the configuration; no camera update is sent to the
                // map.
                mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(
                        mCurrentMode, true, null));
                break;
            default:
                break;
        }
    }


    /**
     * 所在定位监听！！
     */
    public class MyLocationListenner implements BDLocationListener {

        /**
         * Called for each fix, about once a second while the client runs.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null) {
                return;
            }
            // The accuracy circle uses the fix's radius.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                            // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            // A fix without a city is drawn but not kept, so polling continues until one arrives.
            // The first fix with a city stops the client, so these globals are written once per
            // start.
            if (location.getCity()!=null){
                mLocClient.stop();
                GlobalVariable.StartLat = location.getLatitude();
                GlobalVariable.StartLon = location.getLongitude();
                GlobalVariable.City = location.getCity();
                GlobalVariable.AddrStr = location.getAddrStr();
                LatLng ll = new LatLng(location.getLatitude(),
                        location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                // Centres on the fix at zoom 5, far wider than the 15 used by the locate button.
                builder.target(ll).zoom(5.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory
                        .newMapStatus(builder.build()));
            }

        }

        /**
         * Hotspot messages are ignored.
         */
        public void onConnectHotSpotMessage(String s, int i) {

        }
    }

    /**
     * Rebuilds mMarker from AgentLatLng, one slot per entry, and adds a marker for each entry
     * whose position is a "longitude,latitude" string. An entry with an empty position leaves its
     * slot null. A position with no comma, or with other than exactly two parts, throws; this
     * stops the loop, so later entries get no marker. For example, "116.40,39.90" becomes
     * LatLng(39.90, 116.40). "116.40,39.90,5" splits into three parts and throws. "116.40," splits
     * into one part and also throws. A non-numeric part throws from Double.valueOf.
     */
    public void initOverlay() throws Exception{

        mMarker = new Marker[AgentLatLng.size()];
        for (int i = 0; i < AgentLatLng.size(); i++) {
            String position = AgentLatLng.get(i).getPosition();
            if (!TextUtils.isEmpty(position)) {

                if (!position.contains(",")) {
                    throw new Exception("string is not valid missing ','");
                }

                String[] strs = position.split(",");
                if (strs.length != 2) {
                    throw new Exception("string is not valid");
                }

                String Longitude = strs[0];
                String latitude = strs[1];

                // LatLng takes latitude first, hence the swap from the order in the string.
                LatLng llA = new LatLng(Double.valueOf(latitude),Double.valueOf(Longitude));

                MarkerOptions ooC = new MarkerOptions().position(llA).icon(bdB)
                        .perspective(false).anchor(0.5f, 0.5f).zIndex(7);
                ooC.animateType(MarkerOptions.MarkerAnimateType.grow);
                Marker mMarkerA = (Marker) mBaiduMap.addOverlay(ooC);
                // Stored at index i rather than appended, so the click handler's mMarker[i] lines
                // up with AgentLatLng.get(i).
                mMarker[i] = mMarkerA;
            }
        }
    }

    // Http
    private HttpListener<ExpertInfoEntity> Listener = new HttpListener<ExpertInfoEntity>(){

        // Handles the agent-list reply by its status field. A 200 with data stores the data and
        // draws markers. A 200 with an empty list shows a toast. A 401 runs the login flow and, on
        // success, sends the same request again. Any other status shows the server's message.
        @Override
        public void onSucceed(int what, Response<ExpertInfoEntity> response) {
            ExpertInfoEntity entity = response.get();
            if(entity.getStatus()== 200){

                if (entity.getData().size() > 0){
                    try {
                        // Assigned before initOverlay because both initOverlay and the click
                        // handler read this field. An exception from parsing positions is caught
                        // below and printed, and the markers built before it remain on the map.
                        AgentLatLng = entity.getData();
                        initOverlay();// 创建标记
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else
                    ShowInfoToast("你所在地区暂无代理商！");

            }else if(entity.getStatus()== 401){
                // 10001 is the request code passed to StartLonin; after a successful login the
                // identical request runs again with this same listener.
                StartLonin(10001, new AutomaticLoginListener() {
                    @Override
                    public void onSucceed() {
                        NetworkRequest(new ReturnRequest().GetMyExpertInfoMap(ExpertInfoEntity.class, HttpUrl.GetMyExpertInfo, ""), Listener, "加载中");
                    }
                });
            }else{
                ShowWarningToast(entity.getMsg());
            }
        }

        // A failed request is ignored: no markers are drawn and no message is shown.
        @Override
        public void onFailed(int what, Response<ExpertInfoEntity> response) {

        }
    };


    /**
     * Stops the map and the location client, then nulls mMapView. onReceiveLocation checks for
     * that null and ignores any fix delivered afterwards.
     */
    @Override
    public void onDestroy() {// 如果activity销毁了，就停止定位图层，停止地图。
        super.onDestroy();
        mMapView.onDestroy();
        mLocClient.stop();
        mBaiduMap.setMyLocationEnabled(false);
        mMapView = null;
    }
    // 恢复百度地图
    @Override
    public void onResume() {
        super.onResume();
        // Forwards resume to the map view, matching the pause forwarding in onPause below.
        mMapView.onResume();
    }
    // 暂停百度地图
    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }
}
