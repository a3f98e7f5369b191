/*
 * Drives the app's claw and coin-pusher rooms end to end under Robolectric, against PushServer and
 * the login helpers of AppTestBase. A room test logs in with logIn, which also binds the game
 * socket, then launches SplashActivity and opens MainActivity from the next started intent. It
 * then enters a room through CommUtils.jumpToRoom and opens GrabDollDetailActivity the same way.
 * open records every controller in the static opened list, and closeScreens ends them in reverse
 * order after each test. Socket results reach the tests through an Events subscriber on the
 * default EventBus, and lastResult reads the newest machine result from it. freshSocket resets the
 * CoreOptionUtil singleton before each test, and extra MPushClient users made by otherInRoom are
 * stopped by stopOthers.
 */
package caltetra.com.coinparty.jobs;

import android.content.Intent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import android.view.View;
import android.widget.TextView;

import android.app.Dialog;
import android.widget.EditText;

import org.junit.After;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import caltetra.com.coinparty.AppTestBase;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomNotifyEntity;
import caltetra.com.coinparty.modular.mpush.api.ClientListener;
import caltetra.com.coinparty.modular.mpush.api.Constants;
import caltetra.com.coinparty.modular.mpush.client.ClientConfig;
import caltetra.com.coinparty.modular.mpush.client.MPushClient;
import caltetra.com.coinparty.modular.user.ui.ForbidemActivity;
import caltetra.com.coinparty.modular.mpush.android.MPush;
import caltetra.com.coinparty.modular.mpush.coreoption.CoreOptionUtil;
import caltetra.com.coinparty.R;
import caltetra.com.coinparty.main.MainActivity;
import caltetra.com.coinparty.main.SplashActivity;
import caltetra.com.coinparty.modular.user.utils.UserUtils;
import standin.push.PushServer;
import caltetra.com.coinparty.modular.grabdoll.event.IORoomResultEvent;
import caltetra.com.coinparty.modular.grabdoll.event.OptionMachineResultEvent;
import caltetra.com.coinparty.modular.grabdoll.event.RoomNotifyEvent;
import caltetra.com.coinparty.modular.grabdoll.ui.GrabDollDetailActivity;
import caltetra.com.coinparty.modular.grabdoll.utils.CommUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Claw and coin-pusher rooms, room chat, fault report and the game socket. */
public class GameRoomJobsTest extends AppTestBase {

    /** Socket results as the rooms receive them. */
    public static class Events {
        /**
         * IORoomResultEvent and OptionMachineResultEvent objects in arrival order. lastResult
         * reads this list from its end, and the fun-play test copies it before summing over it.
         */
        final List<Object> seen = new ArrayList<>();

        @Subscribe
        public void on(IORoomResultEvent e) {
            // Kept whole, so a test can read the entity inside later, for example the result code
            // and the coin count.
            seen.add(e);
        }

        @Subscribe
        public void on(OptionMachineResultEvent e) {
            seen.add(e);
        }

        @Subscribe
        public void on(RoomNotifyEvent e) {
            // Only the message text is kept, because the socket test looks for notice strings and
            // not for event objects.
            notices.add(e.roomNotifyEntity.getMessage());
        }

        /**
         * CopyOnWriteArrayList: each iteration works on a snapshot, so the waitFor polls can read
         * it while the subscriber adds.
         */
        final List<String> notices = new java.util.concurrent.CopyOnWriteArrayList<>();

        /** The charter cards the room is asked to use. */
        @Subscribe
        public void on(caltetra.com.coinparty.modular.grabdoll.event.PushCharterCardEvent e) {
            // Each event adds its useCardCount. The charter test expects exactly [1], so a second
            // event or a count other than 1 fails it.
            charters.add(e.useCardCount);
        }

        /**
         * Copy-on-write for the same reason as notices: it is read inside waitFor while events may
         * still arrive.
         */
        final List<Integer> charters = new java.util.concurrent.CopyOnWriteArrayList<>();
    }

    /**
     * From the program's start (SplashActivity, logged in) to the home screen, then into a room
     * the way the app's room links go (CommUtils.jumpToRoom: room detail, video config, intent).
     */
    private static GrabDollDetailActivity enterRoom(String phone, int gameType, int roomId) {
        // The login and socket binding come before the splash, so the splash finds a logged-in
        // user and goes on to the home screen.
        logIn(phone);
        launch(SplashActivity.class);
        // open fails at once if the splash started any screen other than the home.
        MainActivity home = open(MainActivity.class);
        CommUtils.jumpToRoom(home, gameType, roomId, null);
        // jumpToRoom only starts the room intent after its detail and video config calls, so open
        // takes that intent as the next screen.
        return open(GrabDollDetailActivity.class);
    }

    /** The screens this test opened; each ends after the test, as the user leaves them. */
    private static final List<org.robolectric.android.controller.ActivityController<?>> opened = new ArrayList<>();

    /**
     * Takes the most recent intent the app started and asserts that its target is cls. It then
     * builds the activity with that intent and runs it through setup, so the caller gets a
     * created, started and resumed screen.
     */
    private static <T extends android.app.Activity> T open(Class<T> cls) {
        Intent next = nextScreen();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<T> c = org.robolectric.Robolectric.buildActivity(cls, next).setup();
        // Recorded so closeScreens can end it after the test. A screen opened some other way, such
        // as with launch or follow, is not in this list.
        opened.add(c);
        return c.get();
    }

    /**
     * Each test is a fresh start of the program: the socket singletons keep the context of the
     * application that created them, and the tests' applications do not share one process state.
     */
    @org.junit.Before
    public void freshSocket() throws Exception {
        // The old client's push stops first; otherwise its connection would outlive the reference
        // that is about to be dropped.
        CoreOptionUtil.getInstance(RuntimeEnvironment.getApplication()).stopPush();
        // Nulling the static instance field through reflection makes the next getInstance build a
        // new client bound to this test's application.
        java.lang.reflect.Field f = CoreOptionUtil.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
    }

