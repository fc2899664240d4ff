/*
 * Robolectric tests that drive the app's screens, one per feature, against a local server that is
 * ensured once when the class loads. home() and carDetail() walk from launch through the VIN tile
 * to a car detail screen, and most tests branch from there into the engine or transmission quote,
 * filling info, correction, web pages and shop lists. nextForResult, rows and row read what an
 * activity started for a result and what a list shows, with header views left out. Expected
 * addresses are built by url() from the oil.server.url property, so each assertion stays tied to
 * whichever server address the run uses.
 */
package com.cloud.oil;

import static com.cloud.oil.AppHost.next;
import static com.cloud.oil.AppHost.pull;
import static com.cloud.oil.AppHost.tap;
import static com.cloud.oil.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import com.Galdator.UtilTools.CountDownerDigitalClock;
import com.cloud.oil.Fragment.AccessoriesFragment;
import com.cloud.oil.server.LocalServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zendetor.Image.SelectPictureActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** J21-J29: fault codes, oil quotes, filling info, data correction, products, training, web pages, parts shops. */
@RunWith(AppRunner.class)
public class FaultOilTest {
    static {
        // Runs once, when the class loads, so the server is in place before the first test starts
        // any screen.
        AppHost.ensureServer();
    }

    /**
     * The base comes from a system property; if it is unset, Java string concatenation yields
     * "null" followed by the path, so every URL assertion would fail.
     */
    private static String url(String path) {
        return System.getProperty("oil.server.url") + path;
    }

    /** The activity that {@code from} started for a result (fragments' plain starts count as request -1: skipped). */
    private static ShadowActivity.IntentForResult nextForResult(Activity from) throws Exception {
        // A one-element array holds the value found inside the lambda, which can only capture
        // effectively final variables.
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        assertTrue(AppHost.waitFor(() -> {
            // Drains the result queue past each request code -1 entry, stopping at the first real
            // request for a result or when the queue is empty; on empty, waitFor retries the whole
            // lambda later.
            while ((next[0] = shadowOf(from).getNextStartedActivityForResult()) != null && next[0].requestCode == -1) {
            }
            return next[0] != null;
        }));
        // The same start also sits in the plain started-activity queue; this consumes that entry
        // and checks it is the same intent (filterEquals compares action, data, type, component
        // and categories, not extras).
        assertTrue(next[0].intent.filterEquals(shadowOf(from).getNextStartedActivity()));
        return next[0];
    }

    /** The home screen of a user whose login was saved: the tiles log in silently first. */
    private static NewMainActivity home() throws Exception {
        NewMainActivity main = AppHost.startApp();
        // The account is saved only after the app is up; the tiles tapped afterwards rely on it to
        // log in.
        AppHost.account("13800000000");
        return main;
    }

    /** Home, VIN tile, the VIN of the 2016 Sagitar 1.6 (its second configuration): the car detail screen. */
    private static Activity carDetail() throws Exception {
        NewMainActivity main = home();
        tap(main, R.id.hv_vin_conservation);
        Activity vin = next(main);
        ((EditText) vin.findViewById(R.id.ed_code)).setText("LFV2A21K8G3000002");
        tap(vin, R.id.btn_confirm2);
        // Answers the configuration choice the VIN screen asked for, with result code 10002 and
        // pos 1, the zero-based index of the second configuration.
        shadowOf(vin).receiveResult(nextForResult(vin).intent, 10002, new Intent().putExtra("pos", 1));
        return next(vin);
    }

