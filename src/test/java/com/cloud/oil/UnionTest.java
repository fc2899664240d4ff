/*
 * Tests the union tab, the dealer, more and gearbox union maps, the expert page, the elite list,
 * the join application and three forum lists against the local server. newUser and image create
 * server users and device photos. homeTile, expertPage and unionTab open the screens, and unionTab
 * returns the nested tab host. markers, icon and window read the map view's children; a marker
 * click is expected to put its info window last among them. rows, size, row, cell and find read
 * lists through their adapters and subtract header and footer views, so indexes count data rows
 * only. Paging tests first add server posts until there are at least 11.
 */
package com.cloud.oil;

import static com.cloud.oil.AppHost.account;
import static com.cloud.oil.AppHost.deviceAt;
import static com.cloud.oil.AppHost.next;
import static com.cloud.oil.AppHost.pull;
import static com.cloud.oil.AppHost.tap;
import static com.cloud.oil.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import com.Galdator.Variable.GlobalVariable;
import com.cloud.oil.server.LocalServer;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zendetor.Tools.SpUtils;
import com.zendetor.Tools.Time;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J30-J40: the union tab, the maps, the expert page, the elite list, the join application and the forum. */
@RunWith(AppRunner.class)
public class UnionTest {
    static {
        AppHost.ensureServer();
    }

    /**
     * AGENT is the account the tests use where an agent is needed; EXPERT1 is the company name
     * expected on the first expert page and at map marker 0.
     */
    private static final String AGENT = "13800000000", EXPERT1 = "泉州恒力变速箱服务中心";

    // ---- the user, the device, the server ----

    /** A new user (no agent), who has answered this month's questions or not. */
    private static String newUser(boolean answered) throws Exception {
        // With answered, record/answerRight is posted under the new user's session, so the forum
        // buttons skip this month's questions.
        String phone = AppHost.newUser("传孚");
        if (answered) AppHost.post("record/answerRight", AppHost.session(phone));
        return phone;
    }

    private static File image(String name) throws Exception {
        // Writes an 80 by 60 PNG under DCIM on external storage, making the folder first, so the
        // photo selector and gallery have a real file to return.
        File file = new File(Environment.getExternalStorageDirectory(), "DCIM/" + name);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    // ---- screens ----

    private static Activity homeTile(String phone, int tile) throws Exception {
        // The account is saved after the main screen starts and before the tile is tapped, so the
        // opened screen sees that phone; next returns the activity the tap started.
        NewMainActivity main = AppHost.startApp();
        account(phone);
        tap(main.findViewById(tile));
        return next(main);
    }

    private static Activity expertPage(String phone) throws Exception {
        Activity expert = homeTile(phone, R.id.hv_specialist);
        // The company name equals EXPERT1 only once the page's data has come back, so callers get
        // a filled page.
        assertTrue(AppHost.waitFor(() -> text(expert, R.id.tx_companyname).equals(EXPERT1)));
        return expert;
    }

    private static FragmentTabHost unionTab(NewMainActivity main) throws Exception {
        FragmentTabHost tabs = (FragmentTabHost) main.findViewById(android.R.id.tabhost);
        tabs.getTabWidget().getChildTabViewAt(1).performClick();
        // Waits for tab 1 to be current before looking up fragment "2", whose view holds the
        // nested FragmentTabHost.
        assertTrue(AppHost.waitFor(() -> tabs.getCurrentTab() == 1));
        return (FragmentTabHost) main.getSupportFragmentManager().findFragmentByTag("2").getView().findViewById(android.R.id.tabhost);
    }

    private static ViewGroup markers(View map) throws Exception {
        ViewGroup view = (ViewGroup) map.findViewById(R.id.bmapView);
        // At least four children are awaited because the tests read markers 0 to 3.
        assertTrue(AppHost.waitFor(() -> view.getChildCount() >= 4));
        return view;
    }

    private static int icon(ViewGroup map, int i) {
        // Each marker is an ImageView; the resource id its drawable was created from tells which
        // mark was chosen.
        return shadowOf(((ImageView) map.getChildAt(i)).getDrawable()).getCreatedFromResId();
    }

    private static View window(ViewGroup map, int i) {
        // The newest info window is read as the last child, so a later call for another marker
        // returns that marker's window.
        map.getChildAt(i).performClick();
        return map.getChildAt(map.getChildCount() - 1);
    }

    private static ListView rows(Activity a) throws Exception {
        ListView list = ((PullToRefreshListView) a.findViewById(R.id.listview)).getRefreshableView();
        // Waits until the adapter is set and holds at least one data row.
        assertTrue(AppHost.waitFor(() -> list.getAdapter() != null && size(list) > 0));
        return list;
    }

    private static int size(ListView list) {
        // The adapter count includes header and footer views: 10 posts with one header and one
        // footer give 12, and this returns 10.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static View row(ListView list, int i) {
        // The header count is added to reach the adapter position; a null convertView builds a
        // fresh view from the adapter's current data.
        return list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list);
    }

