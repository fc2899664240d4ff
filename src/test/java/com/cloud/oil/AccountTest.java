/*
 * Drives the account screens end to end under Robolectric against LocalServer. Each test starts
 * the app through AppHost, types into fields with fill, taps views, and polls with AppHost.waitFor
 * until replies have been handled. When a screen is opened for a result, the test feeds its result
 * back by hand with receiveResult, because the shadow activities only record started intents.
 * Saved state is read back through SpUtils and, for the session cookie, straight from its SQLite
 * file. The helpers at the end open the My tab, the login gate and the address editor, and count
 * handled replies by the loading dialogs those replies leave behind.
 */
package com.cloud.oil;

import static com.cloud.oil.AppHost.tap;
import static com.cloud.oil.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;
import com.Galdator.Entity.ShippingAddressDataEntity;
import com.cloud.oil.server.LocalServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zendetor.Tools.SpUtils;
import com.zendetor.Widget.ListViewEx;
import java.util.Arrays;
import java.util.Random;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J5-J10: log in, register, reset password, the My tab (about, log out), shipping addresses, complaints. */
@RunWith(AppRunner.class)
public class AccountTest {
    static {
        // Runs once, when the class loads, ahead of every test in it.
        AppHost.ensureServer();
    }

    /**
     * The generator is unseeded, so each run draws fresh phone numbers and complaint remarks. A
     * fixed phone would hit the taken-phone check once it had been registered.
     */
    private static final Random RND = new Random();

    @Test
    public void loginChecksThePhoneRefusesAWrongPasswordThenOpensTheAskingTab() throws Exception {
        NewMainActivity main = AppHost.startApp();
        NewLoginActivity login = loginScreen(main);
        // Typing alone raises the toast, with no tap. 12345678901 fails because its second digit
        // must be 3 to 9.
        fill(login, R.id.ed_phone, "12345678901");
        assertTrue(ShadowToast.showedToast("请输入11位数正确的手机号码"));
        fill(login, R.id.ed_phone, "13800000000", R.id.ed_password, "654321");
        tap(login, R.id.btn_login);
        assertTrue(AppHost.waitFor(() -> ShadowToast.showedToast("用户名或密码错误!")));
        // A refused password leaves the login screen open.
        assertFalse(login.isFinishing());

        fill(login, R.id.ed_password, "123456");
        tap(login, R.id.btn_login);
        assertTrue(AppHost.waitFor(login::isFinishing));
        assertEquals(10002, shadowOf(login).getResultCode());
        // The session cookie is read straight from the cookie database file rather than through
        // the app.
        try (Cursor sid = SQLiteDatabase.openDatabase(login.getDatabasePath("nohttp_cookie.db").getPath(), null, SQLiteDatabase.OPEN_READONLY)
                .rawQuery("SELECT expiry FROM cookies WHERE name = 'sid'", null)) { // the session outlives the app
            // 365L keeps the sum in long arithmetic: 365*24*3600*1000 is 31,536,000,000, past the
            // int maximum of 2,147,483,647.
            assertTrue(sid.moveToFirst() && sid.getLong(0) > System.currentTimeMillis() + 365L * 24 * 3600 * 1000);
        }
        // Joining the three ints into one string lets a single assert check them all, here ID 1,
        // Points 120 and Type 1.
        assertEquals("1 120 1", SpUtils.getInt(login, "ID") + " " + SpUtils.getInt(login, "Points") + " " + SpUtils.getInt(login, "Type"));
        for (String[] kv : new String[][]{{"RealName", "张师傅"}, {"TelNumber", "13800000000"}, {"Product", "传孚"},
                {"LoginName_Phone", "13800000000"}, {"LoginPaww_Name", "123456"}})
            assertEquals(kv[1], SpUtils.getString(login, kv[0]));
        // The login's result is handed back to the main screen by hand. The main screen then
        // switches to tab 3 and shows the name.
        shadowOf(main).receiveResult(login.getIntent(), 10002, shadowOf(login).getResultIntent());
        AppHost.idle(100);
        assertEquals(3, tabs(main).getCurrentTab());
        assertEquals("张师傅", text(main, R.id.tx_name));
    }

