/*
 * Shows a Baidu map screen that fetches the user's dealer representatives, places a marker for
 * each entry that has a position, and tracks the device location. init sends the request, and
 * Listener stores the list in AgentLatLng and calls initOverlay. initOverlay fills mMarker in list
 * order, so the marker click handler can map a marker back to its entry by index. A click copies
 * that entry into the shared DataEntity and builds an info window whose buttons call, navigate or
 * open details. MyLocationListenner saves the first fix that has a city in GlobalVariable, and the
 * navigation button uses it as the start point.
 */
package com.cloud.oil;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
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
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviParaOption;
import com.baidu.mapapi.utils.OpenClientUtil;
import com.cloud.oil.Base.AutomaticLoginListener;
import com.cloud.oil.Base.BaseActivity;
import com.zendetor.Tools.CallPhone;
import com.zendetor.Tools.Qlog;
import com.zendetor.Tools.SpUtils;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 联盟地图：在地图上标出经销商代表
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class UnionActivity extends BaseActivity {

    @Bind(R.id.tx_title)
    TextView mTx_Title;
    @Bind(R.id.bmapView)
    MapView mMapView;
    @Bind(R.id.btn_loc)
    ImageButton requestLocButton;


    private BaiduMap mBaiduMap;
    /**
     * Parallel to AgentLatLng: slot i holds the marker for entry i, or stays null when that entry
     * has no position.
     */
    private Marker[] mMarker;
    /**
     * Icon for entries that fail the product, city and authorisation match in initOverlay.
     */
    BitmapDescriptor bdA = BitmapDescriptorFactory
            .fromResource(R.drawable.icon_openmap_focuse_mark);
    /**
     * Icon for entries matching the saved Product, the current GlobalVariable.City and an IsAuth
     * of "1".
     */
    BitmapDescriptor bdB = BitmapDescriptorFactory
            .fromResource(R.drawable.icon_openmap_mark);
    LocationClient mLocClient;
    public MyLocationListenner myListener = new MyLocationListenner();
    private InfoWindow mInfoWindow;
    //定位相关
    private MyLocationConfiguration.LocationMode mCurrentMode;


    /**
     * Entry of the most recently clicked marker. The call and navigation buttons read it at click
     * time, so they act on whichever marker was opened last.
     */
    private ExpertInfoDataEntity DataEntity = new ExpertInfoDataEntity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SetInit(R.layout.activity_public_map, true);
    }

    @Override
    protected void initViews() {

        // Start of the cycle in CurrentMode, which the location button steps through.
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
    }

    @Override
    protected void initEvents() {

        // 地图初始化
        mBaiduMap = mMapView.getMap();
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // 定位初始化
        mLocClient = new LocationClient(this);
        // mBaiduMap is assigned above because the listener writes location data to it for every
        // fix.
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开GPS
        // bd09ll asks for coordinates in the system Baidu maps use, so fixes go onto the map
        // without conversion.
        option.setCoorType("bd09ll"); // 设置坐标类型
        // Asks for a fix every 1000 ms. The listener stops the client after the first fix that
        // carries a city.
        option.setScanSpan(1000);
        mLocClient.setLocOption(option);
        mLocClient.start();
        mBaiduMap
                .setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(final Marker marker) {
                        // 获取marker中的经纬度坐标信息
                        for (int i = 0; i < AgentLatLng.size(); i++) {
                            final int  pos=i;
                            // Matches by identity against the markers from initOverlay. Slot i
                            // belongs to AgentLatLng entry i, and null slots for entries without a
                            // position never match.
                            if (marker == mMarker[i]) {
                                InfoWindow.OnInfoWindowClickListener listener = new InfoWindow.OnInfoWindowClickListener() {
                                    @Override
                                    public void onInfoWindowClick() {

                                    }
                                };
                                LatLng ll = marker.getPosition();
                                // DataEntity must be set before getInfoWindoView runs, because
                                // that method reads the name, address and other fields from it.
                                DataEntity = AgentLatLng.get(i);
                                // The vertical offset of -80 raises the window above the marker
                                // point so it does not cover the icon.
                                mInfoWindow = new InfoWindow(
                                        getInfoWindoView(pos), ll, -80);
                                mBaiduMap.showInfoWindow(mInfoWindow);
                            }
                        }
                        // Returning true marks the click as handled.
                        return true;
                    }

                });
    }

    /**
     * 获取地图marker_图标布局
     *
     * @return
     */
    private View getInfoWindoView(int pos) {

        View infoView = null;
        if (infoView == null) {
            // Each call inflates a fresh popup, so its texts, listeners and visibility are set
            // again for every marker that is opened.
            infoView = getLayoutInflater().inflate(R.layout.layout_map_popu,
                    null);
        }

        if (infoView != null) {

        }
        TextView mTx_CompanyName = (TextView) infoView
                .findViewById(R.id.tx_companyname);
        TextView mTx_CompanyAddress = (TextView) infoView
                .findViewById(R.id.tx_companyaddress);
        Button mBtn_CallPhone = (Button) infoView
                .findViewById(R.id.btn_callphone);
        Button mBtn_Navigation = (Button) infoView
                .findViewById(R.id.btn_navigation);
        Button mBtn_Details = (Button) infoView
                .findViewById(R.id.btn_details);
        mTx_CompanyName.setText(DataEntity.getCompanyName());
        mTx_CompanyAddress.setText(DataEntity.getCompanyAddress());

        //查看详情
        mBtn_Details.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("CID", "jdoe");
                // Details passes the entry at index pos, captured when the window was built,
                // rather than reading the shared DataEntity.
                bundle.putSerializable("AgentLatLng", AgentLatLng.get(pos));
                StartActivity(AdvisoryActivity.class, bundle);
            }
        });
        //打电话给经销商代表
        mBtn_CallPhone.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new CallPhone();
                // Dials the number of the entry held in DataEntity at the moment of the click.
                CallPhone.Call_Phone(UnionActivity.this, DataEntity.getCompanyTel());
            }
        });
        //跳转导航
        mBtn_Navigation.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Position is stored as "longitude,latitude". For example, "118.6,24.9" gives
                // EndLon 118.6 and EndLat 24.9, which becomes LatLng(24.9, 118.6). A value with no
                // comma, or one that splits into other than two parts, does nothing.
                String position = DataEntity.getPosition();
                if (position.contains(",")) {
                    String[] strs = position.split(",");
                    if (strs.length == 2) {
                        String EndLon = strs[0];
                        String EndLat = strs[1];

                        // The start point is the fix that MyLocationListenner stored in
                        // GlobalVariable.
                        LatLng pt1 = new LatLng(GlobalVariable.StartLat,GlobalVariable.StartLon);
                        // A part that is not a number makes Double.valueOf throw here, before the
                        // try below.
                        LatLng pt2 = new LatLng(Double.valueOf(EndLat),Double.valueOf(EndLon));
                        try {
                            // Navigation opens only when the Baidu Maps package is installed.
                            // Otherwise a dialog offers to install it.
                            boolean avilible = isAvilible(UnionActivity.this, "com.baidu.BaiduMap");
                            if (avilible){
                                // 发起路线规划请求，开启百度地图客户端导航
                                NaviParaOption para = new NaviParaOption();
                                para.startPoint(pt1).endPoint(pt2)
                                        .startName(GlobalVariable.AddrStr)
                                        .endName(DataEntity.getCompanyName());
                                BaiduMapNavigation.openBaiduMapNavi(
                                        para, UnionActivity.this);
                            }else {
                                showDialog();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        });
        // The call and details buttons are shown only for an entry that matches the saved Product,
        // the current city and an IsAuth of "1". Otherwise the call button is hidden and details
        // keeps its layout visibility. This is the same test initOverlay uses to pick the bdB
        // icon.
        if (SpUtils.getString(UnionActivity.this, "Product").equals(DataEntity.getProduct())&&DataEntity.getCity().equals(GlobalVariable
                .City)&&DataEntity.getIsAuth().equals("1")){
            mBtn_CallPhone.setVisibility(View.VISIBLE);
            mBtn_Details.setVisibility(View.VISIBLE);
        }else{
            mBtn_CallPhone.setVisibility(View.GONE);
        }
        return infoView;
    }

    @Override
    protected void init() {
        //初始化标题
        mTx_Title.setText("袋鼠联盟");
        //获取用户指定产品经销商代表,地图定位
        NetworkRequest(new ReturnRequest().GetMyExpertInfoMap(ExpertInfoEntity.class, HttpUrl.GetMyExpertInfo, ""
                ), Listener, "加载中");
    }

    @Override
    public void onClick(View v) {
        // tx_back closes the screen, and btn_loc moves to the next location mode.
        switch (v.getId()) {
            case R.id.tx_back:
                finish();
                break;
            case R.id.btn_loc:
                //更改定位模式
                CurrentMode();
                break;
        }
    }

    /**
     * 定位
     */
    public void CurrentMode() {
        // Each press moves to the next mode and swaps the button icon: NORMAL goes to FOLLOWING,
        // FOLLOWING goes to COMPASS, and COMPASS goes back to NORMAL.
        switch (mCurrentMode) {
            case NORMAL:
                requestLocButton.setImageDrawable(getResources().getDrawable(
                        R.drawable.afy));
                mCurrentMode = MyLocationConfiguration.LocationMode.FOLLOWING;
                // FOLLOWING keeps the map on the location dot. The camera is flattened with
                // overlook 0 and zoomed to 15.
                mBaiduMap
                        .setMyLocationConfiguration(new MyLocationConfiguration(
                                mCurrentMode, true, null));
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.overlook(0);
                //设置缩放级别
                builder.zoom(15.0f);
                mBaiduMap.animateMapStatus(
                        MapStatusUpdateFactory.newMapStatus(builder.build()));
                break;
            case COMPASS:
                requestLocButton.setImageDrawable(getResources().getDrawable(
                        R.drawable.b13));
                mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
                // Returning to NORMAL resets the camera the same way, flat and at zoom 15.
                mBaiduMap
                        .setMyLocationConfiguration(new MyLocationConfiguration(
                                mCurrentMode, true, null));
                MapStatus.Builder builder1 = new MapStatus.Builder();
                builder1.overlook(0);
                //设置缩放级别
                builder1.zoom(15.0f);
                mBaiduMap.animateMapStatus(
                        MapStatusUpdateFactory.newMapStatus(builder1.build()));
                break;
            case FOLLOWING:
                requestLocButton.setImageDrawable(getResources().getDrawable(
                        R.drawable.afx));
                mCurrentMode = MyLocationConfiguration.LocationMode.COMPASS;
                MapStatus.Builder builder2 = new MapStatus.Builder();
                //设置缩放级别
                builder2.zoom(15.0f);
                mBaiduMap
                        .setMyLocationConfiguration(new MyLocationConfiguration(
                                mCurrentMode, true, null));
                break;
        }
    }

    /**
     * 添加覆盖物
     */
    private ArrayList<ExpertInfoDataEntity> AgentLatLng;
    /**
     * Draws one marker per list entry and stores it in mMarker at the same index. Entries with an
     * empty position are skipped and leave a null slot. A non-empty position with no comma, or
     * with other than two parts, throws and stops the loop: markers already added stay on the map
     * and later entries get none.
     */
    public void initOverlay() throws Exception {
        //标点数组
        mMarker = new Marker[AgentLatLng.size()];
        Qlog.e("------------", "开始标点，数量：" + AgentLatLng.size());
        long StartTime = System.currentTimeMillis();
        for (int i = 0; i < AgentLatLng.size(); i++) {
            ExpertInfoDataEntity entity = AgentLatLng.get(i);
            String position = entity.getPosition();
            String City = entity.getCity();
            if (!TextUtils.isEmpty(position)) {
                if (position.contains(",")) {
                    String[] strs = position.split(",");
                    if (strs.length == 2) {
                        String Longitude = strs[0];
                        String latitude = strs[1];
                        // Same "longitude,latitude" order as the navigation button, so the second
                        // part becomes the LatLng latitude.
                        LatLng llA = new LatLng(Double.valueOf(latitude),
                                Double.valueOf(Longitude));
                        //按产品、城市和认证状态区分标点图标
                        MarkerOptions ooA;
                        if (SpUtils.getString(UnionActivity.this, "Product").equals(entity.getProduct())&&City.equals(GlobalVariable.City)&&entity.getIsAuth().equals("1")){
                            //辖区内标点
                            ooA = new MarkerOptions().position(llA).icon(bdB)
                                    .zIndex(9);
                        }else{
                            //辖区外标点
                            ooA = new MarkerOptions().position(llA).icon(bdA)
                                    .zIndex(9);
                        }
                        // marker生长动画
                        ooA.animateType(MarkerOptions.MarkerAnimateType.grow);
                        // addOverlay returns the overlay it added, which is a Marker because the
                        // options are MarkerOptions.
                        Marker mMarkerA = (Marker) (mBaiduMap.addOverlay(ooA));
                        mMarker[i] = mMarkerA;
                    } else {
                        throw new Exception("string is not valid");
                    }
                } else {
                    throw new Exception("string is not valid missing ','");
                }
            }
        }
        long EndTime = System.currentTimeMillis();
        // Elapsed milliseconds for placing all markers, written to the log.
        long ents = EndTime - StartTime;
        Qlog.e("------------", "标点完成，用时：" + ents);
    }

    /**
     * 获取经销商代表列表返回
     */
    private HttpListener<ExpertInfoEntity> Listener = new HttpListener<ExpertInfoEntity>() {
        @Override
        public void onSucceed(int what, Response<ExpertInfoEntity> response) {
            ExpertInfoEntity info = response.get();
            // Status 200 with a non-empty list draws the markers, and 200 with an empty list shows
            // a toast. 401 logs in again and repeats the request with this same listener. Any
            // other status shows the server's message.
            if (info.getStatus() == 200) {
                if (info.getData().size() > 0) {
                    try {
                        // AgentLatLng must be set before initOverlay, which sizes mMarker from it.
                        // A malformed position throws there and is caught below, leaving only the
                        // markers placed so far.
                        AgentLatLng = info.getData();
                        /*
                        调用初始化覆盖物
                         */
                        initOverlay();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    ShowInfoToast("你所在地区暂无代理商！");
                }
            } else if (info.getStatus() == 401) {
                StartLonin(10001, new AutomaticLoginListener() {
                    @Override
                    public void onSucceed() {
                        // Repeats the original request once login succeeds, so the markers still
                        // load on this screen.
                        NetworkRequest(new ReturnRequest().GetMyExpertInfoMap(ExpertInfoEntity.class, HttpUrl.GetMyExpertInfo, ""), Listener, "加载中");
                    }
                });
            } else {
                ShowWarningToast(info.getMsg());
            }
        }

        @Override
        public void onFailed(int what, Response<ExpertInfoEntity> response) {

        }
    };


    /**
     * 定位SDK监听函数
     */
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null)
                return;
            // Every fix updates the location dot. Direction is the constant 100 rather than a
            // value from the location.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                            // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            // Only a fix with a city ends tracking. The client stops so no later fixes arrive, and
            // the coordinates and address are saved globally for the navigation button.
            if (location.getCity() != null) {
                mLocClient.stop();
                GlobalVariable.StartLat = location.getLatitude();
                GlobalVariable.StartLon = location.getLongitude();
                GlobalVariable.AddrStr = location.getAddrStr();
                LatLng ll = new LatLng(location.getLatitude(),
                        location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                // Centres on the user at zoom 5, a much wider view than the 15 used by the
                // location button.
                builder.target(ll).zoom(5.0f);
                mBaiduMap.animateMapStatus(
                        MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {

        }
    }

    /**
     * 提示未安装百度地图app或app版本过低
     */
    public void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("您尚未安装百度地图app或app版本过低，点击确认安装？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Confirm hands off to the SDK helper that leads to the latest Baidu Maps app.
                // Cancel only closes the dialog.
                OpenClientUtil.getLatestBaiduMapApp(UnionActivity.this);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * 判断百度地图是否存在
     *
     * @param context     上下文
     * @param packageName 百度地图包名
     * @return 存在返回true 不存在返回 false
     */
    public boolean isAvilible(Context context, String packageName) {
        // Collects every installed package name and checks for an exact match. A null list from
        // the package manager yields false.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        List<String> packageNames = new ArrayList<String>();
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        return packageNames.contains(packageName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mMapView.onDestroy();
        // Stops location updates in case no fix with a city arrived to stop them earlier.
        mLocClient.stop();
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        // With mMapView null, the location listener returns early for any fix that still arrives.
        mMapView = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
        mMapView.onPause();
    }

}
