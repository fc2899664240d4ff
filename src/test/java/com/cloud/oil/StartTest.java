/*
 * Drives the app under Robolectric against the local server started in the static block. It
 * follows the splash screen to NewMainActivity and clicks its tab views through the TabWidget to
 * check three things: the login gate, the silent login and the refused market tab. Other tests
 * raise LocalServer.newVersion so the server offers an update, then walk its dialog to the install
 * intent. Further tests check the loading and update dialogs, stacked toasts and JavaBeanRequest
 * parsing directly. Tests share state through values saved by SpUtils, GlobalVariable.City and
 * LocalServer.newVersion, which tearDown resets after each test.
 */
package com.cloud.oil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import com.Galdator.Variable.GlobalVariable;
import com.Galdator.NoHttp.JavaBeanRequest;
import com.cloud.oil.Base.BaseEntity;
import com.cloud.oil.server.LocalServer;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.yolanda.nohttp.Headers;
import com.yolanda.nohttp.RequestMethod;
import com.zendetor.LoadingDialog.EightDailog.EightDialog;
import com.zendetor.Tools.ToastUtil.ToastUtil;
import com.zendetor.Widget.UpData.UpDataDialog;
import com.zendetor.Tools.SpUtils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J1-J4: the start, the tabs with their login gate, the update check and the hot-patch notice. */
@RunWith(AppRunner.class)
public class StartTest {
    static {
        // Runs in the static initialiser, so it happens once when the class loads and before the
        // first test starts the app.
        AppHost.ensureServer();
    }

    @After
    public void tearDown() {
        // newVersion is static, so a test that raises it (the update test sets 2) would leave
        // later tests seeing an update offer; 1 is the value under which
        // currentVersionOffersNoUpdateAndNoPatchNotice expects no dialog.
        LocalServer.newVersion = 1;
    }

    /**
     * Saves the phone and writes ID and Type together, as 1 and 1 when loggedIn and as 0 and 0
     * otherwise; passing false lets a test prove that a later ID of 1 was written by the app's own
     * login.
     */
    private static void saveAccount(boolean loggedIn) {
        AppHost.account("13800000000");
        SpUtils.saveInt(RuntimeEnvironment.getApplication(), "ID", loggedIn ? 1 : 0);
        SpUtils.saveInt(RuntimeEnvironment.getApplication(), "Type", loggedIn ? 1 : 0);
    }

    private static View tab(FragmentTabHost host, int index) {
        // Returns the indicator view that Android placed in the TabWidget, which RealTabHost keeps
        // in place, so performClick goes through the tab host's own listener as on a device.
        return host.getTabWidget().getChildTabViewAt(index);
    }

    @Test
    public void firstRunShowsSplashThenHomeAndSeedsTheCity() throws Exception {
        Activity splash = AppHost.launch();
        assertTrue(splash instanceof WlconActivity);
        // Back must be consumed on the splash (onKeyDown returns true) rather than closing it.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // After a second of idling the splash has finished itself, and follow then yields the
        // activity it started.
        AppHost.idle(1000);
        assertTrue(splash.isFinishing());
        NewMainActivity main = (NewMainActivity) AppHost.follow(splash);
        FragmentTabHost tabs = (FragmentTabHost) main.findViewById(android.R.id.tabhost);
        assertEquals(0, tabs.getCurrentTab());
        assertEquals(4, tabs.getTabWidget().getTabCount());
        // On a first run no city is saved, so 泉州市 is used and written both to the saved values and
        // to GlobalVariable.City.
        assertEquals("泉州市", SpUtils.getString(main, "City"));
        assertEquals("泉州市", GlobalVariable.City);
        // No account exists yet, so ID reads 0 and the saved phone reads as an empty string.
        assertEquals(0, SpUtils.getInt(main, "ID"));
        assertEquals("", SpUtils.getString(main, "LoginName_Phone"));
    }

    @Test
    public void laterRunRestoresTheSavedCity() throws Exception {
        AppHost.startApp();
        // The first start has already run; the city is now changed and the in-memory copy blanked,
        // so the second start can only get 厦门市 from the saved value.
        SpUtils.saveString(RuntimeEnvironment.getApplication(), "City", "厦门市");
        GlobalVariable.City = "";
        NewMainActivity main = AppHost.startApp();
        assertEquals("厦门市", GlobalVariable.City);
        assertEquals("厦门市", SpUtils.getString(main, "City"));
    }

