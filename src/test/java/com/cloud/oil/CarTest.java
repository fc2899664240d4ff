/*
 * Drives the app's home tab, city picker, VIN and manual car lookups, car detail, correction,
 * query history, daily share offer, forum questions and helpdesk chat as a user would, against the
 * one local server that AppRunner keeps outside the sandbox. Most tests start the app through
 * AppHost.startApp, tap a view, wait for the activity it starts with AppHost.next and start that
 * activity themselves. Pickers go through pick, which hands the picker's result back to the screen
 * that opened it. State outlives a test: GlobalVariable statics, the app's SpUtils settings and
 * the server's records, so tests compare counts taken before and after rather than totals.
 */
package com.cloud.oil;

import static com.cloud.oil.AppHost.account;
import static com.cloud.oil.AppHost.deviceAt;
import static com.cloud.oil.AppHost.next;
import static com.cloud.oil.AppHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.*;
import android.widget.*;
import com.Galdator.Adapter.CarAdapter.CarSearchNonAdapter;
import com.Galdator.Entity.CarBrandDataEntity;
import com.Galdator.Entity.CarInfoDataEntity;
import com.Galdator.Entity.QueryRecordEntity;
import com.Galdator.Variable.GlobalVariable;
import com.cloud.oil.server.LocalServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.helpdesk.easeui.ui.ChatActivity;
import com.zendetor.Activity.CityActivity;
import com.zendetor.Adapter.CitysearchNonAdapter;
import com.zendetor.Tools.SpUtils;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J11-J20: Home tab, city picker, VIN and manual lookup, car detail, correction, history, share, questions, chat. */
@RunWith(AppRunner.class)
public class CarTest {
    static {
        // Runs when the class loads, before any test starts the app; ensureServer only starts a
        // server when oil.server.url is unset, so every test class in the JVM shares one server
        // and its data.
        AppHost.ensureServer();
    }

    private static final String VIN = "LFV2A21K8G3000001"; // two configurations of the 速腾 in data.json

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A new user registered on the server, saved as the app's account (not logged in). */
    private static void newUser() throws Exception {
        // The account is only saved here; the app logs in with it silently the first time a gated
        // tile is tapped.
        AppHost.account(AppHost.newUser("传孚"));
    }

