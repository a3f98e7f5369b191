package caltetra.com.coinparty.jobs;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.LinkedHashMap;

import caltetra.com.coinparty.AppTestBase;
import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.dialog.CommonDialog;
import caltetra.com.coinparty.main.MainActivity;
import caltetra.com.coinparty.main.SplashActivity;
import caltetra.com.coinparty.main.game.RoomListActivity;
import caltetra.com.coinparty.main.game.levelroom.LevelRoomListAct;
import caltetra.com.coinparty.modular.grabdoll.ui.GrabDollDetailActivity;
import caltetra.com.coinparty.modular.user.guide.NewUserVideoPlayerAct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The newbie pusher guide video. */
public class GuideJobsTest extends AppTestBase {

    private static int user;

    /**
     * From the program's start: the home's pusher card, the level hall that sends a user who never
     * played on to the newbie rooms, and the guide offer those rooms show; "go" opens the guide.
     */
    private static NewUserVideoPlayerAct guideFromRoomList() {
        loginAs("139182000" + String.format("%02d", ++user));
        // The home screen asks for the user and game list at most every 5 s of the clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        launch(SplashActivity.class);
        MainActivity main = follow(MainActivity.class);
        settle(1500);
        main.findViewById(R.id.home_content_game_push).performClick();
        Intent hall = nextScreen();
        assertEquals(LevelRoomListAct.class.getName(), hall.getComponent().getClassName());
        Robolectric.buildActivity(LevelRoomListAct.class, hall).setup();
        follow(RoomListActivity.class);
        Dialog offer = latestDialog();
        assertTrue(offer.isShowing());
        offer.findViewById(R.id.tv_right).performClick();
        return follow(NewUserVideoPlayerAct.class);
    }

    /** The text of the guide's bubble now showing, or null. */
    private static String prompt() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p == null || !p.isShowing() || p.getContentView().findViewById(R.id.iv_top_tip) == null
                ? null : TaskJobsTest.textOf(p.getContentView());
    }

    /**
     * Plays the video on (the clock) until the guide shows the step's bubble; then lets a real
     * 900 ms pass, as the guide's buttons drop clicks closer than 800 ms by the wall clock.
     */
    private static void untilPrompt(String words) {
        for (int i = 0; i < 600 && (prompt() == null || !prompt().contains(words)); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("guide step: " + words + " (showing: " + prompt() + ")", prompt() != null && prompt().contains(words));
        try {
            Thread.sleep(900);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static long coins() {
        try {
            String body = HttpFactory.getHttpApi().userBalance(ApiConfig.getParamMap(RuntimeEnvironment.getApplication(),
                    new LinkedHashMap<>())).toBlocking().first().string();
            return new JSONObject(body).getJSONObject("data").getLong("balance");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The guide's reward offer (the app's CommonDialog) if one is showing, else null. */
    private static Dialog rewardOffer() {
        for (Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d instanceof CommonDialog && d.isShowing()) {
                return d;
            }
        }
        return null;
    }

    private static void takeRewardOffer(NewUserVideoPlayerAct guide) {
        Dialog reward = rewardOffer();
        assertTrue(reward != null);
        TaskJobsTest.exact(reward.getWindow().getDecorView(), guide.getString(R.string.push_guide_reward_ok)).performClick();
    }

    /** The guide's end dialog: its confirm leads into a pusher room. */
    private static void confirmIntoRoom(NewUserVideoPlayerAct guide) {
        Dialog done = latestDialog();
        assertTrue(done.isShowing());
        TaskJobsTest.exact(done.getWindow().getDecorView(), guide.getString(R.string.common_confirm)).performClick();
        assertEquals(GrabDollDetailActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    /** The user taps the highlighted controls where they show on the screen. */
    @Test
    public void guideStepsPayTheGuideCoinAndLeadIntoARoom() {
        NewUserVideoPlayerAct guide = guideFromRoomList();
        // A user who skipped the guide is offered its coins first; the video waits for the offer.
        takeRewardOffer(guide);
        untilPrompt("");
        ArcadeRoomJobsTest.tapOn(guide.findViewById(R.id.iv_push_start_highlight));
        untilPrompt(guide.getString(R.string.push_guide_once));
        ArcadeRoomJobsTest.tapOn(guide.findViewById(R.id.fl_push_one_highlight));
        untilPrompt(guide.getString(R.string.push_guide_ten));
        ArcadeRoomJobsTest.tapOn(guide.findViewById(R.id.fl_push_ten_highlight));
        untilPrompt(guide.getString(R.string.push_guide_start));
        ArcadeRoomJobsTest.tapOn(guide.findViewById(R.id.fl_push_one_highlight));
        untilPrompt(guide.getString(R.string.push_guide_deplane));
        long before = coins();
        guide.findViewById(R.id.stv_push_deplane).performClick();
        waitFor("guide coin", () -> coins() == before + 50);
        confirmIntoRoom(guide);
    }

    /** Skipped while the wiper prompt waits, the guide brings no later prompt over its end dialog. */
    @Test
    public void guideSkippedMidStepShowsNoMorePrompts() throws InterruptedException {
        NewUserVideoPlayerAct guide = guideFromRoomList();
        takeRewardOffer(guide);
        untilPrompt("");
        ArcadeRoomJobsTest.tapOn(guide.findViewById(R.id.iv_push_start_highlight));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Thread.sleep(900);
        ArcadeRoomJobsTest.tapOn(guide.findViewById(R.id.stv_jump));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        String shown = prompt();
        assertTrue(shown, shown == null || !shown.contains(guide.getString(R.string.push_guide_once)));
        confirmIntoRoom(guide);
    }

    /** A skipped guide pays nothing and still leads into a room; the offer is then gone for this user. */
    @Test
    public void skippedGuidePaysNothingAndIsNotOfferedAgain() {
        NewUserVideoPlayerAct guide = guideFromRoomList();
        takeRewardOffer(guide);
        untilPrompt("");
        long before = coins();
        assertEquals("跳过", ((android.widget.TextView) guide.findViewById(R.id.stv_jump)).getText().toString());
        ArcadeRoomJobsTest.tapOn(guide.findViewById(R.id.stv_jump));
        settle(300);
        confirmIntoRoom(guide);
        settle(1000);
        assertEquals(before, coins());
        // Opened again the way the offer opens it, the guide plays without the reward offer.
        NewUserVideoPlayerAct.start(guide, NewUserVideoPlayerAct.FROM_ROOM_LIST_REWARD, NewUserVideoPlayerAct.TYPE_VIDEO_PUSHER);
        follow(NewUserVideoPlayerAct.class);
        assertNull(rewardOffer());
    }
}
