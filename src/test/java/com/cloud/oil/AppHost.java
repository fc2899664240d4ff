package com.cloud.oil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.baidu.location.LocationClient;
import com.cloud.oil.server.LocalServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.yanzhenjie.nohttp.OkHttpNetworkExecutor;
import com.yolanda.nohttp.NoHttp;
import com.zendetor.Tools.ButtonFastDoubleClick;
import com.zendetor.Tools.SpUtils;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part of a run, as Android does it on a device: the local server in stubs/server stands in for the
 * backend (started once per JVM, before HttpUrl is read), the launcher intent of the manifest starts the app, and
 * activities that the app starts are followed. The app's own code does the rest.
 */
public final class AppHost {
    private AppHost() {
    }

    /** Starts the local backend once per JVM and points HttpUrl's setting at it. */
    public static synchronized void ensureServer() {
        // The system property marks the server as running. A second call, from any test class,
        // finds it set and leaves the running server alone.
        if (System.getProperty("oil.server.url") == null) {
            int port = LocalServer.start(0);
            // The app's HttpUrl reads this property, so it has to be set before any app class
            // reads it. Test classes call this from static blocks, which run before their tests.
            System.setProperty("oil.server.url", "http://127.0.0.1:" + port);
        }
    }

    /**
     * Another client of the server (a second device): a form POST to /api/, and its JSON reply with the session
     * cookie the server set, if any, as "cookie".
     */
    public static JsonObject post(String api, String cookie, String... kv) throws Exception {
        StringBuilder body = new StringBuilder();
        // kv holds name, value pairs. An odd count throws ArrayIndexOutOfBoundsException on the
        // last name, and no pairs send an empty body. Only values are URL-encoded: "realName", "a
        // b" gives "realName=a+b".
        for (int i = 0; i < kv.length; i += 2)
            body.append(i > 0 ? "&" : "").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("oil.server.url") + "/api/" + api).openConnection();
        // Asking for output turns the connection's default GET into a POST.
        c.setDoOutput(true);
        if (cookie != null) c.setRequestProperty("Cookie", cookie);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes("UTF-8"));
        }
        // getInputStream throws IOException on an HTTP error status. A reply that is not a JSON
        // object makes getAsJsonObject throw.
        JsonObject reply = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), "UTF-8")).getAsJsonObject();
        // Only the name=value before the first ';' is kept, as a Cookie header wants it: "SID=abc;
        // Path=/" gives "SID=abc".
        if (c.getHeaderField("Set-Cookie") != null) reply.addProperty("cookie", c.getHeaderField("Set-Cookie").split(";")[0]);
        return reply;
    }

    /** Another client logs in as the user (password 123456): its session cookie. */
    public static String session(String phone) throws Exception {
        // With no Set-Cookie in the reply, get("cookie") is null and this throws
        // NullPointerException.
        return post("sysUser/login", null, "loginName", phone, "password", "123456").get("cookie").getAsString();
    }

    /** A new user that another client registers with the texted code (password 123456, that oil brand): its phone. */
    public static String newUser(String product) throws Exception {
        // The phone is "15" plus nine zero-padded digits, 11 in all. The counter keeps up to ten
        // numbers drawn in one millisecond apart. Millis 1700000000123 with counter 0 give
        // 17000000001230 % 10^9 = 1230, so "15000001230".
        String phone = String.format("15%09d", (System.currentTimeMillis() * 10 + users++) % 1000000000L);
        // The code is requested before register, so LocalServer has one to hand back for this
        // phone.
        post("sysUser/getVerifyCode", null, "phone", phone);
        post("sysUser/register", null, "loginName", phone, "password", "123456", "telNumber", phone,
                "verifyCode", LocalServer.verifyCode(phone), "product", product, "realName", "李师傅");
        return phone;
    }

    private static int users;

    /** The phone and its password (123456) saved as the app's account: the app logs in silently when it must. */
    public static void account(String phone) {
        // The app's silent login reads these two keys. The password matches the one newUser
        // registers and session sends.
        SpUtils.saveString(RuntimeEnvironment.getApplication(), "LoginName_Phone", phone);
        SpUtils.saveString(RuntimeEnvironment.getApplication(), "LoginPaww_Name", "123456");
    }

    /** The app's requests whose address contains one of the parts fail as without a network; none: all go through. */
    public static void failing(String... parts) {
        // Requests that match no part go through this plain OkHttp executor.
        OkHttpNetworkExecutor network = new OkHttpNetworkExecutor();
        // This replaces the executor in NoHttp's static config, so it holds for every later
        // request until the next call. A part matches anywhere in the URL, so "sysUser" fails
        // every sysUser api.
        ReflectionHelpers.<NoHttp.Config>getStaticField(NoHttp.class, "config").setNetworkExecutor((request, cookie, connect, read, reply) -> {
            for (String part : parts)
                if (request.getUrl().contains(part)) throw new IOException("no network");
            return network.execute(request, cookie, connect, read, reply);
        });
    }

    /** Puts the device at a place: location allowed, the last known GPS fix and what the geocoder answers for it. */
    public static void deviceAt(double lat, double lng, String city, String address) {
        // The permission is granted on the shadow application, as a user's consent would be.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // The shadow geocoder answers every lookup with this one address, whatever coordinates it
        // is asked about.
        Address place = new Address(Locale.CHINA);
        place.setLocality(city);
        place.setAddressLine(0, address);
        Geocoder geocoder = new Geocoder(RuntimeEnvironment.getApplication());
        shadowOf(geocoder).setFromLocation(Collections.singletonList(place));
        // LocationClient gets this geocoder through its static field "geocoder".
        ReflectionHelpers.setStaticField(LocationClient.class, "geocoder", geocoder);
    }

    /** Taps the launcher icon: starts the manifest's MAIN/LAUNCHER activity. */
    public static Activity launch() throws ClassNotFoundException {
        // getLaunchIntentForPackage returns null when the manifest has no MAIN/LAUNCHER activity;
        // start then throws NullPointerException.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    /** Taps the launcher icon and waits out the splash: the main screen that the splash starts. */
    public static NewMainActivity startApp() throws ClassNotFoundException {
        Activity splash = launch();
        // This moves the looper clock on by a second, so the splash's delayed work is due.
        idle(1000);
        // This throws ClassCastException if the splash started another activity, and returns null
        // if it started none.
        return (NewMainActivity) follow(splash);
    }

    /** Creates, starts and resumes the activity that the intent names, as the system does. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws ClassNotFoundException {
        // The intent needs an explicit component; its class is loaded by name.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() runs create, start, postCreate and resume, and makes the activity visible.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Follows the activity that {@code from} started last, or returns null when it started none. */
    public static Activity follow(Activity from) throws ClassNotFoundException {
        // getNextStartedActivity removes the intent it returns, so each started activity is
        // followed at most once.
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : start(next);
    }

    /** The intent of the next activity that {@code from} starts (waiting for replies), of the expected class. */
    public static Intent next(Activity from, Class<?> expected) throws Exception {
        // Peeking leaves the intent queued for the take below. After 500 polls without one, the
        // assertion fails.
        assertTrue(waitFor(() -> shadowOf(from).peekNextStartedActivity() != null));
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The next activity that {@code from} starts (waiting for replies), started. */
    public static Activity next(Activity from) throws Exception {
        assertTrue(waitFor(() -> shadowOf(from).peekNextStartedActivity() != null));
        return follow(from);
    }

    /** A user's tap after a pause: the app drops taps within a second (of the real clock) of the last one. */
    public static boolean tap(View view) {
        // This lets work posted by the previous action run before the tap.
        idle(100);
        // The looper clock stands still while the real clock runs, so the last click time is
        // cleared rather than waited out.
        ReflectionHelpers.setStaticField(ButtonFastDoubleClick.class, "lastClickTime", 0L);
        return view.performClick();
    }

    public static boolean tap(Activity a, int id) {
        return tap(a.findViewById(id));
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The user's drag on a pull-to-refresh list: down from the top, or up at the end of the list. */
    public static void pull(PullToRefreshListView ptr, boolean up) {
        // Twenty scrolls of 400 px bring the list to its top or its end before the drag starts.
        for (int i = 0; i < 20; i++) ptr.getRefreshableView().scrollListBy(up ? 400 : -400);
        idle(100);
        // The drag starts 5 px inside the edge it pulls from and moves 20 px per event: one DOWN,
        // 20 MOVEs and an UP, 420 px in all. A pull-up on an 800 px list goes from 795 to 375.
        int y = up ? ptr.getHeight() - 5 : 5, step = up ? -20 : 20;
        for (int i = 0; i <= 21; i++)
            ptr.dispatchTouchEvent(MotionEvent.obtain(0, 0, i == 0 ? MotionEvent.ACTION_DOWN : i == 21 ? MotionEvent.ACTION_UP
                    : MotionEvent.ACTION_MOVE, 50, y + step * i, 0));
    }

    /** A pull-up whose request fails (no network to that api) until the refresh gives up, then one more pull-up. */
    public static void pullUpFailedThenAgain(PullToRefreshListView ptr, String api) throws Exception {
        failing(api);
        pull(ptr, true);
        assertTrue(waitFor(() -> ShadowToast.showedToast("网络不可用，请检查网络连接")));
        idle(5000); // the refresh gives up
        // With no parts, every later request goes through again.
        failing();
        pull(ptr, true);
    }

    /** Lets the main looper run for the given time of the app's clock. */
    public static void idle(long millis) {
        // The paused looper's clock moves on by millis, and tasks that fall due run; no real time
        // passes.
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    /** Runs the main looper while work of other threads (HTTP, downloads) comes in, until the condition holds. */
    public static boolean waitFor(Callable<Boolean> condition) throws Exception {
        // This polls at most 500 rounds with a 10 ms real sleep each, about five seconds.
        // waitFor(() -> false) therefore serves as a fixed wait of that length.
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return true;
            }
            // Real time passes for background threads here, while the looper clock stays still.
            Thread.sleep(10);
        }
        return false;
    }

    /** The texts of the shown TextViews (buttons and fields included) below the view, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A hidden view's whole subtree is skipped, so texts under a GONE or INVISIBLE parent
        // never appear.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and EditTexts are TextViews, so their texts count too.
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Blank texts are dropped; the rest are trimmed.
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the activity's window to a PNG file. */
    public static void screenshot(Activity activity, String file) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // The decor view must already be laid out: a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality 100 is ignored. The file is overwritten, and its
            // folder must exist.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