    @Test
    public void tabWithoutSavedPhoneOpensLogin() throws Exception {
        NewMainActivity main = AppHost.startApp();
        FragmentTabHost tabs = (FragmentTabHost) main.findViewById(android.R.id.tabhost);
        // With no saved phone, tab 3 starts NewLoginActivity for a result with request code 3 and
        // leaves the host on tab 0.
        tab(tabs, 3).performClick();
        ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(NewLoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(3, login.requestCode);
        assertEquals(0, tabs.getCurrentTab());
    }

    @Test
    public void tabWithSavedPhoneLogsInSilentlyThenSwitches() throws Exception {
        NewMainActivity main = AppHost.startApp();
        // A saved phone with ID 0 should let tab 3 log in through the server with no screen: ID
        // becomes 1, the real name is stored and no activity starts.
        saveAccount(false);
        FragmentTabHost tabs = (FragmentTabHost) main.findViewById(android.R.id.tabhost);
        tab(tabs, 3).performClick();
        assertTrue(AppHost.waitFor(() -> tabs.getCurrentTab() == 3));
        assertEquals(1, SpUtils.getInt(main, "ID"));
        assertEquals("张师傅", SpUtils.getString(main, "RealName"));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void marketTabReturnsHome() throws Exception {
        NewMainActivity main = AppHost.startApp();
        saveAccount(true);
        FragmentTabHost tabs = (FragmentTabHost) main.findViewById(android.R.id.tabhost);
        // Even for a logged-in account, tab 2 is refused: the host goes back to tab 0 and a toast
        // says the market is not yet open.
        tab(tabs, 2).performClick();
        AppHost.idle(100);
        assertEquals(0, tabs.getCurrentTab());
        assertEquals("'袋鼠市场' 暂未开放", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void expiredSessionLogsInAgainAndRepeatsTheCall() throws Exception {
        NewMainActivity main = AppHost.startApp();
        saveAccount(true); // saved as logged in, but this app holds no session cookie
        FragmentTabHost tabs = (FragmentTabHost) main.findViewById(android.R.id.tabhost);
        tab(tabs, 1).performClick();
        AppHost.idle(100);
        // The union fragment is tagged "2"; its own tab host's second tab holds a list fragment
        // that is also tagged "2" in the child manager.
        Fragment union = main.getSupportFragmentManager().findFragmentByTag("2");
        FragmentTabHost sub = (FragmentTabHost) union.getView().findViewById(android.R.id.tabhost);
        sub.getTabWidget().getChildTabViewAt(1).performClick();
        AppHost.idle(100);
        PullToRefreshListView list = (PullToRefreshListView) union.getChildFragmentManager().findFragmentByTag("2")
                .getView().findViewById(R.id.listview);
        // The test takes a count above 2 as proof that the refused call was repeated after a new
        // login and its rows arrived.
        assertTrue(AppHost.waitFor(() -> list.getRefreshableView().getAdapter().getCount() > 2));
    }

    @Test
    public void newerVersionIsOfferedDownloadedAndInstalled() throws Exception {
        // With version 2 on the server, the main screen offers an update at start; the message
        // must begin with 1.0.2 and a line break.
        LocalServer.newVersion = 2;
        NewMainActivity main = AppHost.startApp();
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(com.zendetor.libs.R.id.tv_msg)).getText().toString().startsWith("发现新版本 1.0.2\n"));
        // The positive button starts the download; the install button is awaited until visible,
        // and tapping it starts an ACTION_VIEW intent with the APK MIME type on the application.
        dialog.findViewById(com.zendetor.libs.R.id.btn_positive).performClick();
        View install = dialog.findViewById(com.zendetor.libs.R.id.btn_installation);
        assertTrue(AppHost.waitFor(() -> install.getVisibility() == View.VISIBLE));
        install.performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("application/vnd.android.package-archive", intent.getType());
    }

    @Test
    public void currentVersionOffersNoUpdateAndNoPatchNotice() throws Exception {
        AppHost.startApp();
        // A condition that never holds makes waitFor use its full length, giving any late update
        // or patch dialog time to appear; its false result is ignored.
        AppHost.waitFor(() -> false);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void loadingDialogTakesItsTextBeforeShowingAndAnUpdateWithoutButtonsFinishes() throws Exception {
        NewMainActivity main = AppHost.startApp();
        EightDialog loading = new EightDialog(main, "加载中", true);
        // The message is replaced before show, and the title view must carry the new text rather
        // than the constructor's.
        loading.setMessage("上传中");
        loading.show();
        assertEquals("上传中", ((TextView) loading.findViewById(com.zendetor.libs.R.id.title)).getText().toString());
        // A builder with no buttons set must still reach the finished state: RefreshProgress(100)
        // turns the message into the install question.
        new UpDataDialog.Builder(main).setMessage("正在下载").show().RefreshProgress(100);
        assertEquals("下载完成，是否安装？", ((TextView) ShadowDialog.getLatestDialog().findViewById(com.zendetor.libs.R.id.tv_msg)).getText().toString());
    }

    @Test
    public void stackedToastsShowOnTheScreenThatShowsThem() throws Exception {
        Activity splash = AppHost.launch();
        // A toast shown on the splash just before it finishes must not keep the next toast off the
        // main screen, whose decor view must then contain that text.
        ToastUtil.ShowRexToast(splash, "欢迎");
        AppHost.idle(1000);
        assertTrue(splash.isFinishing());
        NewMainActivity main = (NewMainActivity) AppHost.follow(splash);
        ToastUtil.ShowRexToast(main, "已定位");
        assertTrue(AppHost.visibleTexts(main.getWindow().getDecorView()).contains("已定位"));
    }

    @Test
    public void emptyOrBadReplyIsAParseErrorNeverNull() throws Exception {
        JavaBeanRequest<BaseEntity> request = new JavaBeanRequest<>("http://127.0.0.1/", RequestMethod.POST, BaseEntity.class);
        for (String body : new String[]{"", "<html>"}) {
            try {
                request.parseResponse(new Headers(), body.getBytes("UTF-8"));
                // AssertionError is an Error, not an Exception, so the catch below does not
                // swallow it and a body that parses without error fails the test.
                throw new AssertionError("no error for " + body);
            } catch (Exception expected) {
            }
        }
        // A JSON body with status 200 must parse to an entity whose getStatus is 200.
        assertEquals(200, request.parseResponse(new Headers(), "{\"status\":200}".getBytes("UTF-8")).getStatus());
    }
}
