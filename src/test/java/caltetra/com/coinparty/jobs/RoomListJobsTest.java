/*
 * Drives the room-list screens under Robolectric from a home screen reached by logging in a new
 * user. It checks which room each row or quick-start button starts, how lists react to pushed
 * notices, and how refresh reloads them. Tests build their path from the helpers at the top:
 * home() logs in and reaches MainActivity, openCard() taps a home card and follows to its list,
 * row() scrolls a recycler until a row is bound, and assertOpens() checks the started screen and
 * then waits out the one-second drop window. The level hall is created by hand from its intent,
 * because on first start it sends the user straight on to another screen. Notices arrive through
 * PushServer.notifyAllUsers, and StandInData sets the portraits of room 501 where a test needs
 * them.
 */
package caltetra.com.coinparty.jobs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import caltetra.com.coinparty.AppTestBase;
import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.base.BaseRecycleViewHolderAdapter;
import caltetra.com.coinparty.common.base.MBaseRecyclerAdapter;
import caltetra.com.coinparty.main.MainActivity;
import caltetra.com.coinparty.main.SplashActivity;
import caltetra.com.coinparty.main.game.RoomListActivity;
import caltetra.com.coinparty.main.game.RoomPushLinkActivity;
import caltetra.com.coinparty.main.game.arcade.ArcadeRoomListActivity;
import caltetra.com.coinparty.main.game.halloween.HalloweenRoomListActivity;
import caltetra.com.coinparty.main.game.levelroom.LevelRoomListAct;
import caltetra.com.coinparty.main.game.levelroom.PushPoolNumUpdateListener;
import caltetra.com.coinparty.modular.coinCowGame.act.CoinCowGameAct;
import caltetra.com.coinparty.modular.gameDevilCastle.ui.DevilCastleMainAct;
import caltetra.com.coinparty.modular.gemGame.act.GemGameAct;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomListEntity;
import caltetra.com.coinparty.modular.grabdoll.ui.GrabDollDetailActivity;
import caltetra.com.coinparty.modular.grabdoll.utils.CommUtils;
import caltetra.com.coinparty.modular.magicBall.act.MagicBallAct;
import standin.push.PushServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The room lists, reached from the home cards, and the rooms they open. */
public class RoomListJobsTest extends AppTestBase {

    /**
     * Counts the users home() has logged in, so each call builds a new number: the first call
     * gives 13915000001, the second 13915000002.
     */
    private static int user;

    /** Logs a new user in and follows the program's start to its home screen. */
    private static MainActivity home() {
        loginAs("139150000" + String.format("%02d", ++user));
        launch(SplashActivity.class);
        MainActivity main = follow(MainActivity.class);
        settle(1500);
        return main;
    }

    /**
     * Taps the home card with the given view id and follows to the list screen of the given class;
     * the settle gives the list time before its rows are looked at.
     */
    private static <T extends Activity> T openCard(MainActivity main, int card, Class<T> list) {
        main.findViewById(card).performClick();
        T screen = follow(list);
        settle(1500);
        return screen;
    }

