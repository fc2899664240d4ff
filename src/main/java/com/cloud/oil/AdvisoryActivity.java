/*
 * Shows one expert company: its picture, remark, up to two expert names and phones and company
 * contacts, plus buttons into forums, accessories, the union map and Baidu Map navigation. init
 * picks where the data comes from: an expert passed in the Intent when CID equals a fixed marker,
 * a banner expert fetched by CID, or the first expert listed for GlobalVariable.City. Any expert
 * found is passed to SetData, which stores DataEntity and fills the views. A separate post-count
 * request fills Data and animates the two badges. The forum and accessories buttons first ask the
 * server whether entry is allowed; if it is refused, QuestionActivity is opened with request code
 * 10112, and the pending target kept in RequestCode lets onActivityResult resume it.
 */
package com.cloud.oil;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.Galdator.Entity.BannerExpertInfoEntity;
import com.Galdator.Entity.ExpertInfoDataEntity;
import com.Galdator.Entity.ExpertInfoEntity;
import com.Galdator.Entity.HasNewsDataEntity;
import com.Galdator.Entity.HasNewsEntity;
import com.Galdator.Entity.IfShareProblemEntity;
import com.Galdator.Net.HttpUrl;
import com.Galdator.Net.ReturnRequest;
import com.Galdator.NoHttp.HttpListener;
import com.Galdator.Variable.GlobalVariable;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviParaOption;
import com.baidu.mapapi.utils.OpenClientUtil;
import com.cloud.oil.Base.AutomaticLoginListener;
import com.cloud.oil.Base.BaseActivity;
import com.zendetor.Image.ImageUtils;
import com.zendetor.Tools.ButtonFastDoubleClick;
import com.zendetor.Tools.CallPhone;
import com.zendetor.Tools.Qlog;
import com.zendetor.Tools.ToastUtil.ToastUtil;
import com.zendetor.Widget.AlertDialogEx;
import com.zendetor.Widget.BadgeView;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 咨询页面
 */
@TargetApi(11)
public class AdvisoryActivity extends BaseActivity {
    @Bind(R.id.tx_title)
    TextView mTx_Title;
    @Bind(R.id.scrollView1)
    ScrollView mScrollView;
    @Bind(R.id.layout_datanull)
    LinearLayout mLa_DataNull;
    @Bind(R.id.layout_data)
    LinearLayout mLa_Data;


    //TOP
    @Bind(R.id.image_top)
    ImageView mImage_Top;
    @Bind(R.id.tx_profile)
    TextView mTx_Profile;
    //专家内容
    @Bind(R.id.layout_dacisory_name01)
    LinearLayout mLayout_DacisoryName01;
    @Bind(R.id.iamge_specialist01)
    ImageView mImage_Specialist01;
    @Bind(R.id.tx_specialist01)
    TextView mTx_Specialist01;
    @Bind(R.id.tx_phone01)
    TextView mTx_Phone01;

    @Bind(R.id.layout_dacisory_name02)
    LinearLayout mLayout_DacisoryName02;
    @Bind(R.id.iamge_specialist02)
    ImageView mImage_Specialist02;
    @Bind(R.id.tx_specialist02)
    TextView mTx_Specialist02;
    @Bind(R.id.tx_phone02)
    TextView mTx_Phone02;
    //联系方式
    @Bind(R.id.tx_companyname)
    TextView mTx_CompanyName;
    @Bind(R.id.tx_companyaddress)
    TextView mTx_CompanyAddress;
    @Bind(R.id.tx_companytel)
    TextView mTx_CompanyTel;
    //功能按钮
    @Bind(R.id.btn_discussion_area)
    Button mBtn_DiscussionArea;
    @Bind(R.id.btn_employ)
    Button mBtn_Employ;

