/*
 * Checks the program's start and its ways into an account under Robolectric: the application
 * setup, the splash screen's choice between login, home and the room list shown in in-apply mode,
 * logout on an overdue token, the terms dialog and its stored answer, WeChat login through its
 * callback screen, and phone login with SMS codes read from StandInServer. Before each test, the
 * screen stack that AppManager keeps is emptied and those screens are unregistered from EventBus,
 * so an event posted in one test reaches only that test's screens. Login tests share a path:
 * openLogin reaches the login screen from the splash, agree accepts the terms, openPhoneDialog
 * opens the phone dialog, and askCode requests a code and reads it from the server. Failures are
 * made by changing process-wide settings, the default ProxySelector or the server system property,
 * and the tests that change them put them back in a finally block.
 */
package caltetra.com.coinparty.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.caltetra.ddzww.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import caltetra.com.coinparty.AppTestBase;
import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.utils.AppManager;
import caltetra.com.coinparty.common.utils.CrashHandler;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.main.MainActivity;
import caltetra.com.coinparty.main.SplashActivity;
import caltetra.com.coinparty.main.WebActivity;
import caltetra.com.coinparty.main.game.RoomListActivity;
import caltetra.com.coinparty.modular.login.LoginActivity;
import caltetra.com.coinparty.modular.user.bean.WeChatBean;
import caltetra.com.coinparty.modular.user.event.ThirdLoginEvent;
import caltetra.com.coinparty.modular.user.utils.UserAgentUtils;
import caltetra.com.coinparty.modular.user.utils.UserUtils;
import standin.http.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Jobs 1-6: process start, splash routing, session expiry, privacy consent, WeChat and phone login. */
public class StartLoginJobsTest extends AppTestBase {

    /**
     * Several tests use this number, so askCode compares against the code already stored for it.
     */
    private static final String PHONE = "13913000011";

    /** Screens of earlier tests stay registered for events; a new process has none of them. */
    @Before
    public void dropEarlierScreens() {
        // The loop reads the top screen again on each turn and ends on null, so removeActivity
        // must take that screen off the stack each time, or the loop would keep finding the same
        // one.
        for (Activity a = AppManager.getTopActivity(); a != null; a = AppManager.getTopActivity()) {
            if (EventBus.getDefault().isRegistered(a)) {
                EventBus.getDefault().unregister(a);
            }
            AppManager.getInstance().removeActivity(a);
        }
    }