    /** Taps the view, opens the picker it starts, lets {@code choose} pick and hands the result back. */
    private static void pick(Activity a, int id, Class<?> picker, Choice choose) throws Exception {
        // Order matters: next waits for the started intent and checks its class, start creates the
        // picker, and receiveResult delivers the picker's code and data to the opener's
        // onActivityResult; without that last step the opener never sees the choice.
        tap(a, id);
        Intent intent = next(a, picker);
        Activity p = AppHost.start(intent);
        choose.on(p);
        // A picker that has not finished has not set its final result, so the hand-back would
        // carry nothing.
        assertTrue(p.isFinishing());
        shadowOf(a).receiveResult(intent, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
    }

    /**
     * A separate interface rather than Consumer, because the picker actions call helpers that
     * throw checked exceptions.
     */
    interface Choice {
        void on(Activity picker) throws Exception;
    }

    private static void clickRow(Activity a, int listId, int position) {
        AdapterView<?> list = (AdapterView<?>) a.findViewById(listId);
        // The row view comes straight from the adapter with no convertView, so a row works even
        // when it is off screen; the row id passed is the position, not the adapter's item id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static List<String> texts(Activity a, int... ids) {
        List<String> out = new ArrayList<>();
        for (int id : ids) {
            // Every id must name a TextView, otherwise the cast throws.
            out.add(((TextView) a.findViewById(id)).getText().toString());
        }
        return out;
    }

    /** Types on the VIN screen's own keyboard ('<' is its delete key): a tap at the centre of each key. */
    private static void type(Activity vin, String keys) {
        // Lets posted work on the main looper run before the keys are read and touched.
        AppHost.idle(200);
        KeyboardView board = (KeyboardView) vin.findViewById(R.id.keyboard_view);
        for (char ch : keys.toCharArray()) {
            for (Keyboard.Key key : board.getKeyboard().getKeys()) {
                // A key matches on its first code: '<' means KEYCODE_DELETE, any other character
                // matches its own char code ('L' matches 76); every key that matches is touched,
                // so a character on two keys would be typed twice.
                if (key.codes[0] == (ch == '<' ? Keyboard.KEYCODE_DELETE : ch)) {
                    // The centre is in the keyboard view's own coordinates, which is what
                    // dispatchTouchEvent on that view expects.
                    touch(board, key.x + key.width / 2f, key.y + key.height / 2f, 0, 0);
                }
            }
        }
    }

    /** A touch at (x, y), dragged by (dx, dy) before it lifts. */
    private static void touch(View v, float x, float y, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Halfway and full moves spaced 500 ms apart in event time give scrolling views such as
        // the wheel and swipe list a drag with a speed; with dx and dy zero it is a plain press
        // and lift.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, x + dx / 2, y + dy / 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 1500, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    /** The VIN screen from its tile (the seeded user logs in silently), keyboard up. */
    private static Activity vinScreen() throws Exception {
        NewMainActivity main = AppHost.startApp();
        // Saved after the app starts, so the tile tap below finds the seeded account and logs in
        // without the login screen.
        account("13800000000");
        tap(main, R.id.hv_vin_conservation);
        Activity vin = AppHost.start(next(main, VINNumberActivity.class));
        // A touch on the VIN field brings up the screen's own keyboard.
        touch(vin.findViewById(R.id.ed_code), 10, 10, 0, 0);
        return vin;
    }

    /** Types the VIN's keys, looks it up and picks the configuration at {@code row}; returns the car detail intent. */
    private static Intent lookUp(Activity vin, String keys, int row) throws Exception {
        type(vin, keys);
        pick(vin, R.id.btn_confirm2, SelectionActivity.class, sel -> {
            // With row 0 there is no drag and the wheel keeps its first configuration; row 1 drags
            // it up by 60 pixels.
            touch(sel.findViewById(R.id.loopView1), 100, 200, 0, -60 * row); // drag the wheel up by a row
            // Gives the wheel time to settle on its row before the confirm tap reads it.
            AppHost.idle(1000);
            sel.findViewById(R.id.tx_confirm).performClick();
        });
        return next(vin, VINDataActivity.class);
    }

    private static CarInfoDataEntity car(Intent detail) {
        return (CarInfoDataEntity) detail.getSerializableExtra("CarData");
    }

    /** brand, factory, type, output and vin of each stored query, oldest first. */
    private static List<String> history() {
        List<String> out = new ArrayList<>();
        // Fields are joined with "/", so empty fields show as empty segments: a VIN query saves no
        // factory or output, giving "大众//速腾//LFV2A21K8G3000001".
        for (QueryRecordEntity r : GlobalVariable.FindAllData()) {
            out.add(String.join("/", r.getCarBrand(), r.getCarFactorys(), r.getCarType(), r.getOutPut(), r.getVin()));
        }
        return out;
    }

    @Test
    public void homeTabLocatesAndSwitchesToTheLocatedCity() throws Exception {
        deviceAt(24.48, 118.09, "厦门市", "福建省厦门市思明区");
        NewMainActivity main = AppHost.startApp();
        assertEquals(Arrays.asList("泉州市"), texts(main, R.id.tx_positioning)); // seeded at the first run
        // The dialog comes only after work off the main thread, so the looper runs until it
        // appears.
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.visibleTexts(dialog.getWindow().getDecorView()).contains("是否切换到定位城市：厦门市"));
        // Accepting the offer must update the label, the global city, the saved setting, the
        // address and the start coordinates together, as the next asserts check.
        dialog.findViewById(R.id.btn_alert_positive).performClick();
        AppHost.idle(100);
        assertEquals(Arrays.asList("厦门市"), texts(main, R.id.tx_positioning));
        assertEquals(Arrays.asList("厦门市", "厦门市", "福建省厦门市思明区"),
                Arrays.asList(GlobalVariable.City, SpUtils.getString(main, "City"), GlobalVariable.AddrStr));
        assertEquals(24.48, GlobalVariable.StartLat, 1e-9);
        assertEquals(118.09, GlobalVariable.StartLon, 1e-9);
    }

    @Test
    public void tilesOpenTheirScreensBehindTheLoginGate() throws Exception {
        NewMainActivity main = AppHost.startApp();
        tap(main, R.id.hv_vin_conservation); // no account: the login screen, then the tile's screen
        // The login screen's result is faked with code 10002 and empty data; the main screen then
        // goes on to the tile's screen, as the next line expects.
        shadowOf(main).receiveResult(next(main, NewLoginActivity.class), 10002, new Intent());
        next(main, VINNumberActivity.class);

        account("13800000000"); // a saved account logs in silently
        tap(main, R.id.hv_specialist);
        assertEquals("", next(main, AdvisoryActivity.class).getStringExtra("CID"));
        // The silent login of the seeded user stores its server id, 1, in the settings.
        assertEquals(1, SpUtils.getInt(main, "ID"));
        tap(main, R.id.hv_union);
        next(main, UnionActivity.class);
        tap(main, R.id.hv_conservation);
        next(main, TrainingActivity.class);
        tap(main, R.id.hv_market);
        assertEquals("'袋鼠市场'功能开发中!", ShadowToast.getTextOfLatestToast());
        // The market tile only shows a toast: nothing is started.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void cityPickerSearchesReturnsTheCityAndKeepsItAsRecent() throws Exception {
        deviceAt(24.48, 118.09, "厦门市", "福建省厦门市思明区");
        NewMainActivity main = AppHost.startApp();
        pick(main, R.id.tx_positioning, CityActivity.class, city -> {
            List<String> list = AppHost.visibleTexts(city.getWindow().getDecorView());
            // Located city, a hot city and the first city under A must all be on the picker's
            // screen before any search.
            assertTrue(list.toString(), list.containsAll(Arrays.asList("厦门市", "北京", "安庆"))); // located, hot, A
            assertEquals("安庆", search(city, "ANQ")); // first city
            assertEquals("珠海", search(city, "珠"));
            assertEquals("", search(city, "#")); // no header row
            assertEquals("", search(city, "qq"));
            assertEquals("淄博", search(city, "zi")); // last city
            clickRow(city, R.id.search_list, 0);
            // The city picker returns result code 1002 for a chosen city.
            assertEquals(1002, shadowOf(city).getResultCode());
        });
        // The picker returned "淄博"; the main screen shows and saves it with "市" added.
        assertEquals(Arrays.asList("淄博市"), texts(main, R.id.tx_positioning));
        assertEquals(Arrays.asList("淄博市", "淄博市"), Arrays.asList(GlobalVariable.City, SpUtils.getString(main, "City")));
        Activity again = AppHost.start(new Intent(main, CityActivity.class));
        assertTrue(AppHost.visibleTexts(again.getWindow().getDecorView()).contains("淄博")); // under 最近浏览
    }

    /** What the search box of the city or brand picker finds ("" for its "no result" row). */
    private static String search(Activity a, String typed) {
        ((EditText) a.findViewById(R.id.city_search_edittext)).setText(typed);
        // Cast to AdapterView<ListAdapter> without a check; the search list must hold a
        // ListAdapter.
        ListAdapter adapter = ((AdapterView<ListAdapter>) a.findViewById(R.id.search_list)).getAdapter();
        String found = "";
        // A "no result" adapter stops the loop before its first row, giving ""; otherwise every
        // row is concatenated, so a search that matches two items returns both names run together.
        for (int i = 0; !(adapter instanceof CitysearchNonAdapter || adapter instanceof CarSearchNonAdapter) && i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            // Brand rows are entities and give their brand name; city rows are used as they are,
            // through their string form.
            found += item instanceof CarBrandDataEntity ? ((CarBrandDataEntity) item).getCarBrand() : item;
        }
        return found;
    }

    @Test
    public void vinLookupNeeds17CharactersPicksAConfigurationAndSavesTheQuery() throws Exception {
        // The default zone is changed for the whole JVM, so the finally block must restore it even
        // when an assert fails.
        TimeZone zone = TimeZone.getDefault();
        int utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // Picks the GMT offset that makes the local hour 15: at 3 UTC, (15 - 3 + 36) % 24 - 12
        // gives -12, and 3 o'clock at GMT-12 is 15 o'clock; at 20 UTC it gives -5. The +36 keeps
        // the dividend positive, and the result stays within -12 to +11.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", (15 - utc + 36) % 24 - 12))); // now 15:xx
        try {
            Activity vin = vinScreen();
            assertTrue(vin.findViewById(R.id.keyboard_view).isShown());
            type(vin, VIN + "<"); // its delete key: 16 characters
            assertEquals(Arrays.asList(VIN.substring(0, 16)), texts(vin, R.id.ed_code));
            tap(vin, R.id.btn_confirm2);
            assertEquals("请输入17位数车架号", ShadowToast.getTextOfLatestToast());
            // A condition that never holds runs the looper for all 500 rounds, so a late start of
            // an activity would still be seen below.
            AppHost.waitFor(() -> false);
            assertNull(shadowOf(vin).getNextStartedActivity());

            // Types only the seventeenth character, since the first sixteen are already in the
            // field.
            Intent detail = lookUp(vin, VIN.substring(16), 1);
            assertEquals(Arrays.asList("VW0102", VIN), Arrays.asList(car(detail).getLevelId(), car(detail).getVin()));
            assertEquals(Arrays.asList("大众//速腾//" + VIN), history());
            String time = GlobalVariable.FindAllData().get(0).getTime();
            // Accepts 15 or 16 because the hour may roll over while the test runs.
            assertTrue(time, time.matches("\\d{4}-\\d\\d-\\d\\d 1[56]:\\d\\d:\\d\\d"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void manualLookupSearchesBrandsThenWalksFactoryModelYearOutput() throws Exception {
        Activity vin = vinScreen();
        pick(vin, R.id.tx_brand, CarBrandActivity.class, brands -> {
            assertEquals("本田", search(brands, "BEN")); // first brand
            assertEquals("丰田", search(brands, "feng")); // last brand
            assertEquals("别克", search(brands, "别"));
            assertEquals("", search(brands, "x"));
            search(brands, "");
            AdapterView<?> list = (AdapterView<?>) brands.findViewById(R.id.citys_display);
            list.getAdapter().getView(2, null, list).findViewById(R.id.car_brand_row).performClick(); // ben, bie, da, feng
        });
        int[] steps = {R.id.tx_factorys, R.id.tx_models, R.id.tx_modelsyear, R.id.tx_displacement};
        for (int i = 0; i < steps.length; i++) {
            // Factory, model and year take the first row; the output step takes the second.
            int row = i == 3 ? 1 : 0;
            pick(vin, steps[i], CarParametersActivity.class, p -> clickRow(p, R.id.listViewEx1, row));
        }
        assertEquals(Arrays.asList("大众", "一汽-大众", "速腾", "2016", "1.6"), texts(vin, R.id.tx_brand, R.id.tx_factorys,
                R.id.tx_models, R.id.tx_modelsyear, R.id.tx_displacement));
        tap(vin, R.id.btn_confirm);
        assertEquals("速腾 1.6 手自一体", car(next(vin, VINDataActivity.class)).getCarName());
        // The query made by hand is saved with the VIN of the car the server found, not a typed
        // one.
        assertEquals(Arrays.asList("大众/一汽-大众/速腾/1.6/LFV2A21K8G3000002"), history());
    }

    @Test
    public void carDetailShowsTheCarItsPicturesAndItsButtons() throws Exception {
        Activity detail = AppHost.start(lookUp(vinScreen(), VIN, 1));
        assertEquals(Arrays.asList(VIN, "大众", "速腾", "1.6L", "13.99 万元", "ATF-6"), texts(detail, R.id.tx_vin,
                R.id.tx_carbrand, R.id.tx_cartype, R.id.tx_displacement, R.id.tx_price, R.id.tx_oil_type));
        AdapterView<?> grid = (AdapterView<?>) detail.findViewById(R.id.gridForScrollView1);
        // The picture grid fills from a reply off the main thread, so the test waits for its three
        // items.
        assertTrue(AppHost.waitFor(() -> grid.getAdapter().getCount() == 3));
        clickRow(detail, R.id.gridForScrollView1, 1);
        Intent pager = next(detail, ImagePagerActivity.class);
        assertEquals(3, ((List<?>) pager.getSerializableExtra("image_urls")).size());
        // The pager opens on the picture that was tapped.
        assertEquals(1, ((ViewPager) AppHost.start(pager).findViewById(R.id.vp_image_pager)).getCurrentItem());

        tap(detail, R.id.btn_engine);
        next(detail, EngineActivity.class);
        tap(detail, R.id.btn_transmission);
        next(detail, TransmissionActivity.class);
        tap(detail, R.id.btn_error_correcting);
        next(detail, ErrorCorrectionActivity.class);
        tap(detail, R.id.btn_gearboxrepair);
        assertEquals("", next(detail, AdvisoryActivity.class).getStringExtra("CID"));
    }

    @Test
    public void correctionPicksModelAndGearboxAndSendsTheFix() throws Exception {
        Activity detail = AppHost.start(lookUp(vinScreen(), VIN, 0));
        tap(detail, R.id.btn_error_correcting);
        Activity fix = AppHost.start(next(detail, ErrorCorrectionActivity.class));
        pick(fix, R.id.tx_models, CarParametersActivity.class, p -> clickRow(p, R.id.listViewEx1, 1));
        pick(fix, R.id.tx_gearboxtype, SelectionActivity.class, sel -> sel.findViewById(R.id.tx_confirm).performClick());
        assertEquals(Arrays.asList("朗逸", "双离合", "双离合"), texts(fix, R.id.tx_models, R.id.tx_gearboxtype, R.id.tx_gearboxtype2));
        // Records are counted first because the server keeps records from earlier tests in this
        // JVM.
        int before = LocalServer.records("carFix").size();
        tap(fix, R.id.btn_finish);
        assertTrue(AppHost.waitFor(fix::isFinishing));
        assertEquals("提交成功，感谢您的纠错", ShadowToast.getTextOfLatestToast());
        List<?> sent = LocalServer.records("carFix"); // the server's own Gson classes: read back as text
        assertEquals(before + 1, sent.size());
        // The record at index before is the one this tap sent.
        JsonObject last = JsonParser.parseString(String.valueOf(sent.get(before))).getAsJsonObject();
        List<String> fields = new ArrayList<>();
        for (String k : new String[]{"vin", "carBrand", "carType", "outPut", "gearcaseType"}) {
            fields.add(last.get(k).getAsString());
        }
        assertEquals(Arrays.asList(VIN, "大众", "朗逸", "1.4", "双离合"), fields);
    }

    private static void save(String brand, String factory, String type, String year, String output, String vin) {
        QueryRecordEntity r = new QueryRecordEntity();
        r.setCarBrand(brand);
        r.setCarFactorys(factory);
        r.setCarType(type);
        r.setCarYear(year);
        r.setOutPut(output);
        r.setVin(vin);
        // A fixed time, so the history row's text can be checked exactly.
        r.setTime("2024-01-02 14:05:00");
        GlobalVariable.HistoryData(r); // as the VIN screen saves a query
    }

    @Test
    public void historyListsNewestFirstReplaysSwipeDeletesAndClears() throws Exception {
        Activity vin = vinScreen();
        save("大众", "一汽-大众", "速腾", "2016", "1.4", VIN);
        save("丰田", "", "凯美瑞", "2019", "", "LVGBE40K5KG000004");
        tap(vin, R.id.tx_history);
        Activity history = AppHost.start(next(vin, HistoryActivity.class));
        AdapterView<?> list = (AdapterView<?>) history.findViewById(R.id.swipeMenuListView1);
        // The camry, saved second, is listed first.
        assertEquals(Arrays.asList("丰田--凯美瑞", "车架号:LVGBE40K5KG000004", "时间:2024-01-02 14:05:00", "大众--速腾"),
                AppHost.visibleTexts(list).subList(0, 4));

        clickRow(history, R.id.swipeMenuListView1, 0); // a VIN query again
        CarInfoDataEntity camry = car(next(history, VINDataActivity.class));
        assertEquals("凯美瑞 2.0 CVT", camry.getCarName());
        clickRow(history, R.id.swipeMenuListView1, 0); // and once more: the same car model
        // A repeated lookup of the same VIN must give an equal car.
        assertEquals(camry, car(next(history, VINDataActivity.class)));
        clickRow(history, R.id.swipeMenuListView1, 1); // a query by brand, factory, model, year and output again
        assertEquals("速腾 1.4T 双离合", car(next(history, VINDataActivity.class)).getCarName());

        ViewGroup row = (ViewGroup) list.getChildAt(0);
        // A drag of 400 pixels to the left from near the row's right edge, at the row's vertical
        // middle, opens its swipe menu.
        touch(list, list.getWidth() - 20, row.getTop() + row.getHeight() / 2f, -400, 0);
        assertTrue(row.getScrollX() > 0); // the delete item shows
        ((ViewGroup) row.getChildAt(1)).getChildAt(0).performClick();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(Arrays.asList("大众/一汽-大众/速腾/1.4/" + VIN), history());

        tap(history, R.id.tx_right);
        assertEquals("清空记录成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.emptyList(), history());
        assertFalse(history.findViewById(R.id.tx_right).isShown());
        assertTrue(AppHost.visibleTexts(list.getEmptyView()).contains("暂无查询记录"));
        list.getEmptyView().performClick();
        assertTrue(history.isFinishing());
    }

    @Test
    public void dailyShareCheckOffersShareAndRecordsIt() throws Exception {
        NewMainActivity main = AppHost.startApp();
        newUser();
        // Tapping a gated tile makes the app log in silently; waiting for the id proves the login
        // finished before the app is started again.
        tap(main, R.id.hv_market); // logs in silently: the next start has a session
        assertTrue(AppHost.waitFor(() -> SpUtils.getInt(main, "ID") != 0));
        // Cleared so the dialog awaited below can only come from the second start.
        ShadowDialog.reset();

        AppHost.startApp();
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.visibleTexts(ask.getWindow().getDecorView()).contains("实用的软件，请您分享给您的朋友"));
        ask.findViewById(R.id.btn_alert_positive).performClick();
        AppHost.idle(100);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2); // WEIXIN
        assertTrue(AppHost.waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast())));

        ShadowDialog.reset();
        AppHost.startApp();
        // Runs the looper for the full wait, so an offer that would come late still has time to
        // show.
        AppHost.waitFor(() -> false);
        assertNull(ShadowDialog.getLatestDialog()); // shared today: no offer
    }

    @Test
    public void forumTileAsksQuestionsUntilAnsweredThenOpensTheForum() throws Exception {
        NewMainActivity main = AppHost.startApp();
        newUser();
        tap(main, R.id.hv_resources);
        Activity q = AppHost.start(next(main, QuestionActivity.class));
        // A new user has answered no questions, so the tile opens the questions screen with this
        // toast.
        assertEquals("一个月内未回答问题，请先回答问题再浏览", ShadowToast.getTextOfLatestToast());
        assertTrue(AppHost.waitFor(() -> texts(q, R.id.tx_question07).get(0).startsWith("7、")));
        Map<String, String> key = new HashMap<>();
        // The answer key comes from the server's own data.json, keyed by question text.
        try (InputStreamReader in = new InputStreamReader(LocalServer.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)) {
            for (JsonElement e : JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("questions")) {
                key.put(e.getAsJsonObject().get("question").getAsString(), e.getAsJsonObject().get("answer").getAsString());
            }
        }
        List<EditText> answers = new ArrayList<>();
        for (int i = 1; i <= 7; i++) {
            // Ids tx_question01 to tx_question07 and ed_answer01 to ed_answer07 are read from R.id
            // by reflection; substring(2) drops the "N、" prefix so the text matches the key.
            String question = texts(q, R.id.class.getField("tx_question0" + i).getInt(null)).get(0).substring(2);
            answers.add((EditText) q.findViewById(R.id.class.getField("ed_answer0" + i).getInt(null)));
            // Question 4 gets a wrong answer, which the submit below must reject while the screen
            // stays open.
            answers.get(i - 1).setText(i == 4 ? "wrong" : key.get(question));
        }
        tap(q, R.id.btn_login);
        assertEquals("答案错误", ShadowToast.getTextOfLatestToast());
        assertFalse(q.isFinishing());

        answers.get(3).setText(key.get(texts(q, R.id.tx_question04).get(0).substring(2)));
        tap(q, R.id.btn_login);
        assertTrue(AppHost.waitFor(q::isFinishing));
        assertEquals(10002, shadowOf(q).getResultCode());
        assertEquals("恭喜你，回答正确", ShadowToast.getTextOfLatestToast());

        tap(main, R.id.hv_resources);
        // Once the answers are accepted, the same tile opens the forum list with ForumType 2.
        assertEquals(2, next(main, ForumListActivity.class).getIntExtra("ForumType", -1));
    }

    @Test
    public void chatTileLogsIntoTheHelpdeskAndOpensTheChat() throws Exception {
        NewMainActivity main = AppHost.startApp();
        account("13800000000");
        tap(main, R.id.hv_advisory);
        // The chat is opened with the service number that GlobalVariable holds.
        assertEquals(GlobalVariable.ServiceIMNumber, next(main, ChatActivity.class).getStringExtra(ChatActivity.EXTRA_SERVICE_IM_NUMBER));
    }
}
