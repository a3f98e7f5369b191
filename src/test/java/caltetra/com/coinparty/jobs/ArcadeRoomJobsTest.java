/*
 * Drives the arcade game rooms end to end under Robolectric: it logs in, goes from the home screen
 * through a room list into a room, then checks the views on screen and the answers the push server
 * sends back. A Pushes subscriber is put on the default EventBus before each test and taken off
 * after it. It records every room answer and operation answer as a string that tests wait for with
 * expect. Static helpers find views by their exact text, click buttons on the newest showing
 * dialog, send short synthetic touches and check that a view really shows on screen. They wait and
 * move between screens with waitFor, follow, launch, settle, findText and latestDialog from the
 * base class. Most tests open their room under their own phone number, play a round and leave
 * through the back button and a confirmation dialog.
 */
package caltetra.com.coinparty.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import caltetra.com.coinparty.AppTestBase;
import caltetra.com.coinparty.R;
import caltetra.com.coinparty.main.MainActivity;
import caltetra.com.coinparty.main.SplashActivity;
import caltetra.com.coinparty.main.game.arcade.ArcadeRoomListActivity;
import caltetra.com.coinparty.main.game.halloween.HalloweenRoomListActivity;
import caltetra.com.coinparty.modular.coinCowGame.act.CoinCowGameAct;
import caltetra.com.coinparty.modular.coinCowGame.event.CoinCowOptionResultEvent;
import caltetra.com.coinparty.modular.coinCowGame.event.CoinCowRoomResultEvent;
import caltetra.com.coinparty.modular.gameDevilCastle.event.DevilIORoomResultEvent;
import caltetra.com.coinparty.modular.gameDevilCastle.event.DevilOptionResultEvent;
import caltetra.com.coinparty.modular.gameDevilCastle.ui.DevilCastleMainAct;
import caltetra.com.coinparty.modular.gemGame.act.GemGameAct;
import caltetra.com.coinparty.modular.gemGame.event.GemGameOptionResultEvent;
import caltetra.com.coinparty.modular.gemGame.event.GemGameRoomResultEvent;
import caltetra.com.coinparty.modular.magicBall.act.MagicBallAct;
import caltetra.com.coinparty.modular.magicBall.event.MagicBallOptionResultEvent;
import caltetra.com.coinparty.modular.magicBall.event.MagicBallRoomResultEvent;
import caltetra.com.coinparty.modular.task.gocustomer.RushLevelChargeDlg;

import static org.junit.Assert.assertEquals;


/**
 * The arcade rooms (gem, magic ball, coin cow, devil castle) and their challenge tasks. The
 * rooms' video views get a surface as on a device (the host's HostSurfaceView, through AppTestBase).
 */
public class ArcadeRoomJobsTest extends AppTestBase {

    /** The push server's answers as the rooms receive them: "room N" and "op OPERATE N". */
    public static class Pushes {
        /**
         * Subscribers with the default thread mode run on the thread that posts the event, so the
         * copy-on-write list lets those threads add while the test thread reads it in expect.
         */
        final List<String> got = new CopyOnWriteArrayList<>();

        @Subscribe
        public void on(GemGameRoomResultEvent e) {
            // Room answers of all four room types take the same form; a room answer with result 1
            // becomes "room 1".
            got.add("room " + e.roomMessage.result);
        }

        @Subscribe
        public void on(GemGameOptionResultEvent e) {
            // An operation answer with operate 1 and result 7 becomes "op 1 7".
            got.add("op " + e.optionReMessage.operate + " " + e.optionReMessage.result);
        }

        @Subscribe
        public void on(MagicBallRoomResultEvent e) {
            got.add("room " + e.roomMessage.result);
        }

        @Subscribe
        public void on(MagicBallOptionResultEvent e) {
            got.add("op " + e.optionReMessage.operate + " " + e.optionReMessage.result);
        }

        @Subscribe
        public void on(CoinCowRoomResultEvent e) {
            got.add("room " + e.roomMessage.result);
        }

