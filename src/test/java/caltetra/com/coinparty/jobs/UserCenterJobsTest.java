/*
 * Robolectric tests that drive the user center and the screens it opens as a user would, then
 * check what each screen shows, stores or starts. Each test first gets a logged-in user through
 * center() or centerWithoutPhone(); both end in openCenter(), which goes from the splash screen to
 * the home screen and taps the avatar. Taps go through tap, tapRow and tapItem, and the inherited
 * helpers follow, latestDialog, lastToast and waitFor then pick up the next screen, dialog, toast
 * or state. The static fields carry the phone-number counter and the home screen between helpers,
 * and leaveHome tears the home screen down after each test. Some tests change StandInData values
 * only around the login and reset them in a finally block.
 */
package caltetra.com.coinparty.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import caltetra.com.coinparty.AppTestBase;
import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.base.BaseRecycleViewHolderAdapter;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.utils.RcvLoadManager;
import caltetra.com.coinparty.main.MainActivity;
import caltetra.com.coinparty.main.SplashActivity;
import caltetra.com.coinparty.modular.login.LoginActivity;
import caltetra.com.coinparty.modular.account.AccountLogoutActivity;
import caltetra.com.coinparty.modular.user.UserCenterActivity;
import caltetra.com.coinparty.modular.user.aboutus.AboutUsActivity;
import caltetra.com.coinparty.modular.user.aboutus.UserPrivateSettingAct;
import caltetra.com.coinparty.modular.user.badge.BadgeActivity;
import caltetra.com.coinparty.modular.user.card.CardListActivity;
import caltetra.com.coinparty.modular.user.dealdetails.DealDetailsActivity;
import caltetra.com.coinparty.modular.user.exchange.UserExchangeIntegralAct;
import caltetra.com.coinparty.modular.user.vip.VipPrivilegeActivity;
import caltetra.com.coinparty.modular.user.edit.EditUserInfoActivity;
import caltetra.com.coinparty.modular.user.set.SettingActivity;
import caltetra.com.coinparty.modular.user.ui.UserPushSettingAct;
import caltetra.com.coinparty.modular.user.api.UserServerAPI;
import caltetra.com.coinparty.modular.user.ui.UserTeenSetAct;
import caltetra.com.coinparty.modular.user.utils.UserUtils;
import standin.http.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The user center and the screens it opens. */
public class UserCenterJobsTest extends AppTestBase {

    /**
     * Counter behind each generated login: it is static, so it keeps growing across all test
     * methods in the same run and no two logins share a number or token.
     */
    private static int next;

    /**
     * Home screen of the current test. openCenter sets it, bindPhoneThenRealNameVerify pauses and
     * resumes it, and leaveHome destroys it and clears it.
     */
    private static org.robolectric.android.controller.ActivityController<MainActivity> home;

    /**
     * Wall-clock time, in milliseconds, at which openCenter set up the home screen. It is used to
     * wait out the home screen's own limit on how often it reloads user data.
     */
    private static long homeShown;

    /** Logs a new user in, follows the launcher home and opens the user center from its avatar. */
    private static UserCenterActivity center() {
        // The counter goes into the last four digits, padded with zeros: the seventh call logs in
        // as "13920000007". Above 9999 the number gets longer than eleven digits.
        loginAs(String.format("1392000%04d", ++next));
        return openCenter();
    }

    /** A user logged in by the carrier's one-tap verification, which leaves the account without a phone. */
    private static UserCenterActivity centerWithoutPhone() throws Exception {
        // The token is unique per call, so each one-tap login gives a fresh account. LinkedHashMap
        // keeps the parameters in insertion order before ApiConfig.getParamMap adds the app's own
        // parameters.
        java.util.Map<String, String> map = new java.util.LinkedHashMap<>();
        map.put("opToken", "uc-verify-" + (++next));
        // The login request is made directly and blocks, so its body is ready before the session
        // is stored. No login screen is opened.
        String body = HttpFactory.getHttpApi().mobtechLogin(ApiConfig.getParamMap(RuntimeEnvironment.getApplication(), map))
                .toBlocking().first().string();
        // Hands the raw response to the app's own login handling, which stores the session as a
        // normal login would. hasLogin and getUserUid then read that stored session.
        UserServerAPI.loginSuccess(RuntimeEnvironment.getApplication(), body, null);
        return openCenter();
    }

    private static UserCenterActivity openCenter() {
        // The splash screen runs first; the intent it starts is then taken from nextScreen() to
        // build the home screen, so the home screen gets exactly what the splash passed on.
        launch(SplashActivity.class);
        home = org.robolectric.Robolectric.buildActivity(MainActivity.class, nextScreen()).setup();
        // Recorded right after setup(), so later waits are measured from the moment the home
        // screen resumed.
        homeShown = System.currentTimeMillis();
        settle(1500);
        // The avatar view on the home screen opens the user center, and follow returns the started
        // UserCenterActivity.
        home.get().findViewById(R.id.view_user_center).performClick();
        UserCenterActivity uc = follow(UserCenterActivity.class);
        // The cached profile shows first; the server's answer is stored when it comes.
        waitFor("the center's data", () -> findText(uc.getWindow().getDecorView(), "ID：" + UserUtils.getUserUid(uc)) != null
                && caltetra.com.coinparty.common.utils.SPUtil.getInt(uc, UserUtils.SP_KEY_BIND_PHONE_GIFT_COIN, -1) >= 0);
        // When this returns, the UID line is shown and the gift-coin value has been stored; the
        // stored value is read with a default of -1, so any result of 0 or more means the server's
        // answer arrived.
        return uc;
    }

    /**
     * Runs after every test. Because home is static, a screen that is not torn down here would
     * carry into the next test.
     */
    @org.junit.After
    public void leaveHome() {
        if (home != null) {
            // Goes through pause, stop and destroy in the order Android uses, so the home screen's
            // teardown code runs.
            home.pause().stop().destroy();
            home = null;
        }
    }