    private static String cell(ListView list, int i, int id) {
        return ((TextView) row(list, i).findViewById(id)).getText().toString();
    }

    private static int find(ListView list, String title) {
        // Returns the first data row whose title matches exactly, or -1 when none does.
        for (int i = 0; i < size(list); i++) if (cell(list, i, R.id.tx_title).equals(title)) return i;
        return -1;
    }

    // ---- J30, J31: the union tab and its alliance map ----

    @Test
    public void unionTabOpensTheForumAndKeepsTheAllianceMapForAgents() throws Exception {
        // A new user is not an agent: sub-tab 1 opens, but sub-tab 2 leaves the host on 1 and
        // shows a toast that non-agents cannot view it.
        NewMainActivity main = AppHost.startApp();
        account(newUser(false));
        FragmentTabHost sub = unionTab(main);
        sub.getTabWidget().getChildTabViewAt(1).performClick();
        AppHost.idle(100);
        assertEquals(1, sub.getCurrentTab());
        sub.getTabWidget().getChildTabViewAt(2).performClick();
        AppHost.idle(100);
        assertEquals(1, sub.getCurrentTab());
        assertEquals("您不是联盟代理商会员，无法查看", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unionTabForumAsksAgainForAPageThatFailed() throws Exception {
        String phone = newUser(true), session = AppHost.session(phone);
        int total = AppHost.post("forumPost/findPostPage", session).getAsJsonObject("data").get("total").getAsInt();
        // The final check expects every post after a single extra page, which is why at most two
        // pages are assumed.
        int posts = Math.max(11, total); // more than a page; assumed at most two
        for (int i = total; i < posts; i++) AppHost.post("forumPost/add", session, "title", "换油 " + i, "contents", "多久换一次");
        NewMainActivity main = AppHost.startApp();
        account(phone);
        FragmentTabHost sub = unionTab(main);
        sub.getTabWidget().getChildTabViewAt(1).performClick();
        assertTrue(AppHost.waitFor(() -> sub.getCurrentTab() == 1));
        // The forum is fragment "2" in the child manager of the union fragment, itself tagged "2"
        // in the activity.
        Fragment forum = main.getSupportFragmentManager().findFragmentByTag("2").getChildFragmentManager().findFragmentByTag("2");
        PullToRefreshListView ptr = (PullToRefreshListView) forum.getView().findViewById(R.id.listview);
        // The first page shows 10 posts; after the path containing findPostPage is failed and
        // pulled again, the list must hold all of them, so the failed page was asked for again
        // rather than skipped.
        assertTrue(AppHost.waitFor(() -> ptr.getRefreshableView().getAdapter() != null && size(ptr.getRefreshableView()) == 10));
        AppHost.pullUpFailedThenAgain(ptr, "findPostPage");
        assertTrue(AppHost.waitFor(() -> size(ptr.getRefreshableView()) == posts));
    }

    @Test
    public void allianceMapLocatesShowsExpertsAndOpensTheExpertPage() throws Exception {
        NewMainActivity main = AppHost.startApp();
        account(AGENT);
        // deviceAt sets the location the map reports; the tab must copy that city and address into
        // GlobalVariable.
        deviceAt(24.48, 118.09, "厦门市", "厦门市思明区湖滨南路1号");
        FragmentTabHost sub = unionTab(main);
        sub.getTabWidget().getChildTabViewAt(2).performClick();
        AppHost.idle(100);
        assertEquals(2, sub.getCurrentTab());
        Fragment union = main.getSupportFragmentManager().findFragmentByTag("2");
        // The alliance map is fragment "3" in the union fragment's child manager.
        View tab = union.getChildFragmentManager().findFragmentByTag("3").getView();
        ViewGroup map = markers(tab);
        assertEquals("厦门市", GlobalVariable.City);
        assertEquals("厦门市思明区湖滨南路1号", GlobalVariable.AddrStr);

        // Marker 0's window shows EXPERT1 first, and clicking the window opens that expert's page.
        View window = window(map, 0);
        assertEquals(EXPERT1, AppHost.visibleTexts(window).get(0));
        window.performClick();
        Activity expert = next(main);
        assertEquals(EXPERT1, text(expert, R.id.tx_companyname));
        assertEquals("陈工", text(expert, R.id.tx_specialist01));

        ImageView loc = (ImageView) tab.findViewById(R.id.btn_loc);
        // Each click on the locate button must move to the next of three icons in this order.
        for (int mode : new int[]{R.drawable.afy, R.drawable.afx, R.drawable.b13}) {
            loc.performClick();
            AppHost.idle(100);
            assertEquals(mode, shadowOf(loc.getDrawable()).getCreatedFromResId());
        }
    }

    // ---- J32-J35: the dealer, more and gearbox union maps and the expert page ----

    @Test
    public void dealerMapMarksOwnDealersAndOffersCallNavigationAndDetails() throws Exception {
        Activity union = homeTile(AGENT, R.id.hv_union);
        ViewGroup map = markers(union.findViewById(R.id.bmapView));
        // the user's product, the current city (泉州市) and authorised: the plain mark; else the focus mark
        assertEquals(R.drawable.icon_openmap_mark, icon(map, 0));
        for (int i = 1; i < 4; i++) assertEquals(R.drawable.icon_openmap_focuse_mark, icon(map, i));
        assertEquals(View.GONE, window(map, 1).findViewById(R.id.btn_callphone).getVisibility());

        View window = window(map, 0);
        // The window lists the company name, then its address; the call button starts the dialer
        // with the company phone.
        assertEquals(Arrays.asList(EXPERT1, "泉州市丰泽区刺桐路200号"), AppHost.visibleTexts(window).subList(0, 2));
        window.findViewById(R.id.btn_callphone).performClick();
        assertEquals("tel:0595-22880001", shadowOf(union).getNextStartedActivity().getDataString()); // the dialer
        // With the map app not installed, navigation offers to install it, and confirming opens
        // the market page for its package.
        window.findViewById(R.id.btn_navigation).performClick();
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("您尚未安装百度地图app或app版本过低，点击确认安装？",
                ((TextView) offer.findViewById(android.R.id.message)).getText().toString());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle(100);
        assertEquals("market://details?id=com.baidu.BaiduMap", shadowOf(union).getNextStartedActivity().getDataString());

        // The details button opens the expert page of the marker's company.
        window.findViewById(R.id.btn_details).performClick();
        assertEquals(EXPERT1, text(next(union), R.id.tx_companyname));
    }

    @Test
    public void moreAndGearboxUnionMapsOfTheExpertPageOpenExperts() throws Exception {
        Activity expert = expertPage(AGENT);
        tap(expert.findViewById(R.id.btn_more));
        Activity more = next(expert);
        ViewGroup map = markers(more.findViewById(R.id.bmapView));
        // On the more-map, marker 1 in the current city has the focus mark and marker 2 the plain
        // one; only the focus-marked window opens an expert, and marker 2's window answers with a
        // toast that only local blue-icon experts can be viewed.
        assertEquals(R.drawable.icon_openmap_focuse_mark, icon(map, 1)); // 泉州市, the current city
        assertEquals(R.drawable.icon_openmap_mark, icon(map, 2));
        window(map, 2).performClick();
        assertEquals("只可查看本地蓝色图标的技术专家", ShadowToast.getTextOfLatestToast());
        window(map, 1).performClick();
        assertEquals("晋江顺驰汽车养护", text(next(more), R.id.tx_companyname));

        tap(expert.findViewById(R.id.btn_union)); // an agent
        Activity union = next(expert);
        map = markers(union.findViewById(R.id.bmapView));
        // For an agent, the gearbox union map uses the plain mark on all four markers, and marker
        // 2's window opens its expert.
        for (int i = 0; i < 4; i++) assertEquals(R.drawable.icon_openmap_mark, icon(map, i));
        window(map, 2).performClick();
        assertEquals("厦门同安变速箱专修", text(next(union), R.id.tx_companyname));
    }

    @Test
    public void expertPageOfTheCityShowsPictureCallNavigationAndNewPostBadges() throws Exception {
        NewMainActivity main = AppHost.startApp();
        SpUtils.saveString(main, "TipsTime", "0"); // last looked long ago: every post is new
        Activity expert = expertPage(AGENT);
        // The two specialists' names and phones, then the company phone, in page order.
        assertEquals(Arrays.asList("陈工", "13900000001", "林工", "13900000002", "0595-22880001"), Arrays.asList(
                text(expert, R.id.tx_specialist01), text(expert, R.id.tx_phone01), text(expert, R.id.tx_specialist02),
                text(expert, R.id.tx_phone02), text(expert, R.id.tx_companytel)));
        for (int button : new int[]{R.id.btn_discussion_area, R.id.btn_employ}) {
            // Each forum button's badge is the second child of the button's parent; it must become
            // visible with a positive count and sit above the button on the z axis, so the button
            // does not hide it.
            TextView badge = (TextView) ((ViewGroup) expert.findViewById(button).getParent()).getChildAt(1);
            assertTrue(AppHost.waitFor(() -> badge.getVisibility() == View.VISIBLE));
            assertTrue(Integer.parseInt(badge.getText().toString()) > 0 && badge.getZ() > expert.findViewById(button).getZ());
        }

        tap(expert.findViewById(R.id.image_top));
        // The top picture passes a one-element list holding its full URL, built from the server
        // URL system property, as image_urls.
        assertEquals(Collections.singletonList(System.getProperty("oil.server.url") + "/img/expert/1.png"),
                shadowOf(expert).getNextStartedActivity().getSerializableExtra("image_urls")); // to ImagePagerActivity
        tap(expert.findViewById(R.id.btn_callPhone02));
        assertEquals("tel:13900000002", shadowOf(expert).getNextStartedActivity().getDataString());

        ComponentName baiduMap = new ComponentName("com.baidu.BaiduMap", "com.baidu.BaiduMap.Main");
        IntentFilter routes = new IntentFilter(Intent.ACTION_VIEW);
        routes.addDataScheme("baidumap");
        routes.addCategory(Intent.CATEGORY_DEFAULT);
        // Registering the map app's activity with a VIEW filter for the baidumap scheme makes the
        // app look installed, so navigation starts the route directly instead of the install offer
        // seen on the dealer map.
        shadowOf(expert.getPackageManager()).addActivityIfNotPresent(baiduMap);
        shadowOf(expert.getPackageManager()).addIntentFilterForActivity(baiduMap, routes);
        tap(expert.findViewById(R.id.btn_navigationn));
        Intent route = shadowOf(expert).getNextStartedActivity();
        assertEquals("com.baidu.BaiduMap", route.getPackage());
        // The destination query parameter carries latitude, longitude and the company name.
        assertEquals("latlng:24.9013,118.6012|name:" + EXPERT1, route.getData().getQueryParameter("destination"));
    }

    @Test
    public void expertPageByIdShowsThatExpertOrCloses() throws Exception {
        AppHost.startApp();
        account(AGENT);
        // CID selects the expert; the same intent is reused below with CID replaced.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdvisoryActivity.class).putExtra("CID", "3");
        Activity expert = AppHost.start(intent);
        assertTrue(AppHost.waitFor(() -> text(expert, R.id.tx_companyname).equals("厦门同安变速箱专修")));
        // An id the server does not know must close the page with a toast that the expert does not
        // exist.
        Activity unknown = AppHost.start(intent.putExtra("CID", "999"));
        assertTrue(AppHost.waitFor(unknown::isFinishing));
        assertEquals("专家不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void forumButtonsAskTheQuestionsFirstWhenNotAnsweredThisMonth() throws Exception {
        Activity expert = expertPage(newUser(false));
        // A user who has not answered this month gets a toast and QuestionActivity for a result
        // with request code 10112.
        tap(expert.findViewById(R.id.btn_discussion_area));
        assertTrue(AppHost.waitFor(() -> "一个月内未回答问题，请先回答问题再浏览".equals(ShadowToast.getTextOfLatestToast())));
        IntentForResult questions = shadowOf(expert).getNextStartedActivityForResult();
        assertEquals(QuestionActivity.class.getName(), questions.intent.getComponent().getClassName());
        assertEquals(10112, questions.requestCode);
        // Answering that request with result 10002 must open ForumListActivity with ForumType 0,
        // the discussion button's type.
        shadowOf(expert).receiveResult(questions.intent, 10002, new Intent()); // answered now
        Intent forum = shadowOf(expert).getNextStartedActivity();
        assertEquals(ForumListActivity.class.getName(), forum.getComponent().getClassName());
        assertEquals(0, forum.getIntExtra("ForumType", -1));
    }

    @Test
    public void expertPageAndQuestionsWithoutTheirDataStillTakeTaps() throws Exception {
        String phone = newUser(false);
        NewMainActivity main = AppHost.startApp();
        account(phone);
        tap(main.findViewById(R.id.hv_specialist));
        // The first tap lets the app log in and yields AdvisoryActivity's intent; the failures
        // below start only afterwards, so login still succeeds.
        Intent page = next(main, AdvisoryActivity.class); // logged in by now
        AppHost.failing("expertInfo/", "forumPost/hasNews", "question/"); // no expert, post counts or questions
        // Without expert data, navigation, the discussion button and the questions' submit must
        // take taps without the test stopping.
        Activity expert = AppHost.start(page.putExtra("CID", "3")); // a banner's expert
        tap(expert.findViewById(R.id.btn_navigationn)); // nowhere to go yet
        tap(expert.findViewById(R.id.btn_discussion_area));
        Intent ask = next(expert, QuestionActivity.class);
        Activity questions = AppHost.start(ask);
        ((TextView) questions.findViewById(R.id.ed_answer01)).setText("2");
        tap(questions.findViewById(R.id.btn_login)); // nothing to check the answer against
        // Result 10002 opens the discussion forum with type 0; once answerRight is on the server,
        // the employ button opens type 1 directly.
        shadowOf(expert).receiveResult(ask, 10002, new Intent());
        assertEquals(0, next(expert, ForumListActivity.class).getIntExtra("ForumType", -1));
        AppHost.post("record/answerRight", AppHost.session(phone));
        tap(expert.findViewById(R.id.btn_employ));
        assertEquals(1, next(expert, ForumListActivity.class).getIntExtra("ForumType", -1));
    }

    // ---- J36, J37: the elite list and the join application ----

    @Test
    public void eliteListShowsTheCitysElitesWithACallButton() throws Exception {
        AppHost.startApp();
        Activity elite = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), SeekEliteActivity.class));
        assertEquals("寻找创业精英", text(elite, R.id.tx_title));
        // With the default city, the list shows three elites; each row's call button dials that
        // row's phone.
        ListView list = rows(elite);
        assertEquals(3, size(list)); // the elites of 泉州
        assertEquals(Arrays.asList("王建国", "13700000001"), AppHost.visibleTexts(row(list, 0)).subList(0, 2));
        row(list, 0).findViewById(R.id.btn_callphone).performClick();
        assertEquals("tel:13700000001", shadowOf(elite).getNextStartedActivity().getDataString());
    }