        @Subscribe
        public void on(CoinCowOptionResultEvent e) {
            got.add("op " + e.optionReMessage.operate + " " + e.optionReMessage.result);
        }

        @Subscribe
        public void on(DevilIORoomResultEvent e) {
            got.add("room " + e.roomMessage.result);
        }

        @Subscribe
        public void on(DevilOptionResultEvent e) {
            got.add("op " + e.optionReMessage.operate + " " + e.optionReMessage.result);
        }

        /**
         * The list is never cleared, so an identical answer received earlier in the test already
         * satisfies the wait.
         */
        void expect(String what) {
            try {
                waitFor(what, () -> got.contains(what));
            } catch (AssertionError e) {
                // The timeout message gets the answers that did arrive, so a failure shows what
                // came instead.
                throw new AssertionError(e.getMessage() + " among " + got);
            }
        }
    }

    /**
     * JUnit makes a new test object for each test method, so each test starts with an empty list.
     */
    private final Pushes pushes = new Pushes();

    @Before
    public void listen() {
        // Registering before the test body means the room's first answer, sent while the room
        // opens, is recorded.
        EventBus.getDefault().register(pushes);
    }

    @After
    public void stopListening() {
        // Without this the default bus would keep the old subscriber, and answers from later tests
        // would keep reaching it.
        EventBus.getDefault().unregister(pushes);
    }

    static MainActivity home(String phone) {
        loginAs(phone);
        // As the login screen does after a login: the push connection (kept by this process) is the user's.
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // This call must come after loginAs, because it reads the user id and nickname that the
        // login stored.
        caltetra.com.coinparty.modular.mpush.coreoption.CoreOptionUtil.getInstance(app).bindUser(
                caltetra.com.coinparty.modular.user.utils.UserUtils.getUserId(app),
                caltetra.com.coinparty.modular.user.utils.UserUtils.getNickName(app));
        launch(SplashActivity.class);
        MainActivity main = follow(MainActivity.class);
        settle(1500);
        return main;
    }

    /** Opens the room list from the home screen and clicks the item that shows the room name. */
    static <T extends Activity> T openRoom(String phone, int homeButton, Class<? extends Activity> listType,
                                                   String name, Class<T> roomType) {
        View button = home(phone).findViewById(homeButton);
        // The home button is clicked only once the static game-type string has been filled.
        waitFor("the home's games", () -> !caltetra.com.coinparty.modular.grabdoll.utils.CommUtils.showGameTypeStr.isEmpty());
        button.performClick();
        Activity list = follow(listType);
        View root = list.getWindow().getDecorView();
        waitFor("room " + name, () -> findText(root, name) != null);
        // The lookup is repeated after the wait because the wait's condition keeps nothing it
        // found.
        View v = findText(root, name);
        // Climbs from the text view to the list's item view, the direct child of the RecyclerView,
        // which is the view that performClick is run on.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performClick();
        return follow(roomType);
    }