    /**
     * Scrolls first because a RecyclerView binds holders only for rows near the visible range; the
     * wait ends once a holder exists for the position, and the holder is looked up again for the
     * return because the lambda keeps no result.
     */
    private static View row(Activity screen, int recycler, int position) {
        RecyclerView rcv = screen.findViewById(recycler);
        rcv.scrollToPosition(position);
        waitFor("row " + position, () -> rcv.findViewHolderForAdapterPosition(position) != null);
        return rcv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Checks the screen that was started; BaseActivity drops a second start within a second. */
    private static void assertOpens(Class<?> room) {
        // nextScreen() yields the started Intent, so the room is checked by its component's class
        // name; 1100 ms is past the one-second window, so the next tap in the same test still
        // starts its screen.
        assertEquals(room.getName(), nextScreen().getComponent().getClassName());
        settle(1100);
    }

    private static void assertShows(Activity screen, String words) {
        // Searches the whole window's view tree, so the words may be in any row, header or banner;
        // they also serve as the wait's label.
        waitFor(words, () -> findText(screen.getWindow().getDecorView(), words) != null);
    }

    /** The quick-start button: it shows its word and has a size to tap. */
    private static View quickStart(Activity screen) {
        View button = screen.findViewById(R.id.fl_quick_start);
        // A height above zero means the button was laid out; a button that has its word but no
        // height could not be tapped.
        assertTrue(button.getHeight() > 0 && findText(button, "快速开始") != null);
        return button;
    }

    @Test
    public void clawListShowsRoomsAndBannersAndOpensRooms() {
        RoomListActivity list = openCard(home(), R.id.home_content_game_grab, RoomListActivity.class);
        assertShows(list, "小熊娃娃机");
        assertShows(list, "兔子娃娃机");
        assertEquals(View.VISIBLE, list.findViewById(R.id.cyt_banner).getVisibility());
        // Row 0 and the quick-start button must both open the doll room detail; the second tap
        // counts only because assertOpens waited past the window.
        row(list, R.id.rcv, 0).performClick();
        assertOpens(GrabDollDetailActivity.class);
        quickStart(list).performClick();
        assertOpens(GrabDollDetailActivity.class);
    }

    @Test
    public void roomRemovalNoticeDropsOnlyTheRoomsItNames() {
        RoomListActivity list = openCard(home(), R.id.home_content_game_grab, RoomListActivity.class);
        assertShows(list, "兔子娃娃机");
        RecyclerView rcv = list.findViewById(R.id.rcv);
        // Room 1010 is in no list here; room 101 is, and its id is a part of 1010's.
        PushServer.notifyAllUsers(27, 1010, "1010");
        PushServer.notifyAllUsers(27, 102, "102");
        // The wait ends at the first removal; settle(500) then gives a wrong second removal time
        // to show before the count is checked to be exactly 1, with room 101 the one left, so only
        // 102 was dropped.
        waitFor("a room removed", () -> rcv.getAdapter().getItemCount() < 2);
        settle(500);
        assertEquals(1, rcv.getAdapter().getItemCount());
        assertEquals(101, ((BaseRecycleViewHolderAdapter<RoomListEntity.DataBean, ?>) rcv.getAdapter()).getData().get(0).roomId);
    }

    /**
     * The push card opens the level hall; a new user who has not played is sent on at once to the
     * newbie rooms (level 0), and the hall loads when the user comes back to it.
     */
    private static LevelRoomListAct levelHall() {
        home().findViewById(R.id.home_content_game_push).performClick();
        // The hall is not followed but created from the card's intent with setup(), so the start
        // it makes at once can be read as its own next screen.
        Intent intent = nextScreen();
        assertEquals(LevelRoomListAct.class.getName(), intent.getComponent().getClassName());
        ActivityController<LevelRoomListAct> hall = Robolectric.buildActivity(LevelRoomListAct.class, intent).setup();
        Intent newbie = nextScreen();
        assertEquals(RoomListActivity.class.getName(), newbie.getComponent().getClassName());
        // The default of -1 makes a missing extra fail here instead of passing as level 0.
        assertEquals(0, newbie.getIntExtra("roomLevel", -1));
        // Pausing and resuming plays the return from the newbie rooms, after which the hall must
        // show 初级场.
        hall.pause().resume();
        assertShows(hall.get(), "初级场");
        settle(1100);
        return hall.get();
    }

    @Test
    public void levelHallShowsLevelsAndPoolAndOpensThem() {
        LevelRoomListAct hall = levelHall();
        // poolSumNumber is a static field, polled until it reaches 12000.
        waitFor("prize pool", () -> PushPoolNumUpdateListener.poolSumNumber == 12000);
        row(hall, R.id.recyclerview, 1).performClick();
        Intent rooms = nextScreen();
        assertEquals(RoomListActivity.class.getName(), rooms.getComponent().getClassName());
        // Row 1 is the second level: it must pass roomLevel 1 and bundle_all 5; each default
        // differs from the expected value, so a missing extra fails.
        assertEquals(5, rooms.getIntExtra("bundle_all", 0));
        assertEquals(1, rooms.getIntExtra("roomLevel", -1));
        quickStart(hall).performClick();
        assertOpens(GrabDollDetailActivity.class);
    }

    @Test
    public void poolPrizeNoticesKeepOneRankingBanner() {
        LevelRoomListAct hall = levelHall();
        ViewGroup secondBanner = hall.findViewById(R.id.secondBanner);
        // The banner's first child is a ViewPager2 whose adapter data list is captured once; the
        // waits below see changes only while the adapter keeps that same list object.
        java.util.List<?> ranking = ((MBaseRecyclerAdapter<?, ?>) ((ViewPager2) secondBanner.getChildAt(0)).getAdapter()).getData();
        waitFor("the ranking banner", () -> ranking.size() == 1);
        Object first = ranking.get(0);
        // Each pool prize has the hall fetch the pool and its ranking again.
        PushServer.notifyAllUsers(104, 301, "");
        // Compares by identity: the wait ends when the last entry is no longer the object first
        // seen, and the later size check of 1 shows the new entry replaced the old one instead of
        // being added.
        waitFor("the ranking fetched again", () -> ranking.get(ranking.size() - 1) != first);
        settle(500);
        assertEquals(1, ranking.size());
    }

    @Test
    public void pushRoomsOfALevelListAndJoin() {
        LevelRoomListAct hall = levelHall();
        row(hall, R.id.recyclerview, 1).performClick();
        RoomListActivity list = follow(RoomListActivity.class);
        // A new user's push guide asks its question before its 去看看.
        waitFor("the push guide", () -> latestDialog() != null && latestDialog().isShowing()
                && findText(latestDialog().getWindow().getDecorView(), "去看看") != null);
        assertNotNull(findText(latestDialog().getWindow().getDecorView(), "看看推币机怎么玩"));
        assertShows(list, "初级推币机");
        assertShows(list, "补货推币机");
        row(list, R.id.rcv, 1).performClick();
        // Row 1 is the room being restocked: tapping it only shows this toast, and row 0 then
        // opens a room as usual.
        waitFor("busy room message", () -> "补货中，请稍候".equals(lastToast()));
        row(list, R.id.rcv, 0).performClick();
        assertOpens(GrabDollDetailActivity.class);
    }

    @Test
    public void pushLinkRoomsListAndOpen() {
        RoomPushLinkActivity list = openCard(home(), R.id.home_content_game_push_online, RoomPushLinkActivity.class);
        assertShows(list, "进入 2");
        // The group is headed by its rooms' price (amount), not a count of users.
        assertShows(list, "10金币场");
        // Only checks that the button shows its word with a size; it is not tapped here.
        quickStart(list);
        ((android.view.ViewGroup) row(list, R.id.rcv, 0).findViewById(R.id.llLine1)).getChildAt(1).performClick();
        assertOpens(GrabDollDetailActivity.class);
    }

    /** A claw-win broadcast as the push server sends it, won by the given player. */
    private static String win(String player) {
        // Fields are joined by "@#": this message has eleven, with the player's name in the tenth,
        // so banners can be told apart by player.
        return "catch@#100001@#@#1@#0@#0@#1101@#0@#0@#" + player + "@#小熊";
    }

    @Test
    public void pushLinkWinBannersGoOnPastOneThatCannotShow() {
        RoomPushLinkActivity list = openCard(home(), R.id.home_content_game_push_online, RoomPushLinkActivity.class);
        java.util.List<View> shown = new java.util.concurrent.CopyOnWriteArrayList<>();
        ((ViewGroup) list.findViewById(R.id.rl_catch_anim)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            public void onChildViewAdded(View parent, View child) {
                shown.add(child);
            }

            public void onChildViewRemoved(View parent, View child) {
            }
        });
        PushServer.notifyAllUsers(22, 101, win("玩家甲"));
        waitFor("the first win banner", () -> shown.size() == 1);
        // While it plays, a broadcast too short to show arrives, then another win.
        PushServer.notifyAllUsers(22, 101, "catch@#100002");
        PushServer.notifyAllUsers(22, 101, win("玩家丙"));
        waitFor("the next win banner", () -> shown.size() == 2);
        assertNotNull(findText(shown.get(1), "玩家丙"));
    }

