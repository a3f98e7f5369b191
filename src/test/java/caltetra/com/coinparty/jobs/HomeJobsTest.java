/*
 * Drives the home screen end to end under Robolectric. Each test logs in a fresh phone number and
 * follows the splash screen to MainActivity. It then either steps through the startup dialog queue
 * or clears it with passQueue before testing one feature. The static homeScreen controller is
 * shared: home sets it and leaveHome destroys it after every test. Server replies come from
 * StandInData, StandInServer, StandInOrders and PushServer, and tests that change those values put
 * the defaults back in finally blocks. Dialogs are found through ShadowDialog, and the last one
 * still showing counts as the top one.
 */
package caltetra.com.coinparty.jobs;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import caltetra.com.coinparty.AppTestBase;
import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.utils.DateUtils;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.main.MainActivity;
import caltetra.com.coinparty.main.SplashActivity;
import caltetra.com.coinparty.main.home.HomeDialogUtils;
import caltetra.com.coinparty.modular.pay.PayProcessActivity;
import caltetra.com.coinparty.modular.recharge.RechargeActivity;
import caltetra.com.coinparty.modular.user.utils.UserUtils;
import standin.http.StandInData;
import standin.http.StandInOrders;
import standin.push.PushServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The home screen, its dialog queue, piggy bank, coupons, mailbox and update. */
public class HomeJobsTest extends AppTestBase {

    /**
     * Counter behind phone(). It is static, so it keeps rising across every test in the class and
     * each test gets its own user.
     */
    private static int user = 0;

    /** A phone of this class's range, new for each call. */
    static String phone() {
        // The counter is zero-padded to four digits after a fixed seven-digit prefix. The first
        // call gives 13914000001, and numbers stay eleven digits up to the 9999th call.
        return String.format("1391400%04d", ++user);
    }

    /** Logs in (twice for a returning user) and follows the launcher to the home screen. */
    static MainActivity home(String phone, boolean returning) {
        // The second login of the same phone is what makes the user a returning one. The
        // dialog-queue tests depend on this: a single login gives the new-user reward and
        // agreement first.
        loginAs(phone);
        if (returning) {
            loginAs(phone);
        }
        launch(SplashActivity.class);
        // The splash screen only starts the next activity. Its intent is taken here, and the
        // assertion checks that a logged-in user goes straight to MainActivity.
        Intent next = nextScreen();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Building from the splash's own intent keeps any extras it passed. setup runs create,
        // start and resume, and the controller is kept in the static field so leaveHome can
        // destroy it.
        homeScreen = org.robolectric.Robolectric.buildActivity(MainActivity.class, next).setup();
        // Gives the home screen's startup requests and its first queued dialog time to arrive
        // before the test looks.
        settle(1500);
        return homeScreen.get();
    }

    /**
     * Set by home, torn down by leaveHome, and paused and resumed by the notices test to act out a
     * return from the settings screen.
     */
    private static org.robolectric.android.controller.ActivityController<MainActivity> homeScreen;

    /** The user leaves the home screen, as the app's single MainActivity ends. */
    @org.junit.After
    public void leaveHome() {
        // Stays null when a test fails before home finishes, so there is nothing to tear down.
        if (homeScreen != null) {
            // Nulling after destroy stops a second teardown of the same controller.
            homeScreen.pause().stop().destroy();
            homeScreen = null;
        }
    }