    private static ListAdapter rows(ListView list) {
        // Pull-to-refresh lists carry header views; unwrapping the HeaderViewListAdapter makes
        // counts and positions cover the data rows only.
        ListAdapter adapter = list.getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    private static List<String> row(ListView list, int i) {
        // Builds a fresh view for data row i, with no view to recycle, and returns its visible
        // texts in order.
        return AppHost.visibleTexts(rows(list).getView(i, null, list));
    }

    @Test
    public void faultCodeListsEveryMatchAndToastsAnEmptyOrUnknownCode() throws Exception {
        NewMainActivity main = home();
        FragmentTabHost tabs = (FragmentTabHost) main.findViewById(android.R.id.tabhost);
        // Clicks the second tab, then waits until the host reports it current and idles so its
        // nested fragments can attach before their views are looked up.
        tabs.getTabWidget().getChildTabViewAt(1).performClick();
        assertTrue(AppHost.waitFor(() -> tabs.getCurrentTab() == 1));
        AppHost.idle(100);
        Fragment union = main.getSupportFragmentManager().findFragmentByTag("2");
        View fault = union.getChildFragmentManager().findFragmentByTag("1").getView();
        EditText code = (EditText) fault.findViewById(R.id.ed_code);
        ListView list = (ListView) fault.findViewById(R.id.listview);

        // With the code field empty, the toast appears at once, with no reply to wait for.
        tap(fault.findViewById(R.id.btn_login));
        assertEquals("请输入故障代码", ShadowToast.getTextOfLatestToast());

        code.setText("P0700");
        tap(fault.findViewById(R.id.btn_login));
        // P0700 fills two entries; row(list, 1) reads the second, its description and the makes it
        // applies to.
        assertTrue(AppHost.waitFor(() -> list.getAdapter().getCount() == 2));
        assertEquals(Arrays.asList("自动变速箱电磁阀电路故障，检查阀体与线束。", "该OBD故障码适用于：别克"), row(list, 1));

        code.setText("P1234");
        tap(fault.findViewById(R.id.btn_login));
        // The unknown code is answered asynchronously, so the test waits for the toast; the list
        // is then empty, so earlier results do not linger.
        assertTrue(AppHost.waitFor(() -> "该OBD故障码查询不到！".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void engineQuoteLoadsOnOpenAndSwitchesBetweenTheTwoOils() throws Exception {
        Activity car = carDetail();
        tap(car, R.id.btn_engine);
        Activity engine = next(car);
        assertEquals("1.6L", text(engine, R.id.tx_displacement));
        // The scroll view becomes visible only once the quote reply has arrived, so the price
        // fields below are read after that.
        assertTrue(AppHost.waitFor(() -> engine.findViewById(R.id.scrollView1).getVisibility() == View.VISIBLE));
        assertEquals("推荐用油:蓝鲸 SN 5W-30 全合成", text(engine, R.id.tx_recommended));
        assertEquals("可用机油:蓝鲸 SM 10W-40 半合成", text(engine, R.id.tx_available));
        assertEquals("337.0元", text(engine, R.id.tx_actual_price));

        // Tapping the available oil switches the per-litre price and also which oil the quotation
        // button links to, id=2 instead of id=1.
        tap(engine, R.id.layout_available);
        assertEquals("40.0元/L", text(engine, R.id.tx_discountprice));
        tap(engine, R.id.btn_quotation);
        Intent web = shadowOf(engine).getNextStartedActivity();
        assertEquals(url("/web/oil/extend?id=2"), web.getStringExtra("URL"));
        assertTrue(web.getBooleanExtra("IsOpenImage", false));

        Serializable car1 = engine.getIntent().getSerializableExtra("CarData");
        // With oilNormal blanked in the car data, the screen is restarted on that car; its
        // available line then shows the recommended oil.
        ReflectionHelpers.setField(car1, "oilNormal", ""); // a car whose quote holds its recommended oil alone
        Activity single = AppHost.start(new Intent(engine.getIntent()).putExtra("CarData", car1));
        assertTrue(AppHost.waitFor(() -> single.findViewById(R.id.scrollView1).getVisibility() == View.VISIBLE));
        assertEquals("可用机油:蓝鲸 SN 5W-30 全合成", text(single, R.id.tx_available));
    }

    @Test
    public void quoteCountdownShowsHundredthsWarnsOnceAtFiveMinutesAndLetsGoWhenRemoved() throws Exception {
        Activity car = carDetail();
        tap(car, R.id.btn_engine);
        CountDownerDigitalClock clock = (CountDownerDigitalClock) next(car).findViewById(R.id.tx_timer);
        int[] warnings = {0};
        clock.setClockListener(new CountDownerDigitalClock.ClockListener() {
            public void timeEnd() {
            }

            public void remainFiveMinutes() {
                warnings[0]++;
            }
        });
        // 300500 ms is five minutes plus half a second, so the five-minute mark is crossed shortly
        // after the clock starts.
        long end = System.currentTimeMillis() + 300500; // five minutes left in half a second
        clock.setEndTime(end);
        // The loop ends at end − 298000, about 2.5 s from start, when roughly 298 s remain;
        // several ticks fall under five minutes, yet the warning must count exactly 1.
        while (System.currentTimeMillis() < end - 298000) { // the clock's ticks, 100 ms apart, through that second
            Thread.sleep(100);
            AppHost.idle(100);
        }
        assertEquals(1, warnings[0]);
        // Worked example: 298234 ms is 298 s, which is 00:04:58, and the leftover 234 ms shows as
        // 23 hundredths, truncated.
        assertEquals("促销倒计时：00:04:58  23", CountDownerDigitalClock.dealTimeString(298234));

        ((ViewGroup) clock.getParent()).removeView(clock);
        // Detaching the clock from its parent must leave no content observer on the
        // Settings.System URI.
        assertTrue(shadowOf(clock.getContext().getContentResolver()).getContentObservers(Settings.System.CONTENT_URI).isEmpty());
    }

    @Test
    public void transmissionQuoteOfTheUsersProductWithItsTotalsToTheFen() throws Exception {
        Activity car = carDetail();
        tap(car, R.id.btn_transmission);
        Activity quote = next(car);
        assertEquals("ATF-6", text(quote, R.id.tx_oiltype)); // the user's product is 传孚
        // The benefit price is read only after the view has text, which shows the quote reply has
        // been applied.
        assertTrue(AppHost.waitFor(() -> text(quote, R.id.tx_benefitprice).length() > 0));
        // 33.3, 16.65 and 4.1 yuan are a fen short of themselves in doubles: each is rounded to the fen
        assertEquals(Arrays.asList("33.3元/L", "16.65元/L", "8.2元", "辅料清洗剂2瓶", "474.6元", "341.4元", "133.2元"),
                Arrays.asList(text(quote, R.id.tx_uniformprice), text(quote, R.id.tx_discountprice), text(quote, R.id.tx_washprice),
                        text(quote, R.id.tx_boxcount), text(quote, R.id.tx_uniformprice2), text(quote, R.id.tx_discountprice2),
                        text(quote, R.id.tx_benefitprice)));
    }

    @Test
    public void fillingInfoOpensEachPictureMoreDetailsAndTheCorrection() throws Exception {
        Activity car = carDetail();
        tap(car, R.id.btn_transmission);
        Activity quote = next(car);
        tap(quote, R.id.btn_login);
        Activity refuel = next(quote);
        assertEquals("手自一体", text(refuel, R.id.tx_gearcasetype));
        assertEquals("加注完成后热车检查油位", text(refuel, R.id.tx_oilpath4_introductions));

        // The fourth picture opens the pager at zero-based index 3, and the URL list it carries
        // holds that picture's address at the same index.
        tap(refuel, R.id.image_oilpath4);
        Activity pager = next(refuel);
        assertEquals(3, ((ViewPager) pager.findViewById(R.id.vp_image_pager)).getCurrentItem());
        assertEquals(url("/img/oilpath/4.png"),
                ((ArrayList<?>) pager.getIntent().getSerializableExtra("image_urls")).get(3));

        // The more-details page is started with a title and a URL built from the car's id; since
        // it is read from the queue, it is not started as an activity here.
        tap(refuel, R.id.btn_more);
        Intent web = shadowOf(refuel).getNextStartedActivity();
        assertEquals("更多详情", web.getStringExtra("TITLE"));
        assertEquals(url("/web/carInfo/extend?id=2"), web.getStringExtra("URL"));
        tap(refuel, R.id.btn_login);
        assertEquals(MeansReviseActivity.class.getName(), shadowOf(refuel).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void dataCorrectionSendsThreeSpecsAndThreePickedPictures() throws Exception {
        Activity car = carDetail();
        tap(car, R.id.btn_transmission);
        Activity quote = next(car);
        tap(quote, R.id.btn_login);
        Activity refuel = next(quote);
        tap(refuel, R.id.btn_login);
        Activity means = next(refuel);
        int[] specs = {R.id.ed_spec1, R.id.ed_spec2, R.id.ed_spec3};
        for (int i = 0; i < 3; i++) ((EditText) means.findViewById(specs[i])).setText("规格" + (i + 1));
        // The three specs are filled but no picture has been picked yet, so submitting stops at
        // the toast.
        tap(means, R.id.btn_login);
        assertEquals("请选择上传放油位置图", ShadowToast.getTextOfLatestToast());

        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 300×200 PNG serves as the picked photo; its shorter side decides the square crop
            // checked at the end.
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // For each of the three slots: the correction screen starts the picture picker for a
        // result with Wide 1, the picker asks the system to pick, and the test answers with the
        // file URI. The picker then finishes with FINISH_REQUEST_CODE as its result code, and the
        // test forwards that result to the correction screen.
        for (int id : new int[]{R.id.image_11, R.id.image_21, R.id.image_31}) {
            tap(means, id);
            ShadowActivity.IntentForResult select = nextForResult(means);
            assertEquals(1, select.intent.getIntExtra("Wide", 0));
            Activity picker = AppHost.start(select.intent);
            ShadowActivity.IntentForResult pick = nextForResult(picker);
            assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
            shadowOf(picker).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            assertEquals(SelectPictureActivity.FINISH_REQUEST_CODE, shadowOf(picker).getResultCode());
            shadowOf(means).receiveResult(select.intent, SelectPictureActivity.FINISH_REQUEST_CODE, shadowOf(picker).getResultIntent());
        }
        // Counting first keeps the check independent of records other tests left on the server.
        int before = LocalServer.records("infoFix").size();
        tap(means, R.id.btn_login);
        assertTrue(AppHost.waitFor(means::isFinishing));
        // Result code 10002 is what the screen returns after a successful submission.
        assertEquals(10002, shadowOf(means).getResultCode());
        List<?> fixes = LocalServer.records("infoFix"); // the server's own Gson objects: read through their text
        assertEquals(before + 1, fixes.size());
        // The new record is at index before, just past the earlier ones.
        JsonObject fix = JsonParser.parseString(fixes.get(before).toString()).getAsJsonObject();
        assertEquals("规格3", fix.get("spec3").getAsString());
        // userId 1 belongs to the account that home() saved.
        assertEquals(1, fix.get("userId").getAsInt());
        for (String file : new String[]{"oilPath11File", "oilPath12File", "oilPath13File"}) {
            // Each stored picture is fetched back from the server; a 300×200 image cropped to 1:1
            // comes out 200×200.
            try (InputStream in = new URL(url(fix.get(file).getAsString())).openStream()) {
                Bitmap sent = BitmapFactory.decodeStream(in);
                assertEquals(200, sent.getWidth()); // cut to Wide:Hige = 1:1
                assertEquals(200, sent.getHeight());
            }
        }
    }

    @Test
    public void productsListAndOpenTheirDetails() throws Exception {
        Activity products = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), OilProductsActivity.class));
        ListView list = ((PullToRefreshListView) products.findViewById(R.id.listview)).getRefreshableView();
        // Four rows once the first page arrives; position 2 in performItemClick counts the header
        // view, unlike row().
        assertTrue(AppHost.waitFor(() -> rows(list).getCount() == 4));
        list.performItemClick(null, 2, 0);
        Activity details = next(products);
        assertEquals("CVT 无级变速箱油 4L", text(details, R.id.tx_name));
        assertEquals("￥328.00", text(details, R.id.tx_price));
        int[] at = new int[2];
        details.findViewById(R.id.image_top).getLocationOnScreen(at);
        // An x of 0 means the picture begins at the screen's left edge.
        assertEquals(0, at[0]); // the picture is as wide as the screen: it starts at its left edge
        tap(details, R.id.image_top);
        Activity pager = next(details);
        assertEquals(Arrays.asList(url("/img/product/2.png")),
                pager.getIntent().getSerializableExtra("image_urls"));
    }

    @Test
    public void trainingTileListsCoursesAndARowOpensItsPage() throws Exception {
        NewMainActivity main = home();
        tap(main, R.id.hv_conservation);
        Activity training = next(main);
        ListView list = ((PullToRefreshListView) training.findViewById(R.id.listview)).getRefreshableView();
        assertTrue(AppHost.waitFor(() -> rows(list).getCount() == 3));
        assertEquals("CVT变速箱保养要点", row(list, 1).get(0));
        // List position 2 counts the header, so it is data row 1, the same course read just above.
        list.performItemClick(null, 2, 0);
        Activity web = next(training);
        assertEquals("CVT变速箱保养要点", text(web, R.id.tx_title));
        WebView page = (WebView) web.findViewById(R.id.web);
        assertEquals(url("/web/course/extend?id=2"), shadowOf(page).getLastLoadedUrl());
        // A link that is not an image returns false, so the WebView loads it itself rather than
        // opening another screen.
        assertFalse(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://127.0.0.1/x"));
    }

    @Test
    public void webPageShowsProgressAndOpensTappedImagesInThePager() throws Exception {
        Activity car = carDetail();
        tap(car, R.id.btn_engine);
        Activity engine = next(car);
        assertTrue(AppHost.waitFor(() -> engine.findViewById(R.id.scrollView1).getVisibility() == View.VISIBLE));
        tap(engine, R.id.btn_quotation);
        Activity web = next(engine);
        assertEquals("机油报价", text(web, R.id.tx_title));
        WebView page = (WebView) web.findViewById(R.id.web);
        String url = shadowOf(page).getLastLoadedUrl();
        assertEquals(url("/web/oil/extend?id=1"), url);
        // The page is fetched straight from the server to check that it holds the oil's heading
        // and a link to its picture.
        String html = new String(new URL(url).openStream().readAllBytes(), "UTF-8");
        assertTrue(html.contains("<h2>蓝鲸 SN 5W-30 全合成</h2>"));
        String image = url("/img/oil/1.png");
        assertTrue(html.contains("<a href=\"" + image + "\">"));

        ProgressBar progress = (ProgressBar) web.findViewById(R.id.progressBar1);
        // Progress below 100 keeps the bar visible and set to that value; 100 hides it.
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 40);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(40, progress.getProgress());
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
        assertEquals(View.GONE, progress.getVisibility());

        // Tapping an image link returns true and opens the pager with just that image.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, image));
        Activity pager = next(web);
        assertEquals(Arrays.asList(image), pager.getIntent().getSerializableExtra("image_urls"));
    }

    @Test
    public void partsShopsFromTheExpertScreenWithACallButton() throws Exception {
        NewMainActivity main = home();
        tap(main, R.id.hv_specialist);
        Activity experts = next(main);
        tap(experts, R.id.btn_accessories);
        Intent[] next = new Intent[1];
        // peekNextStartedActivity looks without consuming, so the branch below can still take the
        // start from the queue.
        assertTrue(AppHost.waitFor(() -> (next[0] = shadowOf(experts).peekNextStartedActivity()) != null));
        if (next[0].getComponent().getClassName().equals(QuestionActivity.class.getName())) {
            // not answered this month: the questions come first, then the shops
            shadowOf(experts).receiveResult(nextForResult(experts).intent, 10002, new Intent());
        }
        Activity shops = next(experts);
        assertEquals(AccessoriesActivity.class, shops.getClass());
        ListView list = ((PullToRefreshListView) shops.findViewById(R.id.listview)).getRefreshableView();
        assertTrue(AppHost.waitFor(() -> rows(list).getCount() == 10));
        assertEquals(Arrays.asList("鑫源汽配城", "0595-22000001", "主营:变速箱配件、滤芯", "泉州市丰泽区田安路101号", "拨打"), row(list, 0));
        rows(list).getView(0, null, list).findViewById(R.id.btn_callphone).performClick();
        // The call button starts the dialer through the application, so it is read from the
        // application's queue with ACTION_DIAL and a tel: URI.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:0595-22000001", dial.getAction() + " " + dial.getDataString());
    }

    @Test
    public void pullUpAddsTheShortLastPageThenSaysNoMore() throws Exception {
        Activity shops = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), AccessoriesActivity.class));
        PullToRefreshListView ptr = (PullToRefreshListView) shops.findViewById(R.id.listview);
        ListView list = ptr.getRefreshableView();
        assertTrue(AppHost.waitFor(() -> rows(list).getCount() == 10));
        AppHost.pullUpFailedThenAgain(ptr, "fittingsShop/"); // the failed page is asked for again
        // 12 rows is the first page of 10 plus a short page of 2; a page shorter than 10 marks the
        // end.
        assertTrue(AppHost.waitFor(() -> rows(list).getCount() == 12));
        // Idling lets the previous refresh settle before the next pull is accepted.
        AppHost.idle(1000);
        pull(ptr, true);
        assertTrue(AppHost.waitFor(() -> "没有更多了！".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(12, rows(list).getCount());
        AppHost.idle(1000);
        // Pulling the other way reloads page 1, dropping back to 10 rows.
        pull(ptr, false);
        assertTrue(AppHost.waitFor(() -> rows(list).getCount() == 10));
    }

    @Test
    public void emptyFirstPageShowsTheEmptyViewWhichReloads() throws Exception {
        // A plain FragmentActivity hosts the fragment directly, built with 3, without the app's
        // own screens around it.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new AccessoriesFragment(3)).commitNow();
        // recreate() rebuilds the activity, so the list checked below belongs to the re-created
        // fragment, not the one built with 3.
        FragmentActivity host = controller.recreate().get(); // the system makes the fragment anew, of the same type
        ListView list = ((PullToRefreshListView) host.findViewById(R.id.listview)).getRefreshableView();
        assertTrue(AppHost.waitFor(() -> list.getEmptyView() != null && list.getEmptyView().isShown()));
        assertTrue(AppHost.visibleTexts(list.getEmptyView()).contains("暂无数据"));
        // The latest dialog is kept so a new loading dialog can be told apart from the first
        // load's.
        Dialog first = ShadowDialog.getLatestDialog();
        list.getEmptyView().performClick();
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != first)); // "加载中": page 1 asked again
        Dialog reload = ShadowDialog.getLatestDialog();
        // Once the reload's dialog closes, the reply is still empty and the empty view stays
        // shown.
        assertTrue(AppHost.waitFor(() -> !reload.isShowing()));
        assertTrue(list.getEmptyView().isShown());
    }
}