    @Test
    public void devilCastleListOpensItsRoom() {
        HalloweenRoomListActivity list = openCard(home(), R.id.home_content_game_halloween, HalloweenRoomListActivity.class);
        assertShows(list, "恶魔城堡");
        row(list, R.id.rcv, 0).performClick();
        assertOpens(DevilCastleMainAct.class);
    }

    /** A devil room that empties is shown free on the same row: no player's portrait is left. */
    @Test
    public void devilCastleRoomThatEmptiesShowsNoStalePlayers() {
        // Room 501 starts with three portraits, so the third big avatar view (index 2) is visible.
        standin.http.StandInData.setRoomPortraits(501, "p1", "p2", "p3");
        try {
            HalloweenRoomListActivity list = openCard(home(), R.id.home_content_game_halloween, HalloweenRoomListActivity.class);
            assertShows(list, "恶魔城堡");
            int[] big = {R.id.img_avatar1_big, R.id.img_avatar2_big, R.id.img_avatar3_big, R.id.img_avatar4_big};
            View playing = row(list, R.id.rcv, 0);
            assertEquals(View.VISIBLE, playing.findViewById(big[2]).getVisibility());
            standin.http.StandInData.setRoomPortraits(501);
            ((SmartRefreshLayout) list.findViewById(R.id.smart_refresh_layout)).autoRefresh();
            // row() is called again on each check rather than reusing playing, since the refresh
            // may bind position 0 to another view.
            waitFor("the free room", () -> findText(row(list, R.id.rcv, 0), list.getString(R.string.play_state_free)) != null);
            for (int id : big) {
                assertEquals(View.GONE, row(list, R.id.rcv, 0).findViewById(id).getVisibility());
            }
        } finally {
            // Clearing again in finally leaves room 501 without portraits for later tests even
            // when an assertion fails.
            standin.http.StandInData.setRoomPortraits(501);
        }
    }