    @Test
    public void eliteListAsksAgainForAPageThatFailed() throws Exception {
        AppHost.startApp();
        // Saving 厦门市 and starting again makes the list load that city's 11 elites: a first page of
        // 10, then one more after the failed page is asked for again.
        SpUtils.saveString(RuntimeEnvironment.getApplication(), "City", "厦门市");
        AppHost.startApp(); // a later run, in 厦门
        Activity elite = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), SeekEliteActivity.class));
        ListView list = rows(elite);
        assertEquals(10, size(list)); // of 11
        AppHost.pullUpFailedThenAgain((PullToRefreshListView) elite.findViewById(R.id.listview), "elite/");
        assertTrue(AppHost.waitFor(() -> size(list) == 11));
    }

    /** Taps the view and ticks the first n images of the device in the photo selector that it opens. */
    private static void pick(Activity a, int view, int n) throws Exception {
        // The selector's list is the first child and its confirm view the second child under the
        // content root; rows 0 to n-1 are ticked, and the selector's result code and intent are
        // handed back to a.
        tap(a.findViewById(view));
        IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        Activity selector = AppHost.start(request.intent);
        ViewGroup root = (ViewGroup) ((ViewGroup) selector.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < n; i++) ((ListView) root.getChildAt(0)).performItemClick(null, i, i);
        root.getChildAt(1).performClick();
        shadowOf(a).receiveResult(request.intent, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
    }

    @Test
    public void joinApplicationSendsTheFieldsAndPhotos() throws Exception {
        // Three device images; the picks below take two, one and one of them.
        for (int i = 0; i < 3; i++) image("shop" + i + ".png");
        NewMainActivity main = AppHost.startApp();
        account(AGENT);
        FragmentTabHost tabs = (FragmentTabHost) main.findViewById(android.R.id.tabhost);
        tabs.getTabWidget().getChildTabViewAt(3).performClick();
        assertTrue(AppHost.waitFor(() -> tabs.getCurrentTab() == 3));
        tap(main.findViewById(R.id.layout_join));
        Activity league = next(main);
        // nanoTime makes the company name unique, so this run's server record can be told from
        // records of earlier runs.
        String company = "加盟店" + System.nanoTime();
        int[] fields = {R.id.ed_content, R.id.ed_companyname, R.id.ed_province, R.id.ed_city, R.id.ed_name, R.id.ed_phone};
        String[] values = {"十年变速箱维修", company, "福建省", "泉州市", "王老板", "0595-12345678"};
        for (int i = 0; i < fields.length; i++) ((TextView) league.findViewById(fields[i])).setText(values[i]);
        // All text fields are filled but no photo is picked, so submitting is refused with a toast
        // asking for site pictures.
        tap(league.findViewById(R.id.btn_login));
        assertEquals("请上传公司现场图片", ShadowToast.getTextOfLatestToast());

        pick(league, R.id.image_add01, 2);
        // After two site photos, the third slot becomes visible for another one.
        assertEquals(View.VISIBLE, league.findViewById(R.id.image_add03).getVisibility());
        pick(league, R.id.image_license, 1);
        pick(league, R.id.image_namecard, 1);
        tap(league.findViewById(R.id.btn_login));
        assertTrue(AppHost.waitFor(league::isFinishing));
        assertEquals("申请已提交，请耐心等待审核！", ShadowToast.getTextOfLatestToast());
        String sent = "";
        // Keeps the last record that mentions the company.
        for (Object record : LocalServer.records("joinApply")) if (record.toString().contains(company)) sent = record.toString();
        // Phone and province must be sent, and both site photos, the licence and the card must
        // carry /upload/ paths; no third site photo field may appear, since only two were picked.
        assertTrue(sent, sent.contains("\"telphon\":\"0595-12345678\"") && sent.contains("\"province\":\"福建省\""));
        for (String photo : new String[]{"picPathFile1", "picPathFile2", "licencePathFile", "cardPathFile"})
            assertTrue(sent, sent.contains("\"" + photo + "\":\"/upload/"));
        assertFalse(sent, sent.contains("picPathFile3"));
    }

    // ---- J38-J40: the forum ----

    @Test
    public void recruitmentListShowsPostsWithUnreadMarksViewsAndANewPostButton() throws Exception {
        // The employ button opens the recruitment list, where the seeded post shows 20 views and 1
        // comment and is marked unread.
        Activity expert = expertPage(newUser(true)); // answered this month: no questions first
        tap(expert.findViewById(R.id.btn_employ));
        Activity forum = next(expert);
        assertEquals("人才招聘", text(forum, R.id.tx_title));
        ListView list = rows(forum);
        int i = find(list, "招聘变速箱维修技师2名");
        assertEquals(Arrays.asList("20", "1"), Arrays.asList(cell(list, i, R.id.tx_look), cell(list, i, R.id.tx_comments)));
        assertEquals(View.VISIBLE, row(list, i).findViewById(R.id.iamge_tips).getVisibility()); // unread
        // The add button asks PostForumActivity for a result with ForumType 1.
        tap(forum.findViewById(R.id.image_addforum));
        IntentForResult write = shadowOf(forum).getNextStartedActivityForResult();
        assertEquals(PostForumActivity.class.getName(), write.intent.getComponent().getClassName());
        assertEquals(1, write.intent.getIntExtra("ForumType", -1));
    }

    @Test
    public void threadCountsTheViewMarksItReadAndTakesReplies() throws Exception {
        // A unique title posted by the agent is new to the fresh user, so it starts unread with 0
        // views.
        String title = "离合打滑 " + System.nanoTime();
        AppHost.post("forumPost/add", AppHost.session(AGENT),
                "title", title, "contents", "怠速正常，起步打滑");
        Activity expert = expertPage(newUser(true));
        tap(expert.findViewById(R.id.btn_discussion_area));
        Activity forum = next(expert);
        ListView list = rows(forum);
        int i = find(list, title);
        assertEquals(View.VISIBLE, row(list, i).findViewById(R.id.iamge_tips).getVisibility()); // unread
        assertEquals("0", cell(list, i, R.id.tx_look));
        // performItemClick takes the adapter position, so the header count is added to the data
        // index.
        list.performItemClick(row(list, i), list.getHeaderViewsCount() + i, i);
        Activity thread = next(forum);
        assertEquals(Arrays.asList(title, "怠速正常，起步打滑"), Arrays.asList(text(thread, R.id.tx_mtitle), text(thread, R.id.tx_content)));

        // An empty reply is refused with a toast; a real one shows success, appears as the first
        // comment row and clears the input.
        tap(thread.findViewById(R.id.btn_comments));
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        ((TextView) thread.findViewById(R.id.ed_comments)).setText("先查油位");
        tap(thread.findViewById(R.id.btn_comments));
        assertTrue(AppHost.waitFor(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("先查油位", cell(rows(thread), 0, R.id.tx_content));
        assertEquals("", text(thread, R.id.ed_comments));

        // Pulling down reloads from the server, which now counts one view and marks the post read,
        // so the unread mark is gone.
        pull((PullToRefreshListView) forum.findViewById(R.id.listview), false); // the server's count and read mark
        assertTrue(AppHost.waitFor(() -> cell(list, find(list, title), R.id.tx_look).equals("1")));
        assertEquals(View.GONE, row(list, find(list, title)).findViewById(R.id.iamge_tips).getVisibility());
    }

    @Test
    public void newPostWithPictureIsInTheListAfterwards() throws Exception {
        File photo = image("fault.png");
        Activity forum = homeTile(newUser(true), R.id.hv_resources);
        assertEquals("技术求救", text(forum, R.id.tx_title));
        rows(forum);
        tap(forum.findViewById(R.id.image_addforum));
        IntentForResult write = shadowOf(forum).getNextStartedActivityForResult();
        Activity post = AppHost.start(write.intent);
        assertEquals("技术资源求救发帖", text(post, R.id.tx_title));
        tap(post.findViewById(R.id.btn_submit));
        assertEquals("请输入帖子标题", ShadowToast.getTextOfLatestToast());

        // The picture goes through a picker that starts its own gallery request; the gallery is
        // answered with the file's Uri, and the picker's result is then handed to the post screen.
        tap(post.findViewById(R.id.image_add));
        IntentForResult select = shadowOf(post).getNextStartedActivityForResult();
        Activity picker = AppHost.start(select.intent);
        IntentForResult gallery = shadowOf(picker).getNextStartedActivityForResult();
        shadowOf(picker).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(post).receiveResult(select.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // A picked picture turns the add image into a BitmapDrawable.
        assertTrue(((ImageView) post.findViewById(R.id.image_add)).getDrawable() instanceof BitmapDrawable);

        String title = "新帖 " + System.nanoTime();
        ((TextView) post.findViewById(R.id.ed_title)).setText(title);
        ((TextView) post.findViewById(R.id.ed_content)).setText("变速箱异响，求助");
        tap(post.findViewById(R.id.btn_submit));
        assertTrue(AppHost.waitFor(post::isFinishing));
        assertEquals("发帖成功", ShadowToast.getTextOfLatestToast());
        // The post screen's result is handed to the forum list, which must then contain the new
        // title.
        shadowOf(forum).receiveResult(write.intent, shadowOf(post).getResultCode(), shadowOf(post).getResultIntent());
        ListView list = ((PullToRefreshListView) forum.findViewById(R.id.listview)).getRefreshableView();
        assertTrue(AppHost.waitFor(() -> find(list, title) >= 0));
    }

    @Test
    public void listsLoadTenPostsAPageAndSayWhenThereAreNoMore() throws Exception {
        String phone = newUser(true), session = AppHost.session(phone);
        int total = AppHost.post("helpPost/findPostPage", session).getAsJsonObject("data").get("total").getAsInt();
        int posts = Math.max(11, total); // more than a page; assumed at most two
        for (int i = total; i < posts; i++)
            AppHost.post("helpPost/add", session, "title", "求助 " + i, "contents", "变速箱故障");
        Activity forum = homeTile(phone, R.id.hv_resources);
        PullToRefreshListView ptr = (PullToRefreshListView) forum.findViewById(R.id.listview);
        ListView list = rows(forum);
        // A page holds 10; the failed and repeated second page brings the count to every post.
        assertEquals(10, size(list));
        AppHost.pullUpFailedThenAgain(ptr, "findPostPage"); // the second page again
        assertTrue(AppHost.waitFor(() -> size(list) == posts));
        // Pulling up after the last page toasts that there is no more and keeps the count; pulling
        // down reloads only the first 10.
        pull(ptr, true);
        assertTrue(AppHost.waitFor(() -> "没有更多了！".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(posts, size(list));
        pull(ptr, false);
        assertTrue(AppHost.waitFor(() -> size(list) == 10));
    }

    @Test
    public void timeOfAStringOutOfItsFormatIsMinusOneNotTheTimeBefore() {
        // A string in the expected pattern gives a positive time, and one in another format gives
        // -1 rather than an earlier parsed time.
        assertTrue(Time.getTime("2013-11-1 13:11:33") > 0);
        assertEquals(-1, Time.getTime("2013年11月1日"));
    }
}
