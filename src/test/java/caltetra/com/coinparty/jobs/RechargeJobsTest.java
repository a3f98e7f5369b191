/*
 * Tests the recharge screen, its checkout dialog and pay channels, the e-pay order page and the
 * offers that lead to checkout. Tests log in one fixed phone, follow the splash screen to home,
 * and most open recharge from the home tab and wait for the goods. Tapping a card opens checkout,
 * whose channel views are tapped as a user would. Orders are counted and read through
 * StandInOrders, and only setPaid marks one paid. The e-pay order page, PayProcessActivity, is
 * built by hand from its started intent and then stepped through with returnFromAlipay.
 */
package caltetra.com.coinparty.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import caltetra.com.coinparty.AppTestBase;
import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.bean.BannerBean;
import caltetra.com.coinparty.common.utils.PayUtils;
import caltetra.com.coinparty.main.MainActivity;
import caltetra.com.coinparty.main.SplashActivity;
import caltetra.com.coinparty.main.home.dialog.activity.UserBigGiftFragment;
import caltetra.com.coinparty.modular.pay.PayProcessActivity;
import caltetra.com.coinparty.modular.recharge.RechargeActivity;
import caltetra.com.coinparty.modular.user.bean.PayOrderBean;
import caltetra.com.coinparty.modular.user.utils.IntentUtil;
import caltetra.com.coinparty.modular.user.utils.UserUtils;
import standin.http.StandInOrders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The recharge screen, checkout and its pay channels, the e-pay order page, offers. */
public class RechargeJobsTest extends AppTestBase {

    /**
     * Every test uses this one user, so orders and balances carry over between tests. Tests
     * compare against counts read at their own start.
     */
    private static final String PHONE = "13919000001";

    /**
     * The home and recharge controllers are set by home and rechargeScreen and destroyed by
     * leaveHome.
     */
    private ActivityController<MainActivity> mHome;

    private ActivityController<RechargeActivity> mRecharge;

    /**
     * The home and recharge screens keep app-wide state and delayed coin refreshes until they are
     * destroyed, as when the user leaves the app.
     */
    @After
    public void leaveHome() {
        if (mRecharge != null) {
            // The recharge screen is destroyed before the home screen beneath it.
            mRecharge.pause().stop().destroy();
        }
        if (mHome != null) {
            mHome.pause().stop().destroy();
        }
    }

    private MainActivity home() {
        // A single login, unlike HomeJobsTest's returning user.
        loginAs(PHONE);
        launch(SplashActivity.class);
        Intent next = nextScreen();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        mHome = Robolectric.buildActivity(MainActivity.class, next).setup();
        settle(1500);
        return mHome.get();
    }

    private RechargeActivity rechargeScreen() {
        MainActivity main = home();
        main.findViewById(R.id.home_tab_recharge).performClick();
        Intent next = nextScreen();
        assertEquals(RechargeActivity.class.getName(), next.getComponent().getClassName());
        mRecharge = Robolectric.buildActivity(RechargeActivity.class, next).setup();
        RechargeActivity recharge = mRecharge.get();
        // The goods arrive from the server after setup, so the test waits until the adapter holds
        // at least one item.
        waitFor("the goods", () -> ((RecyclerView) recharge.findViewById(R.id.recycler_recharge)).getAdapter().getItemCount() > 0);
        return recharge;
    }

    private static ViewGroup channels(Dialog checkout) {
        // Its children are the pay channels in order. The tests use index 0 for Alipay, 1 for
        // WeChat and 2 for e-pay Alipay.
        return checkout.findViewById(R.id.ll_recharge_type);
    }

