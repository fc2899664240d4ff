/*
 * Hosts the main screen as four fragment tabs and checks for app updates and hot-fix patches.
 * initViews sets up the tab host and starts the patch fetch, and initEvents adds the tabs with
 * click handlers that switch tab only once IsLogin allows it. Patch callbacks pass their results
 * to mHandler as messages: it stores the online config and, when a patch is applied, shows a
 * restart dialog whose text comes from that config. Leaving by the back key takes a second press
 * within two seconds.
 */
package com.cloud.oil;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.app.AlertDialog;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.Bind;

import com.Galdator.Net.HttpUrl;
import com.Galdator.UtilTools.UpdateManger;
import com.cloud.oil.Base.AutomaticLoginListener;
import com.cloud.oil.Base.BaseActivity3;
import com.cloud.oil.Fragment.TabHomepageFragment;
import com.cloud.oil.Fragment.TabMarketFragment;
import com.cloud.oil.Fragment.TabMyFragment;
import com.cloud.oil.Fragment.TabUnionFragment;
import com.zendetor.Tools.GetAppVersion;
import com.zendetor.Tools.Qlog;
import com.tencent.tinker.lib.service.PatchResult;
import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;
import com.tinkerpatch.sdk.TinkerPatch;
import com.tinkerpatch.sdk.server.callback.ConfigRequestCallback;
import com.tinkerpatch.sdk.server.callback.RollbackCallBack;
import com.tinkerpatch.sdk.tinker.callback.ResultCallBack;
import com.umeng.socialize.UMShareAPI;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class NewMainActivity extends BaseActivity3 {

    // 声明FragmentTabHost
    @Bind(android.R.id.tabhost)
    FragmentTabHost mTabHost;


    //声明 tab选项卡图片按钮
    private int[]imagelist={R.drawable.tab_sel_home,R.drawable.tab_sel_union,R.drawable.tab_sel_market,R.drawable.tab_sel_my};
    public static List<Activity> activityList = new LinkedList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_new);

    }

    //初始化布局
    @Override
    protected void initViews() {

        //初始化热修复相关
       useSample();

        // 实例化
        mTabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);

    }

    /**
     * The tabs are added to the host that initViews set up; FragmentTabHost must have setup called
     * before addTab, so this relies on initViews having run first.
     */
    @Override
    protected void initEvents() {

        // 将tab选项卡添加到FragmentTabHost中
        AddTab("1", R.string.tabtext_home, 0, TabHomepageFragment.class);
        // Tags "1" to "4" are paired with indices 0 to 3, and each index picks its icon from
        // imagelist.
        AddTab("2", R.string.tabtext_union, 1, TabUnionFragment.class);
        AddTab("3", R.string.tabtext_market, 2, TabMarketFragment.class);
        AddTab("4", R.string.tabtext_my, 3, TabMyFragment.class);

        // Starts the app update check with an empty second argument.
        UpdateManger mUpdateManger=new UpdateManger(this);

        //检查app更新
        mUpdateManger.CheckForUpdates(HttpUrl.UpDataUrl_APP,"");


        // Each tab view gets its own click listener, so a tap goes through the login check instead
        // of switching tabs directly.
        for(int i=0;i<imagelist.length;i++) {
            final int finalI = i;
                /*为选项卡添加点击事件
                 */
                mTabHost.getTabWidget().getChildTabViewAt(finalI).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // If IsLogin returns true the tab switches at once. The
                        // AutomaticLoginListener passed in also switches to the same tab when its
                        // onSucceed fires, which covers the case where login happens first.
                        if( IsLogin(finalI, new AutomaticLoginListener() {
                            @Override
                            public void onSucceed() {
                                SetCurrentTab(finalI);
                            }
                        }))SetCurrentTab(finalI);

                    }
                });
            }

    }

    @Override
    protected void init() {

    }

    @Override
    public void onClick(View v) {

    }
    /**
     * Inflates one ic_tab_item per tab and sets its text from the string resource and its icon
     * from imagelist[index], so index must stay within 0 to 3.
     */
    private void AddTab(String tag, int title, int index, Class cls)
    {
        // 实例化一个TabSpec,设置tab的名称和视图
        TabHost.TabSpec tabSpec = mTabHost.newTabSpec(tag);
        //添加tab选项卡的显示内容
        View view = getLayoutInflater().inflate(R.layout.ic_tab_item, null);
        //赋值图片
        ImageView image = (ImageView) view.findViewById(R.id.tab_image);
        //赋值文字
        TextView textview = (TextView) view.findViewById(R.id.tab_text);
        textview.setText(title);
        //分配 图片ID
        image.setBackgroundResource(imagelist[index]);
        // The host creates the fragment class cls when the tab is shown, with no arguments.
        mTabHost.addTab(tabSpec.setIndicator(view), cls, null);

    }
    /**
     * Used both by the tab click handlers and after a login result, with an index from 0 to 3.
     */
    public void SetCurrentTab(int Num)
    {
        mTabHost.setCurrentTab(Num);
    }


    //热修复相关
    private HashMap<String, String> ConfigMap = new HashMap<>();

    @SuppressWarnings("static-access")
    private void useSample() {

        // Chains the patch calls: online config arrives as message 9, an applied patch as message
        // 10 with true, and a rollback as message 11 with false, all handled by mHandler.
        TinkerPatch.with().fetchDynamicConfig(new ConfigRequestCallback() {
            @Override
            public void onSuccess(HashMap<String, String> configs) {
                //在线参数交给主线程保存
                mHandler.sendMessage(mHandler.obtainMessage(9, configs));

            }

            @Override
            public void onFail(Exception e) {

            }
        }, true).fetchPatchUpdate(true).setPatchResultCallback(new ResultCallBack() {
            @Override
            public void onPatchResult(PatchResult patchResult) {
                if (patchResult.isSuccess) {
                    Qlog.e("-------Lubepro---------", "修补程序成功，重启生效");
                    mHandler.sendMessage(mHandler.obtainMessage(10, true));
                }
            }

        }).setPatchRollBackCallback(new RollbackCallBack() {

            @Override
            public void onPatchRollback() {

                Qlog.e("-------Lubepro---------", "补丁清除成功，重启生效");
                mHandler.sendMessage(mHandler.obtainMessage(11, false));

            }

        });

    }
    /**
     * Message 9 replaces ConfigMap and message 10 builds the restart dialog. Message 11 has no
     * branch of its own and only reaches super.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 9) {
                ConfigMap = (HashMap<String, String>) msg.obj;

            } else if (msg.what == 10) {
                String Configcontent = "自动修复一些已知bug";

                // The default text stays when no config has arrived yet, for example when message
                // 10 comes before 9, or when no key matches. A version name V and patch version P
                // give the key V_P.
                if (ConfigMap.size() > 0) {

                    if ((Boolean) msg.obj) {
                        String appVersionName = GetAppVersion.getAppVersionName(NewMainActivity.this);
                        Integer patchVersion = TinkerPatch.with().getPatchVersion();
                        String ConfigK = appVersionName + "_" + patchVersion;

                        Qlog.e("----在线参数---", "当前版本参数："+ConfigK);
                        for (Map.Entry<String, String> m : ConfigMap.entrySet()) {
                            if (m.getKey().equals(ConfigK)) {
                                Configcontent = "修复内容:\n" + m.getValue();
                            }
                        }
                    }
                }


                final AlertDialog dialog = new AlertDialog.Builder(NewMainActivity.this).create();
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setTitle("补丁修复");
                // Sizes are in dp scaled by density. With density 2, the 250 dp maximum height
                // becomes 500 px and the 25 dp side padding becomes 50 px.
                float density = getResources().getDisplayMetrics().density;
                TextView tv = new TextView(NewMainActivity.this);
                tv.setMovementMethod(new ScrollingMovementMethod());
                tv.setVerticalScrollBarEnabled(true);
                tv.setTextSize(14);
                tv.setMaxHeight((int) (250 * density));
                dialog.setView(tv, (int) (25 * density), (int) (15 * density), (int) (25 * density), 0);
                tv.setText("您需要重启应用才能生效" + "\n\n" + Configcontent);

                dialog.setButton(AlertDialog.BUTTON_POSITIVE, "重启生效", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Ends the other app processes and then this one, so the patch takes
                        // effect when the app next starts.
                        ShareTinkerInternals.killAllOtherProcess(NewMainActivity.this);
                        android.os.Process.killProcess(android.os.Process.myPid());

                        dialog.dismiss();
                    }
                });
                dialog.show();


            }
            super.handleMessage(msg);
        }
    };


    //登录返回后切换到对应选项卡
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the share SDK first, whatever its codes.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        // Acts on result 10002 with non-null data, and treats requestCode as a tab index, so only
        // request codes 0 to 3 switch tabs.
        if(null!=data&&resultCode==10002)
        {

            for(int i=0;i<imagelist.length;i++) {
                if(requestCode==i) {

                    SetCurrentTab(i);

                }

            }

        }
    }

   //两次按键退出应用
    private int backnum=0;
    /**
     * The first back press sets backnum to 1, shows a hint and consumes the event. A second press
     * within 2000 ms goes to super and leaves, and after the delay backnum returns to 0. Other
     * keys always go to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode==KeyEvent.KEYCODE_BACK&&backnum==0){
            backnum++;

            ShowInfoToast("双击退出应用");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //延迟2秒执行
                    backnum=0;

                }
            },2000);

            return true;

        }else {

            return super.onKeyDown(keyCode, event);

        }




    }

}