    private static String text(int id) {
        // Resolves string resources so toasts can be compared with the program's own wording.
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static boolean loggedIn() {
        return UserUtils.hasLogin(RuntimeEnvironment.getApplication());
    }

    /** The launcher's way to the login screen. */
    private static LoginActivity openLogin() {
        launch(SplashActivity.class);
        LoginActivity login = follow(LoginActivity.class);
        settle(200);
        return login;
    }

    /** Agrees in the terms dialog and ticks the agreement box, as a first-time user does. */
    private static void agree(LoginActivity login) {
        latestDialog().findViewById(R.id.view_agree).performClick();
        login.findViewById(R.id.iv_protocol_check).performClick();
        settle(200);
    }

    /** A button shows its word, and the user can see it to tap it. */
    private static void reads(android.view.View button, String word) {
        assertNotNull(word, findText(button, word));
        // Finding the word alone would pass for a view of size zero; width and height above zero
        // mean it was laid out with room to tap.
        assertTrue(word + " has a size", button.getWidth() > 0 && button.getHeight() > 0);
    }

    private static Dialog openPhoneDialog(LoginActivity login) {
        reads(login.findViewById(R.id.fyt_login_other), "手机号登录");
        login.findViewById(R.id.fyt_login_other).performClick();
        settle(200);
        Dialog dialog = latestDialog();
        assertNotNull("phone login dialog", dialog.findViewById(R.id.edt_phone));
        reads(dialog.findViewById(R.id.more_layer_send_code), "获取验证码");
        reads(dialog.findViewById(R.id.view_disagree), "取消");
        assertNull("its own buttons take the place of the dialog's", dialog.findViewById(R.id.more_layer_center_txt_base));
        return dialog;
    }

    private static void type(Dialog dialog, int id, String value) {
        ((EditText) dialog.findViewById(id)).setText(value);
    }

    private static String askCode(Dialog dialog, String phone) {
        // The code stored before the tap is held so that one left by an earlier request for the
        // same number does not end the wait; it ends only once a new or first code is stored, and
        // that code is returned.
        String before = StandInServer.get().lastSmsCode(phone);
        type(dialog, R.id.edt_phone, phone);
        dialog.findViewById(R.id.more_layer_send_code).performClick();
        waitFor("the SMS code", () -> StandInServer.get().lastSmsCode(phone) != null
                && !StandInServer.get().lastSmsCode(phone).equals(before));
        return StandInServer.get().lastSmsCode(phone);
    }

    @Test
    public void processStartRunsWholeAndTracksScreens() {
        ApplicationEntrance app = (ApplicationEntrance) RuntimeEnvironment.getApplication();
        // The application is the shared instance, has set CrashHandler as the default handler for
        // uncaught exceptions and holds a message handler, all before any screen starts.
        assertSame(app, ApplicationEntrance.getInstance());
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        assertNotNull(ApplicationEntrance.getMessageHandler());
        SplashActivity splash = launch(SplashActivity.class);
        // The splash is AppManager's top screen without the test adding it, so screens are tracked
        // through lifecycle callbacks.
        assertSame("lifecycle callbacks keep the screen stack", splash, AppManager.getTopActivity());
        nextScreen();
    }

    @Test
    public void splashRoutesGuestToLoginAndUserToHome() {
        // Run first as a guest: openLogin passes only if the splash sends a user with no login to
        // LoginActivity.
        openLogin();
        loginAs(PHONE);
        launch(SplashActivity.class);
        assertEquals(MainActivity.class.getName(), nextScreen().getComponent().getClassName());
        // This flag being false is what sends a logged-in user home rather than to the room list
        // the next test expects.
        assertFalse("system info says not under review", UserUtils.isInApply(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void loginUnderMarketReviewOpensClawRoomList() {
        LoginActivity login = openLogin();
        agree(login);
        // Turning in-apply mode on after agreeing and before logging in changes where a successful
        // login goes: RoomListActivity instead of MainActivity.
        UserUtils.setInApply(login, true);
        Dialog dialog = openPhoneDialog(login);
        type(dialog, R.id.edt_code, askCode(dialog, PHONE));
        dialog.findViewById(R.id.view_agree).performClick();
        Intent next = nextScreen();
        assertEquals(RoomListActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void tokenErrorSendsUserBackToLogin() {
        loginAs(PHONE);
        // The same number logs in elsewhere: the token stored here is now overdue.
        Map<String, String> send = new LinkedHashMap<>();
        send.put("mobileNum", PHONE);
        // Calls the API directly and blocks on the first result, so both requests finish before
        // the splash starts; the token that loginAs stored is not replaced.
        HttpFactory.getHttpApi().loginSendCode(ApiConfig.getParamMap(RuntimeEnvironment.getApplication(), send)).toBlocking().first();
        Map<String, String> login = new LinkedHashMap<>();
        login.put("mobileNum", PHONE);
        login.put("code", StandInServer.get().lastSmsCode(PHONE));
        login.put("idfa", UserAgentUtils.getLoginUUID(RuntimeEnvironment.getApplication()));
        HttpFactory.getHttpApi().phoneLogin(ApiConfig.getParamMap(RuntimeEnvironment.getApplication(), login)).toBlocking().first();

        launch(SplashActivity.class);
        follow(MainActivity.class);
        assertEquals(LoginActivity.class.getName(), nextScreen().getComponent().getClassName());
        // Either wording is accepted; the assertion message shows the toast that came.
        assertTrue(lastToast(), lastToast().equals(text(R.string.login_token_time_out_retry))
                || lastToast().equals(text(R.string.login_plz_re_login)));
        assertFalse(loggedIn());
    }

    @Test
    public void decliningTermsKeepsUserOutAgreeingIsRemembered() {
        LoginActivity login = openLogin();
        Dialog terms = latestDialog();
        assertTrue(terms.isShowing());
        reads(terms.findViewById(R.id.view_agree), "同意");
        reads(terms.findViewById(R.id.view_disagree), "不同意");
        assertNull("its own buttons take the place of the dialog's", terms.findViewById(R.id.more_layer_center_txt_base));
        // After declining, the dialog closes, and both the phone-login entry and the WeChat button
        // give login_protocol_tip without opening anything.
        terms.findViewById(R.id.view_disagree).performClick();
        assertFalse(terms.isShowing());
        login.findViewById(R.id.fyt_login_other).performClick();
        login.findViewById(R.id.view_login).performClick();
        assertEquals(text(R.string.login_protocol_tip), lastToast());
        // Identity check: the newest dialog is still the terms dialog, so no other dialog was
        // shown.
        assertSame("no login dialog opened", terms, latestDialog());

        login = launch(LoginActivity.class);
        agree(login);
        // The agreement is stored under SP_HAS_AGREE_PRIVATE_RULE.
        assertTrue(SPUtil.getBoolean(login, "SP_HAS_AGREE_PRIVATE_RULE", false));
        // login was reassigned above, so the lambda needs this effectively final copy.
        LoginActivity agreed = login;
        waitFor("the start-up report", () -> SPUtil.getBoolean(agreed, "hasUserChannelOpen", false));
        Dialog shown = latestDialog();
        LoginActivity again = launch(LoginActivity.class);
        // With the agreement stored, a third login screen shows no dialog, so the newest dialog is
        // still the one shown before it.
        assertSame("terms are not asked again", shown, latestDialog());
        openPhoneDialog(again);
    }

    /** Each link of the terms dialog opens the page it names, at the address the server gave. */
    @Test
    public void termsLinksOpenTheNamedPagesAtTheServersAddresses() {
        LoginActivity login = openLogin();
        // The links' targets come from the server's system info, so the wait holds until the
        // privacy address is stored.
        waitFor("the system info", () -> !UserUtils.getSpPrivacyAddressUrl(login).isEmpty());
        TextView content = latestDialog().findViewById(R.id.txt_0);
        Spanned text = (Spanned) content.getText();
        List<String> opened = new ArrayList<>();
        // Each link is clicked as its TextView would click it, and the WebActivity intent it
        // starts is read.
        for (ClickableSpan link : text.getSpans(0, text.length(), ClickableSpan.class)) {
            // The user reads a page and comes back: a start of the same screen within 1 s is dropped.
            settle(1100);
            link.onClick(content);
            Intent page = nextScreen();
            assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
            // Each entry joins the link's text, the title extra and the url extra with spaces.
            opened.add(text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)) + " "
                    + page.getStringExtra("title") + " " + page.getStringExtra("url"));
        }
        // Expected addresses are built from the server base given to the test run as
        // coinparty.server; the child-agreement page keeps its book-title marks in its title, the
        // privacy page does not.
        String server = System.getProperty("coinparty.server");
        assertEquals(Arrays.asList("《隐私政策》 隐私政策 " + server + "/h5/privacy",
                "《未成年人保护协议》 《未成年人保护协议》 " + server + "/h5/child-agreement"), opened);
    }

    @Test
    public void wechatLoginWithoutWechatSaysNotInstalled() {
        LoginActivity login = openLogin();
        agree(login);
        reads(login.findViewById(R.id.view_login), "微信登录");
        // No WeChat app is on the test device, so the tap ends with share_no_wx and no login.
        login.findViewById(R.id.view_login).performClick();
        settle(300);
        assertEquals(text(R.string.share_no_wx), lastToast());
        assertFalse(loggedIn());
    }

    @Test
    public void wechatCallbackCarriesLoginResultToLoginScreen() {
        LoginActivity login = openLogin();
        agree(login);
        login.findViewById(R.id.view_login).performClick();
        // WeChat answers the authorisation request: the user cancelled.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // The cancelled response, packed as WeChat would send it, must bring login_failed_tip to
        // the login screen.
        launch(WXEntryActivity.class, weChatAnswer(resp));
        settle(200);
        assertEquals(text(R.string.login_failed_tip), lastToast());

        // The user WXEntryActivity read from WeChat logs in with the server and goes home.
        WeChatBean bean = new WeChatBean();
        bean.openid = "wx-13913000012";
        bean.unionid = "wx-13913000012";
        bean.nickname = "微信用户";
        // Posting ThirdLoginEvent on EventBus skips WXEntryActivity's profile read; the login
        // screen must take it, log in with the server and open MainActivity.
        EventBus.getDefault().post(new ThirdLoginEvent(3, bean));
        assertEquals(MainActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertTrue(loggedIn());
    }

    /** WeChat's answer as WeChat sends it to the app's callback screen. */
    private static Intent weChatAnswer(SendAuth.Resp resp) {
        Bundle extras = new Bundle();
        // toBundle writes the response's fields, its error code among them, into the extras; the
        // extras added after it form the message envelope the callback screen receives from
        // WeChat's app.
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        return new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)
                .putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_wxapi_command_type", 1)
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 1)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 1, "com.tencent.mm"));
    }

    /** WeChat authorises, but the user's profile can't be read from WeChat: the login screen asks to retry in its own words. */
    @Test
    public void wechatProfileFailureAsksToRetry() {
        LoginActivity login = openLogin();
        agree(login);
        login.findViewById(R.id.view_login).performClick();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "code-1";
        // WeChat's server is out of reach: its requests go to a closed port on this machine.
        java.net.ProxySelector direct = java.net.ProxySelector.getDefault();
        java.net.ProxySelector.setDefault(new java.net.ProxySelector() {
            @Override
            public java.util.List<java.net.Proxy> select(java.net.URI uri) {
                return java.util.Collections.singletonList(new java.net.Proxy(java.net.Proxy.Type.HTTP, new java.net.InetSocketAddress("127.0.0.1", 1)));
            }

            @Override
            public void connectFailed(java.net.URI uri, java.net.SocketAddress sa, java.io.IOException e) {
            }
        });
        // The count is taken before the launch, so the wait ends only on a toast raised after it.
        int toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
        try {
            launch(WXEntryActivity.class, weChatAnswer(resp));
            waitFor("the failure", () -> org.robolectric.shadows.ShadowToast.shownToastCount() > toasts);
        } finally {
            // Restored even if the wait fails, so later tests connect directly again.
            java.net.ProxySelector.setDefault(direct);
        }
        assertEquals(text(R.string.common_retry), lastToast());
        assertFalse(loggedIn());
    }

    @Test
    public void phoneLoginLandsOnHomeWithUserStored() {
        LoginActivity login = openLogin();
        agree(login);
        Dialog dialog = openPhoneDialog(login);
        type(dialog, R.id.edt_code, askCode(dialog, "13913000013"));
        dialog.findViewById(R.id.view_agree).performClick();
        assertEquals(MainActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertTrue(loggedIn());
        // A non-empty stored token goes with hasLogin being true, and the phone dialog is closed
        // after success.
        assertFalse(UserUtils.getUserToken(login).isEmpty());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void oneTapLoginUnavailableLeavesSmsLogin() {
        LoginActivity login = openLogin();
        agree(login);
        reads(login.findViewById(R.id.view_login_quick), "一键登录");
        // One-tap login is not available here; the tap ends with phone_login_failed, and the phone
        // dialog still opens afterwards.
        login.findViewById(R.id.view_login_quick).performClick();
        settle(300);
        assertEquals(text(R.string.phone_login_failed), lastToast());
        assertFalse(loggedIn());
        openPhoneDialog(login);
    }

    @Test
    public void badNumberOrCodeShowsWhyAndStays() {
        LoginActivity login = openLogin();
        agree(login);
        Dialog dialog = openPhoneDialog(login);
        // Sending with an empty number is refused with a toast.
        dialog.findViewById(R.id.more_layer_send_code).performClick();
        assertEquals("请输入手机号", lastToast());
        // A seven-digit number is refused when logging in, and no SMS code is recorded for it.
        type(dialog, R.id.edt_phone, "1391300");
        dialog.findViewById(R.id.view_agree).performClick();
        assertEquals("请输入正确的手机号", lastToast());
        assertNull(StandInServer.get().lastSmsCode("1391300"));
        settle(900);
        String code = askCode(dialog, "13913000014");
        dialog.findViewById(R.id.view_agree).performClick();
        // A number with no code is refused before any request.
        assertEquals(text(R.string.bind_phone_plz_enter_code_toast), lastToast());
        // The typed code is always wrong: 111111 if the real code is 000000, otherwise 000000.
        type(dialog, R.id.edt_code, code.equals("000000") ? "111111" : "000000");
        dialog.findViewById(R.id.view_agree).performClick();
        // The wrong code reaches the server, and its reply is shown as a toast while the dialog
        // stays open.
        waitFor("the server's answer", () -> "验证码错误".equals(lastToast()));
        assertTrue(dialog.isShowing());
        assertFalse(loggedIn());
    }

    /** A page that is not the server's JSON (a gateway's error page) ends the wait: the login dialog stays for another try. */
    @Test
    public void unreadableReplyEndsTheWaitAndStays() throws Exception {
        LoginActivity login = openLogin();
        agree(login);
        Dialog dialog = openPhoneDialog(login);
        type(dialog, R.id.edt_code, askCode(dialog, "13913000015"));
        // Port 0 lets the system pick a free port, read back later through getAddress().
        com.sun.net.httpserver.HttpServer gateway = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        gateway.createContext("/", exchange -> {
            byte[] page = "<html><body>Bad Gateway</body></html>".getBytes("UTF-8");
            // Status 200 with an HTML body: the reply looks successful, but its body is not the
            // server's JSON.
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        gateway.start();
        String server = System.getProperty(StandInServer.SERVER_PROPERTY);
        // Points the program at the gateway only for the login tap; the old address is restored
        // and the gateway stopped in finally.
        System.setProperty(StandInServer.SERVER_PROPERTY, "http://127.0.0.1:" + gateway.getAddress().getPort());
        try {
            dialog.findViewById(R.id.view_agree).performClick();
            Dialog waiting = latestDialog();
            // The waiting dialog must be newer than the login dialog, and the test goes on only
            // once it closes after the reply.
            assertTrue("waiting dialog", waiting != dialog && waiting.isShowing());
            waitFor("the waiting dialog to close", () -> !waiting.isShowing());
        } finally {
            System.setProperty(StandInServer.SERVER_PROPERTY, server);
            gateway.stop(0);
        }
        // common_parse_error is the toast for a reply that could not be read.
        assertEquals(text(R.string.common_parse_error), lastToast());
        assertTrue(dialog.isShowing());
        assertFalse(loggedIn());
    }
}