    @Bind(R.id.btn_union)
    Button mBtn_Union;
    @Bind(R.id.btn_navigationn)
    Button mBtn_Navigationn;
    /**
     * The phone numbers stay empty until SetData sees a non-empty name for that expert, so the
     * call buttons do nothing before data arrives or for a missing expert. Cid is null when the
     * Intent has no CID extra.
     */
    private String expertTel1 = "", expertTel2 = "", Cid;
    /**
     * Null until SetData runs; the navigation button checks it, and StartNavigation reads the
     * position and company name from it.
     */
    private ExpertInfoDataEntity DataEntity;
    /**
     * Both badges are attached to buttons in initEvents. A badge is shown only when its count in
     * Data is above zero.
     */
    private BadgeView mBadge_Discussion, mBadge_Employ;
    /**
     * Holds the request number 0, 1 or 2 of the entry check that was refused, so onActivityResult
     * for 10112 knows whether to open accessories, the company forum or the product forum.
     */
    private int RequestCode;
    /**
     * Data holds the post counts from HasNewsListener and stays null until that request succeeds,
     * so the forum branches and onActivityResult check it before reading a count.
     */
    private HasNewsDataEntity Data;
    /**
     * Shared by both badges when they appear.
     */
    private TranslateAnimation anim;
    /**
     * SetData appends one URL per call and the image pager always opens at index 0, so the pager
     * starts on the first picture loaded.
     */
    private ArrayList<String> Imageurllist = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SetInit(R.layout.activity_advisory, true);
    }

    @Override
    protected void initViews() {
        // Registers this activity in the shared activity list held by NewMainActivity.
        NewMainActivity.activityList.add(this);
    }

    @Override
    protected void initEvents() {
        mBadge_Discussion = new BadgeView(this, mBtn_DiscussionArea);
        mBadge_Employ = new BadgeView(this, mBtn_Employ);
        // Moves from 100 pixels to the left back to its place, bouncing over 1000 ms.
        anim = new TranslateAnimation(-100, 0, 0, 0);
        anim.setInterpolator(new BounceInterpolator());
        anim.setDuration(1000);
    }

    @Override
    protected void init() {
        // Exactly one expert route is taken below, while the post-count request at the end runs in
        // every case, even when the location dialog is shown.
        mTx_Title.setText("认证技术专家");
        Intent intent = getIntent();
        Cid = intent.getStringExtra("CID");
        if (TextUtils.isEmpty(Cid)) {
            // With neither a CID nor a city there is nothing to query, so both dialog buttons
            // finish the activity; the positive one opens the system location settings first.
            if (TextUtils.isEmpty(GlobalVariable.City)) {//如果城市为空提示用户
                new AlertDialogEx.Builder(this).setMessage("定位权限不可用,是否进行设置?").setPositiveButton("设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                        finish();
                    }
                }, true).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }, true).show();
            } else {//按城市请求专家信息
                // The reply goes to Listener, which shows only the first expert in the list.
                NetworkRequest(new ReturnRequest().GetMyExpertInfoMap(ExpertInfoEntity.class, HttpUrl.GetMyExpertInfos, GlobalVariable.City), Listener, "加载中");
            }
        } else {
            // With the marker value, the expert arrives whole as the serializable "AgentLatLng"
            // extra and no request is made. Because the marker is compared only after the empty
            // check, Cid is never null here.
            if (Cid.equals("jdoe")) {//专家信息由Intent传入
                ExpertInfoDataEntity AgentLatLng = (ExpertInfoDataEntity) intent.getSerializableExtra("AgentLatLng");
                SetData(AgentLatLng);
            } else {//按广告的专家id请求
                // Any other CID is treated as an expert id, and the reply goes to BannerListener.
                NetworkRequest(new ReturnRequest().GetExpertInfoMap(BannerExpertInfoEntity.class, Cid), BannerListener, "加载中");
            }
        }
        //  帖子数量请求
        NetworkRequest(new ReturnRequest().ForumHasNewsMap(HasNewsEntity.class, this), HasNewsListener, "");
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are dropped before any branch runs.
        if (ButtonFastDoubleClick.isFastClick()) {
            return;
        }
        // The bundle is filled only by the picture branch; the other branches ignore it.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.image_top:
                bundle.putSerializable("image_urls", Imageurllist);
                bundle.putInt("image_index", 0);
                StartActivity(ImagePagerActivity.class, bundle, R.anim.zoom_int, R.anim.start);
                break;
            // Each call button dials its own expert's stored number and does nothing while that
            // number is empty.
            case R.id.btn_callPhone01:
                if (!TextUtils.isEmpty(expertTel1)) { //号码不为空则拨打电话
                    new CallPhone();
                    CallPhone.Call_Phone(this, expertTel1);
                }
                break;
            case R.id.btn_callPhone02:
                if (!TextUtils.isEmpty(expertTel2)) {//号码不为空则拨打电话
                    new CallPhone();
                    CallPhone.Call_Phone(this, expertTel2);
                }
                break;
            case R.id.btn_more:
                StartActivity(MoreMapActivity.class);
                break;
            // Navigation needs DataEntity, so taps before an expert is shown are ignored.
            case R.id.btn_navigationn:
                if (DataEntity != null) {//专家信息已到则导航
                    StartNavigation();//导航
                }
                break;
            // The three entry buttons send the same entry-check request and differ only in the
            // what value 0, 1 or 2, which IfAnswerListener uses to choose the screen to open.
            case R.id.btn_accessories:
                NetworkRequest(0, new ReturnRequest().PublicNullMap(IfShareProblemEntity.class, HttpUrl.IfAnswer), IfAnswerListener, "加载中");
                break;
            case R.id.btn_discussion_area:
                NetworkRequest(1, new ReturnRequest().PublicNullMap(IfShareProblemEntity.class, HttpUrl.IfAnswer), IfAnswerListener, "加载中");
                break;
            case R.id.btn_employ:
                NetworkRequest(2, new ReturnRequest().PublicNullMap(IfShareProblemEntity.class, HttpUrl.IfAnswer), IfAnswerListener, "加载中");
                break;
            case R.id.btn_union:
                // The union map is open only to agents; everyone else gets a warning toast.
                if (GlobalVariable.IsAgent(this)) {
                    StartActivity(PublicMapActivity.class);
                } else {
                    ToastUtil.ShowWarningToast(this, "您不是联盟代理商会员，无法查看");
                }
                break;
            case R.id.tx_back:
                finish();
                break;
            default:
                break;
        }
    }

    //判断是否已回答问题，来决定跳转哪个页面————》
    private HttpListener<IfShareProblemEntity> IfAnswerListener = new HttpListener<IfShareProblemEntity>() {
        @Override
        public void onSucceed(int what, Response<IfShareProblemEntity> response) {
            IfShareProblemEntity entity = response.get();
            // Only status 200 is handled; any other status leaves the screen unchanged.
            if (entity.getStatus() == 200) {
                if (entity.getData()) {//true 为：可进入
                    Bundle bundle = new Bundle();
                    switch (what) {
                        case 0://对接配件
                            StartActivity(AccessoriesActivity.class);
                            break;
                        case 1://企业讨论区
                            bundle.putInt("ForumType", 0);
                            StartActivity(ForumListActivity.class, bundle);
                            // Opening that forum hides its badge, and it stays hidden when the
                            // forum is opened again; without counts no badge was shown.
                            if (Data != null && Data.getEmployCount() > 0)
                                mBadge_Discussion.setVisibility(View.GONE);
                            break;
                        case 2://产品讨论区
                            bundle.putInt("ForumType", 1);
                            StartActivity(ForumListActivity.class, bundle);
                            if (Data != null && Data.getForumCount() > 0)
                                mBadge_Employ.setVisibility(View.GONE);
                            break;
                    }
                } else {//false 为：不可进入
                    // Entry refused: the target is remembered so that onActivityResult can open it
                    // once QuestionActivity returns result 10002.
                    RequestCode = what;
                    StartActivityForResult(QuestionActivity.class, null, 10112);
                    ShowInfoToast("一个月内未回答问题，请先回答问题再浏览");

                }
            }
        }

        @Override
        public void onFailed(int what, Response<IfShareProblemEntity> response) {

        }
    };
    //专家列表请求
    private HttpListener<ExpertInfoEntity> Listener = new HttpListener<ExpertInfoEntity>() {
        @Override
        public void onSucceed(int what, Response<ExpertInfoEntity> response) {
            ExpertInfoEntity entity = response.get();
            // With status 200, only the first expert is used, and the data and empty layouts are
            // swapped so that one of them is visible.
            if (entity.getStatus() == 200) {
                ArrayList<ExpertInfoDataEntity> data = entity.getData();
                Qlog.e("-------", "结果长度：" + data.size() + "     AA：" + data);
                // An empty list, or a null first entry, shows the empty layout and disables
                // navigation, but any expert shown earlier stays in DataEntity.
                if (!data.isEmpty() && data.get(0) != null) {
                    SetData(data.get(0));
                    mLa_DataNull.setVisibility(View.GONE);
                    mLa_Data.setVisibility(View.VISIBLE);
                    mBtn_Navigationn.setEnabled(true);
                } else {
                    ShowInfoToast("你所在地区暂无代理商");
                    mLa_DataNull.setVisibility(View.VISIBLE);
                    mLa_Data.setVisibility(View.GONE);
                    mBtn_Navigationn.setEnabled(false);
                }
            } else if (entity.getStatus() == 401) {
                // With status 401, the user logs in and the same city query is sent again on
                // success, with its reply returning to this listener.
                StartLonin(10001, new AutomaticLoginListener() {//登录
                    @Override
                    public void onSucceed() {//登录成功后重新请求
                        NetworkRequest(new ReturnRequest().GetMyExpertInfoMap(ExpertInfoEntity.class, HttpUrl.GetMyExpertInfos, GlobalVariable.City), Listener, "加载中");
                    }
                });
            } else {
                // For any other status, the server's message is shown and the layouts are left as
                // they are.
                ShowWarningToast(entity.getMsg());
            }
        }

        @Override
        public void onFailed(int what, Response<ExpertInfoEntity> response) {

        }
    };
    //广告专家请求，
    private HttpListener<BannerExpertInfoEntity> BannerListener = new HttpListener<BannerExpertInfoEntity>() {
        @Override
        public void onSucceed(int what, Response<BannerExpertInfoEntity> response) {
            BannerExpertInfoEntity entity = response.get();
            // Unlike Listener, this branch does not toggle the data and empty layouts, so their
            // visibility stays whatever the layout set.
            if (entity.getStatus() == 200) {
                SetData(entity.getData());
            } else if (entity.getStatus() == 401) {
                StartLonin(10011, new AutomaticLoginListener() {//登录
                    @Override
                    public void onSucceed() {//登录成功后重新请求
                        // The retry repeats the CID query after login; the marker value never
                        // reached this request, and the check keeps it that way.
                        if (!Cid.equals("jdoe"))
                            NetworkRequest(new ReturnRequest().GetExpertInfoMap(BannerExpertInfoEntity.class, Cid), BannerListener, "加载中");
                    }
                });
            } else {
                // Any other status closes the page and shows the server's message.
                finish();
                ShowWarningToast(entity.getMsg());
            }
        }

        @Override
        public void onFailed(int what, Response<BannerExpertInfoEntity> response) {

        }
    };

    /**
     * <li>@description: 赋值</li>
     */
    private void SetData(ExpertInfoDataEntity data) {
        DataEntity = data;
        // The same factory picture URL, built by prefixing HttpUrl.URL_IP, fills the top image and
        // both expert pictures.
        ImageUtils.loadImage(this, HttpUrl.URL_IP + data.getFactoryPic(), mImage_Top, false);//赋值大图
        ImageUtils.loadImage(this, HttpUrl.URL_IP + data.getFactoryPic(), mImage_Specialist01, false);
        ImageUtils.loadImage(this, HttpUrl.URL_IP + data.getFactoryPic(), mImage_Specialist02, false);
        Imageurllist.add(HttpUrl.URL_IP + data.getFactoryPic());
        mTx_Profile.setText(data.getRemark());
        // An expert with an empty name has the whole row hidden, and its phone number is left as
        // it was, so its call button keeps the previous value.
        if (TextUtils.isEmpty(data.getExpertName1())) {
            mLayout_DacisoryName01.setVisibility(View.GONE);
        } else {
            mTx_Specialist01.setText(data.getExpertName1());
            expertTel1 = data.getExpertTel1();
            mTx_Phone01.setText(expertTel1);
        }
        if (TextUtils.isEmpty(data.getExpertName2())) {
            mLayout_DacisoryName02.setVisibility(View.GONE);
        } else {
            mTx_Specialist02.setText(data.getExpertName2());
            expertTel2 = data.getExpertTel2();
            mTx_Phone02.setText(expertTel2);
        }
        mTx_CompanyName.setText(data.getCompanyName());
        mTx_CompanyAddress.setText(data.getCompanyAddress());
        mTx_CompanyTel.setText(data.getCompanyTel());
        // Scrolls back to the top so the new content starts at its beginning.
        mScrollView.smoothScrollTo(0, 0);
    }

    //请求帖子的数量
    private HttpListener<HasNewsEntity> HasNewsListener = new HttpListener<HasNewsEntity>() {

        @Override
        public void onSucceed(int what, Response<HasNewsEntity> response) {
            HasNewsEntity entity = response.get();
            if (entity.getStatus() == 200) {
                // Data is stored before the badges are set, so the forum branches can check the
                // counts even when neither badge is shown.
                Data = entity.getData();
                // EmployCount drives the discussion badge and ForumCount drives the employ badge.
                // A count of 0 or less leaves that badge hidden; for example, counts 3 and 0 show
                // "3" on the discussion button only.
                if (entity.getData().getEmployCount() > 0) {
                    mBadge_Discussion.setText("" + entity.getData().getEmployCount());
                    mBadge_Discussion.toggle(anim, null);
                }
                if (entity.getData().getForumCount() > 0) {
                    mBadge_Employ.setText("" + entity.getData().getForumCount());
                    mBadge_Employ.toggle(anim, null);
                }
            } else {
                ShowWarningToast(entity.getMsg());
            }
        }

        @Override
        public void onFailed(int what, Response<HasNewsEntity> response) {

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results of 10002 that carry an Intent are handled; everything else is ignored.
        if (data != null && resultCode == 10002) {
            // Request 10111 carries a replacement expert in the "AgentLatLng" extra, which refills
            // the page through SetData.
            if (requestCode == 10111) {
                ExpertInfoDataEntity AgentLatLng = (ExpertInfoDataEntity) data.getSerializableExtra("AgentLatLng");
                SetData(AgentLatLng);
            } else if (requestCode == 10112) {
                Bundle bundle = new Bundle();
                switch (RequestCode) {
                    case 0://对接配件
                        StartActivity(AccessoriesActivity.class);
                        break;
                    case 1://企业讨论区
                        bundle.putInt("ForumType", 0);
                        StartActivity(ForumListActivity.class, bundle);
                        if (Data != null && Data.getEmployCount() > 0)
                            mBadge_Discussion.setVisibility(View.GONE);
                        break;
                    case 2://产品讨论区
                        bundle.putInt("ForumType", 1);
                        StartActivity(ForumListActivity.class, bundle);
                        if (Data != null && Data.getForumCount() > 0)
                            mBadge_Employ.setVisibility(View.GONE);
                        break;
                }
            }
        }
    }

    private void StartNavigation() {
        // The position is read as "longitude,latitude". For example, "116.40,39.91" gives EndLon
        // 116.40 and EndLat 39.91, and the end point becomes LatLng(39.91, 116.40), latitude
        // first.
        String position = DataEntity.getPosition();
        if (position.contains(",")) {
            String[] strs = position.split(",");
            // A position with a comma but not exactly two parts, such as "1,2,3", is skipped with
            // no message.
            if (strs.length == 2) {
                String EndLon = strs[0];
                String EndLat = strs[1];
                // The start point comes from the global location fields, and its name comes from
                // GlobalVariable.AddrStr.
                LatLng pt1 = new LatLng(GlobalVariable.StartLat, GlobalVariable.StartLon);//起始点坐标
                LatLng pt2 = new LatLng(Double.valueOf(EndLat), Double.valueOf(EndLon));//终点坐标
                Qlog.e("---Jdoe---", "起点坐标：" + GlobalVariable.StartLat + "," + GlobalVariable.StartLon);
                Qlog.e("---Jdoe---", "起点地点：" + GlobalVariable.AddrStr);
                Qlog.e("---Jdoe---", "终点坐标：" + EndLat + "," + EndLon);
                Qlog.e("---Jdoe---", "终点地点：" + DataEntity.getCompanyName());
                try {
                    // Baidu Map must be installed to navigate; otherwise the install prompt is
                    // shown instead. Errors thrown inside this block are only printed.
                    if (isAvilible(this, "com.baidu.BaiduMap")) {
                        NaviParaOption para = new NaviParaOption();
                        para.startPoint(pt1).endPoint(pt2).
                                startName(GlobalVariable.AddrStr).endName(DataEntity.getCompanyName());
                        BaiduMapNavigation.openBaiduMapNavi(para, this);
                    } else {
                        showDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Without a comma, there is no end point to navigate to.
            ShowWarningToast("地址信息有误");
        }

    }

    public void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("您尚未安装百度地图app或app版本过低，点击确认安装？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Confirming hands off to the Baidu SDK helper that leads the user to the latest
                // Baidu Map app.
                OpenClientUtil.getLatestBaiduMapApp(AdvisoryActivity.this);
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
     * 打开百度地图
     *
     * @param context
     * @param name 目的地名称
     * @param lat  目的地纬度
     * @param log  目的地经度
     */
    public void openBaiduMap(Context context, String name, String lat, String log) {
        try {
            if (isAvilible(context, "com.baidu.BaiduMap")) {//传入指定应用包名
                // Builds a Baidu Map navigation URI with the destination as "lat,log" and travel
                // type TIME. The name parameter is not used.
                Intent intent = Intent.getIntent("intent://map/navi?location=" + lat + "," + log + "&type=TIME" + "&src=thirdapp.navi.hndist.sydt#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                // NEW_TASK is set because the caller passes in a Context, and REORDER_TO_FRONT
                // brings an existing map activity forward instead of stacking a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                context.startActivity(intent);//启动调用
            } else {//未安装
                showDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断百度地图app是否安装
     */
    public boolean isAvilible(Context context, String packageName) {
        //获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(0);
        // The installed package names are collected and then matched exactly. A null package list
        // yields an empty list, so the result is false.
        List<String> packageNames = new ArrayList<String>();
        //用于存储所有已安装程序的包名
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        return packageNames.contains(packageName);
    }
}