    /** Job 30 + 31: goods and cards from the server; the first-recharge offer paid by Alipay ends unpaid. */
    @Test
    public void firstRechargeByAlipayEndsUnpaid() {
        RechargeActivity recharge = rechargeScreen();
        // The first-recharge card shows the 120-coin reward from the server data.
        assertEquals("120", ((TextView) recharge.findViewById(R.id.tv_first_amount)).getText().toString());
        assertEquals(2, ((RecyclerView) recharge.findViewById(R.id.recycler_recharge)).getAdapter().getItemCount());
        assertTrue(recharge.findViewById(R.id.ll_week_month_card).isShown());
        // The cards a user taps hold their words, and the goods list has room below them.
        for (int card : new int[] {R.id.cv_charge_first, R.id.cv_week_card, R.id.cv_month_card}) {
            assertTrue(recharge.findViewById(card).getHeight() > 0 && findText(recharge.findViewById(card), "¥") != null);
        }
        assertTrue(recharge.findViewById(R.id.smart_refresh_layout).getHeight() > 0);
        assertNotNull("a good that is no first recharge tells its value", findText(recharge.findViewById(R.id.recycler_recharge), "超值110%"));
        long coins = UserUtils.getUserAmount(recharge);
        // Order count and coins are read here so the checks below are relative to this test's
        // start.
        int orders = StandInOrders.count();

        recharge.findViewById(R.id.cv_charge_first).performClick();
        Dialog checkout = latestDialog();
        assertEquals(recharge.getString(R.string.recharge_first_off), ((TextView) checkout.findViewById(R.id.tv_title)).getText().toString());
        TextView alipay = (TextView) channels(checkout).getChildAt(0);
        assertEquals(recharge.getString(R.string.pay_ali_pay), alipay.getText().toString());
        alipay.performClick();
        // Without Alipay installed, this channel ends at once with the retry toast.
        waitFor("Alipay's answer", () -> recharge.getString(R.string.common_recharge_fail_retry).equals(lastToast()));

        // Exactly one new order, left unpaid, and coins unchanged.
        assertEquals(orders + 1, StandInOrders.count());
        assertFalse(StandInOrders.isPaid(StandInOrders.last()));
        assertTrue("checkout stays open to choose again", checkout.isShowing());
        assertEquals(coins, UserUtils.getUserAmount(recharge));
    }

    /** Job 31: a week card by WeChat's mini program, with no WeChat on the phone, fails without paying. */
    @Test
    public void weekCardByWeChatWithoutWeChatFails() {
        RechargeActivity recharge = rechargeScreen();
        recharge.findViewById(R.id.cv_week_card).performClick();
        Dialog checkout = latestDialog();
        assertEquals(recharge.getString(R.string.recharge_card_very_value_input, recharge.getString(R.string.recharge_card_week)),
                ((TextView) checkout.findViewById(R.id.tv_title)).getText().toString());
        TextView weChat = (TextView) channels(checkout).getChildAt(1);
        assertEquals(recharge.getString(R.string.pay_wechat_pay), weChat.getText().toString());
        weChat.performClick();

        // follow builds the started order page. It finishes at once because WeChat is not on the
        // phone.
        PayProcessActivity pay = follow(PayProcessActivity.class);
        assertTrue("no WeChat: the order page gives up at once", pay.isFinishing());
        assertFalse(StandInOrders.isPaid(StandInOrders.last()));
        assertTrue(checkout.isShowing());
    }

    /** Job 32: the e-pay order page opens Alipay, and on return polls the order and reports it unpaid. */
    @Test
    public void ePayOrderPagePollsUnpaidOrder() {
        RechargeActivity recharge = rechargeScreen();
        long coins = UserUtils.getUserAmount(recharge);
        ePay(recharge);
        ActivityController<PayProcessActivity> page = Robolectric.buildActivity(PayProcessActivity.class, nextScreen()).setup();
        PayProcessActivity pay = page.get();
        // The order page starts Alipay for a result as soon as it is set up, and the started
        // intent's data must use the alipays scheme.
        Intent alipay = shadowOf(pay).getNextStartedActivityForResult().intent;
        assertTrue(alipay.getDataString().startsWith("alipays://"));
        // The newest dialog is read before the return, so assertSame can show that no success
        // dialog appeared.
        Dialog before = latestDialog();

        returnFromAlipay(page, alipay);
        waitFor("the order's answer", pay::isFinishing);
        assertFalse(StandInOrders.isPaid(StandInOrders.last()));
        assertSame("no success dialog", before, latestDialog());
        assertEquals(coins, UserUtils.getUserAmount(recharge));
    }

