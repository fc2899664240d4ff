package com.cloud.oil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import com.Galdator.Variable.GlobalVariable;
import com.baidu.location.LocationClient;
import com.cloud.oil.server.LocalServer;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zendetor.Tools.ButtonFastDoubleClick;
import com.zendetor.Tools.SpUtils;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** J30-J40: the union tab, the maps, the expert page, the elite list, the join application and the forum. */
@RunWith(AppRunner.class)
public class UnionTest {
    static {
        AppHost.ensureServer();
    }

    private static final String EXPERT1 = "泉州恒力变速箱服务中心";

    // ---- the user, the device and the server ----

    /** Saves a login for the phone as the login screen does; loggedIn=false lets the app log in silently. */
    private static void account(String phone, boolean loggedIn, int type) {
        SpUtils.saveString(RuntimeEnvironment.getApplication(), "LoginName_Phone", phone);
        SpUtils.saveString(RuntimeEnvironment.getApplication(), "LoginPaww_Name", "123456");
        SpUtils.saveInt(RuntimeEnvironment.getApplication(), "ID", loggedIn ? 1 : 0);
        SpUtils.saveInt(RuntimeEnvironment.getApplication(), "Type", type);
    }

    private static String post(String api, String cookie, String... kv) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2)
            body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("oil.server.url") + "/api/" + api).openConnection();
        c.setDoOutput(true);
        if (cookie != null) c.setRequestProperty("Cookie", cookie);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes("UTF-8"));
        }
        String set = c.getHeaderField("Set-Cookie");
        String reply = new String(c.getInputStream().readAllBytes(), "UTF-8");
        return set != null ? set.split(";")[0] : reply;
    }

    /** A newly registered (non-agent) user; answered: has passed this month's questions. Returns the phone. */
    private static String newUser(boolean answered) throws Exception {
        String phone = "166" + String.format("%08d", (System.nanoTime() / 1000) % 100000000);
        post("sysUser/getVerifyCode", null, "phone", phone);
        post("sysUser/register", null, "loginName", phone, "password", "123456", "telNumber", phone,
                "verifyCode", LocalServer.verifyCode(phone), "product", "传孚", "realName", "小王");
        if (answered) post("record/answerRight", post("sysUser/login", null, "loginName", phone, "password", "123456"));
        return phone;
    }

    /** Puts the device at a place: the last known GPS fix and what the geocoder answers for it. */
    private static void deviceAt(double lat, double lng, String city, String address) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Address place = new Address(Locale.CHINA);
        place.setLocality(city);
        place.setAddressLine(0, address);
        Geocoder geocoder = new Geocoder(RuntimeEnvironment.getApplication());
        shadowOf(geocoder).setFromLocation(Collections.singletonList(place));
        ReflectionHelpers.setStaticField(LocationClient.class, "geocoder", geocoder);
    }

    private static void installBaiduMap() {
        ComponentName app = new ComponentName("com.baidu.BaiduMap", "com.baidu.BaiduMap.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("baidumap");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(app);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(app, filter);
    }

    // ---- screens ----

    /** A tap a while after the last one (the app drops taps within a second of each other). */
    private static void tap(View v) {
        ReflectionHelpers.setStaticField(ButtonFastDoubleClick.class, "lastClickTime", 0L);
        v.performClick();
    }


    private static Activity next(Activity from) throws Exception {
        assertTrue(AppHost.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null));
        return AppHost.follow(from);
    }

    private static ViewGroup waitForMarkers(View map) throws Exception {
        ViewGroup view = (ViewGroup) map.findViewById(R.id.bmapView);
        assertTrue(AppHost.waitFor(() -> view.getChildCount() >= 4));
        return view;
    }

    private static int icon(View marker) {
        return shadowOf(((ImageView) marker).getDrawable()).getCreatedFromResId();
    }

    private static View last(ViewGroup group) {
        return group.getChildAt(group.getChildCount() - 1);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Home: tap the tile and follow what it opens. */
    private static Activity homeTile(String phone, int tile) throws Exception {
        NewMainActivity main = AppHost.startApp();
        account(phone, false, 0);
        tap(main.findViewById(tile));
        return next(main);
    }

    private static ListView rows(Activity a) throws Exception {
        ListView list = ((PullToRefreshListView) a.findViewById(R.id.listview)).getRefreshableView();
        assertTrue(AppHost.waitFor(() -> list.getAdapter() != null && size(list) > 0));
        return list;
    }

    private static int size(ListView list) {
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** The row showing the title, or -1. */
    private static int find(ListView list, String title) {
        for (int i = 0; i < size(list); i++)
            if (((TextView) row(list, i).findViewById(R.id.tx_title)).getText().toString().equals(title)) return i;
        return -1;
    }

    private static View row(ListView list, int i) {
        return list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list);
    }

    /** The user pulls the list down (refresh) or up at its end (more). */
    private static void pull(PullToRefreshListView ptr, boolean up) {
        ListView list = ptr.getRefreshableView();
        for (int i = 0; i < 20; i++) list.scrollListBy(up ? 400 : -400);
        AppHost.idle(100);
        float y = up ? ptr.getHeight() - 5 : 5;
        long t = SystemClock.uptimeMillis();
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
        for (int i = 1; i <= 20; i++)
            ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, y + (up ? -20 : 20) * i, 0));
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, y + (up ? -400 : 400), 0));
    }

    // ---- J30, J31 ----

    @Test
    public void unionTabOpensTheAllianceMapOnlyForAgents() throws Exception {
        NewMainActivity main = AppHost.startApp();
        account(newUser(false), false, 0);
        FragmentTabHost tabs = (FragmentTabHost) main.findViewById(android.R.id.tabhost);
        tabs.getTabWidget().getChildTabViewAt(1).performClick();
        assertTrue(AppHost.waitFor(() -> tabs.getCurrentTab() == 1));
        Fragment union = main.getSupportFragmentManager().findFragmentByTag("2");
        FragmentTabHost sub = (FragmentTabHost) union.getView().findViewById(android.R.id.tabhost);
        assertEquals(3, sub.getTabWidget().getTabCount());
        sub.getTabWidget().getChildTabViewAt(1).performClick();
        AppHost.idle(100);
        assertEquals(1, sub.getCurrentTab());
        sub.getTabWidget().getChildTabViewAt(2).performClick();
        AppHost.idle(100);
        assertEquals(1, sub.getCurrentTab());
        assertEquals("您不是联盟代理商会员，无法查看", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void allianceMapLocatesShowsExpertsAndOpensTheExpertPage() throws Exception {
        NewMainActivity main = AppHost.startApp();
        account("13800000000", false, 0);
        deviceAt(24.48, 118.09, "厦门市", "厦门市思明区湖滨南路1号");
        FragmentTabHost tabs = (FragmentTabHost) main.findViewById(android.R.id.tabhost);
        tabs.getTabWidget().getChildTabViewAt(1).performClick();
        assertTrue(AppHost.waitFor(() -> tabs.getCurrentTab() == 1));
        Fragment union = main.getSupportFragmentManager().findFragmentByTag("2");
        FragmentTabHost sub = (FragmentTabHost) union.getView().findViewById(android.R.id.tabhost);
        sub.getTabWidget().getChildTabViewAt(2).performClick();
        AppHost.idle(100);
        assertEquals(2, sub.getCurrentTab());
        View tab = union.getChildFragmentManager().findFragmentByTag("3").getView();
        ViewGroup map = waitForMarkers(tab);
        assertEquals("厦门市", GlobalVariable.City);
        assertEquals("厦门市思明区湖滨南路1号", GlobalVariable.AddrStr);
        assertEquals(24.48, GlobalVariable.StartLat, 1e-6);

        map.getChildAt(0).performClick();
        View window = last(map);
        assertEquals(EXPERT1, AppHost.visibleTexts(window).get(0));
        window.performClick();
        Activity expert = next(main);
        assertTrue(expert instanceof AdvisoryActivity);
        AppHost.idle(100);
        assertFalse(expert.isFinishing());
        assertEquals(EXPERT1, text(expert, R.id.tx_companyname));
        assertEquals("陈工", text(expert, R.id.tx_specialist01));

        ImageView loc = (ImageView) tab.findViewById(R.id.btn_loc);
        int[] modes = {R.drawable.afy, R.drawable.afx, R.drawable.b13};
        for (int mode : modes) {
            loc.performClick();
            AppHost.idle(100);
            assertEquals(mode, shadowOf(loc.getDrawable()).getCreatedFromResId());
        }
    }

    // ---- J32-J35 ----

    @Test
    public void dealerMapMarksOwnDealersAndOffersCallNavigationAndDetails() throws Exception {
        Activity union = homeTile("13800000000", R.id.hv_union);
        assertTrue(union instanceof UnionActivity);
        ViewGroup map = waitForMarkers(union.findViewById(R.id.bmapView));
        // the user's product, the current city (泉州市) and authorised: the plain mark; else the focus mark
        assertEquals(R.drawable.icon_openmap_mark, icon(map.getChildAt(0)));
        for (int i = 1; i < 4; i++) assertEquals(R.drawable.icon_openmap_focuse_mark, icon(map.getChildAt(i)));
        map.getChildAt(1).performClick();
        assertEquals(View.GONE, last(map).findViewById(R.id.btn_callphone).getVisibility());

        map.getChildAt(0).performClick();
        View window = last(map);
        assertEquals(Arrays.asList(EXPERT1, "泉州市丰泽区刺桐路200号"), AppHost.visibleTexts(window).subList(0, 2));
        window.findViewById(R.id.btn_callphone).performClick();
        Intent dial = shadowOf(union).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0595-22880001", dial.getDataString());

        window.findViewById(R.id.btn_navigation).performClick();
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("您尚未安装百度地图app或app版本过低，点击确认安装？",
                ((TextView) offer.findViewById(android.R.id.message)).getText().toString());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle(100);
        assertEquals("market://details?id=com.baidu.BaiduMap", shadowOf(union).getNextStartedActivity().getDataString());

        window.findViewById(R.id.btn_details).performClick();
        Activity expert = next(union);
        AppHost.idle(100);
        assertEquals(EXPERT1, text(expert, R.id.tx_companyname));
    }

    @Test
    public void moreMapOpensOnlyExpertsOfTheCurrentCity() throws Exception {
        Activity expert = homeTile("13800000000", R.id.hv_specialist);
        assertTrue(AppHost.waitFor(() -> text(expert, R.id.tx_companyname).equals(EXPERT1)));
        tap(expert.findViewById(R.id.btn_more));
        Activity more = next(expert);
        assertTrue(more instanceof MoreMapActivity);
        ViewGroup map = waitForMarkers(more.findViewById(R.id.bmapView));
        assertEquals(R.drawable.icon_openmap_focuse_mark, icon(map.getChildAt(1))); // 泉州市
        assertEquals(R.drawable.icon_openmap_mark, icon(map.getChildAt(2)));        // 厦门市
        map.getChildAt(2).performClick();
        last(map).performClick();
        assertEquals("只可查看本地蓝色图标的技术专家", ShadowToast.getTextOfLatestToast());
        map.getChildAt(1).performClick();
        last(map).performClick();
        Activity other = next(more);
        AppHost.idle(100);
        assertEquals("晋江顺驰汽车养护", text(other, R.id.tx_companyname));
    }

    @Test
    public void gearboxUnionMapOpensAnyExpertForAgents() throws Exception {
        Activity expert = homeTile("13800000000", R.id.hv_specialist);
        assertTrue(AppHost.waitFor(() -> text(expert, R.id.tx_companyname).equals(EXPERT1)));
        tap(expert.findViewById(R.id.btn_union));
        Activity union = next(expert);
        assertTrue(union instanceof PublicMapActivity);
        ViewGroup map = waitForMarkers(union.findViewById(R.id.bmapView));
        for (int i = 0; i < 4; i++) assertEquals(R.drawable.icon_openmap_mark, icon(map.getChildAt(i)));
        map.getChildAt(2).performClick();
        last(map).performClick();
        Activity other = next(union);
        AppHost.idle(100);
        assertEquals("厦门同安变速箱专修", text(other, R.id.tx_companyname));
    }

    @Test
    public void expertPageOfTheCityShowsPictureCallNavigationAndNewPostBadges() throws Exception {
        NewMainActivity main = AppHost.startApp();
        account("13800000000", false, 0);
        SpUtils.saveString(main, "TipsTime", "0"); // last looked long ago: every post is new
        tap(main.findViewById(R.id.hv_specialist));
        Activity expert = next(main);
        assertTrue(AppHost.waitFor(() -> text(expert, R.id.tx_companyname).equals(EXPERT1)));
        assertEquals(Arrays.asList("陈工", "13900000001", "林工", "13900000002"), Arrays.asList(text(expert, R.id.tx_specialist01),
                text(expert, R.id.tx_phone01), text(expert, R.id.tx_specialist02), text(expert, R.id.tx_phone02)));
        assertEquals("0595-22880001", text(expert, R.id.tx_companytel));
        for (int button : new int[]{R.id.btn_discussion_area, R.id.btn_employ}) {
            TextView badge = (TextView) ((ViewGroup) expert.findViewById(button).getParent()).getChildAt(1);
            assertTrue(AppHost.waitFor(() -> badge.getVisibility() == View.VISIBLE));
            assertTrue(Integer.parseInt(badge.getText().toString()) > 0);
        }

        tap(expert.findViewById(R.id.image_top));
        Intent pictures = shadowOf(expert).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), pictures.getComponent().getClassName());
        assertEquals(Collections.singletonList(System.getProperty("oil.server.url") + "/img/expert/1.png"),
                pictures.getSerializableExtra("image_urls"));
        tap(expert.findViewById(R.id.btn_callPhone02));
        assertEquals("tel:13900000002", shadowOf(expert).getNextStartedActivity().getDataString());

        installBaiduMap();
        tap(expert.findViewById(R.id.btn_navigationn));
        Intent route = shadowOf(expert).getNextStartedActivity();
        assertEquals("com.baidu.BaiduMap", route.getPackage());
        assertTrue(route.getDataString(), route.getData().getQueryParameter("destination")
                .equals("latlng:24.9013,118.6012|name:" + EXPERT1));
    }

    @Test
    public void expertPageByIdShowsThatExpertOrCloses() throws Exception {
        AppHost.startApp();
        account("13800000000", false, 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdvisoryActivity.class).putExtra("CID", "3");
        Activity expert = AppHost.start(intent);
        assertTrue(AppHost.waitFor(() -> text(expert, R.id.tx_companyname).equals("厦门同安变速箱专修")));
        Activity unknown = AppHost.start(intent.putExtra("CID", "999"));
        assertTrue(AppHost.waitFor(unknown::isFinishing));
        assertEquals("专家不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void forumButtonsAskTheQuestionsFirstUnlessAnsweredThisMonth() throws Exception {
        Activity expert = homeTile(newUser(false), R.id.hv_specialist);
        assertTrue(AppHost.waitFor(() -> text(expert, R.id.tx_companyname).equals(EXPERT1)));
        tap(expert.findViewById(R.id.btn_discussion_area));
        assertTrue(AppHost.waitFor(() -> "一个月内未回答问题，请先回答问题再浏览".equals(ShadowToast.getTextOfLatestToast())));
        ShadowActivity.IntentForResult questions = shadowOf(expert).getNextStartedActivityForResult();
        assertEquals(QuestionActivity.class.getName(), questions.intent.getComponent().getClassName());
        assertEquals(10112, questions.requestCode);
        shadowOf(expert).receiveResult(questions.intent, 10002, new Intent());
        Intent forum = shadowOf(expert).getNextStartedActivity();
        assertEquals(ForumListActivity.class.getName(), forum.getComponent().getClassName());
        assertEquals(0, forum.getIntExtra("ForumType", -1));

        Activity answered = homeTile(newUser(true), R.id.hv_specialist);
        assertTrue(AppHost.waitFor(() -> text(answered, R.id.tx_companyname).equals(EXPERT1)));
        tap(answered.findViewById(R.id.btn_employ));
        Activity jobs = next(answered);
        assertTrue(jobs instanceof ForumListActivity);
        assertEquals("人才招聘", text(jobs, R.id.tx_title));
    }

    // ---- J36, J37 ----

    @Test
    public void eliteListShowsTheCitysElitesWithACallButton() throws Exception {
        AppHost.startApp();
        Activity elite = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), SeekEliteActivity.class));
        assertEquals("寻找创业精英", text(elite, R.id.tx_title));
        ListView list = rows(elite);
        assertEquals(3, size(list)); // the elites of 泉州
        View first = row(list, 0);
        assertEquals(Arrays.asList("王建国", "13700000001"), AppHost.visibleTexts(first).subList(0, 2));
        first.findViewById(R.id.btn_callphone).performClick();
        assertEquals("tel:13700000001", shadowOf(elite).getNextStartedActivity().getDataString());
    }

    /** Picks the first n images of the device in the photo selector that the tapped view opens. */
    private static void pick(Activity a, int view, int n) throws Exception {
        tap(a.findViewById(view));
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        Activity selector = AppHost.start(request.intent);
        ViewGroup root = (ViewGroup) ((ViewGroup) selector.findViewById(android.R.id.content)).getChildAt(0);
        ListView images = (ListView) root.getChildAt(0);
        for (int i = 0; i < n; i++) images.performItemClick(null, i, i);
        root.getChildAt(1).performClick();
        shadowOf(a).receiveResult(request.intent, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
    }

    @Test
    public void joinApplicationSendsTheFieldsAndPhotos() throws Exception {
        for (int i = 0; i < 3; i++) {
            File file = new File(Environment.getExternalStorageDirectory(), "DCIM/shop" + i + ".png");
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        NewMainActivity main = AppHost.startApp();
        account("13800000000", false, 0);
        FragmentTabHost tabs = (FragmentTabHost) main.findViewById(android.R.id.tabhost);
        tabs.getTabWidget().getChildTabViewAt(3).performClick();
        assertTrue(AppHost.waitFor(() -> tabs.getCurrentTab() == 3));
        tap(main.findViewById(R.id.layout_join));
        Activity league = next(main);
        assertEquals("加盟申请", text(league, R.id.tx_title));
        String company = "加盟店" + System.nanoTime();
        int[] fields = {R.id.ed_content, R.id.ed_companyname, R.id.ed_province, R.id.ed_city, R.id.ed_name, R.id.ed_phone};
        String[] values = {"十年变速箱维修", company, "福建省", "泉州市", "王老板", "0595-12345678"};
        for (int i = 0; i < fields.length; i++) ((TextView) league.findViewById(fields[i])).setText(values[i]);
        tap(league.findViewById(R.id.btn_login));
        assertEquals("请上传公司现场图片", ShadowToast.getTextOfLatestToast());

        pick(league, R.id.image_add01, 2);
        assertEquals(View.VISIBLE, league.findViewById(R.id.image_add03).getVisibility());
        pick(league, R.id.image_license, 1);
        pick(league, R.id.image_namecard, 1);
        tap(league.findViewById(R.id.btn_login));
        assertTrue(AppHost.waitFor(league::isFinishing));
        assertEquals("申请已提交，请耐心等待审核！", ShadowToast.getTextOfLatestToast());
        String sent = "";
        for (Object record : LocalServer.records("joinApply")) if (record.toString().contains(company)) sent = record.toString();
        assertTrue(sent, sent.contains("\"telphon\":\"0595-12345678\"") && sent.contains("\"province\":\"福建省\""));
        for (String photo : new String[]{"picPathFile1", "picPathFile2", "licencePathFile", "cardPathFile"})
            assertTrue(sent, sent.contains("\"" + photo + "\":\"/upload/"));
        assertFalse(sent, sent.contains("picPathFile3"));
    }

    // ---- J38-J40 ----

    @Test
    public void helpForumListsPostsWithViewsAndANewPostButton() throws Exception {
        Activity forum = homeTile(newUser(true), R.id.hv_resources);
        assertEquals("技术求救", text(forum, R.id.tx_title));
        ListView list = rows(forum);
        View post = row(list, find(list, "英朗变速箱冷车打滑求助"));
        assertEquals("15", ((TextView) post.findViewById(R.id.tx_look)).getText().toString());
        assertEquals("1", ((TextView) post.findViewById(R.id.tx_comments)).getText().toString());
        assertEquals(View.GONE, post.findViewById(R.id.iamge_tips).getVisibility()); // no read marks for help posts
        tap(forum.findViewById(R.id.image_addforum));
        ShadowActivity.IntentForResult write = shadowOf(forum).getNextStartedActivityForResult();
        assertEquals(PostForumActivity.class.getName(), write.intent.getComponent().getClassName());
        assertEquals(2, write.intent.getIntExtra("ForumType", -1));
    }

    @Test
    public void threadCountsTheViewMarksItReadAndTakesReplies() throws Exception {
        Activity expert = homeTile(newUser(true), R.id.hv_specialist);
        assertTrue(AppHost.waitFor(() -> text(expert, R.id.tx_companyname).equals(EXPERT1)));
        tap(expert.findViewById(R.id.btn_discussion_area));
        Activity forum = next(expert);
        ListView list = rows(forum);
        String title = "速腾双离合低速顿挫怎么处理？";
        int i = find(list, title);
        assertEquals(View.VISIBLE, row(list, i).findViewById(R.id.iamge_tips).getVisibility()); // unread
        int views = Integer.parseInt(((TextView) row(list, i).findViewById(R.id.tx_look)).getText().toString());
        list.performItemClick(row(list, i), list.getHeaderViewsCount() + i, i);
        Activity thread = next(forum);
        assertEquals(title, text(thread, R.id.tx_mtitle));
        assertEquals("2016款速腾，一二挡切换时顿挫明显，已做过基本设定，还有什么思路？", text(thread, R.id.tx_content));
        ListView replies = rows(thread);
        assertTrue(size(replies) >= 2);

        tap(thread.findViewById(R.id.btn_comments));
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        String reply = "换油后再看看 " + System.nanoTime();
        ((TextView) thread.findViewById(R.id.ed_comments)).setText(reply);
        tap(thread.findViewById(R.id.btn_comments));
        assertTrue(AppHost.waitFor(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(row(replies, 0)).contains(reply)));
        assertEquals("", text(thread, R.id.ed_comments));

        pull((PullToRefreshListView) forum.findViewById(R.id.listview), false);
        assertTrue(AppHost.waitFor(() -> row(list, find(list, title)).findViewById(R.id.iamge_tips).getVisibility() == View.GONE));
        assertTrue(Integer.parseInt(((TextView) row(list, find(list, title)).findViewById(R.id.tx_look)).getText().toString()) > views);
    }

    @Test
    public void newPostWithPictureIsInTheListAfterwards() throws Exception {
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/fault.png");
        photo.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity forum = homeTile(newUser(true), R.id.hv_resources);
        rows(forum);
        tap(forum.findViewById(R.id.image_addforum));
        ShadowActivity.IntentForResult write = shadowOf(forum).getNextStartedActivityForResult();
        Activity post = AppHost.start(write.intent);
        assertEquals("技术资源求救发帖", text(post, R.id.tx_title));
        tap(post.findViewById(R.id.btn_submit));
        assertEquals("请输入帖子标题", ShadowToast.getTextOfLatestToast());

        tap(post.findViewById(R.id.image_add));
        ShadowActivity.IntentForResult select = shadowOf(post).getNextStartedActivityForResult();
        Activity picker = AppHost.start(select.intent);
        ShadowActivity.IntentForResult gallery = shadowOf(picker).getNextStartedActivityForResult();
        shadowOf(picker).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(post).receiveResult(select.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertTrue(((ImageView) post.findViewById(R.id.image_add)).getDrawable() instanceof BitmapDrawable);

        String title = "新帖 " + System.nanoTime();
        ((TextView) post.findViewById(R.id.ed_title)).setText(title);
        ((TextView) post.findViewById(R.id.ed_content)).setText("变速箱异响，求助");
        tap(post.findViewById(R.id.btn_submit));
        assertTrue(AppHost.waitFor(post::isFinishing));
        assertEquals("发帖成功", ShadowToast.getTextOfLatestToast());
        shadowOf(forum).receiveResult(write.intent, shadowOf(post).getResultCode(), shadowOf(post).getResultIntent());
        ListView list = ((PullToRefreshListView) forum.findViewById(R.id.listview)).getRefreshableView();
        assertTrue(AppHost.waitFor(() -> find(list, title) >= 0));
    }

    @Test
    public void listsLoadTenPostsAPageAndSayWhenThereAreNoMore() throws Exception {
        String phone = newUser(true);
        String session = post("sysUser/login", null, "loginName", phone, "password", "123456");
        Matcher total = Pattern.compile("\"total\":(\\d+)").matcher(post("helpPost/findPostPage", session, "pageNo", "1"));
        assertTrue(total.find());
        int posts = Math.max(11, Integer.parseInt(total.group(1)));
        for (int i = Integer.parseInt(total.group(1)); i < posts; i++)
            post("helpPost/add", session, "title", "求助 " + i, "contents", "变速箱故障");
        Activity forum = homeTile(phone, R.id.hv_resources);
        PullToRefreshListView ptr = (PullToRefreshListView) forum.findViewById(R.id.listview);
        ListView list = rows(forum);
        assertEquals(10, size(list));
        pull(ptr, true);
        assertTrue(AppHost.waitFor(() -> size(list) == Math.min(20, posts)));
        pull(ptr, true);
        assertTrue(AppHost.waitFor(() -> "没有更多了！".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(Math.min(20, posts), size(list));
        pull(ptr, false);
        assertTrue(AppHost.waitFor(() -> size(list) == 10));
    }
}