    /** The dialog on top, if one shows. */
    static Dialog showing() {
        // The loop keeps the last dialog in the shown list that is still showing and treats it as
        // the top one. The result is null when every dialog has been closed.
        Dialog top = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                top = d;
            }
        }
        return top;
    }

    static View view(Dialog d) {
        // The decor view is the root of the dialog's window, so findViewById on it searches the
        // dialog's whole layout.
        return d.getWindow().getDecorView();
    }

    /** Closes the queue's dialogs with their close buttons until the queue is done. */
    static void passQueue() {
        // At most 12 rounds, each closing one dialog and then waiting. The loop stops as soon as
        // the app's isShowDlgDone flag turns true. If the queue needs more rounds than that, the
        // assertion below fails.
        for (int i = 0; i < 12 && !HomeDialogUtils.isShowDlgDone; i++) {
            Dialog d = showing();
            if (d != null) {
                // Queue dialogs use different ids for their close button; the first id whose view
                // is present and shown is used. Clicking it runs the dialog's own close handling.
                // dismiss is only the fallback for a dialog that has none of these ids.
                View close = find(view(d), R.id.iv_close, R.id.img_close, R.id.iv_cancel);
                if (close != null) {
                    close.performClick();
                } else {
                    d.dismiss();
                }
            }
            // Rounds in which nothing is showing still wait here, which gives a delayed next
            // dialog time to appear.
            settle(900);
        }
        assertTrue("home dialogs done", HomeDialogUtils.isShowDlgDone);
    }

    static View find(View root, int... ids) {
        // Ids are tried in the order given. A view that exists but is hidden is skipped, and null
        // means no id matched.
        for (int id : ids) {
            View v = root.findViewById(id);
            if (v != null && v.isShown()) {
                return v;
            }
        }
        return null;
    }

    static String text(View root, int id) {
        // Fails the test with NullPointerException if the id is absent, or with ClassCastException
        // if the view is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String coins(MainActivity main) {
        // The coin and point counters both use the child id txt, so the lookup is scoped to the
        // coin counter's view first.
        return text(main.findViewById(R.id.view_coin_amount), R.id.txt);
    }

    // ---------------------------------------------------------------- 7 dashboard

    @Test
    public void dashboardShowsServerDataAndRefreshes() {
        String phone = phone();
        MainActivity main = home(phone, true);
        passQueue();
        assertTrue(text(main.getWindow().getDecorView(), R.id.txt_nickname).startsWith("玩家"));
        // Expected figures for a returning user with the default server data: 500 coins, 200
        // points, and room counts of 2 and 3.
        assertEquals("500", coins(main));
        assertEquals("200", text(main.findViewById(R.id.view_integral), R.id.txt));
        assertEquals("2", text(main.findViewById(R.id.home_content_game_grab), R.id.txt_count));
        assertEquals("3", text(main.findViewById(R.id.home_content_game_push), R.id.txt_count));
        assertEquals(View.VISIBLE, main.findViewById(R.id.fyt_activity).getVisibility());

        // The win marquee from the push client.
        android.view.ViewGroup marquee = main.findViewById(R.id.rl_catch_anim);
        // One-slot array so the anonymous listener can record the child the marquee adds. It stays
        // null until a win is shown.
        View[] shown = new View[1];
        marquee.setOnHierarchyChangeListener(new android.view.ViewGroup.OnHierarchyChangeListener() {
            public void onChildViewAdded(View parent, View child) {
                shown[0] = child;
            }

            public void onChildViewRemoved(View parent, View child) {
            }
        });
        // The assertion below checks that a field of this message reaches the child the marquee
        // adds.
        PushServer.notifyAllUsers(22, 101, "catch@#100001@#@#1@#0@#0@#1101@#0@#0@#幸运玩家@#小熊");
        waitFor("win marquee", () -> shown[0] != null);
        assertNotNull(findText(shown[0], "幸运玩家"));

        // Coins change on the server; a pull-to-refresh shows them.
        caltetra.com.coinparty.modular.user.api.UserServerAPI.userSign(main, new rx.Subscriber<okhttp3.ResponseBody>() {
            public void onCompleted() { }
            public void onError(Throwable e) { }
            public void onNext(okhttp3.ResponseBody b) { }
        });
        // The subscriber ignores the reply, so this call alone does not update the screen. The 510
        // expected below is 500 plus the 10-coin sign reward, and it appears only after the
        // pull-to-refresh.
        settle(5200);
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) main.findViewById(R.id.refresh_layout)).autoRefresh();
        waitFor("refreshed coins", () -> "510".equals(coins(main)));
        ViewPager banners = main.findViewById(R.id.pager_adbanner);
        waitFor("banners", () -> banners.getAdapter().getCount() == 2);
    }

    // ---------------------------------------------------------------- 8 cards and tabs

    @Test
    public void gameCardsAndTabsOpenTheirScreens() {
        MainActivity main = home(phone(), true);
        passQueue();
        // ids and screens are parallel arrays: the i-th view must start the i-th activity, named
        // relative to the app package.
        int[] ids = {R.id.home_content_game_grab, R.id.home_content_game_push, R.id.home_content_game_halloween,
                R.id.home_content_game_arcade, R.id.home_content_game_push_online, R.id.home_tab_recharge,
                R.id.home_tab_task, R.id.home_tab_rank, R.id.view_user_center, R.id.flRushTask};
        String[] screens = {"main.game.RoomListActivity", "main.game.levelroom.LevelRoomListAct",
                "main.game.halloween.HalloweenRoomListActivity", "main.game.arcade.ArcadeRoomListActivity",
                "main.game.RoomPushLinkActivity", "modular.recharge.RechargeActivity",
                "main.task.center.TaskCenterActivity", "main.WebActivity", "modular.user.UserCenterActivity", "main.WebActivity"};
        View rush = main.findViewById(R.id.flRushTask);
        // A height above zero shows the layout gave the entry room. The text search checks that
        // its countdown is drawn.
        assertTrue("the challenge entry shows its countdown", rush.getHeight() > 0 && findText(rush, "时") != null);
        for (int i = 0; i < ids.length; i++) {
            main.findViewById(ids[i]).performClick();
            // Each click is given time to start its activity before the next started screen is
            // checked.
            settle(900);
            assertEquals("caltetra.com.coinparty." + screens[i], nextScreen().getComponent().getClassName());
        }
        // The message tab opens a dialog, not an activity, so it is checked outside the loop.
        main.findViewById(R.id.home_tab_message).performClick();
        waitFor("mailbox", () -> showing() != null && findText(view(showing()), "欢迎来到游戏") != null);
    }

    // ---------------------------------------------------------------- 9 dialog queue

    @Test
    public void newUserQueueShowsRewardThenAgreementThenSignIn() {
        // One login only, so the queue starts with the new-user steps.
        MainActivity main = home(phone(), false);
        Dialog reward = showing();
        assertNotNull("new-user reward", reward);
        assertNotNull(findText(view(reward), "500"));
        assertNotNull(findText(view(reward).findViewById(R.id.txt_accept), "领取"));
        // Accept does nothing until the agreement is ticked.
        view(reward).findViewById(R.id.txt_accept).performClick();
        settle(900);
        assertTrue(reward.isShowing());
        view(reward).findViewById(R.id.view_contract).performClick();
        view(reward).findViewById(R.id.txt_accept).performClick();
        waitFor("reward closed", () -> !reward.isShowing());
        // A stored treaty value of 1 records that the agreement was accepted.
        assertEquals(1, UserUtils.getUserTreaty(main));
        // Real-name prompt follows, then the new user's sign-in page (step 9).
        waitFor("verify dialog", () -> showing() != null && showing() != reward);
        Dialog verify = showing();
        verify.dismiss();
        waitFor("sign-in pager", () -> showing() != null && showing() != verify
                && view(showing()).findViewById(R.id.view_pager2) != null);
        passQueue();
    }

    /** A returning user: first-recharge offer (step 7), activity pager (10), coupons (11), in that order. */
    @Test
    public void returningUserQueueRunsInCodeOrder() {
        home(phone(), true);
        Dialog offer = showing();
        // A missing update button shows no newer version was found, so the first dialog is the
        // first-recharge offer.
        assertNull("no update offered for the current version", view(offer).findViewById(R.id.tv_update));
        assertNotNull("first-recharge offer", view(offer).findViewById(R.id.tv_buy));
        view(offer).findViewById(R.id.iv_close).performClick();
        waitFor("activity pager", () -> showing() != null && view(showing()).findViewById(R.id.view_pager2) != null);
        Dialog pager = showing();
        assertNull("no new-user reward", view(pager).findViewById(R.id.txt_accept));
        RecyclerView dots = view(pager).findViewById(R.id.rcv_indicator);
        // The pager has two pages here, and the indicator list holds one dot for each.
        assertEquals("a dot a page", 2, dots.getChildCount());
        assertTrue("the first page's dot is marked", dots.getChildAt(0).isSelected() && dots.getChildAt(0).getHeight() > 0);
        // The close icon's image is checked only after this extra wait.
        settle(900);
        assertNotNull("the close shows", ((android.widget.ImageView) view(pager).findViewById(R.id.iv_close)).getDrawable());
        View notToday = view(pager).findViewById(R.id.lyt_no_displayed_today);
        assertTrue("the not-today toggle reads its words", notToday.getHeight() > 0 && findText(notToday, "今日不再显示") != null);
        view(pager).findViewById(R.id.iv_close).performClick();
        waitFor("coupons", () -> showing() != null && findText(view(showing()), "登录礼") != null);
        showing().dismiss();
        // Dismissing the coupon dialog is the last step. After it the app's done flag must turn
        // true and no dialog may be left showing.
        waitFor("queue done", () -> HomeDialogUtils.isShowDlgDone);
        assertNull(showing());
    }

    /** The new-user egg, shown once the user has been to another screen; a refused claim closes its wait. */
    @Test
    public void giftEggClaimRefusedClosesItsWait() {
        MainActivity main = home(phone(), true);
        passQueue();
        main.findViewById(R.id.home_content_game_grab).performClick();
        // Visiting a room list first is what lets the egg show on the way back, as the method's
        // comment says.
        follow(caltetra.com.coinparty.main.game.RoomListActivity.class);
        // route returns null here because this link opens a dialog, not an activity.
        assertNull(route(main, "forward://ActivityList"));
        waitFor("the egg", () -> showing() != null && find(view(showing()), R.id.tv_get) != null);
        View claim = find(view(showing()), R.id.tv_get);
        // The gift is taken meanwhile, as from another device.
        caltetra.com.coinparty.modular.user.api.UserServerAPI.getUserGiftIntegral(main, "0", "0",
                new caltetra.com.coinparty.common.Api.BaseSubscriber<okhttp3.ResponseBody>() {
                    @Override
                    protected void onDone(String result) {
                    }
                });
        // The server call that takes the gift finishes before the claim tap, so the claim meets an
        // already-taken gift.
        settle(900);
        claim.performClick();
        // The newest dialog right after the tap is the wait dialog. The refusal toast must close
        // it.
        Dialog waiting = latestDialog();
        assertTrue(waiting.isShowing());
        waitFor("the refusal", () -> "礼包已领取".equals(lastToast()));
        assertFalse(waiting.isShowing());
    }

    /** The not-today toggle starts on; turned off before the close, the pager may show again today. */
    @Test
    public void notTodayToggleTurnedOffIsKeptAtTheClose() {
        MainActivity main = home(phone(), true);
        Dialog pager = activityPager();
        View notToday = view(pager).findViewById(R.id.lyt_no_displayed_today);
        // The toggle starts selected.
        assertTrue(notToday.isSelected());
        // This click turns the toggle off.
        notToday.performClick();
        view(pager).findViewById(R.id.iv_close).performClick();
        // The stored value is per user because of getKeyAppendUserID. It must not equal today's
        // date once the pager is closed with the toggle off.
        assertFalse(DateUtils.getCurrentYYMMDD().equals(SPUtil.getString(main,
                UserUtils.getKeyAppendUserID("SP_KEY_S_ACTIVITY_DIALOG_NO_DISPLAYED_TODAY"))));
        passQueue();
    }

    /** The teen prompt comes when the server asks for it, before the first-recharge offer, and leads to teen mode. */
    @Test
    public void teenPromptShowsWhenTheServerAsks() {
        // Makes the main-page data ask for the teen prompt. The finally block sets it back to 0 so
        // later tests get the normal queue.
        StandInData.set("mainPage", "teenMode", 1);
        try {
            home(phone(), true);
            Dialog teen = showing();
            assertNotNull(findText(view(teen), "青少年模式"));
            findText(view(teen), "进入青少年模式").performClick();
            assertEquals("caltetra.com.coinparty.modular.user.ui.UserTeenSetAct", nextScreen().getComponent().getClassName());
        } finally {
            StandInData.set("mainPage", "teenMode", 0);
        }
    }

    /** Opens the activity pager of the queue (after the first-recharge offer). */
    static Dialog activityPager() {
        // Precondition: the top dialog is the first-recharge offer, which holds for a returning
        // user with no update and no teen prompt.
        Dialog offer = showing();
        view(offer).findViewById(R.id.iv_close).performClick();
        waitFor("activity pager", () -> showing() != null && view(showing()).findViewById(R.id.view_pager2) != null);
        return showing();
    }

    // ---------------------------------------------------------------- 10 sign-in

    @Test
    public void signInAddsRewardOnceThenServerRefuses() {
        MainActivity main = home(phone(), true);
        Dialog pager = activityPager();
        // waitForView returns only a shown view, so the sign button is clicked after it is
        // visible.
        View sign = waitForView(pager, R.id.more_layer_center_txt_base);
        sign.performClick();
        // 510 is the starting 500 plus the 10-coin sign reward.
        waitFor("signed", () -> "510".equals(coins(main)));
        assertNotNull(findText(sign, main.getString(R.string.sign_title_clicked)));
        settle(900);
        // A second tap in the same pager must only give the signed-tomorrow toast.
        sign.performClick();
        settle(300);
        assertEquals(main.getString(R.string.sign_in_signed_tomorrow_continue_user), lastToast());
        passQueue();
        // The home data cached before signing still says "not signed": the sign-in link opens the
        // pager from it, and the server refuses the second sign.
        caltetra.com.coinparty.common.bean.BannerBean link = new caltetra.com.coinparty.common.bean.BannerBean();
        link.bannerLinkUrl = "forward://HomePageSignIn";
        caltetra.com.coinparty.modular.user.utils.IntentUtil.skipAction(main, link, false);
        // A new pager, different from the first, built from the home data cached before signing.
        waitFor("stale pager", () -> showing() != null && showing() != pager);
        View again = waitForView(showing(), R.id.more_layer_center_txt_base);
        again.performClick();
        // This refusal comes from the server, and the assertion below shows the coin count stays
        // at 510.
        waitFor("server refusal", () -> "今天已经签到过了".equals(lastToast()));
        assertEquals("510", coins(main));
    }

    static View waitForView(Dialog d, int id) {
        // Polls until find sees the id shown in the dialog, then looks it up again to return it.
        waitFor("view in dialog", () -> find(view(d), id) != null);
        return find(view(d), id);
    }

    // ---------------------------------------------------------------- 49 deep links

    @Test
    public void deepLinksOpenTheirScreens() {
        MainActivity main = home(phone(), true);
        passQueue();
        // Each pair maps a link to the activity it must start, named relative to the app package.
        // An unknown route and a capitalised scheme both fall back to MainActivity.
        String[][] routes = {
                {"forward://RechargeConfig", "modular.recharge.RechargeActivity"},
                {"forward://TaskList", "main.task.center.TaskCenterActivity"},
                {"forward://GrabList", "main.game.RoomListActivity"},
                {"forward://PushList", "main.game.RoomListActivity"}, // a new pusher starts in the beginners' rooms
                {"forward://DevilList", "main.game.halloween.HalloweenRoomListActivity"},
                {"forward://GoldDetail", "modular.user.dealdetails.DealDetailsActivity"},
                {"forward://BonusPointDetail", "modular.user.dealdetails.DealDetailsActivity"},
                {"forward://BonusPointExchange", "modular.user.exchange.UserExchangeIntegralAct"},
                {"forward://CommonProblem", "main.WebActivity"},
                {"forward://InviteFriends", "main.WebActivity"},
                {"forward://PushCoinGuideVideo", "modular.user.guide.NewUserVideoPlayerAct"},
                {"https://example.org/page", "main.WebActivity"},
                {"forward://NoSuchRoute", "main.MainActivity"},
                {"Forward://TaskList", "main.MainActivity"}};
        for (String[] route : routes) {
            Intent intent = route(main, route[0]);
            assertNotNull(route[0], intent);
            assertEquals(route[0], "caltetra.com.coinparty." + route[1], intent.getComponent().getClassName());
        }
        // A web link passes its address to the web screen in the url extra.
        assertEquals("https://example.org/page", route(main, "https://example.org/page").getStringExtra("url"));
        // The MainActivity fallback carries FLAG_ACTIVITY_CLEAR_TOP.
        assertTrue((route(main, "forward://NoSuchRoute").getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // Feedback opens nothing; the mailbox and activity routes open their dialogs.
        assertNull(route(main, "forward://FeedbackProblem"));
        assertNull(route(main, "forward://SystemMessageCenter"));
        waitFor("mailbox", () -> showing() != null && findText(view(showing()), "欢迎来到游戏") != null);
        showing().dismiss();
        // Like the mailbox route, this one opens a dialog, so route returns null.
        assertNull(route(main, "forward://ActivityList"));
        waitFor("activity pager", () -> showing() != null && view(showing()).findViewById(R.id.view_pager2) != null);
    }

    /** Follows a link as a banner tap does; returns the screen it started, or null. */
    static Intent route(MainActivity main, String url) {
        caltetra.com.coinparty.common.bean.BannerBean bean = new caltetra.com.coinparty.common.bean.BannerBean();
        bean.bannerLinkUrl = url;
        settle(1100); // the app starts the same screen at most once a second
        caltetra.com.coinparty.modular.user.utils.IntentUtil.skipAction(main, bean, false);
        settle(100);
        // Returns the next started-activity intent the shadow recorded, or null if the link
        // started none.
        return org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    // ---------------------------------------------------------------- 11 piggy bank

    @Test
    public void piggyBankShowsStoredCoinsAndCollectsThem() {
        MainActivity main = home(phone(), true);
        passQueue();
        main.findViewById(R.id.gif_collect_coin).performClick();
        waitFor("piggy bank", () -> showing() != null && find(view(showing()), R.id.txt_coin_all) != null);
        Dialog bank = showing();
        // A new returning user's piggy bank holds 30 coins with the default server data.
        assertEquals("30", text(view(bank), R.id.txt_coin_all));
        view(bank).findViewById(R.id.img_bg).performClick();
        // 530 is the 500 coins plus the 30 collected.
        waitFor("collected", () -> "530".equals(coins(main)));
        assertEquals(main.getString(R.string.collect_coin_got_wait), lastToast());
        // Empty now: a second tap only says so.
        settle(900);
        main.findViewById(R.id.gif_collect_coin).performClick();
        waitFor("empty tip", () -> main.getString(R.string.collect_coin_got_null).equals(lastToast()));
    }

    /** Online time adds to the piggy bank up to its limit; the bank shows what it holds and what opening it gives. */
    @Test
    public void onlineTimeFillsPiggyBankUpToItsLimit() {
        // Lowers the online limit to 20 for this test; the finally block sets it back to 100.
        StandInData.set("savingPort", "onlineLimit", 20);
        rx.schedulers.TestScheduler clock = new rx.schedulers.TestScheduler();
        // Routes RxJava's computation scheduler to the test clock, so timers driving online time
        // only move on advanceTimeBy.
        rx.plugins.RxJavaHooks.setOnComputationScheduler(s -> clock);
        try {
            MainActivity main = home(phone(), true);
            passQueue();
            for (int i = 0; i < 3; i++) { // three times a level-1 user's 30 s online
                for (int s = 0; s < 30; s++) {
                    // The clock is advanced one second at a time, with a short settle after each,
                    // so work scheduled at every tick runs.
                    clock.advanceTimeBy(1, java.util.concurrent.TimeUnit.SECONDS);
                    settle(20);
                }
                settle(900);
            }
            // The expected 50 is the 30 the bank starts with plus the limit of 20, even though
            // three 30-second periods passed.
            assertEquals("50", text(main.getWindow().getDecorView(), R.id.txt_collect_coin));
            main.findViewById(R.id.gif_collect_coin).performClick();
            waitFor("piggy bank", () -> showing() != null && find(view(showing()), R.id.txt_coin_all) != null);
            assertEquals("50", text(view(showing()), R.id.txt_coin_all));
        } finally {
            // Puts back RxJava's normal schedulers so later tests run in real time.
            rx.plugins.RxJavaHooks.reset();
            StandInData.set("savingPort", "onlineLimit", 100);
        }
    }

    // ---------------------------------------------------------------- 34 coupons

    @Test
    public void grantedCouponsShowInQueueAndAreReceived() {
        MainActivity main = home(phone(), true);
        Dialog pager = activityPager();
        settle(900);
        view(pager).findViewById(R.id.iv_close).performClick();
        waitFor("coupon dialog", () -> showing() != null && findText(view(showing()), "登录礼") != null);
        Dialog coupons = showing();
        // The coupon dialog's button leads to the recharge screen, and the test takes that intent
        // to open checkout later.
        view(coupons).findViewById(R.id.more_layer_center_txt_base).performClick();
        Intent recharge = nextScreen();
        assertEquals("caltetra.com.coinparty.modular.recharge.RechargeActivity", recharge.getComponent().getClassName());
        passQueue();
        // At checkout the coupon marks the goods its range (30 to 98) takes.
        RechargeActivity checkout = launch(RechargeActivity.class, recharge);
        RecyclerView goods = checkout.findViewById(R.id.recycler_recharge);
        waitFor("the coupon on the goods", () -> {
            // Forces a measure and a layout in a fixed 1000 by 4000 box so the RecyclerView binds
            // its rows. Without it, getChildCount can stay 0.
            goods.measure(0, 0);
            goods.layout(0, 0, 1000, 4000);
            for (int i = 0; i < goods.getChildCount(); i++) {
                if (goods.getChildAt(i).findViewById(R.id.ivCoupon).getVisibility() == View.VISIBLE) {
                    return true;
                }
            }
            return false;
        });
        // Its checkout names the card's extra coins; paid (as only a test may set), the order uses the card up.
        View marked = null;
        for (int i = 0; i < goods.getChildCount(); i++) {
            // Keeps the last row whose coupon mark is visible. The wait above ensures there is at
            // least one.
            marked = goods.getChildAt(i).findViewById(R.id.ivCoupon).getVisibility() == View.VISIBLE ? goods.getChildAt(i) : marked;
        }
        // Card 27 must be among the unused cards before paying, so the final wait can show it
        // being used up.
        assertTrue(unusedCards().contains("\"cardConfigId\":\"27\""));
        marked.performClick();
        Dialog pay = latestDialog();
        assertEquals("加赠5%金币", text(view(pay), R.id.tv_ticket_name));
        // Makes the Alipay package and its alipays scheme resolvable, so the e-pay channel can
        // open Alipay.
        installApp("com.eg.android.AlipayGphone", "alipays");
        ((android.view.ViewGroup) pay.findViewById(R.id.ll_recharge_type)).getChildAt(2).performClick();
        org.robolectric.android.controller.ActivityController<PayProcessActivity> page =
                org.robolectric.Robolectric.buildActivity(PayProcessActivity.class, nextScreen()).setup();
        // The order page starts Alipay for a result right after setup, and that intent is sent
        // back below.
        Intent alipay = org.robolectric.Shadows.shadowOf(page.get()).getNextStartedActivityForResult().intent;
        // The server's paid flag is the only thing that makes the order count. A canceled result
        // with this flag set still ends paid.
        StandInOrders.setPaid(StandInOrders.last());
        org.robolectric.Shadows.shadowOf(page.get()).receiveResult(alipay, android.app.Activity.RESULT_CANCELED, null);
        // Two resumes act out the return from Alipay, as in RechargeJobsTest.returnFromAlipay,
        // which starts the order's polling.
        page.pause().resume().pause().resume();
        waitFor("the card used up", () -> !unusedCards().contains("\"cardConfigId\":\"27\""));
    }

    private static String unusedCards() {
        // Status 1 asks the ticket list for unused cards only. The reply body is returned as raw
        // JSON text for contains checks.
        java.util.Map<String, String> map = new java.util.LinkedHashMap<>();
        map.put("status", "1");
        try {
            return caltetra.com.coinparty.common.Api.HttpFactory.getHttpApi().myTicketList(caltetra.com.coinparty.common.config.ApiConfig
                    .getParamMap(RuntimeEnvironment.getApplication(), map)).toBlocking().first().string();
        } catch (java.io.IOException e) {
            // A body read failure becomes unchecked, so it fails the calling wait.
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- 52 mailbox

    @Test
    public void mailboxClaimsRewardMailOnceAndClearsUnread() {
        MainActivity main = home(phone(), true);
        passQueue();
        // The unread mark starts visible because the mailbox holds unclaimed mail.
        assertEquals(View.VISIBLE, main.findViewById(R.id.text_unread_mail).getVisibility());
        main.findViewById(R.id.home_tab_message).performClick();
        waitFor("mail listed", () -> showing() != null && findText(view(showing()), "新人礼物") != null);
        Dialog box = showing();
        findText(view(box), "新人礼物").performClick();
        // 550 is the 500 coins plus the mail's 50.
        waitFor("mail reward", () -> "550".equals(coins(main)));
        settle(900);
        // A second tap on the same mail must not add coins again, and after 1.5 seconds the count
        // is still 550.
        findText(view(box), "新人礼物").performClick();
        settle(1500);
        assertEquals("550", coins(main));
        // Claim all takes the rest (20 points); closing the mailbox clears the unclaimed mark.
        view(box).findViewById(R.id.more_layer_center_txt_base).performClick();
        // Claim all is expected to report the remaining 20 points in its toast.
        waitFor("claimed all", () -> lastToast() != null && lastToast().contains("20"));
        box.dismiss();
        waitFor("unread cleared", () -> main.findViewById(R.id.text_unread_mail).getVisibility() != View.VISIBLE);
    }

    /** Notices off: the mailbox offers their reward; the user turns them on in settings and, back, gets it. */
    @Test
    public void turningNoticesOnFromMailboxGivesItsReward() {
        android.app.NotificationManager notices = (android.app.NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // Notifications start switched off, which is what makes the mailbox offer the notice
        // reward.
        org.robolectric.Shadows.shadowOf(notices).setNotificationsEnabled(false);
        MainActivity main = home(phone(), true);
        passQueue();
        main.findViewById(R.id.home_tab_message).performClick();
        waitFor("mailbox", () -> showing() != null && find(view(showing()), R.id.fyt_notice) != null);
        View notice = view(showing()).findViewById(R.id.fyt_notice);
        // A height above zero shows the offer was laid out with room to be tapped.
        assertTrue("the notice offer can be tapped", notice.getHeight() > 0);
        assertNotNull(findText(notice, "奖励：50积分"));
        notice.performClick();
        assertEquals(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS, nextScreen().getAction());
        // Notifications are switched on before the resume, so the home screen sees them on when it
        // comes back.
        org.robolectric.Shadows.shadowOf(notices).setNotificationsEnabled(true);
        homeScreen.pause().resume();
        waitFor("the reward", () -> "领取成功，获得50积分".equals(lastToast()));
        // 250 is the starting 200 points plus the 50 reward.
        waitFor("points", () -> "250".equals(text(main.findViewById(R.id.view_integral), R.id.txt)));
    }

    // ---------------------------------------------------------------- 53 update

    @Test
    public void newerVersionShowsUpdateDialogAndDownloads() {
        // A latest version of 9.9.9 is newer than the app, so the queue opens with the update
        // dialog. The finally block restores the default latest version.
        standin.http.StandInServer.get().setLatestVersion("9.9.9", "新版本");
        try {
            MainActivity main = home(phone(), true);
            Dialog update = showing();
            assertNotNull(update);
            assertNotNull(findText(view(update), main.getString(R.string.update_content)));
            assertNotNull(findText(view(update).findViewById(R.id.tv_update), "立即更新"));
            view(update).findViewById(R.id.tv_update).performClick();
            android.app.DownloadManager dm = (android.app.DownloadManager) main.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
            // The update button must hand exactly one request to the system DownloadManager.
            assertEquals(1, org.robolectric.Shadows.shadowOf(dm).getRequestCount());
        } finally {
            standin.http.StandInServer.get().setLatestVersion("2.9.6", "修复了一些问题");
        }
    }
}