    /** The one way an order counts: the server says paid (set here by the test), and the recharge reports success. */
    @Test
    public void paidOrderReportsSuccess() {
        RechargeActivity recharge = rechargeScreen();
        ePay(recharge);
        ActivityController<PayProcessActivity> page = Robolectric.buildActivity(PayProcessActivity.class, nextScreen()).setup();
        Intent alipay = shadowOf(page.get()).getNextStartedActivityForResult().intent;
        // The order is marked paid before the return, so the page's polling finds it paid.
        StandInOrders.setPaid(StandInOrders.last());
        Dialog before = latestDialog();
        returnFromAlipay(page, alipay);
        waitFor("the success dialog", () -> latestDialog() != before && latestDialog().isShowing());
    }

    /** Backing out of the order page before paying is the cancel path. */
    @Test
    public void backOnOrderPageCancels() {
        RechargeActivity recharge = rechargeScreen();
        // One-slot flag so the listener can report a failure back to the test.
        final boolean[] failed = new boolean[1];
        ePay(recharge, listener(failed));
        ActivityController<PayProcessActivity> page = Robolectric.buildActivity(PayProcessActivity.class, nextScreen()).setup();
        // Backing out before Alipay's result arrives must call rechargeFail and finish the page.
        page.get().onBackPressed();
        assertTrue(failed[0]);
        assertTrue(page.get().isFinishing());
    }

    /** A harmless mistake: paying with no channel chosen only asks for one; no order is made. */
    @Test
    public void noChannelChosenAsksForOne() {
        RechargeActivity recharge = rechargeScreen();
        int orders = StandInOrders.count();
        PayOrderBean bean = new PayOrderBean();
        // -1 stands for no channel chosen. The tip toast is the only effect, and after the wait
        // the order count is unchanged.
        bean.selectType = -1;
        bean.configId = 1;
        PayUtils.recharge(recharge, bean, recharge);
        assertEquals(recharge.getString(R.string.recharge_choose_type_tip), lastToast());
        settle(500);
        assertEquals(orders, StandInOrders.count());
    }

    /** Job 33: the home charge icon's first-recharge offer, the daily gift packs link and the big gift lead to checkout. */
    @Test
    public void offersLeadToCheckout() {
        MainActivity main = home();
        main.findViewById(R.id.img_charge).performClick();
        // The offer from the charge icon is the shown dialog holding a buy button.
        waitFor("the first-recharge offer", () -> shownDialogWith(R.id.tv_buy) != null);
        shownDialogWith(R.id.tv_buy).findViewById(R.id.tv_buy).performClick();
        assertEquals(main.getString(R.string.recharge_first_off), ((TextView) latestDialog().findViewById(R.id.tv_title)).getText().toString());
        latestDialog().dismiss();

        BannerBean link = new BannerBean();
        link.bannerLinkUrl = IntentUtil.FORWARD_DAILY_GIFT_PAK_LIST;
        IntentUtil.skipAction(main, link, false);
        // The gift-pack link opens a fragment dialog, looked up by its tag once it is added.
        waitFor("the daily gift packs", () -> main.getSupportFragmentManager().findFragmentByTag("UserDailyRechargeGiftMultiFragment") != null);
        settle(300);
        DialogFragment packs = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("UserDailyRechargeGiftMultiFragment");
        android.view.View tab = packs.getView().findViewById(R.id.fyt_tab_0);
        assertTrue("the pack's tab holds its word", tab.getHeight() > 0 && findText(tab, "6元礼包") != null);
        // The second tab's text stays hidden because the server offers only one pack.
        assertFalse("no tab for a pack the server has not", packs.getView().findViewById(R.id.txt_tab_1).isShown());
        packs.getView().findViewById(R.id.more_layer_center_txt_base).performClick();
        assertTrue(latestDialog().findViewById(R.id.ll_recharge_type) != null && latestDialog().isShowing());
        latestDialog().dismiss();
        packs.dismiss();

        UserBigGiftFragment.showDialog(main);
        // The big gift is a fragment dialog, so its buttons are searched through the fragment
        // tree.
        waitFor("the big gift", () -> findInFragments(main.getSupportFragmentManager(), R.id.tv_card_get) != null);
        settle(300);
        // The free weekly bonus pays the points it shows (100).
        long points = balance("bonusPoint");
        findInFragments(main.getSupportFragmentManager(), R.id.tv_free_card_get).performClick();
        waitFor("the free bonus", () -> balance("bonusPoint") == points + 100);
        findInFragments(main.getSupportFragmentManager(), R.id.tv_card_get).performClick();
        assertEquals(main.getString(R.string.recharge_card_very_value_input, main.getString(R.string.recharge_card_week)),
                ((TextView) latestDialog().findViewById(R.id.tv_title)).getText().toString());
    }

