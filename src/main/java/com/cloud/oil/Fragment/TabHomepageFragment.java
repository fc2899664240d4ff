/*
 * Runs the app's home tab: a title, the current city, a share action and seven hexagon tiles that
 * lead to features. init sends a share-status request, fills the city label and starts location
 * updates. The location callback stores coordinates in GlobalVariable and then sets the city, or
 * offers to switch it, posting the label text through mHandler. Tile clicks land in onClick, where
 * most tiles are gated by IsLogin. When IsLogin returns false, the tile's action runs from its
 * AutomaticLoginListener or from onActivityResult, which repeats it for request codes 10011 to
 * 10017 with result code 10002. All three network requests share IfAnswerListener, which branches
 * on the request's what code.
 */
package com.cloud.oil.Fragment;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.Galdator.Entity.IfShareProblemEntity;
import com.Galdator.Net.HttpUrl;
import com.Galdator.Net.ReturnRequest;
import com.Galdator.NoHttp.HttpListener;
import com.Galdator.Variable.GlobalVariable;
import com.Galdator.Widget.HexagonView;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.service.LocationService;
import com.cloud.oil.AdvisoryActivity;
import com.cloud.oil.Base.AutomaticLoginListener;
import com.cloud.oil.Base.BaseFragment;
import com.cloud.oil.ForumListActivity;
import com.cloud.oil.QuestionActivity;
import com.cloud.oil.R;
import com.cloud.oil.TrainingActivity;
import com.cloud.oil.UnionActivity;
import com.cloud.oil.VINNumberActivity;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.zendetor.Activity.CityActivity;
import com.zendetor.Tools.ButtonFastDoubleClick;
import com.zendetor.Tools.Qlog;
import com.zendetor.Tools.SpUtils;
import com.zendetor.Tools.ToastUtil.ToastUtil;
import com.zendetor.Widget.AlertDialogEx;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.yolanda.nohttp.rest.Response;

/**
 * Serves as the listener for the hexagon tiles, so both the tiles and the two bound text views end
 * up in the same onClick.
 */
public class TabHomepageFragment extends BaseFragment implements HexagonView.OnHexagonViewClickListener {
    @Bind(R.id.layout_status_bar)
    View mLa_StatusBar;
    @Bind(R.id.tx_title)
    TextView mTx_Title;
    @Bind(R.id.tx_positioning)
    TextView mTx_Positioning;
    @Bind(R.id.tx_share)
    TextView mTx_Share;
    @Bind(R.id.hv_vin_conservation)
    HexagonView mHv_VinConservation;
    @Bind(R.id.hv_specialist)
    HexagonView mHv_Specialist;
    @Bind(R.id.hv_union)
    HexagonView mHv_Union;
    @Bind(R.id.hv_advisory)
    HexagonView mHv_Advisory;
    @Bind(R.id.hv_conservation)
    HexagonView mHv_Conservation;
    @Bind(R.id.hv_resources)
    HexagonView mHv_Resources;
    @Bind(R.id.hv_market)
    HexagonView mHv_Market;
    /**
     * Created in init and then used by GetLocation and onDestroy to unregister the listener and
     * stop, so both rely on init having run first.
     */
    private LocationService locationService;