    @Test
    public void registerWithTheTextedCodeThenLoginUsesTheNewAccount() throws Exception {
        NewLoginActivity login = loginScreen(AppHost.startApp());
        tap(login, R.id.tx_register);
        RegistrationActivity reg = (RegistrationActivity) AppHost.follow(login);
        // A random phone, so the new account is not already registered.
        String phone = newPhone();
        fill(reg, R.id.ed_phone, phone);
        tap(reg, R.id.btn_verification_code);
        assertTrue(AppHost.waitFor(() -> ShadowToast.showedToast("短信已发送！")));
        Button codeButton = (Button) reg.findViewById(R.id.btn_verification_code);
        // After a second of scheduler time, the code button is disabled and counts down in
        // seconds.
        AppHost.idle(1000);
        assertFalse(codeButton.isEnabled());
        assertTrue(codeButton.getText().toString().endsWith("秒"));

        // The code arrives as an SMS broadcast carrying one PDU, and the screen copies it into
        // ed_code.
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[]{smsPdu("Code " + LocalServer.verifyCode(phone))});
        reg.getApplication().sendBroadcast(sms);
        AppHost.idle(100);
        assertEquals(LocalServer.verifyCode(phone), text(reg, R.id.ed_code));
        fill(reg, R.id.ed_password, "pw1234", R.id.ed_name, "王师傅", R.id.ed_oiltype, "蓝鲸");
        tap(reg, R.id.btn_registration);
        assertTrue(AppHost.waitFor(reg::isFinishing));
        assertEquals(10002, shadowOf(reg).getResultCode());