    /** A short touch, as on the hold-to-repeat fire buttons. */
    static void tap(View v) {
        // Both events share one down time and hit point (1,1) inside the view. The up comes 50 ms
        // later. Unlike performClick, dispatching touches runs the view's touch handling, which
        // the hold-to-repeat buttons rely on.
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /** A user's tap on the middle of the view as it shows on the screen: it lands on whatever is there. */
    static void tapOn(View target) {
        int[] xy = new int[2];
        target.getLocationInWindow(xy);
        // Centre in window coordinates: a 100x40 view at (20,300) is touched at (70,320).
        float x = xy[0] + target.getWidth() / 2f, y = xy[1] + target.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        // Sent to the root view, so the window's own hit testing picks the top view at that point,
        // which may not be the target.
        target.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        target.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Depth-first search in child order that returns the first TextView whose whole text equals
     * the words, or null when none does.
     */
    static View exactText(View root, String words) {
        if (root instanceof android.widget.TextView && ((android.widget.TextView) root).getText().toString().equals(words)) {
            return root;
        }
        // The instanceof check in the loop condition ends the loop at once for views that are not
        // groups.
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            View v = exactText(((android.view.ViewGroup) root).getChildAt(i), words);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** Clicks the button with the words on the newest showing dialog that shows the title. */
    static void clickDialog(String title, String words) {
        // A one-element array lets the lambda, which can capture only effectively final locals,
        // pass the found button out.
        View[] button = new View[1];
        waitFor("a dialog showing " + title, () -> {
            // The copy is reversed so the newest dialog is tried first, and the shadow's own list
            // is left as it is.
            List<Dialog> shown = new java.util.ArrayList<>(org.robolectric.shadows.ShadowDialog.getShownDialogs());
            java.util.Collections.reverse(shown);
            for (Dialog d : shown) {
                View root = d.getWindow().getDecorView();
                // A dialog matches only while showing and when its tree holds the title somewhere;
                // the button is then the view whose text is exactly the words.
                button[0] = d.isShowing() && findText(root, title) != null ? exactText(root, words) : null;
                if (button[0] != null) {
                    return true;
                }
            }
            return false;
        });
        View v = button[0];
        // If no view up to the root has a click listener, the loop stops at the root and clicks
        // that.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent(); // the words may sit in a text inside the clickable view
        }
        v.performClick();
    }

    /** Clicks the list item that shows the words on the newest showing dialog that has it. */
    static void clickItem(String words) {
        View[] item = new View[1];
        waitFor("an item showing " + words, () -> {
            List<Dialog> shown = new java.util.ArrayList<>(org.robolectric.shadows.ShadowDialog.getShownDialogs());
            java.util.Collections.reverse(shown);
            for (Dialog d : shown) {
                item[0] = d.isShowing() ? exactText(d.getWindow().getDecorView(), words) : null;
                if (item[0] != null) {
                    return true;
                }
            }
            return false;
        });
        View v = item[0];
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** The newest showing dialog of the type, or null. */
    static <T extends Dialog> T shown(Class<T> type) {
        List<Dialog> shown = new java.util.ArrayList<>(org.robolectric.shadows.ShadowDialog.getShownDialogs());
        java.util.Collections.reverse(shown);
        for (Dialog d : shown) {
            if (type.isInstance(d) && d.isShowing()) {
                return type.cast(d);
            }
        }
        return null;
    }

    /**
     * Job 25 in the gem room: the challenge card, its first task done by the coins played, the
     * reward taken once, then the rush-level gift whose purchase opens the recharge dialog. The card
     * and its claim show on the screen.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w400dp-h8000dp")
    public void gemChallengeTasks() {
        // The qualifier's 8000dp height keeps views low in the room's layout inside the window, so
        // seen's visible-rect check can pass for them.
        GemGameAct room = openRoom("13917100001", R.id.home_content_game_arcade, ArcadeRoomListActivity.class,
                "宝石机", GemGameAct.class);
        pushes.expect("room 1");
        View card = room.findViewById(R.id.go_customer_task);
        View get = card.findViewById(R.id.txt_task_get);
        // The card is ready once the title, content, day and hour labels show while the claim
        // button is still hidden, so no reward is offered yet.
        waitFor("the challenge card", () -> seen(findText(card, "闯关任务")) && seen(card.findViewById(R.id.cyt_content))
                && seen(exactText(card, "天")) && seen(exactText(card, "小时"))
                && get.getVisibility() == View.GONE);
        // The reward check below is measured from this balance, read before playing.
        int coins = room.userAmount;
        room.findViewById(R.id.iv_start).performClick();
        pushes.expect("op 1 7");
        settle(1500); // the card's progress after the start
        room.findViewById(R.id.fl_score).performClick();
        pushes.expect("op 2 7");
        waitFor("the reward offered", () -> seen(get));
        get.performClick();
        clickDialog("闯关奖励", "领取奖励");
        // Expected balance is the one read before the start, less 20, plus 50; from 500 the wait
        // ends at 530.
        waitFor("the reward paid", () -> room.userAmount == coins - 20 + 50);
        // After the claim the button hides again, so the same reward cannot be taken twice.
        waitFor("no second claim", () -> get.getVisibility() == View.GONE);
        waitFor("the rush-level gift", () -> shown(RushLevelChargeDlg.class) != null);
        RushLevelChargeDlg gift = shown(RushLevelChargeDlg.class);
        assertEquals("第1关", ((android.widget.TextView) gift.findViewById(R.id.tvLevelTitle)).getText().toString());
        gift.findViewById(R.id.stvBtn).performClick();
        // The recharge dialog is told apart as a different, showing dialog that holds a
        // charge-amount view.
        waitFor("the recharge dialog", () -> {
            Dialog d = latestDialog();
            return d != gift && d.isShowing() && d.findViewById(R.id.tv_charge_money) != null;
        });
        room.onBackPressed();
        clickDialog("确认结算", "确定");
        pushes.expect("op 8 7");
    }

    /**
     * The devil room's shells, auto fire and bounty, and its challenge tasks: the seat's price does the
     * first challenge task, whose reward is taken; the bounty that ran out is started again.
     */
    @Test
    public void devilShellsAutoFireBountyAndChallenge() {
        DevilCastleMainAct room = openRoom("13917100002", R.id.home_content_game_halloween, HalloweenRoomListActivity.class,
                "恶魔城堡", DevilCastleMainAct.class);
        pushes.expect("room 1");
        View bounty = room.findViewById(R.id.flRushState);
        // The bounty is offered when its frame shows and the panel reads zero kills out of ten.
        waitFor("the bounty", () -> bounty.getVisibility() == View.VISIBLE
                && findText(room.findViewById(R.id.cslContent), "击杀小怪（0/10）") != null);
        room.findViewById(R.id.stv_start_game_player2).performClick();
        clickDialog("你是2P", "确定");
        pushes.expect("op 12 8");
        View get = room.findViewById(R.id.go_customer_task).findViewById(R.id.txt_task_get);
        waitFor("the challenge reward offered", () -> get.getVisibility() == View.VISIBLE
                && "领取".contentEquals(((android.widget.TextView) get).getText()));
        // Balance steps traced in this test: 490 after the seat, 520 after the reward (+30), 500
        // after 20 shells (-20), 490 after auto fire (-10).
        waitFor("the seat paid", () -> room.userAmount == 490);
        get.performClick();
        clickDialog("闯关奖励", "领取奖励");
        waitFor("the reward paid", () -> room.userAmount == 520);
        room.findViewById(R.id.stv_add_fire2).performClick();
        // Picks the 20-shell entry from the list dialog the add-fire button opens.
        clickItem("20");
        pushes.expect("op 1 8");
        waitFor("the shells paid", () -> room.userAmount == 500);
        settle(900);
        room.findViewById(R.id.iv_auto_fire).performClick();
        clickItem("30s");
        pushes.expect("op 7 8");
        waitFor("auto fire on and paid", () -> room.autoFire && room.userAmount == 490);
        settle(900); // a second click on the button within 800 ms is dropped
        room.findViewById(R.id.iv_auto_fire).performClick();
        pushes.expect("op 8 8");
        waitFor("auto fire off", () -> !room.autoFire);
        // The offer hides on its own after its time runs out, and the wait has to cover that time.
        waitFor("the bounty's time out", () -> bounty.getVisibility() == View.GONE);
        // Tapped by position, so the touch goes to whatever view lies over the words, as a user's
        // finger would, and not straight to tvRushName.
        tapOn(room.findViewById(R.id.tvRushName)); // the bounty's words
        clickDialog("可挑战", "确定");
        waitFor("the bounty started again", () -> bounty.getVisibility() == View.VISIBLE);
        room.onBackPressed();
        clickDialog("确认下机", "确定");
        pushes.expect("op 11 8");
    }

    /** The coin cow's start shows while idle and its play controls, with their words, while playing. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w400dp-h8000dp")
    public void coinCowRoom() {
        CoinCowGameAct room = openRoom("13917000001", R.id.home_content_game_arcade, ArcadeRoomListActivity.class,
                "摇钱树", CoinCowGameAct.class);
        pushes.expect("room 1");
        View start = room.findViewById(R.id.fl_push_start), fire = room.findViewById(R.id.iv_fire);
        // isShown needs the view and every ancestor visible. The start panel must show its start
        // words while the fire button is hidden.
        waitFor("the start, no controls", () -> start.isShown() && !fire.isShown() && findText(start, "开始游戏") != null);
        room.findViewById(R.id.iv_push_start).performClick();
        pushes.expect("op 1 8");
        waitFor("playing", () -> room.isSelfGaming);
        waitFor("the controls, no start", () -> fire.isShown() && room.findViewById(R.id.iv_left).isShown() && !start.isShown());
        // Each word must exist as the exact text of some view in the window, and that view must be
        // seen.
        for (String word : new String[]{"充值", "投币", "发射", "左", "右", "瞄准", "下机", "玩法"}) {
            org.junit.Assert.assertTrue(word, seen(exactText(room.getWindow().getDecorView(), word)));
        }
        org.junit.Assert.assertTrue(seen(room.findViewById(R.id.ll_charge)) && seen(room.findViewById(R.id.iv_close)));
        room.findViewById(R.id.iv_fire).performClick();
        pushes.expect("op 3 8");
        room.findViewById(R.id.iv_deplane).performClick();
        clickDialog("确认结算", "确定");
        pushes.expect("op 10 8");
        waitFor("round over", () -> !room.isSelfGaming);
        waitFor("the start again", () -> start.isShown() && !fire.isShown());
        room.onBackPressed();
        // Back is pressed with the round already over, and no dialog is answered here; the room
        // has to finish by itself.
        waitFor("leaving", room::isFinishing);
    }

    /** The coin cow's balance when the room has handled a push's answer (registered after the room). */
    public static class PushPaid {
        final CoinCowGameAct room;
        final List<Integer> amounts = new CopyOnWriteArrayList<>();

        PushPaid(CoinCowGameAct room) {
            this.room = room;
        }

        /**
         * Delivered on the main thread; registered after the room, it reads userAmount as the
         * room's own handling of the answer has left it.
         */
        @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
        public void on(CoinCowOptionResultEvent e) {
            // Only operate 2 answers are recorded; those are the answers the waits below count
            // after each click on the coin button.
            if (e.optionReMessage.operate == 2) {
                amounts.add(room.userAmount);
            }
        }
    }

    /** Each push of ten coins is paid at its answer, before the balance comes back. */
    @Test
    public void coinCowPushOfTenPaysTenAtItsAnswer() {
        CoinCowGameAct room = openRoom("13917000005", R.id.home_content_game_arcade, ArcadeRoomListActivity.class,
                "摇钱树", CoinCowGameAct.class);
        pushes.expect("room 1");
        room.findViewById(R.id.iv_push_start).performClick();
        pushes.expect("op 1 8");
        waitFor("playing, the start paid", () -> room.isSelfGaming && room.userAmount == 490);
        PushPaid paid = new PushPaid(room);
        // Registered only for these two pushes and removed in finally, so a failed wait does not
        // leave it on the default bus for later tests.
        EventBus.getDefault().register(paid);
        try {
            room.findViewById(R.id.iv_coin_bg).performClick();
            waitFor("a push answered", () -> paid.amounts.size() == 1);
            room.findViewById(R.id.iv_coin_bg).performClick();
            waitFor("another push answered", () -> paid.amounts.size() == 2);
            // Each answered push has lowered the balance by 100 from the 490 left by the start:
            // 490 to 390 to 290.
            assertEquals("[390, 290]", paid.amounts.toString());
        } finally {
            EventBus.getDefault().unregister(paid);
        }
        room.findViewById(R.id.iv_deplane).performClick();
        clickDialog("确认结算", "确定");
        pushes.expect("op 10 8");
    }

    /**
     * The room's kills at this seat count for the bounty once it runs, one a kill,
     * not while it is only offered; the tenth completes it and the server pays its coins.
     */
    @Test
    public void devilKillsCountForTheRunningBounty() {
        DevilCastleMainAct room = openRoom("13917000006", R.id.home_content_game_halloween, HalloweenRoomListActivity.class,
                "恶魔城堡", DevilCastleMainAct.class);
        pushes.expect("room 1");
        View bounty = room.findViewById(R.id.flRushState), panel = room.findViewById(R.id.cslContent);
        waitFor("the bounty offered", () -> findText(panel, "击杀小怪（0/10）") != null);
        room.findViewById(R.id.stv_start_game_player2).performClick();
        clickDialog("你是2P", "确定");
        pushes.expect("op 12 8");
        View fire = room.findViewById(R.id.iv_devil_fire);
        tap(fire);
        pushes.expect("op 2 8");
        settle(1500);
        // A kill while the bounty is only offered must not count: after the fire answer and 1.5 s
        // the name still reads zero of ten.
        assertEquals("击杀小怪（0/10）", ((android.widget.TextView) room.findViewById(R.id.tvRushName)).getText().toString());
        waitFor("the offer's time out", () -> bounty.getVisibility() == View.GONE);
        // Clicking the content area after the offer's time out brings up the dialog that starts
        // the bounty.
        room.findViewById(R.id.contentClick).performClick();
        clickDialog("可挑战", "确定");
        waitFor("the bounty running", () -> bounty.getVisibility() == View.VISIBLE);
        tap(fire);
        waitFor("one kill", () -> findText(panel, "击杀小怪（1/10）") != null);
        tap(fire);
        waitFor("two kills", () -> findText(panel, "击杀小怪（2/10）") != null);
        // Eight more taps, 100 ms apart, take the count from 2 to 10.
        for (int i = 0; i < 8; i++) {
            tap(fire);
            settle(100);
        }
        waitFor("the bounty done", () -> findText(panel, "击杀小怪（10/10）") != null);
        // Asks the room to reload its balance, so the server's bounty payout shows in userAmount:
        // 490 plus 100 is 590.
        EventBus.getDefault().post(new caltetra.com.coinparty.modular.user.event.RefreshAmountEvent(false));
        waitFor("its coins paid", () -> room.userAmount == 490 + 100);
        room.onBackPressed();
        clickDialog("确认下机", "确定");
        pushes.expect("op 11 8");
    }

    @Test
    public void devilCastleRoom() {
        DevilCastleMainAct room = openRoom("13917000002", R.id.home_content_game_halloween, HalloweenRoomListActivity.class,
                "恶魔城堡", DevilCastleMainAct.class);
        pushes.expect("room 1");
        room.findViewById(R.id.stv_start_game_player2).performClick();
        clickDialog("你是2P", "确定");
        pushes.expect("op 12 8");
        // Seat 2 is taken once the room's current player string is "2" and it marks the game as
        // its own.
        waitFor("seat 2 taken", () -> "2".equals(room.currentPlayerStr) && room.isSelfGame);
        tap(room.findViewById(R.id.iv_devil_fire));
        pushes.expect("op 2 8");
        room.onBackPressed();
        clickDialog("确认下机", "确定");
        pushes.expect("op 11 8");
        waitFor("leaving", room::isFinishing);
    }

    /** A view that shows on the screen, not cut off by its parents. */
    static boolean seen(View v) {
        // isShown covers the visibility of the view and its ancestors; getGlobalVisibleRect
        // returns false when clipping by parents or the window leaves no visible area.
        return v != null && v.isShown() && v.getGlobalVisibleRect(new android.graphics.Rect());
    }

    /** Job 21: the controls show over the video and read their words (the generated layouts stack every view). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w400dp-h8000dp")
    public void gemRoom() {
        GemGameAct room = openRoom("13917000003", R.id.home_content_game_arcade, ArcadeRoomListActivity.class,
                "宝石机", GemGameAct.class);
        pushes.expect("room 1");
        View controls = room.findViewById(R.id.operate_layout);
        // Before a round the start word shows and the go button does not.
        waitFor("the start, no play controls", () -> seen(exactText(controls, "开始")) && !seen(room.findViewById(R.id.iv_go)));
        for (String word : new String[]{"充值", "玩法"}) {
            org.junit.Assert.assertTrue(word, seen(exactText(controls, word)));
        }
        org.junit.Assert.assertTrue(seen(room.findViewById(R.id.iv_close)));
        room.findViewById(R.id.iv_start).performClick();
        pushes.expect("op 1 7");
        waitFor("playing", () -> room.isSelfGaming);
        // Once playing, the start button is gone and the go button shows.
        waitFor("the play controls, no start", () -> !seen(room.findViewById(R.id.iv_start)) && seen(room.findViewById(R.id.iv_go)));
        for (String word : new String[]{"上分", "发射", "押分", "下机"}) {
            org.junit.Assert.assertTrue(word, seen(exactText(controls, word)));
        }
        room.findViewById(R.id.iv_go).performClick();
        pushes.expect("op 3 7");
        room.onBackPressed();
        clickDialog("确认结算", "确定");
        pushes.expect("op 8 7");
        waitFor("leaving after the settlement", room::isFinishing);
    }

    /** A WebRTC gem room whose entry has no pull URL opens its screen. */
    @Test
    public void gemRoomWithoutPullUrlOpens() {
        // Only reaches the home screen; the room is started directly from a hand-made list entry,
        // not through the room list.
        MainActivity main = home("13917000041");
        caltetra.com.coinparty.modular.grabdoll.entity.RoomListEntity.DataBean entry =
                new caltetra.com.coinparty.modular.grabdoll.entity.RoomListEntity.DataBean();
        entry.roomId = 1;
        entry.amount = "10";
        entry.mac = "gem-1";
        entry.videoType = 5;
        // Among pull addresses only this webrtc address is set on the entry; the test checks the
        // room opens with that alone.
        entry.videoPullUrlSRS = "webrtc://localhost/live/gem-1";
        GemGameAct.start(main, entry);
        GemGameAct room = follow(GemGameAct.class);
        // The room must stay open right after it starts, not finish itself.
        org.junit.Assert.assertFalse(room.isFinishing());
    }

    /** Job 22: the video sits behind the controls; the recharge word sits on its button, which shows; close shows. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w400dp-h8000dp")
    public void magicBallRoom() {
        MagicBallAct room = openRoom("13917000004", R.id.home_content_game_arcade, ArcadeRoomListActivity.class,
                "魔法冰球", MagicBallAct.class);
        pushes.expect("room 1");
        View charge = room.findViewById(R.id.ll_charge);
        // Recharge, start and close must all be seen on screen, with the recharge word inside the
        // recharge button.
        waitFor("recharge, start and close seen", () -> seen(charge) && findText(charge, "充值") != null
                && seen(exactText(room.findViewById(R.id.operate_layout), "开始")) && seen(room.findViewById(R.id.iv_close)));
        room.findViewById(R.id.iv_push_start).performClick();
        pushes.expect("op 3 8");
        // Without this wait the second click would fall inside the 800 ms window and be dropped,
        // and the answer awaited next would not come.
        settle(900); // the buttons share one listener that drops a second click within 800 ms
        room.findViewById(R.id.csl_play).performClick();
        pushes.expect("op 1 8");
        settle(900);
        room.findViewById(R.id.iv_deplane).performClick();
        clickDialog("确认结算", "确定");
        pushes.expect("op 4 8");
        // The round ends once the settlement is confirmed and operate 4 is answered.
        waitFor("round over", () -> !room.isSelfGaming);
        room.onBackPressed();
        waitFor("leaving", room::isFinishing);
    }
}