    /** Taps a row of the user center (its background takes the taps), past the single-click window. */
    private static void tapRow(Activity a, int id) {
        // This wait comes before every row tap, so two rows tapped in a row never fall inside the
        // window.
        settle(850);
        // The row id names an included layout; the click goes to its bg_base child, since that
        // child takes the taps.
        tap(a.findViewById(id).findViewById(R.id.bg_base));
    }

    /** Taps a view as a user can: it shows, has a size and, if an image, its picture. */
    private static void tap(View v) {
        // Fails the test instead of clicking a view the user could not reach: one that is hidden,
        // has zero size, or is an ImageView with no picture.
        assertTrue("a tap target that shows", v.isShown() && v.getWidth() > 0 && v.getHeight() > 0
                && (!(v instanceof android.widget.ImageView) || ((android.widget.ImageView) v).getDrawable() != null));
        v.performClick();
    }

    /**
     * Precondition: the id names a TextView on the activity. Any other view, or no view, makes the
     * cast or the call fail.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the list row that holds the view. */
    private static void tapItem(View v) {
        // Climbs to the child view that sits directly under the RecyclerView, which is the view
        // that holds the row's click listener. Precondition: the view lies inside a RecyclerView.
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    @Test
    public void userCenterProfileGiftCodeAndCopyId() {
        // The new user's starting balances are checked below: 500 coins and 200 points.
        UserCenterActivity uc = center();
        assertEquals("500", text(uc, R.id.txt_amount));
        assertEquals("200", text(uc, R.id.txt_integral));
        assertTrue(text(uc, R.id.txt_nickname).startsWith("玩家"));

        ClipboardManager clip = (ClipboardManager) uc.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying needs the center's server data: taps before it arrives do nothing.
        waitFor("the ID on the clipboard", () -> {
            tap(uc.findViewById(R.id.iv_copy_id));
            return clip.hasPrimaryClip();
        });
        // The copied text must equal the stored UID exactly, not the "ID：" line shown on screen.
        assertEquals(UserUtils.getUserUid(uc), clip.getPrimaryClip().getItemAt(0).getText().toString());

        tapRow(uc, R.id.common_gift);
        Dialog dialog = latestDialog();
        EditText code = dialog.findViewById(R.id.edt_code);
        // A code the server refuses: the tip shows the refusal and the dialog stays open for
        // another try.
        code.setText("NOPE");
        dialog.findViewById(R.id.more_layer_center_txt_base).performClick();
        TextView tip = dialog.findViewById(R.id.txt_tip);
        waitFor("the server's refusal", () -> "兑换码无效".equals(tip.getText().toString()));
        assertTrue(dialog.isShowing());

        // Waits past the single-click window so that the second confirm is not dropped.
        settle(850);
        code.setText("WELCOME");
        dialog.findViewById(R.id.more_layer_center_txt_base).performClick();
        waitFor("the reward", () -> !dialog.isShowing());
        // The accepted code raises the coin balance from 500 to 600, a reward of 100.
        waitFor("the new balance", () -> "600".equals(text(uc, R.id.txt_amount)));

        // The effect entry (on while the config switches it on) picks the second portrait effect.
        settle(850);
        assertNotNull(findText(uc.findViewById(R.id.flEffect), "特效"));
        tap(uc.findViewById(R.id.flEffect));
        androidx.recyclerview.widget.RecyclerView heads = latestDialog().findViewById(R.id.rcvHeadEffect);
        settle(300);
        // The child at index 1 is the second effect in the list, which is why the expected level
        // is 2.
        tap(heads.getChildAt(1));
        waitFor("the portrait effect", () -> caltetra.com.coinparty.utils.GameAppUtils.getUserInfo().effectLevelPortrait == 2);
    }

    @Test
    public void editNicknameIsSavedAndShownOnReturn() {
        UserCenterActivity uc = center();
        settle(850);
        tap(uc.findViewById(R.id.img_edit));
        EditUserInfoActivity edit = follow(EditUserInfoActivity.class);
        // The nickname field is filled by hand; the save button on the right of the title bar must
        // then be enabled and labelled.
        EditText et = edit.findViewById(R.id.et);
        et.setText("新名字");
        View save = edit.findViewById(R.id.tv_right_opt);
        assertTrue(save.isEnabled());
        assertNotNull(findText(save, "保存"));
        tap(save);
        // The edit screen closes itself once the server accepts the save; the toast and the
        // center's nickname are checked only after that.
        waitFor("the save", edit::isFinishing);
        assertEquals("修改成功", lastToast());
        // The center shows the new name without being reopened, so it refreshes when the edit
        // screen returns.
        assertEquals("新名字", text(uc, R.id.txt_nickname));
    }

    @Test
    public void teenModeSetThenUnlock() {
        UserCenterActivity uc = center();
        tapRow(uc, R.id.common_teen_mode);
        UserTeenSetAct set = follow(UserTeenSetAct.class);
        // The same button reads differently at each step: here it starts setting the password, and
        // after the mode is on it closes the screen.
        set.findViewById(R.id.stv_btn).performClick();
        EditText pwd = set.findViewById(R.id.et_pwd);
        // The same four digits are entered twice; the title check that follows then waits for the
        // mode to switch on.
        pwd.setText("1234");
        pwd.setText("1234");
        waitFor("teen mode on", () -> text(set, R.id.tv_title).equals("青少年模式已开启"));
        settle(850);
        set.findViewById(R.id.stv_btn).performClick();
        assertTrue(set.isFinishing());

        // Opened directly with teenMode set to 1, the screen works as the unlock screen: a wrong
        // password gets a toast and the screen stays open.
        UserTeenSetAct unlock = launch(UserTeenSetAct.class, new Intent(uc, UserTeenSetAct.class).putExtra("teenMode", 1));
        unlock.findViewById(R.id.stv_btn).performClick();
        EditText entry = unlock.findViewById(R.id.et_pwd);
        entry.setText("4321");
        settle(850);
        unlock.findViewById(R.id.stv_btn).performClick();
        assertEquals("密码错误", lastToast());
        assertFalse(unlock.isFinishing());
        // A forgotten password: the page names the address to write to, and copies it.
        settle(850);
        tap(unlock.findViewById(R.id.tv_forget_pwd));
        Activity reset = follow(caltetra.com.coinparty.modular.user.ui.UserTeenResetPwdAct.class);
        settle(850);
        assertEquals("复制", text(reset, R.id.tv_copy_email));
        tap(reset.findViewById(R.id.tv_copy_email));
        ClipboardManager clip = (ClipboardManager) reset.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text must equal the address shown on the reset screen exactly.
        assertEquals(text(reset, R.id.tv_email), clip.getPrimaryClip().getItemAt(0).getText().toString());
        // Uses the entry field of the unlock screen, which is still open under the reset screen;
        // with the password set earlier, the mode turns off and the screen closes.
        entry.setText("1234");
        settle(850);
        unlock.findViewById(R.id.stv_btn).performClick();
        waitFor("teen mode off", unlock::isFinishing);
        assertEquals("青少年模式已关闭", lastToast());
    }

    @Test
    public void settingsPushSwitchesAndSignOut() {
        UserCenterActivity uc = center();
        tapRow(uc, R.id.common_set);
        SettingActivity set = follow(SettingActivity.class);
        tapRow(set, R.id.common_push_setting);
        UserPushSettingAct push = follow(UserPushSettingAct.class);
        assertNotNull(findText(push.findViewById(R.id.view_push_activity), "活动推送"));
        // Flipping the activity-push switch sends a request, and the success toast is read from
        // the server's answer.
        tap(push.findViewById(R.id.sb_action_push_activity));
        waitFor("the server's answer", () -> "操作成功".equals(lastToast()));

        settle(850);
        for (int row : new int[]{R.id.view_bgm, R.id.view_sound_effect, R.id.view_vibrator, R.id.cslRoomEffect}) {
            // Each row's first child is taken as its label, and each label must have text.
            assertFalse(((TextView) ((android.view.ViewGroup) set.findViewById(row)).getChildAt(0)).getText().toString().isEmpty());
        }
        assertNotNull(findText(set.findViewById(R.id.view_logout), "退出登录"));
        tap(set.findViewById(R.id.view_logout));
        // Signing out must open the login screen and clear the stored login.
        follow(LoginActivity.class);
        assertFalse(UserUtils.hasLogin(set));
    }

    @Test
    public void avatarIsCompressedAndUploaded() throws Exception {
        UserCenterActivity uc = center();
        settle(850);
        tap(uc.findViewById(R.id.img_edit));
        EditUserInfoActivity edit = follow(EditUserInfoActivity.class);
        // The storage permissions are granted before the avatar tap, so the tap starts the image
        // picker for a result rather than asking for permission.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        edit.findViewById(R.id.iv_avatar).performClick();
        // The picker intent is captured so that a result can be sent back to the same request.
        Intent chooser = org.robolectric.Shadows.shadowOf(edit).getNextStartedActivityForResult().intent;
        java.io.File picture = new java.io.File(edit.getCacheDir(), "picked.png");
        // A 2000 by 1500 picture, so the compression step has a large image to shrink.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(2000, 1500, android.graphics.Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 1500; y += 3) {
            for (int x = 0; x < 2000; x += 3) {
                // Every third pixel in each direction gets an opaque colour. The sum can reach
                // 1998*7919 + 1497*104729 = 172,601,475, which is more than 24 bits, so the OR
                // with 0xff000000 is what keeps alpha at full.
                bitmap.setPixel(x, y, 0xff000000 | (x * 7919 + y * 104729));
            }
        }
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // Plays the picker's reply: RESULT_OK with the file's URI, as if the user chose that
        // picture.
        org.robolectric.Shadows.shadowOf(edit).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(picture)));
        View save = edit.findViewById(R.id.tv_right_opt);
        assertTrue(save.isEnabled());
        save.performClick();
        waitFor("the upload", edit::isFinishing);
        assertTrue(UserUtils.getPortrait(edit).contains("/h5/avatar/"));
        // The compressed copies are written to the img_compress folder in the disk cache. Exactly
        // one file must be there, and it must be smaller than the PNG that was picked.
        java.io.File[] compressed = new java.io.File(caltetra.com.coinparty.common.utils.FileUtils.getDiskCacheDir(edit), "img_compress").listFiles();
        assertEquals(1, compressed.length);
        assertTrue(compressed[0].length() < picture.length());
    }

    @Test
    public void gameRecordsAndAppealFiledOnce() {
        UserCenterActivity uc = center();
        tapRow(uc, R.id.common_record);
        caltetra.com.coinparty.modular.user.game.GameRecordActivity records = follow(caltetra.com.coinparty.modular.user.game.GameRecordActivity.class);
        // The claw tab loads first; its list must show the record named "小熊".
        waitFor("the claw records", () -> findText(root(records), "小熊") != null);
        // The claw record's status 1 is a miss, as the record list reads a claw record.
        assertNotNull(findText(records.findViewById(R.id.view_pager), "没有抓中"));
        assertNotNull(findText(records.findViewById(R.id.more_layer_push), "推币机"));
        settle(850);
        tap(records.findViewById(R.id.more_layer_push));
        waitFor("the pusher records", () -> findText(records.findViewById(R.id.view_pager), "推币") != null);
        // Opens the appeal for the first pusher record by tapping its whole row.
        tapItem(findText(records.findViewById(R.id.view_pager), "推币"));
        caltetra.com.coinparty.modular.user.game.appeal.AppealActivity appeal = follow(caltetra.com.coinparty.modular.user.game.appeal.AppealActivity.class);
        settle(1000);
        // A pusher record's appeal shows the game's reward.
        assertTrue(appeal.findViewById(R.id.txt_push_reward).isShown());
        // The reward shown on the appeal comes from the record that was tapped: 10.
        assertEquals("10", text(appeal, R.id.txt_push_reward));
        tap(appeal.findViewById(R.id.fyt_appeal_reason));
        Dialog reasons = latestDialog();
        androidx.recyclerview.widget.RecyclerView rcv = reasons.findViewById(R.id.rcv);
        // The dialog's list gets no layout pass on its own here; a manual measure and a 1000 by
        // 1000 layout create its rows so findText can reach them.
        rcv.measure(0, 0);
        rcv.layout(0, 0, 1000, 1000);
        tapItem(findText(rcv, "机器故障"));
        ((EditText) appeal.findViewById(R.id.edt_appeal_remark)).setText("推不动");
        tap(appeal.findViewById(R.id.view_commit));
        waitFor("the appeal", appeal::isFinishing);
        assertEquals("申诉已提交", lastToast());
        settle(850);
        // Opening the same record again must show the appeal as already filed: the reason is kept
        // and the commit button is disabled.
        tapItem(findText(records.findViewById(R.id.view_pager), "推币"));
        caltetra.com.coinparty.modular.user.game.appeal.AppealActivity again = follow(caltetra.com.coinparty.modular.user.game.appeal.AppealActivity.class);
        assertNotNull(findText(again.findViewById(R.id.view_commit), "已申诉"));
        assertEquals("机器故障", text(again, R.id.txt_appeal_reason));
        assertFalse(again.findViewById(R.id.view_commit).isEnabled());
    }

    /** An H5 game's record opens its appeal with the game on it, through the parcel that starting a screen writes. */
    @Test
    public void h5GameRecordOpensItsAppeal() {
        tapRow(center(), R.id.common_record);
        caltetra.com.coinparty.modular.user.game.GameRecordActivity records = follow(caltetra.com.coinparty.modular.user.game.GameRecordActivity.class);
        settle(850);
        android.view.ViewGroup strip = records.findViewById(R.id.ll_scroll_content);
        // The H5 game's tab is the last child of the tab strip.
        View h5Tab = strip.getChildAt(strip.getChildCount() - 1);
        assertNotNull(findText(h5Tab, "横扫恶魔"));
        tap(h5Tab);
        waitFor("the H5 game's records", () -> findText(records.findViewById(R.id.view_pager), "魔王") != null);
        tapItem(findText(records.findViewById(R.id.view_pager), "魔王"));
        // The intent the row started is written to a Parcel and read back from position 0, so its
        // extras go through the same parcelling as a real screen start. Extras that do not survive
        // this would make the appeal lack the game's name.
        android.os.Parcel parcel = android.os.Parcel.obtain();
        nextScreen().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent carried = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        caltetra.com.coinparty.modular.user.game.appeal.AppealActivity appeal = launch(caltetra.com.coinparty.modular.user.game.appeal.AppealActivity.class, carried);
        assertEquals("魔王", text(appeal, R.id.txt_name));
    }

    /** A low-value user's records leave three games out; swiped to the last page, that page's tab is marked. */
    @Test
    public void recordTabFollowsTheSwipedPage() {
        // The flag is set only while the user logs in and the center loads, and the finally block
        // resets it so later tests get the default user data.
        standin.http.StandInData.set("userInfo", "lowValueUser", 1);
        caltetra.com.coinparty.modular.user.game.GameRecordActivity records;
        try {
            tapRow(center(), R.id.common_record);
            records = follow(caltetra.com.coinparty.modular.user.game.GameRecordActivity.class);
        } finally {
            standin.http.StandInData.set("userInfo", "lowValueUser", 0);
        }
        // The gem tab is one of the games left out, so it must not show.
        assertFalse(records.findViewById(R.id.more_layer_gem).isShown());
        TextView claw = findText(records.findViewById(R.id.more_layer_grab), "");
        // The colour of the claw tab while its page is selected is the marked colour.
        int marked = claw.getCurrentTextColor();
        ((androidx.viewpager.widget.ViewPager) records.findViewById(R.id.view_pager)).setCurrentItem(3);
        settle(300);
        assertEquals(marked, findText(records.findViewById(R.id.ll_scroll_content), "横扫恶魔").getCurrentTextColor());
        assertFalse(marked == claw.getCurrentTextColor());
    }

    /** Jobs 38, 44: before an appeal and before teen mode, the screens' titles and buttons read; an appeal without a reason asks for one. */
    @Test
    public void appealAndTeenModeScreensReadBeforeUse() {
        UserCenterActivity uc = center();
        tapRow(uc, R.id.common_teen_mode);
        UserTeenSetAct teen = follow(UserTeenSetAct.class);
        assertEquals("青少年模式", text(teen, R.id.tv_title));
        assertEquals("开启青少年模式", text(teen, R.id.stv_btn));
        // Before the mode is set, the tip text is the string resource for the mode not being set,
        // and the forgotten-password link stays hidden.
        assertEquals(uc.getString(R.string.teen_set_content_no), text(teen, R.id.tv_tip));
        assertFalse(teen.findViewById(R.id.tv_forget_pwd).isShown());
        // The back arrow shows, and tapping it leaves the screen.
        android.widget.ImageView back = teen.findViewById(R.id.iv_left_title);
        assertNotNull(back.getDrawable());
        back.performClick();
        assertTrue(teen.isFinishing());

        tapRow(uc, R.id.common_record);
        caltetra.com.coinparty.modular.user.game.GameRecordActivity records = follow(caltetra.com.coinparty.modular.user.game.GameRecordActivity.class);
        waitFor("the claw records", () -> findText(root(records), "小熊") != null);
        // The claw record's appeal is opened; unlike a pusher record, it shows no reward.
        tapItem(findText(root(records), "小熊"));
        caltetra.com.coinparty.modular.user.game.appeal.AppealActivity appeal = follow(caltetra.com.coinparty.modular.user.game.appeal.AppealActivity.class);
        assertNotNull(findText(appeal.findViewById(R.id.com_title), "游戏申诉"));
        assertFalse(appeal.findViewById(R.id.txt_push_reward).isShown());
        // The reason field only has a hint, so committing without choosing a reason gets the same
        // text back as a toast and the screen stays open.
        assertEquals("请选择申诉原因", ((TextView) appeal.findViewById(R.id.txt_appeal_reason)).getHint().toString());
        assertTrue(appeal.findViewById(R.id.txt_appeal_reason).isShown());
        assertFalse(text(appeal, R.id.txt_tip_content).isEmpty());
        assertNotNull(findText(appeal.findViewById(R.id.view_commit), "提交申诉"));
        appeal.findViewById(R.id.view_commit).performClick();
        assertEquals("请选择申诉原因", lastToast());
        assertFalse(appeal.isFinishing());
        // The back arrow is looked up inside the appeal's own title view.
        android.widget.ImageView titleBack = appeal.findViewById(R.id.com_title).findViewById(R.id.iv_left_title);
        assertTrue(titleBack.isShown() && titleBack.getDrawable() != null);
        titleBack.performClick();
        assertTrue(appeal.isFinishing());
    }

    @Test
    public void pointsExchangeAndStatements() {
        UserCenterActivity uc = center();
        tap(uc.findViewById(R.id.lyt_integral));
        UserExchangeIntegralAct ex = follow(UserExchangeIntegralAct.class);
        // The balance must show the 200 points before the exchange is made.
        waitFor("the balance", () -> text(ex, R.id.tv_integral_exchange).contains("200"));
        // 200 points at 10 points a coin allow 20 coins.
        assertEquals("10积分=1金币", text(ex, R.id.txt_exchange_rate));
        ((EditText) ex.findViewById(R.id.et_exchange_amount)).setText("5");
        ex.findViewById(R.id.tv_sure_exchange).performClick();
        waitFor("the exchange", () -> "兑换成功，获得5金币".equals(lastToast()));
        // Exchanging 5 coins at 10 points a coin costs 50 points: 200 - 50 = 150 points, and the
        // coin balance becomes 500 + 5 = 505.
        waitFor("both balances", () -> text(ex, R.id.tv_integral_exchange).contains("150"));
        assertEquals(505, UserUtils.getUserAmount(ex));

        tap(ex.findViewById(R.id.iv_right_title));
        DealDetailsActivity points = follow(DealDetailsActivity.class);
        // The points statement must list the exchange as a debit of 50.
        waitFor("the points statement", () -> findText(root(points), "-50") != null);
        // The coin statement opens from the recharge screen that the coin balance opens.
        settle(850);
        // Taps the center's coin balance again; the center is still open under the screens opened
        // since.
        tap(uc.findViewById(R.id.lyt_amount));
        Activity recharge = follow(caltetra.com.coinparty.modular.recharge.RechargeActivity.class);
        settle(850);
        tap(recharge.findViewById(R.id.iv_right_title));
        DealDetailsActivity coins = follow(DealDetailsActivity.class);
        // The coin statement must list the 5 exchanged coins as a credit.
        waitFor("the coin statement", () -> findText(root(coins), "+5") != null);
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() {
        UserCenterActivity uc = center();
        tap(uc.findViewById(R.id.lyt_integral));
        UserExchangeIntegralAct ex = follow(UserExchangeIntegralAct.class);
        settle(850);
        tap(ex.findViewById(R.id.iv_right_title));
        DealDetailsActivity points = follow(DealDetailsActivity.class);
        settle(1000);
        // The statement's pull-up, wired as the screen wires it, with the pages it asks for kept.
        SmartRefreshLayout refresh = points.findViewById(R.id.smart_refresh_layout);
        java.util.List<Integer> pages = new java.util.ArrayList<>();
        // A second RcvLoadManager is built on the screen's refresh layout and list adapter. Its
        // callback only records the page number it is asked to load, so each load-more request can
        // be counted.
        RcvLoadManager<Object> manager = new RcvLoadManager<>(refresh,
                (BaseRecycleViewHolderAdapter) ((RecyclerView) points.findViewById(R.id.rcv)).getAdapter(),
                (m, page) -> pages.add(page));
        refresh.setEnableLoadMore(true);
        // autoLoadMore returns true when it starts a load, and the first request is for page 2.
        assertTrue(refresh.autoLoadMore());
        waitFor("page 2 asked for", () -> pages.size() == 1);
        // The request fails, as the presenter reports a lost connection; the user pulls up again.
        manager.fillDataError();
        settle(1000);
        assertTrue(refresh.autoLoadMore());
        waitFor("the next page asked for", () -> pages.size() == 2);
        // Both requests asked for page 2: a failed load does not move the page on, so the failed
        // page is asked for again.
        assertEquals(java.util.Arrays.asList(2, 2), pages);
    }

    @Test
    public void cardsByStateAndUse() {
        UserCenterActivity uc = center();
        tapRow(uc, R.id.common_card_list);
        CardListActivity cards = follow(CardListActivity.class);
        androidx.viewpager.widget.ViewPager pager = cards.findViewById(R.id.view_pager);
        // Counts are keyed by fragment instance, so fragments the pager keeps alive and meets on
        // more than one pass are counted once.
        java.util.Map<Object, Integer> counts = new java.util.HashMap<>();
        for (int page = 0; page < 3; page++) {
            pager.setCurrentItem(page);
            settle(1000);
            for (androidx.fragment.app.Fragment f : cards.getSupportFragmentManager().getFragments()) {
                if (f instanceof caltetra.com.coinparty.modular.user.card.CardListFragment && f.getView() != null) {
                    counts.put(f, ((androidx.recyclerview.widget.RecyclerView) f.getView().findViewById(R.id.rcv)).getAdapter().getItemCount());
                }
            }
        }
        java.util.List<Integer> sorted = new java.util.ArrayList<>(counts.values());
        java.util.Collections.sort(sorted);
        // Three lists whose sizes, sorted, are 1, 1 and 3.
        assertEquals(java.util.Arrays.asList(1, 1, 3), sorted);
        pager.setCurrentItem(0);
        settle(1000);
        androidx.recyclerview.widget.RecyclerView unused = null;
        for (androidx.fragment.app.Fragment f : cards.getSupportFragmentManager().getFragments()) {
            // The fragment whose bundle_all argument is 0 holds the unused cards; its list must
            // have three rows.
            if (f instanceof caltetra.com.coinparty.modular.user.card.CardListFragment && f.getArguments().getInt("bundle_all") == 0) {
                unused = f.getView().findViewById(R.id.rcv);
            }
        }
        assertEquals(3, unused.getAdapter().getItemCount());
        // The used discount coupon reads its discount in tenths of the price, as checkout counts it.
        for (androidx.fragment.app.Fragment f : cards.getSupportFragmentManager().getFragments()) {
            // The fragment whose bundle_all argument is 1 holds the used discount coupon.
            if (f instanceof caltetra.com.coinparty.modular.user.card.CardListFragment && f.getArguments().getInt("bundle_all") == 1) {
                assertNotNull(findText(f.getView(), "充值享8折"));
            }
        }
        unused.measure(0, 0);
        // A manual 1000 by 4000 layout creates the rows, so the child at index 1, the second card,
        // can be reached.
        unused.layout(0, 0, 1000, 4000);
        assertNotNull(findText(cards.findViewById(R.id.more_layer_unused), "未使用"));
        assertNotNull(findText(unused.getChildAt(1).findViewById(R.id.lyt_go_use), "去使用"));
        // Using a card from the list must open the points exchange screen.
        tap(unused.getChildAt(1).findViewById(R.id.lyt_go_use));
        follow(UserExchangeIntegralAct.class);
    }

    @Test
    public void vipPrivilegesAndBadges() {
        UserCenterActivity uc = center();
        assertNotNull(findText(uc.findViewById(R.id.view_vip), "VIP"));
        tap(uc.findViewById(R.id.view_vip));
        VipPrivilegeActivity vip = follow(VipPrivilegeActivity.class);
        waitFor("the privileges", () -> findText(root(vip), "VIP1特权") != null && findText(root(vip), "升级到V2") != null);
        settle(850);
        // The next arrow moves the privileges view on by one level, from VIP1 to VIP2.
        tap(vip.findViewById(R.id.img_next));
        waitFor("the next level's privileges", () -> findText(root(vip), "VIP2特权") != null);

        tapRow(uc, R.id.common_badge);
        BadgeActivity badges = follow(BadgeActivity.class);
        // The count reads one badge earned out of two.
        waitFor("the badges", () -> "已获得 1/2".equals(text(badges, R.id.tv_count)));
        tapItem(findText(root(badges), "新手玩家"));
        Dialog details = latestDialog();
        waitFor("the badge's page", () -> findText(details.findViewById(R.id.view_pager), "新手玩家") != null);
        settle(850);
        tap(details.findViewById(R.id.img_close));
        assertFalse(details.isShowing());
        // The share card of the badges got is drawn into the picture that the share board offers.
        settle(850);
        tap(badges.findViewById(R.id.img_share));
        Dialog board = latestDialog();
        // The share board's title must come from the share_to string.
        assertEquals(badges.getString(R.string.share_to), ((TextView) board.findViewById(R.id.tv_board_title)).getText().toString());
        assertNotNull(findText(board.findViewById(R.id.lyt_wechat_friends), "微信好友"));
        settle(300);
        tap(board.findViewById(R.id.img_close_base));
        assertFalse(board.isShowing());
        // A badge not got yet leads where it is earned.
        settle(850);
        tapItem(findText(root(badges), "推币达人"));
        Dialog notGot = latestDialog();
        settle(300);
        assertNotNull(findText(notGot.findViewById(R.id.view_go), "前往"));
        // The go button of a badge not yet earned closes its dialog.
        tap(notGot.findViewById(R.id.view_go));
        assertFalse(notGot.isShowing());
    }

    /** A user at the top VIP level, 11, opens the privileges from the center; the last page lists them. */
    @Test
    public void topVipLevelOpensItsPrivileges() {
        // The VIP level is set to 11 only for the new user's login, then reset to 1 in the finally
        // block, even if the login fails.
        standin.http.StandInData.set("newUser", "vipLevel", 11);
        UserCenterActivity uc;
        try {
            uc = center();
        } finally {
            standin.http.StandInData.set("newUser", "vipLevel", 1);
        }
        tap(uc.findViewById(R.id.view_vip));
        VipPrivilegeActivity vip = follow(VipPrivilegeActivity.class);
        // The privileges screen opens at the VIP10 page for this top-level user.
        waitFor("the privileges", () -> findText(root(vip), "VIP10特权") != null);
    }

    @Test
    public void accountDeletionSignsOut() {
        UserCenterActivity uc = center();
        // The phone is read before deletion, so the deletion form can be checked against it and
        // the code looked up for it.
        String phone = UserUtils.getPhone(uc);
        tapRow(uc, R.id.common_set);
        SettingActivity set = follow(SettingActivity.class);
        tapRow(set, R.id.common_account_logout);
        AccountLogoutActivity del = follow(AccountLogoutActivity.class);
        tap(del.findViewById(R.id.view_agree));
        // The confirm button becomes selected only after a reading time, so the test waits for it
        // before tapping.
        waitFor("the reading time", () -> del.findViewById(R.id.txt_confirm).isSelected());
        tap(del.findViewById(R.id.txt_confirm));
        assertEquals(phone, ((EditText) del.findViewById(R.id.edt_phone)).getText().toString());
        settle(850);
        assertEquals("获取验证码", text(del, R.id.txt_get_verify_code));
        tap(del.findViewById(R.id.txt_get_verify_code));
        // The code is read from StandInServer's last SMS code for this phone.
        waitFor("the code", () -> StandInServer.get().lastSmsCode(phone) != null);
        ((EditText) del.findViewById(R.id.edt_verify_code)).setText(StandInServer.get().lastSmsCode(phone));
        settle(850);
        assertEquals("注销账号", text(del, R.id.txt_logout));
        tap(del.findViewById(R.id.txt_logout));
        // The first tap of the logout button sends the request; the verify section then hides.
        waitFor("the request", () -> del.findViewById(R.id.lyt_verify_content).getVisibility() == View.GONE);
        settle(850);
        // The second tap confirms; the login screen must open and the stored login must be gone.
        del.findViewById(R.id.txt_logout).performClick();
        follow(LoginActivity.class);
        assertFalse(UserUtils.hasLogin(del));
    }

    @Test
    public void aboutUsUpdateAgreementsAndPermissions() {
        UserCenterActivity uc = center();
        tapRow(uc, R.id.common_about_us);
        AboutUsActivity about = follow(AboutUsActivity.class);
        // The version row must show "V2.5.6", and tapping it must get the up-to-date toast back.
        assertNotNull(findText(about.findViewById(R.id.common_version), "V2.5.6"));
        tapRow(about, R.id.common_version);
        waitFor("the server's answer", () -> "已经是最新版本".equals(lastToast()));
        tapRow(about, R.id.common_contract);
        Intent agreement = nextScreen();
        assertEquals(caltetra.com.coinparty.main.WebActivity.class.getName(), agreement.getComponent().getClassName());
        // The agreement page is opened in WebActivity, with a URL built on the server address from
        // the coinparty.server system property.
        assertTrue(agreement.getStringExtra("bundle").contains(System.getProperty("coinparty.server") + "/h5/agreement"));
        tapRow(about, R.id.common_private);
        UserPrivateSettingAct privacy = follow(UserPrivateSettingAct.class);
        tapRow(privacy, R.id.info_camera_rule);
        // The camera-permission row opens the app's details page in the system settings.
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextScreen().getAction());
        settle(850);
        tap(privacy.findViewById(R.id.tv_phone_rule));
        // The phone rule text must equal its string resource, and tapping it must open
        // WebActivity.
        assertEquals(privacy.getString(R.string.about_us_private_tip_phone), text(privacy, R.id.tv_phone_rule));
        assertEquals(caltetra.com.coinparty.main.WebActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void exchangeRefusedWhenPointsRunOut() {
        UserCenterActivity uc = center();
        uc.findViewById(R.id.lyt_integral).performClick();
        UserExchangeIntegralAct ex = follow(UserExchangeIntegralAct.class);
        waitFor("the balance", () -> text(ex, R.id.tv_integral_exchange).contains("200"));
        // No amount is entered before the first press, and the test expects the whole balance to
        // be exchanged until the points show 0.
        ex.findViewById(R.id.tv_sure_exchange).performClick();
        waitFor("all points spent", () -> text(ex, R.id.tv_integral_exchange).startsWith("当前积分：0"));
        settle(850);
        ex.findViewById(R.id.tv_sure_exchange).performClick();
        // With 0 points, the exchange is refused at once with a toast.
        assertEquals("积分不足，无法兑换", lastToast());
    }

    @Test
    public void emptyNicknameCannotBeSaved() {
        UserCenterActivity uc = center();
        settle(850);
        tap(uc.findViewById(R.id.img_edit));
        EditUserInfoActivity edit = follow(EditUserInfoActivity.class);
        ((EditText) edit.findViewById(R.id.et)).setText("新名字");
        assertTrue(edit.findViewById(R.id.tv_right_opt).isEnabled());
        settle(850);
        // Clearing the field empties the name, and an empty name disables the save button.
        tap(edit.findViewById(R.id.iv_clear));
        assertFalse(edit.findViewById(R.id.tv_right_opt).isEnabled());
    }

    /** Job 37: a user without a phone binds one with its code, then the real-name page submits and closes. */
    @Test
    public void bindPhoneThenRealNameVerify() throws Exception {
        UserCenterActivity uc = centerWithoutPhone();
        tapRow(uc, R.id.common_phone);
        // The phone row of a user without a phone opens the bind dialog; the views are read from
        // the dialog's window.
        View d = latestDialog().getWindow().getDecorView();
        String phone = "13920100001";
        ((EditText) d.findViewById(R.id.edt_phone)).setText(phone);
        // Asking for a code has StandInServer record one for the phone, and the test reads it back
        // to fill in the code field.
        d.findViewById(R.id.more_layer_send_code).performClick();
        waitFor("the code", () -> StandInServer.get().lastSmsCode(phone) != null);
        ((EditText) d.findViewById(R.id.edt_code)).setText(StandInServer.get().lastSmsCode(phone));
        d.findViewById(R.id.view_agree).performClick();
        // After binding, the phone row shows it is bound, and the stored phone equals the number
        // entered.
        waitFor("the bound row", () -> findText(uc.findViewById(R.id.common_phone), "已绑定") != null);
        assertEquals("绑定成功", lastToast());
        assertEquals(phone, UserUtils.getPhone(uc));

        // The server's page in the dialog's bridge view takes the user's token, submits and closes the dialog.
        tapRow(uc, R.id.common_verify);
        Dialog verify = latestDialog();
        android.webkit.WebView web = verify.findViewById(R.id.web_view);
        String url = org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.contains("/h5/certification?") && url.contains("verifyType=0"));
        // The userId parameter must appear once: its first and last positions in the URL are the
        // same.
        assertEquals("the app's parameters once: " + url, url.indexOf("userId="), url.lastIndexOf("userId="));
        // The page-finished callback is called by hand, since no page loads here; the bridge is
        // then used as the page would use it.
        org.robolectric.Shadows.shadowOf(web).getWebViewClient().onPageFinished(web, url);
        // Asks the bridge for the session through bindSessionHandler; the answer must be the
        // stored user token.
        String token = pageCall(web, "bindSessionHandler", "cb_1");
        assertEquals(UserUtils.getUserToken(uc), token);
        java.util.Map<String, String> form = new java.util.LinkedHashMap<>();
        form.put("realName", "张三");
        form.put("idCardNum", "110101199003070011");
        // The identity check is submitted straight to the API, standing in for the form on the
        // server's page.
        assertTrue(HttpFactory.getHttpApi().idcardUpdate(ApiConfig.getParamMap(uc, form)).toBlocking().first().string().contains("\"success\":true"));
        // With no callback id, the call gets no answer; the page's close request must close the
        // dialog.
        pageCall(web, "dialogClose", null);
        waitFor("the dialog closed", () -> !verify.isShowing());

        // Back home, the user's data is read again and the center shows the check passed.
        uc.finish();
        // The home screen asks for the user's data at most every 5 s (of the wall clock).
        settle(Math.max(0, 5100 - (System.currentTimeMillis() - homeShown)));
        // Pausing and resuming the home screen makes it reload the user's data, which then sets
        // the identity status to 1.
        home.pause().resume();
        waitFor("the user's data", () -> UserUtils.getIdentityStatus(uc) == 1);
        settle(850);
        home.get().findViewById(R.id.view_user_center).performClick();
        UserCenterActivity again = follow(UserCenterActivity.class);
        assertNotNull(findText(again.findViewById(R.id.common_verify), "已认证"));
        tapRow(again, R.id.common_verify);
        // Once the check has passed, tapping the verify row only shows a toast.
        assertEquals("已实名认证", lastToast());
    }

    /** Binding refuses a malformed number, an empty code and a wrong one; the dialog stays and no phone is kept. */
    @Test
    public void bindPhoneRefusesBadInput() throws Exception {
        UserCenterActivity uc = centerWithoutPhone();
        tapRow(uc, R.id.common_phone);
        Dialog dialog = latestDialog();
        View d = dialog.getWindow().getDecorView();
        assertNotNull(findText(d.findViewById(R.id.more_layer_send_code), "获取验证码"));
        assertNotNull(findText(d.findViewById(R.id.view_disagree), "取消"));
        EditText phone = d.findViewById(R.id.edt_phone);
        // Seven digits, too short for a phone number, so the code is never sent.
        phone.setText("1392010");
        d.findViewById(R.id.more_layer_send_code).performClick();
        assertEquals("请输入正确的手机号", lastToast());
        phone.setText("13920100002");
        settle(850);
        // With no code entered, the dialog refuses before any request is made.
        d.findViewById(R.id.view_agree).performClick();
        assertEquals("请输入验证码", lastToast());
        ((EditText) d.findViewById(R.id.edt_code)).setText("000000");
        settle(850);
        d.findViewById(R.id.view_agree).performClick();
        waitFor("the server's refusal", () -> "验证码错误".equals(lastToast()));
        assertTrue(dialog.isShowing());
        assertTrue(android.text.TextUtils.isEmpty(UserUtils.getPhone(uc)));
        settle(850);
        tap(d.findViewById(R.id.view_disagree));
        assertFalse(dialog.isShowing());
    }

    /** A user logged in by phone has one: the bind entry opens no dialog and says so. */
    @Test
    public void phoneUserIsToldThePhoneIsBound() {
        UserCenterActivity uc = center();
        tapRow(uc, R.id.common_phone);
        assertEquals("该手机号已绑定", lastToast());
        // Either no dialog has opened at all, or the latest dialog is not the bind dialog, since
        // it has no phone field.
        assertTrue(latestDialog() == null || latestDialog().findViewById(R.id.edt_phone) == null);
    }

    /** The page's script calls a native handler through the bridge; returns the answer when an id is given. */
    private static String pageCall(android.webkit.WebView web, String handler, String callbackId) throws Exception {
        // Gets the bridge object the page calls and calls its post method by reflection.
        // setAccessible is needed because the method is reached through the object's runtime
        // class.
        Object channel = org.robolectric.Shadows.shadowOf(web).getJavascriptInterface("JsBridgeNative");
        java.lang.reflect.Method post = channel.getClass().getMethod("post", String.class);
        post.setAccessible(true);
        // The message names the handler, sends empty data and carries the callback id, or JSON
        // null when the id is null.
        post.invoke(channel, new org.json.JSONObject().put("handlerName", handler).put("data", "").put("callbackId", callbackId).toString());
        settle(300);
        if (callbackId == null) {
            return null;
        }
        // The answer comes back as a script call. The head text is cut from the front and two
        // characters from the end. What remains is a JSON string literal whose content is itself
        // JSON, so it is parsed twice.
        String js = org.robolectric.Shadows.shadowOf(web).getLastEvaluatedJavascript();
        String head = "WebViewJavascriptBridge._receive(";
        org.json.JSONObject m = new org.json.JSONObject((String) new org.json.JSONTokener(js.substring(head.length(), js.length() - 2)).nextValue());
        // The answer's responseId must match the id that was sent; optString returns null when
        // there is no responseData.
        assertEquals(callbackId, m.getString("responseId"));
        return m.optString("responseData", null);
    }
}
