/*
 * Sets up the app's process-wide services once per process. attachBaseContext installs MultiDex
 * before anything else runs. onCreate then stores this instance in a static field and installs a
 * crash handler. It also initialises swipe-back, Tinker patching, NoHttp with SQLite cache and
 * cookie stores, Umeng sharing and analytics, ActiveAndroid, Baidu location and map, and the
 * Hyphenate customer-service client, in that order. One local debug flag turns the NoHttp,
 * HttpResponseListener2 and Qlog logging on or off together. On any uncaught exception the handler
 * writes the stack trace to external storage, relaunches WlconActivity and kills the process.
 */
package com.Galdator.Application;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Vibrator;
import android.support.multidex.MultiDex;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackManager;

import com.Galdator.NoHttp.HttpResponseListener2;
import com.Galdator.Variable.GlobalVariable;
import com.activeandroid.ActiveAndroid;
import com.baidu.location.service.LocationService;
import com.baidu.mapapi.SDKInitializer;
import com.cloud.oil.WlconActivity;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.zendetor.Tools.Qlog;
import com.zendetor.Tools.ToastUtil.ToastUtil;
import com.tencent.tinker.loader.app.ApplicationLike;
import com.tinkerpatch.sdk.TinkerPatch;
import com.tinkerpatch.sdk.loader.TinkerPatchApplicationLike;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.yanzhenjie.nohttp.OkHttpNetworkExecutor;
import com.yolanda.nohttp.Logger;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.cache.DBCacheStore;
import com.yolanda.nohttp.cookie.DBCookieStore;
import com.yolanda.nohttp.tools.HeaderUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.net.HttpCookie;
import java.net.URI;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class MyApplication extends Application {

    /**
     * Assigned to this instance in onCreate and handed out by getContext and getInstance.
     */
    private static MyApplication application;
    private ApplicationLike tinkerApplicationLike;     //用于腾讯tinker 热修复

    /**
     * Created in onCreate and kept public so other code can reach the location service through the
     * application instance.
     */
    public LocationService locationService;
    public Vibrator mVibrator;

    @Override
    public void onCreate() {
        super.onCreate();

        //TODO 初始化application
        application = this;
        // restartHandler is an instance field initialised at construction, so it is already set
        // here. From now on it receives uncaught exceptions from any thread that has no handler of
        // its own.
        Thread.setDefaultUncaughtExceptionHandler(restartHandler);

        //debug 开关
        boolean IsDebug = false;

        //TODO 初始化滑动返回管理库
        BGASwipeBackManager.getInstance().init(this);

        //TODO 腾讯TINKER热修复
        tinkerApplicationLike = TinkerPatchApplicationLike.getTinkerPatchApplicationLike();
        // The patch SDK is initialised with the loader's ApplicationLike before the next line
        // starts polling for patches.
        TinkerPatch.init(tinkerApplicationLike).reflectPatchLibrary();
        // Polls for patches every 3 hours.
        new FetchPatchHandler().fetchPatchWithInterval(3);

        //TODO 初始化NoHttp
        Logger.setDebug(IsDebug);
        Logger.setTag("--NoHttp--Lubepro--");
        // The request listener reads the same local IsDebug value as the NoHttp Logger and Qlog,
        // so changing that one value switches all three logs.
        HttpResponseListener2.IsLog = IsDebug;


        // 全局App 配置
        NoHttp.initialize(
                this, new NoHttp.Config()
                        // 设置全局连接超时时间，单位毫秒。
                        .setConnectTimeout(30 * 1000)

                        // 设置全局服务器响应超时时间，单位毫秒。
                        .setReadTimeout(30 * 1000)

                        // 设置缓存
                        .setCacheStore(
                                new DBCacheStore(this).setEnable(true) // 使用Sqlite数据库做缓存。
                        )

                        // 配置Cookie，这里是使用数据库来保持cookie。
                        .setCookieStore(
                                new DBCookieStore(this).setEnable(true).setCookieStoreListener(mListener) // 使用Sqlite数据库帮你做cookie持久化。
                        ).setNetworkExecutor(new OkHttpNetworkExecutor())

        );

        //封装的 LOG 框架 true 打开，false关闭
        Qlog.DEBUG = IsDebug;

        //友盟分享
        UMShareConfig config = new UMShareConfig();
        config.setSinaAuthType(2);
        // The share config is applied to UMShareAPI before the per-platform keys are registered
        // below.
        UMShareAPI.get(this).setShareConfig(config);
        // App ids, keys, secrets and the redirect URL for each share platform come from static
        // fields in GlobalVariable.
        PlatformConfig.setWeixin(GlobalVariable.WXAppId, GlobalVariable.WXappsecret); //微信
        PlatformConfig.setSinaWeibo(GlobalVariable.SinaAppkey, GlobalVariable.SinaAppsecret, GlobalVariable.SinaRedirectUrl);
        PlatformConfig.setQQZone(GlobalVariable.TencentAppId, GlobalVariable.TencentAppkey);

        //统计后台配置发布
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);


        //初始化AACTIVEANDROID
        ActiveAndroid.initialize(this);


        //百度地图SDK
        // -----------location config ------------
        locationService = new LocationService(this);
        // The vibrator is looked up once and kept in a public field next to locationService.
        mVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        SDKInitializer.initialize(getApplicationContext());

        // TODO 环信客服SDK
        final ChatClient.Options options = new ChatClient.Options();
        options.setAppkey(GlobalVariable.KeFuAppkey);//Set AppKey
        options.setTenantId(GlobalVariable.TenantId);//Set TentantId
        boolean success = ChatClient.getInstance().init(this, options);//Sdk初始化
        // UIProvider is initialised only if the chat client reported success. On failure the
        // customer-service UI is left uninitialised and onCreate simply ends.
        if (success) {
            //初始化UIProvider
            UIProvider.getInstance().init(this);
        }

    }

    /**
     * MultiDex.install runs after super.attachBaseContext and before onCreate, so classes in
     * secondary dex files can load by the time the SDKs are initialised.
     */
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(base);
    }

    /*
     * 定义一个回调函数，用于监听 Cookie 的变化。
     */
    private DBCookieStore.CookieStoreListener mListener = new DBCookieStore.CookieStoreListener() {

        // Only a cookie named exactly sid gets its max age set to HeaderUtil.getMaxExpiryMillis()
        // and is logged. Every other cookie is saved unchanged.
        @Override
        public void onSaveCookie(URI uri, HttpCookie cookie) {
            if ("sid".equals(cookie.getName())) {
                cookie.setMaxAge(HeaderUtil.getMaxExpiryMillis());
                Qlog.e("++++++++cookies被保存+++++++++++", "Cookies:" + cookie.getName() + "  内容：" + cookie.getValue());
            }
        }

        @Override
        public void onRemoveCookie(URI uri, HttpCookie cookie) {
        }

    };

    /**
     * Disposes ActiveAndroid after super.onTerminate. Android calls onTerminate only in emulated
     * processes, so this cleanup does not run on real devices.
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
        ActiveAndroid.dispose();
    }

    /**
     * Returns the static field as a plain Context; onCreate sets that field to this application.
     */
    public static Context getContext() {
        return application;
    }

    public static synchronized MyApplication getInstance() {
        if (null == application) {
            application = new MyApplication();
        }
        return application;
    }

    /**
     * On any uncaught exception, writes the crash log and then restarts the app.
     */
    private Thread.UncaughtExceptionHandler restartHandler = new Thread.UncaughtExceptionHandler() {
        // The log must be written before restartApp, because restartApp kills the process.
        // Swapping the two calls would lose the crash file.
        public void uncaughtException(Thread thread, Throwable exception) {
            saveCatchInfo2File(exception);
            restartApp();
        }
    };

    /**
     * 发生没捕获的异常，自动重启程序。
     */
    public void restartApp() {
        // Shows a warning toast, hands the system an intent for WlconActivity, then kills its own
        // process, so nothing after killProcess runs.
        Qlog.e("", "<--程序异常退出-->");
        ToastUtil.ShowWarningToast(MyApplication.this, "你的Android很害怕，重启中...");
        Intent intent = new Intent(MyApplication.this, WlconActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the Application
        // context, not from an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * 获取错误报告文件名称，并保存到SDCard
     *
     * @param ex 异常类
     * @return 返回文件名
     */
    private String saveCatchInfo2File(Throwable ex) {
        // Prints the top-level stack trace into an in-memory StringWriter, then the trace of each
        // cause in the chain, one after another.
        Writer writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        ex.printStackTrace(printWriter);
        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        // Closing the PrintWriter flushes it, so writer.toString() sees the full text.
        printWriter.close();
        String result = writer.toString();

        String fileName = null;
        try {
            // Names take the form year-month-day-hour-minute-second.txt. Two crashes within the
            // same second therefore share one name, and the later write replaces the earlier file.
            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
            String time = formatter.format(new Date());
            fileName = time + ".txt";
            System.out.println("fileName:" + fileName);
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                // Logs go under HKDownload/<package name>/crash/ on the external storage root.
                String path = Environment.getExternalStorageDirectory() + "/HKDownload/" + getPackageName() + "/" + "crash" + "/";
                File dir = new File(path);
                if (!dir.exists()) {
                    // If the directory cannot be created the method returns an empty string,
                    // unlike the null returned when something throws.
                    if (!dir.mkdirs()) {
                        return "";
                    }
                }
                System.out.println("filePath + fileName:" + path + fileName);
                FileOutputStream fos = new FileOutputStream(path + fileName);
                // finally closes the stream even when write throws; that exception then reaches
                // the outer catch.
                try {
                    fos.write(result.getBytes());
                } finally {
                    fos.close();
                }
            }
        } catch (Exception e) {
            // Any failure is printed and swallowed and null is returned, so the crash handler
            // still goes on to restartApp.
            System.out.println("an error occured while writing file..." + e.getMessage());
            fileName = null;
        }
        return fileName;
    }

}