    private static android.view.View findInFragments(FragmentManager fm, int id) {
        // Depth-first: each fragment's own view is searched first, then its child fragments. A
        // fragment with no view is searched only through its children, and the first match is
        // returned.
        for (Fragment f : fm.getFragments()) {
            android.view.View v = f.getView() == null ? null : f.getView().findViewById(id);
            if (v == null) {
                v = findInFragments(f.getChildFragmentManager(), id);
            }
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** The user's coins or points (bonusPoint) as the server counts them, through the app's balance request. */
    private static long balance(String field) {
        try {
            // Calls the app's balance request with the standard parameters and waits for the
            // reply. The field is then read from the data object of the JSON body.
            String body = caltetra.com.coinparty.common.Api.HttpFactory.getHttpApi().userBalance(caltetra.com.coinparty.common.config.ApiConfig
                    .getParamMap(org.robolectric.RuntimeEnvironment.getApplication(), new java.util.LinkedHashMap<>())).toBlocking().first().string();
            return new org.json.JSONObject(body).getJSONObject("data").getLong(field);
        } catch (Exception e) {
            // Any failure, from the request, the body or a missing field, becomes unchecked and
            // fails the test.
            throw new IllegalStateException(e);
        }
    }

    private static Dialog shownDialogWith(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Returns the first still-showing dialog whose layout holds the id, or null if none
            // does.
            if (d.isShowing() && d.findViewById(id) != null) {
                return d;
            }
        }
        return null;
    }

    /** Pays the first-recharge good on checkout's third channel, e-pay Alipay (23), as the user taps it. */
    private static void ePay(RechargeActivity recharge) {
        // Alipay must be installed for checkout to show the e-pay channel, and for the page to
        // start Alipay.
        installApp("com.eg.android.AlipayGphone", "alipays");
        recharge.findViewById(R.id.cv_charge_first).performClick();
        TextView ePay = (TextView) channels(latestDialog()).getChildAt(2);
        // The channel's tag holds its pay type, and 23 is the e-pay Alipay channel.
        assertEquals("23", ePay.getTag());
        assertEquals(recharge.getString(R.string.pay_ali_pay), ePay.getText().toString());
        assertTrue(ePay.isShown());
        ePay.performClick();
    }

    /** Pays the first-recharge good on the e-pay Alipay channel (23), as the in-room and web payments do, with Alipay installed. */
    private static void ePay(Activity activity, PayUtils.RechargeListenerWithSourceListener listener) {
        installApp("com.eg.android.AlipayGphone", "alipays");
        PayOrderBean bean = new PayOrderBean();
        // The bean repeats the first-recharge good: channel 23, config 4, 6 paid for 120 coins.
        // Checkout is skipped and the listener is passed straight to PayUtils.
        bean.selectType = 23;
        bean.configId = 4;
        bean.payAmount = 6;
        bean.rewardCoin = 120;
        bean.isFirstRecharge = 1;
        PayUtils.recharge(activity, bean, listener);
    }

    /** Alipay hands back its result at once (a new task), the page resumes, and resumes again when the user comes back. */
    private static void returnFromAlipay(ActivityController<PayProcessActivity> page, Intent alipay) {
        // The canceled result does not decide the outcome; the page checks the order with the
        // server.
        shadowOf(page.get()).receiveResult(alipay, Activity.RESULT_CANCELED, null);
        // The first pause and resume deliver Alipay's result, and the second acts out the user
        // coming back to the page.
        page.pause().resume();
        page.pause().resume();
    }

    private static PayUtils.RechargeListenerWithSourceListener listener(boolean[] failed) {
        // Records only failures, in the flag array. Success and exchange callbacks are ignored.
        return new PayUtils.RechargeListenerWithSourceListener() {
            @Override
            public void rechargeSuccess(String page, String source, String payAmount, int payType, int reward) {
            }

            @Override
            public void rechargeFail() {
                failed[0] = true;
            }

            @Override
            public void exchangeSuccess(int coin) {
            }
        };
    }
}
