package caltetra.com.coinparty.jobs;

import android.view.View;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import caltetra.com.coinparty.AppTestBase;
import caltetra.com.coinparty.R;
import caltetra.com.coinparty.main.game.arcade.ArcadeRoomListActivity;
import caltetra.com.coinparty.main.game.halloween.HalloweenRoomListActivity;
import caltetra.com.coinparty.modular.coinCowGame.act.CoinCowGameAct;
import caltetra.com.coinparty.modular.gameDevilCastle.ui.DevilCastleMainAct;
import caltetra.com.coinparty.modular.gemGame.act.GemGameAct;
import caltetra.com.coinparty.modular.mpush.api.ClientListener;
import caltetra.com.coinparty.modular.mpush.api.Constants;
import caltetra.com.coinparty.modular.mpush.client.ClientConfig;
import caltetra.com.coinparty.modular.mpush.client.MPushClient;
import caltetra.com.coinparty.modular.user.utils.UserUtils;
import standin.http.StandInUsers;
import standin.push.PushServer;

import static caltetra.com.coinparty.jobs.ArcadeRoomJobsTest.clickDialog;
import static caltetra.com.coinparty.jobs.ArcadeRoomJobsTest.clickItem;
import static caltetra.com.coinparty.jobs.ArcadeRoomJobsTest.openRoom;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The rules that the arcade rooms check, through the rooms as the home screen opens them. */
public class ArcadeRulesJobsTest extends AppTestBase {

    private final ArcadeRoomJobsTest.Pushes pushes = new ArcadeRoomJobsTest.Pushes();
    private MPushClient other;

    @Before
    public void listen() {
        EventBus.getDefault().register(pushes);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(pushes);
        if (other != null) {
            Map<String, Object> leave = new HashMap<>();
            leave.put("game", "gem");
            leave.put("roomId", 601);
            leave.put("operate", 8);
            other.send(Constants.CMD_OPERATE, leave);
            settle(1000); // the room's answers reach the main thread before the test's looper goes
            other.stop();
        }
    }

    /** A recharge offer with the words shows on some showing dialog. */
    private static boolean rechargeOffered(String words) {
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && findText(d.getWindow().getDecorView(), words) != null) {
                return true;
            }
        }
        return false;
    }

    /** The push server refuses a game to a user with too few coins; the room offers a recharge. */
    @Test
    public void tooFewCoinsForTheGameOfferARecharge() {
        loginAs("13917100011");
        StandInUsers.setCoins("13917100011", 5);
        GemGameAct room = openRoom("13917100011", R.id.home_content_game_arcade, ArcadeRoomListActivity.class,
                "宝石机", GemGameAct.class);
        pushes.expect("room 1");
        room.findViewById(R.id.iv_start).performClick();
        pushes.expect("op 1 4");
        waitFor("the recharge offer", () -> rechargeOffered(room.getString(R.string.devil_charge_no_money_tip)));
        assertFalse(room.isSelfGaming);
    }

    /** The challenge card shows only in the games that the challenge supports (the gem game here, not the coin cow). */
    @Test
    public void noChallengeCardInAGameTheChallengeLeavesOut() {
        CoinCowGameAct room = openRoom("13917100015", R.id.home_content_game_arcade, ArcadeRoomListActivity.class,
                "摇钱树", CoinCowGameAct.class);
        pushes.expect("room 1");
        settle(2000);
        assertEquals(View.GONE, room.findViewById(R.id.go_customer_task).getVisibility());
    }

    /** Leaving the coin cow while playing waits for the settlement picture's upload, then closes the room. */
    @Test
    public void leavingWhilePlayingClosesTheRoomAfterTheSettlement() {
        CoinCowGameAct room = openRoom("13917200001", R.id.home_content_game_arcade, ArcadeRoomListActivity.class,
                "摇钱树", CoinCowGameAct.class);
        pushes.expect("room 1");
        room.findViewById(R.id.iv_push_start).performClick();
        pushes.expect("op 1 8");
        waitFor("playing", () -> room.isSelfGaming);
        room.onBackPressed();
        clickDialog("确认退出", "确定");
        waitFor("leaving after the upload", room::isFinishing);
        pushes.expect("op 10 8");
    }

    /** Shells that cost more than the coins held open the recharge, and nothing is asked of the machine. */
    @Test
    public void shellsBeyondTheCoinsOfferARecharge() {
        loginAs("13917100012");
        StandInUsers.setCoins("13917100012", 25);
        DevilCastleMainAct room = openRoom("13917100012", R.id.home_content_game_halloween, HalloweenRoomListActivity.class,
                "恶魔城堡", DevilCastleMainAct.class);
        pushes.expect("room 1");
        room.findViewById(R.id.stv_start_game_player2).performClick();
        clickDialog("你是2P", "确定");
        pushes.expect("op 12 8");
        waitFor("the seat paid", () -> room.userAmount == 15);
        room.findViewById(R.id.stv_add_fire2).performClick();
        clickItem("20");
        waitFor("the recharge offer", () -> rechargeOffered(room.getString(R.string.charge_coin)));
        assertFalse(pushes.got.contains("op 1 8"));
    }

    /**
     * A machine that another user plays shows as taken (its player shown); a start sent before the
     * room knew it is refused with the busy message.
     */
    @Test
    public void aMachineThatAnotherPlaysIsRefused() {
        loginAs("13917100014");
        String otherId = UserUtils.getUserId(RuntimeEnvironment.getApplication());
        ClientListener quiet = (ClientListener) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{ClientListener.class},
                (proxy, method, args) -> method.getReturnType() == boolean.class ? false : null);
        other = new MPushClient(ClientConfig.build().setAllotServer(PushServer.getAddress())
                .setDeviceId("other" + otherId).setUserId(otherId).setTags("对手"), quiet);
        other.start();
        Map<String, Object> start = new HashMap<>();
        start.put("game", "gem");
        start.put("roomId", 601);
        start.put("operate", 1);
        start.put("mac", "standin-601");
        start.put("expand", "");
        Map<String, Object> in = new HashMap<>(start);
        in.remove("expand");
        waitFor("the other user in the room", () -> other.send(Constants.CMD_ROOM_IO, in) && PushServer.membersOf("gem", 601) > 0);
        other.send(Constants.CMD_OPERATE, start);
        GemGameAct room = openRoom("13917100013", R.id.home_content_game_arcade, ArcadeRoomListActivity.class,
                "宝石机", GemGameAct.class);
        pushes.expect("room 2");
        View player = room.findViewById(R.id.rl_playing_user);
        waitFor("the player shown", () -> player.getVisibility() == View.VISIBLE);
        room.findViewById(R.id.iv_start).performClick();
        pushes.expect("op 1 2");
        waitFor("the busy message", () -> room.getString(R.string.already_has_player).equals(lastToast()));
        assertFalse(room.isSelfGaming);
    }
}