    @Test
    public void arcadeListOpensEachRoomByType() {
        ArcadeRoomListActivity list = openCard(home(), R.id.home_content_game_arcade, ArcadeRoomListActivity.class);
        assertShows(list, "宝石机");
        // Rows 0 to 2 are expected in this order, each opening its own game screen.
        Class<?>[] rooms = {GemGameAct.class, CoinCowGameAct.class, MagicBallAct.class};
        for (int i = 0; i < rooms.length; i++) {
            row(list, R.id.rcv, i).performClick();
            assertOpens(rooms[i]);
        }
    }

    @Test
    public void arcadeListDropsRoomsOfGameTypesTheHomeHides() {
        MainActivity main = home();
        // As if the home's game list (api/market/game/check/v2) held no types 8 and 10.
        CommUtils.showGameTypeStr = ",3,,5,,6,,9,";
        // The field is set after home() and before the card is tapped; with types 8 and 10 absent,
        // the list of three rooms keeps one.
        ArcadeRoomListActivity list = openCard(main, R.id.home_content_game_arcade, ArcadeRoomListActivity.class);
        assertShows(list, "宝石机");
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.rcv)).getAdapter().getItemCount());
    }

    @Test
    public void pullToRefreshReloadsTheListAndLoadMoreIsOff() {
        RoomListActivity list = openCard(home(), R.id.home_content_game_grab, RoomListActivity.class);
        assertShows(list, "小熊娃娃机");
        SmartRefreshLayout refresh = list.findViewById(R.id.smart_refresh_layout);
        // autoLoadMore() returns false when it starts no load, so load-more must be off.
        assertFalse(refresh.autoLoadMore());
        RecyclerView rcv = list.findViewById(R.id.rcv);
        ((BaseRecycleViewHolderAdapter<?, ?>) rcv.getAdapter()).setData(null);
        refresh.autoRefresh();
        waitFor("rooms again", () -> rcv.getAdapter().getItemCount() == 2);
    }
}