    @After
    public void closeScreens() {
        // Reverse order ends the room before the home beneath it, the way a user backs out.
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                // Each controller runs pause, stop and destroy in that order. A screen that
                // already finished throws here, and that is swallowed so the remaining screens
                // still close.
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // a screen that already finished
            }
        }
        // opened is static, so it is cleared here or the next test would try to close these
        // controllers again.
        opened.clear();
    }

    /** A user's tap: the room's buttons take one tap in 800 ms (OnSingleClickListener). */
    private static void tap(View view) {
        // 900 ms pass before the click, more than the 800 ms window, so two taps in a row are both
        // taken.
        settle(900);
        view.performClick();
    }

    /** Logs in and binds the game socket to the user, as the login screen does on success. */
    private static void logIn(String phone) {
        loginAs(phone);
        android.content.Context app = RuntimeEnvironment.getApplication();
        // Binds the socket with the new user's id and nickname. The socket and marquee tests wait
        // until MPush's client config carries this id.
        CoreOptionUtil.getInstance(app).bindUser(UserUtils.getUserId(app), UserUtils.getNickName(app));
    }

    /** The shown dialog that holds the view. */
    private static Dialog shownWith(int id) {
        // Scans every shown dialog and keeps the last showing one that contains the view, so with
        // several matches the later one in the shown list wins.
        Dialog found = null;
        for (Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) found = d;
        }
        // No showing dialog holds the id: the caller's step fails here rather than with a
        // NullPointerException later.
        if (found == null) throw new AssertionError("no dialog with the view shown");
        return found;
    }

    /**
     * True as soon as any showing dialog's window holds a text view that findText matches to
     * words. Hidden or dismissed dialogs are skipped.
     */
    private static boolean shownText(String words) {
        for (Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && findText(d.getWindow().getDecorView(), words) != null) return true;
        }
        return false;
    }

    /** The last result of the given kind the rooms were sent. */
    private static int lastResult(Events events) {
        // Walks backward so the newest machine result wins, skipping room IO results. With seen =
        // [io, op(2), op(10)] it returns 10.
        for (int i = events.seen.size() - 1; i >= 0; i--) {
            Object e = events.seen.get(i);
            if (e instanceof OptionMachineResultEvent) return ((OptionMachineResultEvent) e).optionResultEntity.getResult();
        }
        // -1 means no machine result yet. The codes awaited in these tests are 2 at game start, 1
        // at a catch, 10 at a push and 5 at too few coins.
        return -1;
    }

    @Test
    public void clawRoomEntersStartsMovesGrabsAndLeaves() {
        // Registered before entering the room, so the entry result cannot arrive unseen. The
        // finally block unregisters it even when an assertion fails.
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            GrabDollDetailActivity room = enterRoom("13916000001", 3, 101);
            // The first event seen is the entry result of room 101.
            waitFor("entry result", () -> !events.seen.isEmpty());
            // The exit and the effect switch (the size a tap switches to) show their icons.
            for (int id : new int[]{R.id.iv_close, R.id.ivEffect}) {
                assertTrue(((android.widget.ImageView) room.findViewById(id)).getDrawable() != null);
            }
            TextView people = room.findViewById(R.id.tv_look_user);
            // The viewer count text must come to hold a 1 once the room has seen this user.
            waitFor("people in the room", () -> people.getText().toString().contains("1"));

            // The balance is read before the start; the next wait expects exactly 20 less, the
            // cost this room's claw game takes.
            long coins = UserUtils.getUserAmount(room);
            tap(room.findViewById(R.id.fl_start_game));
            waitFor("game start", () -> lastResult(events) == 2);
            waitFor("coins taken", () -> UserUtils.getUserAmount(room) == coins - 20);
            assertEquals(View.VISIBLE, room.findViewById(R.id.fl_doll_opt).getVisibility());
            // The claw's camera switch and record read their words.
            for (String word : new String[]{"视角", "记录"}) {
                // A width above zero shows the word was laid out visibly. A word that findText
                // does not find fails here with a NullPointerException.
                assertTrue(word, findText(room.getWindow().getDecorView(), word).getWidth() > 0);
            }
            // The pusher's deplane, fault report, auto-push, fun-play and rules buttons are not the claw's.
            for (int id : new int[]{R.id.stv_push_deplane, R.id.iv_push_fix, R.id.iv_auto_coin, R.id.iv_fun_playing, R.id.iv_push_des}) {
                assertTrue(!room.findViewById(id).isShown());
            }
            // RecordUtils.getCacheDir holds one folder per recording. The wait needs a first
            // folder that already holds at least one file.
            java.io.File records = new java.io.File(caltetra.com.coinparty.common.screenRecord.RecordUtils.getCacheDir());
            waitFor("the game recorded", () -> records.listFiles() != null && records.listFiles().length > 0
                    && records.listFiles()[0].list().length > 0);

            // A catch rate of 1 makes this catch a win, so result 1 is awaited.
            PushServer.setCatchRate(1);
            // One move left, then the grab; each goes through tap, so the 800 ms guard takes both.
            tap(room.findViewById(R.id.iv_catch_left));
            tap(room.findViewById(R.id.iv_catch));
            waitFor("catch result", () -> lastResult(events) == 1);
            waitFor("start shown again", () -> room.findViewById(R.id.fl_doll_start).getVisibility() == View.VISIBLE);
            // The recording goes to the setting's server (OSS, path-style); once uploaded, its zip and pictures are removed.
            waitFor("the recording uploaded", () -> records.list().length == 1 && records.listFiles()[0].list().length == 0);

            // Back from a running-but-finished game leaves the room; the wait confirms PushServer
            // removed the user from doll room 101.
            room.onBackPressed();
            waitFor("left on the push server", () -> PushServer.membersOf("doll", 101) == 0);
            assertTrue(room.isFinishing());
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    /** A room link with panoramic video: that video is not played here, so the room closes at once and ends cleanly. */
    @Test
    public void aPanoramicRoomClosesAtOnce() {
        // The same path as enterRoom up to the home, but the room is opened by hand so its detail
        // can carry the panoramic video type.
        logIn("13916500021");
        launch(SplashActivity.class);
        MainActivity home = open(MainActivity.class);
        // Built directly instead of fetched, with only room id, room type and videoType set.
        caltetra.com.coinparty.modular.grabdoll.entity.RoomDetailEntity.DataBean data =
                new caltetra.com.coinparty.modular.grabdoll.entity.RoomDetailEntity.DataBean();
        data.roomId = 101;
        data.roomType = 3;
        data.videoType = GrabDollDetailActivity.VIDEO_PANO;
        // A screen that finishes in onCreate goes straight to onDestroy.
        org.robolectric.android.controller.ActivityController<GrabDollDetailActivity> c =
                org.robolectric.Robolectric.buildActivity(GrabDollDetailActivity.class, CommUtils.grabDollDetailIntent(home, data)).create();
        // Only create is run; the room has already called finish by then.
        assertTrue(c.get().isFinishing());
        // Destroyed here because this controller is not in opened and closeScreens would not end
        // it.
        c.destroy();
    }

    /** The claw room and its win show the room's bonus points, and no screen shows "null". */
    @Test
    public void clawRoomAndItsWinShowTheRoomsBonusPoints() {
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            GrabDollDetailActivity room = enterRoom("13916000012", 3, 102);
            View screen = room.getWindow().getDecorView();
            // The room's bonus of 30 points must appear in its own header text.
            waitFor("the room's points", () -> findText(screen, "抓中送30积分") != null);
            tap(findText(screen, "详情"));
            // Tapping 详情 opens a dialog that repeats the 30 points.
            waitFor("the prize's details", () -> shownText("30积分"));
            tap(room.findViewById(R.id.iv_record));
            // The record list shows each catch's age, here three minutes, so the catch time was
            // read and formatted.
            waitFor("the room's catches, with their time", () -> shownText("3分钟前"));
            tap(room.findViewById(R.id.fl_start_game));
            waitFor("game start", () -> lastResult(events) == 2);
            PushServer.setCatchRate(1);
            tap(room.findViewById(R.id.iv_catch));
            // Catch rate 1 makes this a win, and the win dialog must name the same 30 points.
            waitFor("the win's points", () -> shownText("获得30积分"));
            // Neither the room screen nor any showing dialog may contain the literal text null,
            // which would appear if a missing field were printed.
            assertTrue(findText(screen, "null") == null && !shownText("null"));
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    @Test
    public void coinPusherStartsPushesOneTenAndAutoAndUpdatesTheBalance() {
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            // Game type 5 with room 301 is the coin pusher used by most tests below.
            GrabDollDetailActivity room = enterRoom("13916000002", 5, 301);
            waitFor("entry result", () -> !events.seen.isEmpty());
            // Extra time after the entry result so the room's layout and buttons settle before the
            // balance is read.
            settle(1500);
            long coins = UserUtils.getUserAmount(room);
            View deplane = room.findViewById(R.id.stv_push_deplane);
            // Nor are the claw's task icons (a tap on them would claim and fold the pusher's task).
            assertTrue(!deplane.isShown() && !room.findViewById(R.id.img_grab_task).isShown()
                    && !room.findViewById(R.id.img_grab_task_get).isShown() && !room.findViewById(R.id.iv_angle).isShown());

            tap(room.findViewById(R.id.iv_push_start));
            waitFor("game start", () -> lastResult(events) == 2);
            // Starting the pusher pays its first coin, 10. The next waits add 10 for one push and
            // 100 for ten; from 1000 the balance goes 990, 980, 880.
            waitFor("the first coin paid", () -> UserUtils.getUserAmount(room) == coins - 10);
            // Once playing, the deplane button shows with its word, which leaveTheMachine later
            // looks for in the dialog.
            assertTrue(deplane.isShown() && "下机".equals(((TextView) deplane).getText().toString()));
            // The push buttons hold their words, so they show and can be tapped.
            for (int id : new int[]{R.id.fl_push_one, R.id.fl_push_ten, R.id.fl_wiper}) {
                // A height above zero means the button's words gave it a size, so a tap reaches
                // it.
                assertTrue(room.findViewById(id).isShown() && room.findViewById(id).getHeight() > 0);
            }
            tap(room.findViewById(R.id.fl_push_one));
            // Result 10 is the push answer, and the balance must drop by the one coin's 10 in the
            // same wait.
            waitFor("one pushed and paid", () -> lastResult(events) == 10 && UserUtils.getUserAmount(room) == coins - 20);
            tap(room.findViewById(R.id.fl_push_ten));
            waitFor("ten pushed and paid", () -> UserUtils.getUserAmount(room) == coins - 120);

            // The auto-push dialog sets its count (progress 3) and speed (progress 1) before
            // confirming. Each lookup finds the dialog afresh through shownWith.
            tap(room.findViewById(R.id.iv_auto_coin));
            ((android.widget.SeekBar) shownWith(R.id.seek_auto_num).findViewById(R.id.seek_auto_num)).setProgress(3);
            ((android.widget.SeekBar) shownWith(R.id.seek_auto_num).findViewById(R.id.seek_auto_speed)).setProgress(1);
            View sure = shownWith(R.id.seek_auto_num).findViewById(R.id.mtv_sure);
            assertTrue(findText(sure, "确定") != null && findText(shownWith(R.id.seek_auto_num).findViewById(R.id.mtv_neg), "取消") != null);
            tap(sure);
            // Three auto pushes of 10 on top of the earlier 120 gives 150 less than the starting
            // balance.
            waitFor("three pushed by the auto push", () -> UserUtils.getUserAmount(room) == coins - 150);
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    /** In fun play, coins from a reward that comes while the auto push runs through a push reward are pushed too. */
    @Test
    public void aFunPlayRewardDuringAPushRewardIsAutoPushedToo() {
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            GrabDollDetailActivity room = enterRoom("13916035010", 5, 301);
            waitFor("entry result", () -> !events.seen.isEmpty());
            settle(1500);
            tap(room.findViewById(R.id.iv_push_start));
            waitFor("game start", () -> lastResult(events) == 2);
            // The coins that the machine answers as pushed.
            java.util.function.IntSupplier pushed = () -> {
                int n = 0;
                for (Object e : new ArrayList<>(events.seen)) {
                    if (e instanceof OptionMachineResultEvent && ((OptionMachineResultEvent) e).optionResultEntity.getResult() == 10) {
                        n += ((OptionMachineResultEvent) e).optionResultEntity.getNum();
                    }
                }
                return n;
            };
            settle(1500);
            // The baseline is taken after a pause, so pushes from the game's start are already
            // counted.
            int before = pushed.getAsInt();
            // Fun play, during the user's own push reward, which fun play lets the auto push run through.
            room.isFunPlaying = true;
            room.funPlayingCoin = 1000;
            room.isPushRewarding = true;
            tap(room.findViewById(R.id.iv_auto_coin));
            ((android.widget.SeekBar) shownWith(R.id.seek_auto_num).findViewById(R.id.seek_auto_num)).setProgress(3);
            ((android.widget.SeekBar) shownWith(R.id.seek_auto_num).findViewById(R.id.seek_auto_speed)).setProgress(1);
            tap(shownWith(R.id.seek_auto_num).findViewById(R.id.mtv_sure));
            // The auto push's first coin must come through, showing the push reward does not stop
            // it in fun play.
            waitFor("the auto push's first coin", () -> pushed.getAsInt() == before + 1);
            // Adds two rooms' worth of coins to the running auto push, the reward that arrives
            // while it runs.
            room.getOperationPushLayout().refreshAutoPush(2 * room.mRoomAmount);
            // The three chosen coins plus the two rewarded ones: before + 5.
            waitFor("three chosen and two rewarded coins pushed", () -> pushed.getAsInt() == before + 5);

            // The user leaves the machine, and it is free again.
            room.isFunPlaying = false;
            room.isPushRewarding = false;
            leaveTheMachine(room, 301);
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    /** The user leaves the pusher (back, then 下机 in its dialog) and waits until the machine is free. */
    private static void leaveTheMachine(GrabDollDetailActivity room, int roomId) {
        // Back on a playing pusher shows a dialog. Every showing dialog is searched for the
        // deplane word, and any match is tapped.
        room.onBackPressed();
        for (Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            TextView deplane = d.isShowing() ? findText(d.getWindow().getDecorView(), room.getString(R.string.push_deplane)) : null;
            if (deplane != null) tap(deplane);
        }
        // Done only when PushServer reports no player on the push room, so the next test finds the
        // machine free.
        waitFor("the machine free", () -> PushServer.playerOf("push", roomId) == null);
    }

    /** The pusher's fun-play offer: a second package without its own discount keeps its full price. */
    @Test
    public void theFunPlayOfferPricesAnUndiscountedSecondPackageInFull() {
        GrabDollDetailActivity room = enterRoom("13916500023", 5, 301);
        List<caltetra.com.coinparty.bean.recharge.RechargeTypeListEntity.DataBean.AmountListBean> offer = new ArrayList<>();
        // Two packages at the same 30 price: the first with discount 80, the second with discount
        // 0.
        for (int discount : new int[]{80, 0}) {
            caltetra.com.coinparty.bean.recharge.RechargeTypeListEntity.DataBean.AmountListBean p =
                    new caltetra.com.coinparty.bean.recharge.RechargeTypeListEntity.DataBean.AmountListBean();
            p.rank = 1;
            p.haveFunDisCount = discount;
            p.rechargeMoney = 30;
            p.convertAmount = 300;
            p.funPlayingTime = 300000;
            offer.add(p);
        }
        // The dialog is shown directly with these packages, skipping the room's own offer request.
        Dialog d = caltetra.com.coinparty.modular.grabdoll.utils.PushCoinDlgUtils.showFunPlayingStartDlg(room, false, 0, offer, v -> { });
        // 30 at discount 80 shows as ¥24 (30 × 80 / 100); a discount of 0 must keep the full ¥30
        // instead of zero.
        assertEquals("¥24", ((TextView) d.findViewById(R.id.tv_item1_money)).getText().toString());
        assertEquals("¥30", ((TextView) d.findViewById(R.id.tv_item2_money)).getText().toString());
        // The package's own price is unchanged, so the dialog does not write the shown price back
        // into the list.
        assertEquals(30d, offer.get(1).rechargeMoney, 0);
    }

    /** After the room's only task is claimed, the pusher room opens again and stays. */
    @Test
    public void thePusherRoomOpensAgainAfterItsOnlyTaskIsClaimed() {
        logIn("13916000013");
        launch(SplashActivity.class);
        MainActivity home = open(MainActivity.class);
        CommUtils.jumpToRoom(home, 5, 301, null);
        GrabDollDetailActivity room = open(GrabDollDetailActivity.class);
        View get = room.findViewById(R.id.img_task_get);
        // The room's single task is already complete for this user, so its reward button shows on
        // entry.
        waitFor("the task's reward offered", get::isShown);
        tap(room.findViewById(R.id.img_pus_task));
        // Tapping the task icon claims the reward, and its button hides.
        waitFor("the reward taken", () -> !get.isShown());
        room.onBackPressed();
        // The same room is entered again from the same home screen.
        CommUtils.jumpToRoom(home, 5, 301, null);
        GrabDollDetailActivity again = open(GrabDollDetailActivity.class);
        // Eight seconds let any late task or room answer arrive. The room must still be open, with
        // no reward button shown again.
        settle(8000);
        assertTrue(!again.isFinishing() && !again.findViewById(R.id.img_task_get).isShown());
    }

    /** The charter dialog starts at one card, tells a card's minutes and its 确定 uses one card. */
    @Test
    public void theCharterDialogStartsAtOneCard() {
        GrabDollDetailActivity room = enterRoom("13916000014", 5, 302);
        Events cards = new Events();
        // As the room's charter count does, with the cards and minutes of the room's push info.
        Dialog d = caltetra.com.coinparty.modular.grabdoll.utils.PushCoinDlgUtils.showPushBossCharterDlg(room, "c1,c2", String.valueOf(room.mRoomId), 30);
        assertEquals("1", ((TextView) d.findViewById(R.id.tv_num)).getText().toString());
        assertEquals("选择使用包机卡数量（每张包机30分钟）", ((TextView) d.findViewById(R.id.tv_content)).getText().toString());
        // iv_des at a count of one lowers nothing and shows the at-least-one toast instead.
        d.findViewById(R.id.iv_des).performClick();
        assertEquals("至少使用一张", lastToast());
        // Registered only now, so the charter event counted is the one from the confirm below.
        EventBus.getDefault().register(cards);
        try {
            ArcadeRoomJobsTest.clickDialog("使用包机卡", "确定");
            // Exactly one event with a count of one: the dialog's starting count of one card is
            // used.
            waitFor("one card used", () -> cards.charters.equals(java.util.Collections.singletonList(1)));
        } finally {
            EventBus.getDefault().unregister(cards);
        }
    }

    /** The exchange button of a row of the room recharge dialog's coin-card panel. */
    private static View exchangeRow(int position) {
        // Scrolls the card panel to the row and waits until a holder is bound at that position,
        // since an off-screen row has no view.
        androidx.recyclerview.widget.RecyclerView rows = shownWith(R.id.rcvCardExchange).findViewById(R.id.rcvCardExchange);
        rows.scrollToPosition(position);
        waitFor("row " + position, () -> rows.findViewHolderForAdapterPosition(position) != null);
        return rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvEx);
    }

    /** The room recharge dialog spends the user's coin cards (3; the rows cost 1, 2 and 5). */
    @Test
    public void theRoomRechargeDialogExchangesTheUsersCoinCards() {
        // This user holds three coin cards; the panel's rows cost 1, 2 and 5 cards.
        GrabDollDetailActivity room = enterRoom("13916000017", 5, 301);
        settle(1500);
        long coins = UserUtils.getUserAmount(room);
        tap(room.findViewById(R.id.fl_charge));
        waitFor("the user's coin cards", () -> shownText("金币卡剩余3张"));
        exchangeRow(0).performClick();
        // Row 0 spends one card for 100 coins, and the balance must rise by the same 100.
        waitFor("100 coins for one card", () -> shownText("兑换成功，获得100金币") && UserUtils.getUserAmount(room) == coins + 100);
        // Reopened so the panel reloads the card count, now 2.
        tap(room.findViewById(R.id.fl_charge));
        waitFor("two cards left", () -> shownText("金币卡剩余2张"));
        // The row of 5 cards stays grey.
        exchangeRow(2).performClick();
        // Row 2 costs 5 cards with only 2 left, so the tap gives the not-enough-cards toast.
        assertEquals("金币卡数量不足", lastToast());
    }

    /** Job 31: the room recharge dialog's 兑换 tab shows the points exchange in place of the goods. */
    @Test
    public void theRoomRechargeDialogsTabsSwitchPanes() {
        GrabDollDetailActivity room = enterRoom("13916034018", 5, 301);
        tap(room.findViewById(R.id.fl_charge));
        waitFor("the dialog", () -> shownText("金币卡剩余"));
        Dialog d = shownWith(R.id.recyclerview_charge);
        // The goods list shows at first and the exchange confirm is hidden.
        assertTrue(d.findViewById(R.id.recyclerview_charge).isShown() && !d.findViewById(R.id.tv_sure_exchange).isShown());
        d.findViewById(R.id.tv_exchange).performClick();
        // After the exchange tab, the two swap.
        assertTrue(!d.findViewById(R.id.recyclerview_charge).isShown() && d.findViewById(R.id.tv_sure_exchange).isShown());
    }

    /** Another user's push client in a room: what it is sent as room notices. */
    private final List<MPushClient> others = new ArrayList<>();

    @After
    public void stopOthers() {
        // Stops each extra client made by otherInRoom, so no socket outlives its test.
        for (MPushClient c : others) c.stop();
    }

    /**
     * Joins a second user to a room over its own socket. Its listener proxy puts each roomNotify
     * message onto notices and returns false for boolean calls and null for the rest.
     */
    private MPushClient otherInRoom(String userId, String nick, String game, int roomId, BlockingQueue<String> notices) {
        ClientListener listener = (ClientListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{ClientListener.class}, (proxy, method, args) -> {
                    if (method.getName().equals("roomNotify")) notices.add(((RoomNotifyEntity) args[0]).getMessage());
                    return method.getReturnType() == boolean.class ? false : null;
                });
        MPushClient c = new MPushClient(ClientConfig.build().setAllotServer(PushServer.getAddress())
                .setDeviceId("other" + userId).setUserId(userId).setTags(nick), listener);
        // Added to others before start, so stopOthers stops it even if the join wait below fails.
        others.add(c);
        c.start();
        Map<String, Object> in = new HashMap<>();
        in.put("game", game);
        in.put("roomId", roomId);
        in.put("operate", 1);
        // The member count is taken first so the wait below needs this user's join on top of
        // anyone already there.
        int before = PushServer.membersOf(game, roomId);
        // The join is sent again on each poll until a send succeeds and the room's member count
        // has risen.
        waitFor("the other user in the room", () -> c.send(Constants.CMD_ROOM_IO, in) && PushServer.membersOf(game, roomId) > before);
        return c;
    }

    /** Logs a second user in (then the first again) and returns the second's id. */
    private static String otherUser(String phone) {
        // Leaves the second user logged in. Each caller then logs in the room's own user through
        // enterRoom or logIn.
        loginAs(phone);
        return UserUtils.getUserId(RuntimeEnvironment.getApplication());
    }

    private static void say(MPushClient c, String game, int roomId, String text) {
        Map<String, Object> m = new HashMap<>();
        m.put("game", game);
        m.put("roomId", roomId);
        // The barrage content is the text with the typeCode:20 suffix appended directly, with no
        // separator.
        m.put("content", text + "typeCode:20");
        c.send(Constants.CMD_BARRAGE, m);
    }

    @Test
    public void roomChatReachesOthersAndAnEmptyMessageIsRefused() throws Exception {
        String otherId = otherUser("13916000004");
        BlockingQueue<String> heard = new LinkedBlockingQueue<>();
        GrabDollDetailActivity room = enterRoom("13916000003", 3, 101);
        waitFor("in the room", () -> PushServer.membersOf("doll", 101) > 0);
        MPushClient other = otherInRoom(otherId, "小明", "doll", 101, heard);
        // Notices from the second user's own join are dropped, so the poll below only sees the
        // chat.
        heard.clear();

        tap(findText(room.getWindow().getDecorView(), "聊天"));
        Dialog chat = shownWith(R.id.tv_send);
        // An empty field is refused locally with a toast, and nothing is sent.
        tap(chat.findViewById(R.id.tv_send));
        assertEquals("发送内容不能为空", lastToast());
        ((EditText) chat.findViewById(R.id.et_content)).setText("今天手气不错");
        tap(chat.findViewById(R.id.tv_send));
        // Waits at most 10 s for the chat to reach the other user as a room notice; null means it
        // never came.
        String message = heard.poll(10, TimeUnit.SECONDS);
        assertTrue(message, message != null && message.contains("今天手气不错"));

        // The other user's chat must come back into this room's view.
        say(other, "doll", 101, "一起抓吧");
        waitFor("the other's message in the room", () -> findText(room.getWindow().getDecorView(), "一起抓吧") != null);
    }

    @Test
    public void anAdminsBanFromALongPressOnANameStopsTheUsersChatAndGames() throws Exception {
        String otherId = otherUser("13916000005");
        GrabDollDetailActivity room = enterRoom("13916000009", 3, 102);
        // This test user is an admin, which the long press below needs.
        assertTrue(UserUtils.isAdmin(room));
        waitFor("in the room", () -> PushServer.membersOf("doll", 102) > 0);
        MPushClient other = otherInRoom(otherId, "捣乱者", "doll", 102, new LinkedBlockingQueue<>());
        say(other, "doll", 102, "快来充值");
        waitFor("the message in the room", () -> findText(room.getWindow().getDecorView(), "快来充值") != null);

        View line = findText(room.getWindow().getDecorView(), "快来充值");
        ((View) line.getParent()).findViewById(R.id.view_admin_click).performLongClick();
        ForbidemActivity ban = follow(ForbidemActivity.class);
        waitFor("the user's details", () -> ((TextView) ban.findViewById(R.id.tv_user_name)).getText().toString().contains("玩家"));
        ban.findViewById(R.id.tv_forbidem_speak).performClick();
        // A ban without a remark is refused with a toast asking for one.
        assertEquals("请填写处理备注", lastToast());
        // 850 ms pass, past the 800 ms guard, so the next direct click is taken.
        settle(850);
        ((EditText) ban.findViewById(R.id.edit_remark)).setText("广告");
        ban.findViewById(R.id.tv_forbidem_speak).performClick();
        waitFor("the ban answered", () -> "操作成功".equals(lastToast()));
        // The toast count is taken first because the game ban answers with the same text as the
        // chat ban; only a new toast counts.
        int toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
        ((EditText) ban.findViewById(R.id.edit_remark)).setText("广告");
        tap(ban.findViewById(R.id.tv_forbidem_game));
        waitFor("the game ban answered", () -> org.robolectric.shadows.ShadowToast.shownToastCount() > toasts && "操作成功".equals(lastToast()));

        // The user's chat no longer reaches the room, and the user's start is refused.
        say(other, "doll", 102, "再来充值");
        settle(1500);
        // After the bans, the user's next chat must not reach the room.
        assertTrue(findText(room.getWindow().getDecorView(), "再来充值") == null);
        // The banned user enters the room, and the start must be refused with the forbidden
        // message and no player recorded.
        GrabDollDetailActivity banned = enterRoom("13916000005", 3, 102);
        settle(1500);
        tap(banned.findViewById(R.id.fl_start_game));
        waitFor("the refusal", () -> banned.getString(R.string.server_user_forbidden).equals(lastToast()));
        assertEquals(null, PushServer.playerOf("doll", 102));
    }

    /** Job 19: the header shows the room's player; an admin's long-press on it opens that player's record. */
    @Test
    public void anAdminsLongPressOnThePlayersAvatarOpensThePlayersRecord() {
        String playerId = otherUser("13916000006");
        GrabDollDetailActivity room = enterRoom("13916000009", 3, 102);
        waitFor("in the room", () -> PushServer.membersOf("doll", 102) > 0);
        MPushClient player = otherInRoom(playerId, "玩家", "doll", 102, new LinkedBlockingQueue<>());
        Map<String, Object> game = new HashMap<>();
        game.put("game", "doll");
        game.put("roomId", 102);
        game.put("operate", 1);
        // The second user starts a game directly over its socket, so the room's header shows that
        // player.
        player.send(Constants.CMD_START_GAME, game);
        View avatar = room.findViewById(R.id.civ_user_header);
        waitFor("the player's avatar", avatar::isShown);
        // The admin's long press on the player's avatar opens the record screen for that player.
        avatar.performLongClick();
        ForbidemActivity record = follow(ForbidemActivity.class);
        // The record must carry the player's id, so the long press passed the player's id and not
        // the admin's.
        waitFor("the player's record", () -> ((TextView) record.findViewById(R.id.tv_user_uid)).getText().toString().contains(playerId));
        // The player's catch ends the game, so the room is free for the next user.
        record.finish();
        room.finish();
        // Operate 6 over the socket ends the player's game; the wait needs PushServer to show no
        // player on doll room 102.
        game.put("operate", 6);
        player.send(Constants.CMD_OPERATE, game);
        waitFor("the game over", () -> PushServer.playerOf("doll", 102) == null);
        // The game-over notice reaches the room's main-thread subscribers before the test ends:
        // EventBus's main-thread poster stops delivering if a test ends with its message queued.
        settle(1500);
    }

    /** Job 18: the user's charter card waits for a game of the user's own, then gives its time once. */
    @Test
    public void aCharterCardIsUsedOnceInTheUsersGame() {
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            GrabDollDetailActivity room = enterRoom("13916000011", 5, 302);
            waitFor("entry result", () -> !events.seen.isEmpty());
            TextView charter = room.findViewById(R.id.tv_charter_num);
            // The user holds one charter card, shown as x1 once the room has loaded it.
            waitFor("the user's charter card", () -> charter.isShown() && "x1".equals(charter.getText().toString()));
            tap(charter);
            // Before the user's own game, the card tap only gives the use tip.
            assertEquals(room.getString(R.string.push_charter_use_tip), lastToast());

            tap(room.findViewById(R.id.iv_push_start));
            waitFor("game start", () -> lastResult(events) == 2);
            tap(charter);
            // Once playing, the card tap opens the count dialog, and its confirm uses the card.
            tap(shownWith(R.id.tv_num).findViewById(R.id.more_layer_center_txt_base));
            // The success toast carries 10 minutes, and the count view hides because no card is
            // left.
            waitFor("the charter's time", () -> room.getString(R.string.push_charter_use_suc_tip, 10).equals(lastToast()));
            assertTrue(!charter.isShown());

            // The user leaves the machine (deplane), and it is free again.
            leaveTheMachine(room, 302);
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    @Test
    public void tooFewCoinsRefuseTheGameAndOfferARecharge() {
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            // Room 303, where this user's coins run out within two ten-pushes.
            GrabDollDetailActivity room = enterRoom("13916000007", 5, 303);
            waitFor("entry result", () -> !events.seen.isEmpty());
            tap(room.findViewById(R.id.iv_push_start));
            waitFor("game start", () -> lastResult(events) == 2);
            // At most two ten-pushes, stopping early once result 5 arrives. Each gets 3 s for its
            // answer.
            for (int i = 0; i < 2 && lastResult(events) != 5; i++) {
                tap(room.findViewById(R.id.fl_push_ten));
                settle(3000);
            }
            waitFor("too few coins", () -> lastResult(events) == 5);
            // Result 5 must also bring up the room's not-enough-coins recharge prompt.
            waitFor("the recharge prompt", () -> shownText(room.getString(R.string.room_coin_not_enough)));
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    /**
     * The hold dialog after a failed catch offers the room's recharge packages: one package alone is
     * offered, and a tap on the package already chosen keeps it chosen.
     */
    @Test
    public void theHoldDialogOffersOneOrTwoPackagesAndKeepsTheChosenOne() {
        GrabDollDetailActivity room = enterRoom("13916500022", 3, 101);
        List<caltetra.com.coinparty.modular.grabdoll.entity.RoomDetailEntity.DataBean.RechargeAmountModelsBean> packages = new ArrayList<>();
        for (int yuan : new int[]{6, 30}) {
            caltetra.com.coinparty.modular.grabdoll.entity.RoomDetailEntity.DataBean.RechargeAmountModelsBean p =
                    new caltetra.com.coinparty.modular.grabdoll.entity.RoomDetailEntity.DataBean.RechargeAmountModelsBean();
            p.rechargeMoney = yuan;
            // Each package converts at 10 coins per yuan: 6 gives 60 and 30 gives 300.
            p.convertAmount = yuan * 10;
            packages.add(p);
        }
        caltetra.com.coinparty.modular.grabdoll.utils.CountdownDlgUtils.showCatchForceDlg(room, "recharge_sourcePage_holdpop", 10,
                null, null, null, null, packages.subList(0, 1), room);
        View first = shownWith(R.id.fl_charge_item1).findViewById(R.id.fl_charge_item1);
        // A single package is selected at once and shows its price.
        assertTrue(first.isSelected() && findText(first, "¥ 6") != null);

        // Shown again with both packages.
        caltetra.com.coinparty.modular.grabdoll.utils.CountdownDlgUtils.showCatchForceDlg(room, "recharge_sourcePage_holdpop", 10,
                null, null, null, null, packages, room);
        Dialog two = shownWith(R.id.fl_charge_item2);
        two.findViewById(R.id.tv_right).performClick();
        // A tap on package 1 must leave it selected and package 2 not, with package 0 as the
        // recharge choice's tag.
        tap(two.findViewById(R.id.fl_charge_item1));
        assertTrue(two.findViewById(R.id.fl_charge_item1).isSelected() && !two.findViewById(R.id.fl_charge_item2).isSelected());
        assertEquals(packages.get(0), two.findViewById(R.id.ll_recharge_type).getTag());
    }

    @Test
    public void aFaultReportSendsItsScreenshotAndShowsTheWaitAfterAFirstCancel() {
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            GrabDollDetailActivity room = enterRoom("13916100001", 5, 302);
            waitFor("entry result", () -> !events.seen.isEmpty());
            settle(1500);
            tap(room.findViewById(R.id.iv_push_start));
            waitFor("game start", () -> lastResult(events) == 2);
            // The fault report button only shows once the game has started.
            waitFor("the fix button", () -> room.findViewById(R.id.iv_push_fix).getVisibility() == View.VISIBLE);

            tap(room.findViewById(R.id.iv_push_fix));
            // The report dialog's call opens a confirm; its negative button cancels.
            tap(shownWith(R.id.tv_call_fix).findViewById(R.id.tv_call_fix));
            tap(shownWith(R.id.tv_negative).findViewById(R.id.tv_negative));
            settle(2000);
            // After the cancel no report is running and the confirm text is gone.
            assertTrue(!room.isPushFix && !shownText(room.getString(R.string.push_fix_content)));

            // Asked once only: the second call goes out at once, with the screenshots the
            // stand-in server requires (it refuses a report without a picture).
            tap(room.findViewById(R.id.iv_push_fix));
            // The second call skips the confirm and reports at once.
            tap(shownWith(R.id.tv_call_fix).findViewById(R.id.tv_call_fix));
            assertTrue(!shownText(room.getString(R.string.push_fix_content)));
            // The room must show its wait text with a count, visible on screen.
            waitFor("the wait shown", () -> {
                TextView wait = findText(room.getWindow().getDecorView(), "维修中 1");
                return wait != null && wait.isShown();
            });
            // The room records that a report is running.
            assertTrue(room.isPushFix);
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    /** Another user's claw win, and not a miss, shows in the home's win marquee. */
    @Test
    public void anotherUsersClawWinShowsInTheHomeMarquee() {
        String otherId = otherUser("13916000015");
        // The second user's nickname is read while that user is still logged in, for matching the
        // marquee later.
        String otherName = UserUtils.getNickName(RuntimeEnvironment.getApplication());
        logIn("13916000016");
        launch(SplashActivity.class);
        MainActivity home = open(MainActivity.class);
        // The home must be bound to this user's socket before other users' wins can reach it.
        waitFor("bound", () -> UserUtils.getUserId(home).equals(MPush.I.getClientConfig().getUserId()));
        List<View> shown = new java.util.concurrent.CopyOnWriteArrayList<>();
        ((android.view.ViewGroup) home.findViewById(R.id.rl_catch_anim)).setOnHierarchyChangeListener(new android.view.ViewGroup.OnHierarchyChangeListener() {
            public void onChildViewAdded(View parent, View child) {
                shown.add(child);
            }

            public void onChildViewRemoved(View parent, View child) {
            }
        });
        MPushClient other = otherInRoom(otherId, otherName, "doll", 101, new LinkedBlockingQueue<>());
        // A rate of 0 makes the first round a miss, and 1 makes the second a win. Each round
        // starts with a start and ends with operate 6.
        for (double rate : new double[]{0, 1}) {
            PushServer.setCatchRate(rate);
            Map<String, Object> play = new HashMap<>();
            play.put("game", "doll");
            play.put("roomId", 101);
            play.put("operate", 1);
            other.send(Constants.CMD_START_GAME, play);
            play.put("operate", 6);
            other.send(Constants.CMD_OPERATE, play);
            // Two seconds per round let the result reach the home before the next round starts.
            settle(2000);
        }
        // Only the win adds a marquee entry; the miss adds none.
        assertEquals(1, shown.size());
        // The entry names the winning user and the prize.
        assertTrue(findText(shown.get(0), otherName) != null && findText(shown.get(0), "抓中了小熊") != null);
    }

    @Test
    public void theSocketBindsOnLoginBringsRoomNoticesHomeAndReconnectsAfterADrop() {
        logIn("13916000008");
        launch(SplashActivity.class);
        MainActivity home = open(MainActivity.class);
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            // Bound means the client is enabled and its config carries this user's id.
            waitFor("bound", () -> CoreOptionUtil.getInstance(home).isClientEnable()
                    && UserUtils.getUserId(home).equals(MPush.I.getClientConfig().getUserId()));
            settle(500);
            // A notice to all users must reach the home's subscriber as well as the rooms.
            PushServer.notifyAllUsers(22, 101, "幸运儿@#小熊");
            waitFor("the notice at home", () -> events.notices.contains("幸运儿@#小熊"));

            // All connections are dropped: the client must first stop running, then run again on
            // its own.
            PushServer.dropConnections();
            waitFor("reconnected", () -> !CoreOptionUtil.getInstance(home).hasRunning());
            waitFor("running again", () -> CoreOptionUtil.getInstance(home).hasRunning());
            // Time for the new connection to bind before the second notice goes out.
            settle(1000);
            PushServer.notifyAllUsers(22, 101, "幸运儿@#兔子");
            // A notice after the drop must arrive, so the reconnected socket is bound again.
            waitFor("a notice after the drop", () -> events.notices.contains("幸运儿@#兔子"));
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }
}