    /**
     * 查询是否有回答
     */
    private HttpListener<IfShareProblemEntity> IfAnswerListener = new HttpListener<IfShareProblemEntity>() {
        @Override
        public void onSucceed(int what, Response<IfShareProblemEntity> response) {
            IfShareProblemEntity entity = response.get();
            // Responses whose status is not 200 are dropped without any message, and onFailed is
            // empty, so neither case changes the screen here.
            if (entity.getStatus()==200) {
                // what tells the callers apart: 0 is the resources tile's answer check, 1 is the
                // share check sent from init, and 2 records a share after umShareListener reports
                // success.
                switch (what) {
                    case 0:
                        // getData true means the user may browse, so the forum list opens with
                        // ForumType 2.
                        if (entity.getData()) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("ForumType", 2);
                            StartActivity(ForumListActivity.class, bundle);
                        } else {
                            // On false, QuestionActivity is opened with request code 10112 and a
                            // toast tells the user to answer a question first.
                            StartActivityForResult(QuestionActivity.class, null, 10112);
                            ShowInfoToast("一个月内未回答问题，请先回答问题再浏览");
                        }
                        break;
                    case 1:
                        // The share prompt appears only when the server answers false. Accepting
                        // it calls Share, and a completed share reports back here as what 2.
                        if (!entity.getData()) {
                            new AlertDialogEx.Builder(getActivity())
                                    .setMessage("实用的软件，请您分享给您的朋友")
                                    .setPositiveButton("好的", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View arg0) {
                                            Share();
                                        }
                                    }, true)
                                    .setNegativeButton("拒绝", null, true)
                                    .show();
                        }
                        break;
                    case 2:
                        // For a recorded share, the server's message text is shown unchanged.
                        ShowInfoToast(entity.getMsg());
                        break;
                }
            }
        }

        @Override
        public void onFailed(int what, Response<IfShareProblemEntity> response) {
        }
    };

    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // A completed share is toasted together with the platform name. The share is then
            // recorded on the server with what 2, and the result goes back through
            // IfAnswerListener.
            ToastUtil.ShowInfoToast(getActivity(), platform + " 分享成功");
            NetworkRequest(2, new ReturnRequest().PublicNullMap(IfShareProblemEntity.class, HttpUrl.Share), IfAnswerListener, "记录分享");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ShowErrorToast(platform + "分享失败");
            // The throwable may be null, so only a non-null one has its message logged.
            if (t != null) {
                Qlog.e("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ShowInfoToast(platform + "取消分享");
        }
    };
    /**
     * Receives the result of the IM login started from the advisory tile. Both outcomes dismiss
     * the progress dialog that was shown right after the login call.
     */
    public Callback callback = new Callback() {
        @Override
        public void onSuccess() {
            // The fragment may be detached by the time the login finishes. With no activity there
            // is nothing to post to, so the result is dropped.
            if (getActivity() == null) return;
            // runOnUiThread keeps the dialog dismissal and the chat screen start on the main
            // thread, whatever thread the callback arrives on.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DismssProssDialog();
                    //登录成功 跳转到聊天界面
                    Intent intent = new IntentBuilder(getActivity())
                            .setServiceIMNumber(GlobalVariable.ServiceIMNumber)
                            .build();
                    startActivity(intent);
                }
            });
        }

        @Override
        public void onError(int code, String error) {
            if (getActivity() == null) return;
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DismssProssDialog();
                    ShowWarningToast(getResources()
                            .getString(R.string.is_contact_customer_failure_seconed));
                }
            });
        }

        @Override
        public void onProgress(int progress, String status) {

        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentCache(R.layout.frame_tab_home, inflater, container);
    }

    @Override
    protected void initViews() {
        // Below API level 19 the status bar view is set to GONE, so it takes up no space in the
        // layout.
        if (Build.VERSION.SDK_INT < 19) {
            mLa_StatusBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvents() {
        // Registering this fragment on every tile routes tile clicks to the same onClick that the
        // binder uses for the two text views.
        mHv_VinConservation.setOnHexagonClickListener(this);
        mHv_Specialist.setOnHexagonClickListener(this);
        mHv_Union.setOnHexagonClickListener(this);
        mHv_Advisory.setOnHexagonClickListener(this);
        mHv_Conservation.setOnHexagonClickListener(this);
        mHv_Resources.setOnHexagonClickListener(this);
        mHv_Market.setOnHexagonClickListener(this);
    }

    @Override
    protected void init() {
        mTx_Title.setText("袋鼠联盟");

        // what 1 asks the server whether the user has already shared; the answer may open the
        // share prompt in IfAnswerListener.
        NetworkRequest(1, new ReturnRequest().PublicNullMap(IfShareProblemEntity.class, HttpUrl.IfShare), IfAnswerListener, "");

        //百度定位
        mTx_Positioning.setText("定位中...");
        // The placeholder stays only when no city is stored. GetLocation compares the label with
        // this exact placeholder to choose between adopting the located city silently and asking
        // first, so the two strings must stay identical.
        if (!TextUtils.isEmpty(GlobalVariable.City)) {
            mTx_Positioning.setText(GlobalVariable.City);
        }

        // -----------location config ------------
        //获取locationservice实例
        locationService = new LocationService(getActivity());
        //注册监听
        locationService.registerListener(mListener);
        // Location starts with the default client options. Results arrive in mListener until
        // GetLocation unregisters and stops the service after the first usable result.
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        locationService.start();
        //----------end location---------------
    }

    //-----------百度定位-----------
    int LocationFailNum = 0;//网络原因定位失败次数

    // 创建定位的回调
    private BDLocationListener mListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            Qlog.e("定位结果", "结果码：" + location.getLocType());
            // GPS, network and offline results all count as usable and go to GetLocation; the
            // remaining result types only show messages.
            if (null != location && location.getLocType() != BDLocation.TypeServerError) {
                if (location.getLocType() == BDLocation.TypeGpsLocation) {
                    // GPS定位结果
                    GetLocation(location);
                } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                    // 网络定位结果
                    GetLocation(location);
                } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {
                    //离线定位成功
                    GetLocation(location);
                } else if (location.getLocType() == BDLocation.TypeServerError) {
                    ShowToast("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
                } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                    // The counter is never reset, so the network warning appears only for the
                    // first two network failures (counts 1 and 2), and later failures stay silent.
                    LocationFailNum++;
                    if (LocationFailNum<=2) {
                        ShowWarningToast("网络未打开导致定位失败，请检查网络是否通畅");
                    }
                } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                    ShowToast("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
                }
            }
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {

        }
    };
    //-----------end 百度定位-----------

    /**
     * 点击事件
     *
     * @param v 点击元素
     */
    @OnClick({R.id.tx_positioning, R.id.tx_share})
    @Override
    public void onClick(View v) {
        // isFastClick filters rapid repeat taps. The bundle is final so the anonymous login
        // listeners below can capture it.
        if (!ButtonFastDoubleClick.isFastClick()) {
            final Bundle bundle = new Bundle();
            // Besides the two text views bound by annotation, the switch handles the seven tile
            // ids registered in initEvents. Each login-gated tile passes its own request code from
            // 10011 to 10017, and onActivityResult repeats the same action for that code. A change
            // to a tile's action therefore has to be made in the direct branch, in the listener
            // and in onActivityResult.
            switch (v.getId()) {
                case R.id.hv_vin_conservation:
                    if (IsLogin(10011, new AutomaticLoginListener() {
                        @Override
                        public void onSucceed() {
                            StartActivity(VINNumberActivity.class, bundle);
                        }
                    })) {
                        StartActivity(VINNumberActivity.class, bundle);
                    }
                    break;
                case R.id.hv_specialist:
                    // The specialist tile needs a stored city; without one it stops here, before
                    // any login check.
                    if (TextUtils.isEmpty(GlobalVariable.City)) {
                        ShowErrorToast("获取位置信息失败。请重新定位！");
                        break;
                    }
                    if (IsLogin(10012, new AutomaticLoginListener() {
                        @Override
                        public void onSucceed() {
                            bundle.putString("CID", "");
                            StartActivity(AdvisoryActivity.class, bundle);
                        }
                    })) {
                        bundle.putString("CID", "");
                        StartActivity(AdvisoryActivity.class, bundle);
                    }
                    break;
                case R.id.hv_union:
                    if (IsLogin(10013, new AutomaticLoginListener() {
                        @Override
                        public void onSucceed() {
                            StartActivity(UnionActivity.class);
                        }
                    })) {
                        StartActivity(UnionActivity.class);
                    }
                    break;
                case R.id.hv_advisory:
                    if (IsLogin(10014, new AutomaticLoginListener() {
                        @Override
                        public void onSucceed() {
                            //判断环信IM是否登录
                            if (ChatClient.getInstance().isLoggedInBefore()) {
                                //已登录 跳转到聊天界面
                                Intent intent = new IntentBuilder(getActivity())
                                        .setServiceIMNumber(GlobalVariable.ServiceIMNumber)
                                        .build();
                                // An existing IM session opens the customer service chat at once,
                                // using GlobalVariable.ServiceIMNumber.
                                startActivity(intent);
                            } else {
                                //未登录 用手机号登录环信IM
                                String uname = SpUtils.getString(getActivity(), "LoginName_Phone");
                                String upwd = "123456";
                                // Without an IM session, the client logs in with the phone number
                                // saved under LoginName_Phone. callback later opens the chat or
                                // warns, and either way it dismisses the progress dialog shown
                                // next.
                                ChatClient.getInstance().login(uname, upwd, callback);
                                ShowProgressDialog("客服连接中，请稍等");
                            }
                        }
                    })) {
                        //判断环信IM是否登录
                        if (ChatClient.getInstance().isLoggedInBefore()) {
                            //已登录 跳转到聊天界面
                            Intent intent = new IntentBuilder(getActivity())
                                    .setServiceIMNumber(GlobalVariable.ServiceIMNumber)
                                    .build();
                            startActivity(intent);
                        } else {
                            //未登录 用手机号登录环信IM
                            String uname = SpUtils.getString(getActivity(), "LoginName_Phone");
                            String upwd = "123456";
                            ChatClient.getInstance().login(uname, upwd, callback);
                            ShowProgressDialog("连接客服中，请稍等");
                        }
                    }
                    break;
                case R.id.hv_conservation:
                    if (IsLogin(10015, new AutomaticLoginListener() {
                        @Override
                        public void onSucceed() {
                            StartActivity(TrainingActivity.class);
                        }
                    })) {
                        StartActivity(TrainingActivity.class);
                    }
                    break;
                case R.id.hv_resources:
                    if (IsLogin(10016, new AutomaticLoginListener() {
                        @Override
                        public void onSucceed() {
                            // The resources tile first asks the server, with what 0, whether the
                            // user has answered recently. IfAnswerListener then opens either the
                            // forum list or the question screen.
                            NetworkRequest(0, new ReturnRequest().PublicNullMap(IfShareProblemEntity.class, HttpUrl.IfAnswer), IfAnswerListener, "加载中");
                        }
                    })) {
                        NetworkRequest(0, new ReturnRequest().PublicNullMap(IfShareProblemEntity.class, HttpUrl.IfAnswer), IfAnswerListener, "加载中");
                    }
                    break;
                case R.id.hv_market:
                    if (IsLogin(10017, new AutomaticLoginListener() {
                        @Override
                        public void onSucceed() {
                            // The market tile opens no screen; it only shows a toast, on both the
                            // direct path and the login path.
                            ShowInfoToast("'袋鼠市场'功能开发中!");
                        }
                    })) {
                        ShowInfoToast("'袋鼠市场'功能开发中!");
                    }
                    break;
                case R.id.tx_share:
                    // Sharing and choosing a city are the two actions that need no login.
                    Share();
                    break;
                case R.id.tx_positioning:
                    // The city picker returns through onActivityResult with request code 10001 and
                    // result code 1002.
                    StartActivityForResult(CityActivity.class, null, 10001);
                    break;
            }
        }
    }

    /**
     * 分享
     */
    private void Share() {
        // The thumbnail is the launcher icon decoded from resources, and the shared link is
        // HttpUrl.ShareUrl.
        UMImage image = new UMImage(getActivity(), BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher));//资源文件
        UMWeb web = new UMWeb(HttpUrl.ShareUrl);
        web.setTitle("袋鼠联盟");
        web.setThumb(image);  //缩略图
        web.setDescription("实用的汽修软件，分享给您");
        ShareBoardConfig config = new ShareBoardConfig();
        // The share board is centred, with circular item backgrounds and a cancel button. It lists
        // five platforms, and every outcome goes to umShareListener.
        config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_CENTER);
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
        config.setCancelButtonVisibility(true);
        new ShareAction(getActivity()).withMedia(web)
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA)
                .setCallback(umShareListener)
                .open(config);
    }

    /**
     * 获取位置信息
     *
     * @param location 位置信息
     */
    private void GetLocation(final BDLocation location) {
        //释放监听
        locationService.unregisterListener(mListener); //注销掉监听
        // Listening stops at the first usable result, so the city is resolved once for each start
        // of the service.
        locationService.stop(); //停止定位服务
        //存储本地位置信息
        GlobalVariable.StartLat = location.getLatitude();
        // Coordinates and address string are stored globally on every usable result, whether or
        // not the city changes.
        GlobalVariable.StartLon = location.getLongitude();
        GlobalVariable.AddrStr = location.getAddrStr();
        // A label that still shows the placeholder means no city is stored, so the located city is
        // taken over directly. Otherwise the user is asked only when the cities differ. For
        // example, a label of Shanghai with a Hangzhou result brings up the prompt, while a
        // Hangzhou label leaves everything unchanged.
        if (mTx_Positioning.getText().toString().equals("定位中...")) {
            GlobalVariable.City = location.getCity();
            // The city is persisted under the key City, the same key that onActivityResult writes
            // after a manual choice.
            SpUtils.saveString(getActivity(), "City", GlobalVariable.City);
            // The label is updated by posting message what 0 with the city as obj; mHandler then
            // sets the text.
            mHandler.sendMessage(mHandler.obtainMessage(0, location.getCity()));
        } else {
            if (!mTx_Positioning.getText().toString().equals(location.getCity())) {
                new AlertDialogEx.Builder(getActivity())
                        .setMessage("是否切换到定位城市：" + location.getCity())
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View arg0) {
                                GlobalVariable.City = location.getCity();
                                SpUtils.saveString(getActivity(), "City", GlobalVariable.City);
                                mHandler.sendMessage(mHandler.obtainMessage(0, location.getCity()));
                            }
                        }, true)
                        .setNegativeButton("取消", null, true)
                        .show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent ends all handling, so both the city picker and the login return
        // only take effect when they send back data.
        if (data != null) {
            // Only request 10001 with result 1002 is treated as the city picker. Its city extra
            // replaces the global city, is saved under City and shown at once.
            if (requestCode == 10001 && resultCode == 1002) {
                //城市选择
                String City = data.getStringExtra("city");
                GlobalVariable.City = City;
                SpUtils.saveString(getActivity(), "City", GlobalVariable.City);
                mTx_Positioning.setText(City);
            } else if (resultCode == 10002) {
                final Bundle bundle = new Bundle();
                switch (requestCode) {
                    case 10011:
                        StartActivity(VINNumberActivity.class, bundle);
                        break;
                    case 10012:
                        if (TextUtils.isEmpty(GlobalVariable.City)) {
                            ShowErrorToast("获取位置信息失败。请重新定位！");
                            break;
                        }
                        bundle.putString("CID", "");
                        StartActivity(AdvisoryActivity.class, bundle);
                        break;
                    case 10013:
                        // Unlike the direct click path, returning from login to the union tile
                        // also checks IsAgent; a user who is not an agent only gets a toast.
                        if (GlobalVariable.IsAgent(getActivity())) {
                            StartActivity(UnionActivity.class);
                        } else {
                            ShowInfoToast("您不是联盟代理商会员，无法查看");
                        }
                        break;
                    case 10014:
                        //判断环信IM是否登录
                        if (ChatClient.getInstance().isLoggedInBefore()) {
                            //已登录 跳转到聊天界面
                            Intent intent = new IntentBuilder(getActivity())
                                    .setServiceIMNumber(GlobalVariable.ServiceIMNumber)
                                    .build();
                            startActivity(intent);
                        } else {
                            //未登录 用手机号登录环信IM
                            String uname = SpUtils.getString(getActivity(), "LoginName_Phone");
                            String upwd = "123456";
                            // Same IM login as in onClick; callback dismisses the progress dialog
                            // and either opens the chat or shows a warning.
                            ChatClient.getInstance().login(uname, upwd, callback);
                            ShowProgressDialog("正在联系客服，请稍等...");
                        }
                        break;
                    case 10015:
                        StartActivity(TrainingActivity.class);
                        break;
                    case 10016:
                        //判断是否有回答
                        NetworkRequest(0, new ReturnRequest().PublicNullMap(IfShareProblemEntity.class, HttpUrl.IfAnswer), IfAnswerListener, "加载中");
                        // As on the direct path, the server's answer to what 0 decides between the
                        // forum and the question screen.
                        break;
                    case 10017:
                        ShowInfoToast("'袋鼠市场'新增功能开发中");
                        break;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Stops location here as well, for the case where no usable result arrived and GetLocation
        // never stopped it.
        locationService.unregisterListener(mListener);
        locationService.stop();
        super.onDestroy();
    }

    /**
     * Handles only what 0, whose obj is the city name for the positioning label; other codes are
     * ignored. The no-argument Handler binds to the looper of the thread that builds the fragment.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    mTx_Positioning.setText((String) msg.obj);
                    break;
            }
        }
    };
}