        // The new account's result goes back to the login screen, which then logs in with it and
        // finishes.
        shadowOf(login).receiveResult(reg.getIntent(), 10002, shadowOf(reg).getResultIntent());
        assertTrue(AppHost.waitFor(login::isFinishing));
        assertEquals("王师傅", SpUtils.getString(login, "RealName"));
        assertEquals(phone, SpUtils.getString(login, "LoginName_Phone"));
        // A minute of scheduler time lets the countdown end, so the button has its first text back
        // and is enabled again.
        AppHost.idle(60000);
        assertTrue(codeButton.isEnabled());
        assertEquals("获取验证码", codeButton.getText().toString());
    }

    @Test
    public void registerRefusesAWrongCodeATakenPhoneAndAnUnknownBrand() throws Exception {
        NewLoginActivity login = loginScreen(AppHost.startApp());
        tap(login, R.id.tx_register);
        RegistrationActivity reg = (RegistrationActivity) AppHost.follow(login);
        String phone = newPhone();
        fill(reg, R.id.ed_phone, phone, R.id.ed_password, "pw1234", R.id.ed_name, "王师傅");
        tap(reg, R.id.btn_verification_code);
        // Waits until the server has issued a code for the phone before reading it.
        assertTrue(AppHost.waitFor(() -> LocalServer.verifyCode(phone) != null));
        // wrong is always a different code from the real one: 0000, or 1111 when the real code
        // happens to be 0000.
        String code = LocalServer.verifyCode(phone), wrong = code.equals("0000") ? "1111" : "0000";
        // Each row gives phone, code, brand and the expected toast, with one bad field per row: a
        // wrong code, the seeded login phone, an unknown brand.
        for (String[] c : new String[][]{{phone, wrong, "蓝鲸", "验证码错误！"}, {"13800000000", code, "蓝鲸", "手机号已注册！"},
                {phone, code, "没有", "油品不存在！"}}) {
            fill(reg, R.id.ed_phone, c[0], R.id.ed_code, c[1], R.id.ed_oiltype, c[2]);
            tap(reg, R.id.btn_registration);
            assertTrue(c[3], AppHost.waitFor(() -> ShadowToast.showedToast(c[3])));
        }
        // None of the refused attempts closes the screen.
        assertFalse(reg.isFinishing());
        // Toggling the checkbox from its starting state disables the register button.
        reg.findViewById(R.id.checkBox1).performClick();
        assertFalse(reg.findViewById(R.id.btn_registration).isEnabled());
    }

    @Test
    public void resetPasswordLogsInWithTheNewOneAndTheOldOneNoLonger() throws Exception {
        String phone = newUser();
        NewLoginActivity login = loginScreen(AppHost.startApp());
        tap(login, R.id.tx_forgetpassword);
        ForgetPasswordActivity forget = (ForgetPasswordActivity) AppHost.follow(login);
        fill(forget, R.id.ed_phone, phone);
        tap(forget, R.id.btn_verification_code);
        assertTrue(AppHost.waitFor(() -> LocalServer.verifyCode(phone) != null));
        fill(forget, R.id.ed_code, LocalServer.verifyCode(phone), R.id.ed_password, "new456");
        tap(forget, R.id.btn_registration);
        assertTrue(AppHost.waitFor(forget::isFinishing));

        // The reset result goes back to the login screen, which logs in with the new password. An
        // ID above 1 shows the new user rather than the seeded one.
        shadowOf(login).receiveResult(forget.getIntent(), 10002, shadowOf(forget).getResultIntent());
        assertTrue(AppHost.waitFor(login::isFinishing));
        assertTrue(SpUtils.getInt(login, "ID") > 1);
        assertEquals("new456", SpUtils.getString(login, "LoginPaww_Name"));
        // This check goes straight to the server: the old password 123456 now gets status 400.
        assertEquals(400, AppHost.post("sysUser/login", null, "loginName", phone, "password", "123456").get("status").getAsInt());
    }

    @Test
    public void myTabShowsTheUserAndAboutThenLogsOutOnTheServer() throws Exception {
        NewMainActivity main = openMy("13800000000", "123456");
        assertEquals("张师傅", text(main, R.id.tx_name));
        assertEquals("手机号：13800000000", text(main, R.id.tx_phone));
        main.findViewById(R.id.layout_about).performClick();
        Activity about = AppHost.follow(main);
        assertEquals("Oil", text(about, R.id.tx_app_name));
        // The version text is read from the app's package by the about screen.
        assertEquals("版本号：1.0.1", text(about, R.id.tx_version));

        AppHost.idle(100);
        main.findViewById(R.id.btn_logout).performClick();
        assertTrue(AppHost.waitFor(() -> tabs(main).getCurrentTab() == 0));
        assertTrue(ShadowToast.showedToast("退出成功"));
        // A missing key would read as "nothing", giving "0nothingnothing". So a plain "0" means ID
        // is 0 and both strings were saved as empty.
        assertEquals("0", SpUtils.getInt(main, "ID") + SpUtils.getString(main, "LoginName_Phone") + SpUtils.getString(main, "RealName"));
        // the session is gone: a call that needs it now asks for a login
        Activity list = AppHost.start(new Intent(main, ShippingAddressActivity.class));
        // With the session gone, the address list opens the login screen for a result instead of
        // showing rows.
        assertTrue(AppHost.waitFor(() -> shadowOf(list).peekNextStartedActivityForResult() != null));
        assertEquals(NewLoginActivity.class.getName(),
                shadowOf(list).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void addressesAreAddedEditedMadeDefaultAndDeleted() throws Exception {
        ShippingAddressActivity list = addresses(newUser());
        ListViewEx view = (ListViewEx) list.findViewById(R.id.listViewEx1);
        // Waits for the first address load to be handled before counting rows.
        assertTrue(AppHost.waitFor(() -> replies("获取地址") == 1));
        assertEquals(0, rows(view));
        // Each add must grow the list by one, hence rows(view) + 1 as the expected count.
        for (String[] a : new String[][]{{"张三", "13911112222", "福建省泉州市", "丰泽街1号"}, {"李四", "13933334444", "福建省厦门市", "湖滨路2号"}})
            edit(list, view.findViewById(R.id.btn_add), rows(view) + 1,
                    R.id.ed_receiver, a[0], R.id.ed_phone, a[1], R.id.ed_area, a[2], R.id.ed_street, a[3]);
        // The first address added becomes the default and the second does not.
        assertTrue(address(view, 0).isDefault());
        assertFalse(address(view, 1).isDefault());

        edit(list, row(view, 1).findViewById(R.id.btn_editor), 2, R.id.ed_street, "湖滨路8号");
        assertEquals("湖滨路8号", address(view, 1).getAddressStreet());
        // The row text joins area and street with no separator.
        assertEquals("福建省厦门市湖滨路8号", ((TextView) row(view, 1).findViewById(R.id.tx_address)).getText().toString());

        // Ticking the second row's box moves the default to it and clears the first.
        row(view, 1).findViewById(R.id.checkBox1).performClick();
        assertTrue(AppHost.waitFor(() -> address(view, 1).isDefault() && !address(view, 0).isDefault()));
        assertEquals("  默认地址", ((CheckBox) row(view, 1).findViewById(R.id.checkBox1)).getText().toString());

        row(view, 0).findViewById(R.id.btn_delete).performClick();
        AppHost.idle(100);
        assertTrue(AppHost.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确定删除该地址吗？"));
        // The confirm dialog's positive button id comes from the library's R, not the app's.
        ShadowDialog.getLatestDialog().findViewById(com.zendetor.libs.R.id.btn_alert_positive).performClick();
        assertTrue(AppHost.waitFor(() -> rows(view) == 1));
        assertTrue(ShadowToast.showedToast("删除成功！"));
        assertEquals("李四", address(view, 0).getReceiver());
    }

    @Test
    public void aRecycledRowDoesNotMakeItsOldAddressTheDefault() throws Exception {
        ListViewEx view = (ListViewEx) addresses(addAddresses(newUser(), "甲", "乙")).findViewById(R.id.listViewEx1);
        assertTrue(AppHost.waitFor(() -> rows(view) == 2));
        ListAdapter adapter = view.getAdapter();
        // Builds a row for position 1 with no convert view, then reuses it for position 0, as a
        // scrolled list would.
        View recycled = adapter.getView(1, null, view);
        adapter.getView(0, recycled, view); // the row that showed 乙 now shows the default 甲
        assertTrue(((CheckBox) recycled.findViewById(R.id.checkBox1)).isChecked());
        // Showing the default address in the recycled row's checkbox must not send a set-default
        // request, so no such reply is expected.
        assertFalse(AppHost.waitFor(() -> replies("设置默认") > 0));
    }

    @Test
    public void aSecondUserDoesNotSeeTheFirstUsersAddresses() throws Exception {
        String first = addAddresses(newUser(), "甲");
        ListViewEx view = (ListViewEx) addresses(newUser()).findViewById(R.id.listViewEx1);
        assertTrue(AppHost.waitFor(() -> replies("获取地址") == 1));
        assertEquals(0, rows(view));
        // The first user's list on the server still holds its one address.
        assertEquals(1, AppHost.post("shopReceive/getMyRecevies", AppHost.session(first)).getAsJsonArray("data").size());
    }

    @Test
    public void expiredSessionLogsInSilentlyAndLoadsTheListAgain() throws Exception {
        String phone = addAddresses(newUser(), "甲");
        NewMainActivity main = AppHost.startApp();
        AppHost.account(phone);
        SpUtils.saveInt(main, "ID", 99); // logged in as far as the app knows, but it holds no session
        tabs(main).getTabWidget().getChildTabViewAt(3).performClick();
        AppHost.idle(100);
        main.findViewById(R.id.layout_address).performClick();
        ShippingAddressActivity list = (ShippingAddressActivity) AppHost.follow(main);
        ListViewEx view = (ListViewEx) list.findViewById(R.id.listViewEx1);
        // The list loads the user's row anyway, and no login screen is started.
        assertTrue(AppHost.waitFor(() -> rows(view) == 1));
        assertEquals("甲", address(view, 0).getReceiver());
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void aRefusedSavedPasswordOpensTheLoginScreen() throws Exception {
        NewMainActivity main = AppHost.startApp();
        AppHost.account(newUser());
        SpUtils.saveString(main, "LoginPaww_Name", "654321"); // no longer the account's password
        tabs(main).getTabWidget().getChildTabViewAt(3).performClick();
        // Once the saved password is refused, the My tab gate opens the login screen with request
        // code 3.
        assertEquals(3, loginFor(main));
        SpUtils.saveInt(main, "ID", 99); // logged in as far as the app knows, but it holds no session
        tabs(main).getTabWidget().getChildTabViewAt(3).performClick();
        AppHost.idle(100);
        main.findViewById(R.id.layout_address).performClick();
        // From the address list, the refused login opens the login screen with request code 10001
        // instead.
        assertEquals(10001, loginFor(AppHost.follow(main)));
    }

    @Test
    public void complaintChecksItsFieldsAndIsKeptForTheUser() throws Exception {
        NewMainActivity main = openMy("13800000000", "123456");
        main.findViewById(R.id.layout_feedback).performClick();
        ComplaintActivity complaint = (ComplaintActivity) AppHost.follow(main);
        // Submitting with no content is refused first.
        tap(complaint, R.id.btn_submit);
        assertTrue(ShadowToast.showedToast("请输入反馈内容"));
        String remark = "换油后异响 " + RND.nextInt();
        // 1380000000 has only 10 digits, so it fails the phone check.
        fill(complaint, R.id.ed_content, remark, R.id.ed_name, "张师傅", R.id.ed_phone, "1380000000");
        tap(complaint, R.id.btn_submit);
        assertTrue(ShadowToast.showedToast("请输入11位数正确的手机号码"));
        fill(complaint, R.id.ed_phone, "13800000000");
        tap(complaint, R.id.btn_submit);
        assertTrue(AppHost.waitFor(complaint::isFinishing));
        assertTrue(ShadowToast.showedToast("提交成功，感谢您的反馈"));
        JsonObject kept = null;
        // The server's stored complaints are searched for the random remark, which picks out this
        // run's complaint.
        for (JsonElement o : JsonParser.parseString(LocalServer.records("complaint").toString()).getAsJsonArray())
            if (remark.equals(o.getAsJsonObject().get("remark").getAsString())) kept = o.getAsJsonObject();
        // The complaint is kept under user 1, the seeded account that openMy logged in with.
        assertEquals("1 13800000000", kept.get("userId").getAsInt() + " " + kept.get("telphone").getAsString());
    }

    private static FragmentTabHost tabs(Activity main) {
        return (FragmentTabHost) main.findViewById(android.R.id.tabhost);
    }

    /** Taps the My tab with no saved account: the gate opens the login screen. */
    private static NewLoginActivity loginScreen(NewMainActivity main) throws Exception {
        // Tab index 3 is the My tab. Its gate starts the login for a result, which the shadow
        // records instead of launching.
        tabs(main).getTabWidget().getChildTabViewAt(3).performClick();
        ShadowActivity.IntentForResult gate = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(3, gate.requestCode);
        return (NewLoginActivity) AppHost.start(gate.intent);
    }

    /** The request code of the login screen that the activity opened (waiting for replies). */
    private static int loginFor(Activity a) throws Exception {
        // Waits for a started-for-result intent aimed at the login screen, then consumes it and
        // returns its request code.
        assertTrue(AppHost.waitFor(() -> shadowOf(a).peekNextStartedActivityForResult() != null && NewLoginActivity.class.getName()
                .equals(shadowOf(a).peekNextStartedActivityForResult().intent.getComponent().getClassName())));
        return shadowOf(a).getNextStartedActivityForResult().requestCode;
    }

    /** Starts the app with a saved account and taps the My tab, whose gate logs in silently. */
    private static NewMainActivity openMy(String phone, String password) throws Exception {
        NewMainActivity main = AppHost.startApp();
        SpUtils.saveString(main, "LoginName_Phone", phone);
        SpUtils.saveString(main, "LoginPaww_Name", password);
        tabs(main).getTabWidget().getChildTabViewAt(3).performClick();
        // This returns only once the tab is current, that is after the silent login succeeded.
        assertTrue(AppHost.waitFor(() -> tabs(main).getCurrentTab() == 3));
        return main;
    }

    /** Logs in as the user (password 123456) through the My tab and opens its shipping addresses. */
    private static ShippingAddressActivity addresses(String phone) throws Exception {
        NewMainActivity main = openMy(phone, "123456");
        main.findViewById(R.id.layout_address).performClick();
        return (ShippingAddressActivity) AppHost.follow(main);
    }

    /** Opens the editor with the button, fills the given fields, saves and waits for the list to reload. */
    private static void edit(ShippingAddressActivity list, View button, int rows, Object... fields) throws Exception {
        button.performClick();
        AppHost.idle(100);
        ShadowActivity.IntentForResult next = shadowOf(list).getNextStartedActivityForResult();
        Activity editor = AppHost.start(next.intent);
        fill(editor, fields);
        tap(editor, R.id.btn_save);
        assertTrue(AppHost.waitFor(editor::isFinishing));
        assertEquals(10002, shadowOf(editor).getResultCode());
        // The count is taken before the result is delivered, so the wait below sees the reload
        // that the result causes.
        int loads = replies("获取地址");
        shadowOf(list).receiveResult(next.intent, 10002, shadowOf(editor).getResultIntent());
        assertTrue(AppHost.waitFor(() -> replies("获取地址") > loads));
        assertEquals(rows, rows((ListViewEx) list.findViewById(R.id.listViewEx1)));
    }

    /** How many loading dialogs with this text were shown and closed again, each after its reply was handled. */
    private static int replies(String tips) {
        int n = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Loading dialogs hold their text in the library's title view. Only closed ones are
            // counted, so a reply still in progress does not count.
            TextView title = (TextView) d.findViewById(com.zendetor.libs.R.id.title);
            if (title != null && tips.equals(title.getText().toString()) && !d.isShowing()) n++;
        }
        return n;
    }

    private static int rows(ListViewEx view) {
        // The adapter count includes footer views, so they are taken off to count addresses.
        return view.getAdapter().getCount() - view.getFooterViewsCount();
    }

    private static ShippingAddressDataEntity address(ListViewEx view, int i) {
        return (ShippingAddressDataEntity) view.getAdapter().getItem(i);
    }

    private static View row(ListViewEx view, int i) {
        // getChildAt indexes only the rows on screen, so position i is offset by the first visible
        // position.
        return view.getChildAt(i - view.getFirstVisiblePosition());
    }

    /** Types into fields given as id, text, id, text... */
    private static void fill(Activity a, Object... fields) {
        // Reads id and text in pairs, so an odd count makes fields[i + 1] run past the end.
        for (int i = 0; i < fields.length; i += 2) ((EditText) a.findViewById((Integer) fields[i])).setText((String) fields[i + 1]);
    }

    private static String newPhone() {
        // 139 followed by eight zero-padded digits: 42 gives 13900000042. The result is always 11
        // digits and passes the phone check.
        return String.format("139%08d", RND.nextInt(100000000));
    }

    private static String newUser() throws Exception {
        return AppHost.newUser("蓝鲸");
    }

    private static String addAddresses(String phone, String... receivers) throws Exception {
        // Saves each receiver straight on the server with the user's session, bypassing the app's
        // editor. It returns the phone so calls can chain.
        for (String who : receivers)
            AppHost.post("shopReceive/save", AppHost.session(phone), "receiver", who, "telNumber", phone, "addressArea", "泉州", "addressStreet", "1号");
        return phone;
    }

    /** A GSM SMS-DELIVER PDU from 10690000 with a 7-bit text (ASCII letters, digits and spaces only). */
    private static byte[] smsPdu(String text) {
        // The array holds the fixed header, whose last byte is the text length, plus the 7-bit
        // characters packed and rounded up. For 10 characters that is 70 bits, so (70 + 7) / 8 = 9
        // bytes.
        byte[] pdu = Arrays.copyOf(new byte[]{0, 4, 8, (byte) 0x81, 1, (byte) 0x96, 0, 0, 0, 0, 0x52, 0x10, 0x10, 0, 0, 0, 0,
                (byte) text.length()}, 18 + (text.length() * 7 + 7) / 8);
        for (int i = 0; i < text.length(); i++) {
            // Character i starts at bit i * 7, and its low bits go into byte bit / 8, shifted up
            // by bit % 8.
            int bit = i * 7, c = text.charAt(i);
            pdu[18 + bit / 8] |= (byte) (c << (bit % 8));
            // Past a shift of 1, the 7 bits no longer fit and the rest spills into the next byte.
            // For example, i = 1 starts at bit 7, puts 1 bit in the first byte and c >> 1 in the
            // next.
            if (bit % 8 > 1) pdu[19 + bit / 8] |= (byte) (c >> (8 - bit % 8));
        }
        return pdu;
    }
}
