/*
 * Shows a Baidu map with the device's own position and one marker for each agent that a server
 * request returns. initEvents starts a location client that reports about once a second, and the
 * listener puts each fix on the map; the first fix that carries a city stops the client, saves the
 * coordinates in GlobalVariable and moves the camera there. init sends the agent request, and on
 * status 200 with data, Listener stores the list in AgentLatLng and initOverlay adds markers to
 * mMarker at matching indices. The marker click handler depends on those shared indices to find
 * the agent whose info window it opens, and the locate button cycles through the location display
 * modes.
 */
package com.cloud.oil;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.baidu.mapapi.map.BaiduMap.OnMarkerClickListener;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.InfoWindow.OnInfoWindowClickListener;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationConfiguration.LocationMode;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.cloud.oil.Base.AutomaticLoginListener;
import com.cloud.oil.Base.BaseActivity;
import com.zendetor.Tools.Qlog;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class PublicMapActivity extends BaseActivity
{
    @Bind(R.id.bmapView)
    MapView mMapView;
    @Bind(R.id.btn_loc)
    ImageButton requestLocButton;
    @Bind(R.id.tx_title)
    TextView mTx_Title;
    /**
     * Display mode of the own-location layer, NORMAL at start; CurrentMode steps it NORMAL to
     * FOLLOWING to COMPASS and back to NORMAL.
     */
    private MyLocationConfiguration.LocationMode mCurrentMode;
    private BaiduMap mBaiduMap;
    /**
     * Agent list from the last status-200 response and null before one arrives; index i here
     * matches mMarker[i].
     */
    private ArrayList<ExpertInfoDataEntity> AgentLatLng;
    /**
     * A single icon shared by every agent marker that initOverlay adds.
     */
    BitmapDescriptor bdB = BitmapDescriptorFactory.fromResource(R.drawable.icon_openmap_mark);
    /**
     * One slot per agent; a slot stays null when that agent's position string is empty, so the
     * click handler's identity check never matches it.
     */
    private Marker[] mMarker;
    private InfoWindow mInfoWindow;
    LocationClient mLocClient;
    public MyLocationListenner myListener = new MyLocationListenner();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        SetInit(R.layout.activity_public_map, true);
    }

    @Override
    protected void initViews()
    {
        mCurrentMode = LocationMode.NORMAL;
    }

    @Override
    protected void initEvents()
    {
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        // The listener is registered before start so that no fix is missed; it is a field, which
        // lets onDestroy stop the same client.
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        // bd09ll asks for coordinates in the Baidu map's own system, so fixes can go straight into
        // LatLng without conversion.
        option.setCoorType("bd09ll"); // 设置坐标类型
        // Asks for a fix every 1000 ms; the updates continue until the listener stops the client
        // after a fix with a city.
        option.setScanSpan(1000);
        mLocClient.setLocOption(option);
        mLocClient.start();
        mBaiduMap.setOnMarkerClickListener(new OnMarkerClickListener()
        {
            @Override
            public boolean onMarkerClick(final Marker marker)
            {
                // Checks the clicked marker by identity against each stored marker; only the
                // matching index fills the popup and shows an info window, and returning true
                // marks the click as handled.
                for (int i = 0; i < AgentLatLng.size(); i++)
                {
                    View LayoutPopu = getLayoutInflater().inflate(R.layout.layout_map_popu, null);
                    TextView mTx_CompanyName = (TextView) LayoutPopu.findViewById(R.id.tx_companyname);
                    TextView mTx_CompanyAddress = (TextView) LayoutPopu.findViewById(R.id.tx_companyaddress);
                    LinearLayout mLayout_Btn = (LinearLayout) LayoutPopu.findViewById(R.id.layout_btn);
                    // Hides the popup's button row, so the window shows only the company name and
                    // address.
                    mLayout_Btn.setVisibility(View.GONE);
                    // A final copy of i lets the window click listener open the agent from this
                    // iteration.
                    final int pos = i;
                    if (marker == mMarker[i])
                    {
                        mTx_CompanyName.setText(AgentLatLng.get(i).getCompanyName());
                        mTx_CompanyAddress.setText(AgentLatLng.get(i).getCompanyAddress());
                        OnInfoWindowClickListener listener = new OnInfoWindowClickListener()
                        {
                            @Override
                            public void onInfoWindowClick()
                            {
                                Bundle bundle = new Bundle();
                                bundle.putString("CID", "jdoe");
                                // Passes the whole agent entity on, so AdvisoryActivity gets its
                                // details without a further lookup.
                                bundle.putSerializable("AgentLatLng", AgentLatLng.get(pos));
                                StartActivity(AdvisoryActivity.class, bundle);
                            }
                        };
                        LatLng ll = marker.getPosition();
                        // The popup view becomes a bitmap anchored at the marker; the -80 is the
                        // vertical offset, which lifts the window above the marker icon.
                        mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(LayoutPopu), ll, -80, listener);
                        mBaiduMap.showInfoWindow(mInfoWindow);
                    }
                }
                return true;
            }
        });
    }

    @Override
    protected void init()
    {
        mTx_Title.setText("CF变速箱联盟");
        // Sends the agent request with an empty parameter and shows a progress text while loading;
        // Listener handles the reply, including a retry after login.
        NetworkRequest(new ReturnRequest().GetMyExpertInfoMap(ExpertInfoEntity.class, HttpUrl.GetMyExpertInfo, ""), Listener, "加载中");
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
        case R.id.tx_back:
            finish();
            break;
        case R.id.btn_loc:
            CurrentMode();
            break;
        default:
            break;
        }
    }

    /**
     * NORMAL switches to FOLLOWING and COMPASS switches back to NORMAL; both animate to zoom 15
     * with no tilt. FOLLOWING switches to COMPASS and changes only the icon and the location
     * configuration, without moving the map.
     */
    public void CurrentMode()
    {
        switch (mCurrentMode)
        {
        case NORMAL:
            requestLocButton.setImageDrawable(getResources().getDrawable(R.drawable.afy));
            mCurrentMode = LocationMode.FOLLOWING;
            mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(mCurrentMode, true, null));
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.overlook(0);
            builder.zoom(15f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            break;
        case COMPASS:
            requestLocButton.setImageDrawable(getResources().getDrawable(R.drawable.b13));
            mCurrentMode = LocationMode.NORMAL;
            mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(mCurrentMode, true, null));
            MapStatus.Builder builder2 = new MapStatus.Builder();
            builder2.overlook(0);
            builder2.zoom(15f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder2.build()));
            break;
        case FOLLOWING:
            requestLocButton.setImageDrawable(getResources().getDrawable(R.drawable.afx));
            mCurrentMode = LocationMode.COMPASS;
            MapStatus.Builder builder3 = new MapStatus.Builder();
            builder3.zoom(15f);
            mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(mCurrentMode, true, null));
            break;
        default:
            break;
        }
    }

    /**
     *	 显示标点
     * */
    public void initOverlay() throws Exception
    {
        // The array is sized to the full list even when some agents have no position, which keeps
        // the indices matched to AgentLatLng.
        mMarker = new Marker[AgentLatLng.size()];
        for (int i = 0; i < AgentLatLng.size(); i++)
        {
            String position = AgentLatLng.get(i).getPosition();
            if (!TextUtils.isEmpty(position))
            {
                // The position must be "longitude,latitude" with exactly one comma; for example
                // "116.4,39.9" gives lng 116.4 and lat 39.9. Any bad entry throws, which ends the
                // loop but leaves the markers already added on the map.
                if (!position.contains(","))
                {
                    throw new Exception("string is not valid missing ','");
                }
                String[] strs = position.split(",");
                if (strs.length != 2)
                {
                    throw new Exception("string is not valid");
                }
                String Longitude = strs[0];
                String latitude = strs[1];
                // LatLng takes latitude first, which is the reverse of the string's order; a
                // non-numeric part throws NumberFormatException, and onSucceed catches it.
                LatLng llA = new LatLng(Double.valueOf(latitude), Double.valueOf(Longitude));
                OverlayOptions ooA = new MarkerOptions().position(llA).icon(bdB).zIndex(9);
                ((MarkerOptions) ooA).animateType(MarkerOptions.MarkerAnimateType.grow);
                Marker mMarkerA = (Marker) mBaiduMap.addOverlay(ooA);
                mMarker[i] = mMarkerA;
            }
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // The map view is destroyed and the client stopped before the field is nulled; the null
        // makes onReceiveLocation ignore any fix that still arrives.
        mMapView.onDestroy();
        mLocClient.stop();
        mBaiduMap.setMyLocationEnabled(false);
        mMapView = null;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Forwards the activity's resume and pause to the MapView, so the map's rendering follows
        // the activity's lifecycle.
        mMapView.onResume();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListenner implements BDLocationListener
    {
        /**
         * Runs for each fix from mLocClient and draws the own-location dot with the fix's accuracy
         * radius.
         */
        @Override
        public void onReceiveLocation(BDLocation location)
        {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null)
                return;
            // The heading is fixed at 100 degrees and is not read from the device.
            MyLocationData locData = new MyLocationData.Builder().accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(100).latitude(location.getLatitude()).longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            // A fix that has a city is treated as complete: the client stops, so only the first
            // such fix saves the start coordinates and address and recentres the map, at a wide
            // zoom of 5.
            if (location.getCity() != null)
            {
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
        public void onConnectHotSpotMessage(String arg0, int arg1)
        {
        }
    }

    /**
     * Status 200 with a non-empty list adds the markers, and an empty list shows a no-agents
     * toast. Status 401 runs a login, after which the same request is sent again with this
     * listener; any other status shows the server's message, and onFailed does nothing.
     */
    private HttpListener<ExpertInfoEntity> Listener = new HttpListener<ExpertInfoEntity>()
    {
        @Override
        public void onSucceed(int what, Response<ExpertInfoEntity> response)
        {
            ExpertInfoEntity entity = response.get();
            if (entity.getStatus() == 200)
            {
                if (entity.getData().size() > 0)
                {
                    try
                    {
                        AgentLatLng = entity.getData();
                        initOverlay();
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
                else
                {
                    ShowInfoToast("你所在地区暂无代理商！");
                }
            }
            else if (entity.getStatus() == 401)
            {
                StartLonin(10001, new AutomaticLoginListener()
                {
                    @Override
                    public void onSucceed()
                    {
                        NetworkRequest(new ReturnRequest().GetMyExpertInfoMap(ExpertInfoEntity.class,
                                HttpUrl.GetMyExpertInfo, ""), Listener, "加载中");
                    }
                });
            }
            else
            {
                ShowWarningToast(entity.getMsg());
            }
        }

        @Override
        public void onFailed(int what, Response<ExpertInfoEntity> response)
        {
        }
    };

    /**
     * Message 10 shows a progress dialog with "start marking" toasts, and message 11 closes it.
     */
    private Handler mHandler = new Handler()
    {
        public void handleMessage(android.os.Message msg)
        {
            if (msg.what == 10)
            {
                Qlog.e("----------", "开始标点");
                ShowToast("开始标点");
                ShowProgressDialog("加载标点中");
            }
            else if (msg.what == 11)
            {
                DismssProssDialog();
                ShowToast("结束标点");
                Qlog.e("----------", "结束标点");
            }

            super.handleMessage(msg);
        }
    };
}
