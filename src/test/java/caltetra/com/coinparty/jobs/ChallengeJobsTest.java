package caltetra.com.coinparty.jobs;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import org.junit.Test;

import java.lang.reflect.Method;
import java.time.Duration;

import caltetra.com.coinparty.AppTestBase;
import caltetra.com.coinparty.R;
import caltetra.com.coinparty.main.MainActivity;
import caltetra.com.coinparty.main.SplashActivity;
import caltetra.com.coinparty.main.WebActivity;
import caltetra.com.coinparty.main.game.levelroom.LevelRoomListAct;
import caltetra.com.coinparty.modular.grabdoll.ui.GrabDollDetailActivity;
import caltetra.com.coinparty.modular.grabdoll.utils.CommUtils;
import caltetra.com.coinparty.modular.task.gocustomer.RushLevelChargeDlg;
import caltetra.com.coinparty.utils.GameAppUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The challenge web page. */
public class ChallengeJobsTest extends AppTestBase {

    private static int user;

    private static MainActivity home() {
        loginAs("139180010" + String.format("%02d", ++user));
        // The home screen asks for the user and game list at most every 5 s of the clock.
        pass(6000);
        launch(SplashActivity.class);
        MainActivity main = follow(MainActivity.class);
        settle(1500);
        waitFor("the home's games", () -> !CommUtils.showGameTypeStr.isEmpty());
        return main;
    }

    private static void pass(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        try {
            Thread.sleep(900); // clicks closer than 800 ms are dropped
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The challenge page as the home screen's challenge entry opens it. */
    private static WebActivity challengePage(MainActivity main) {
        String url = GameAppUtils.getSystemInfoBean().urlChallengeTask;
        return launch(WebActivity.class, WebActivity.getIntent(main, main.getString(R.string.go_customer_title), url));
    }

    /** What the page's script does: a bridge message to the native handler of that name. */
    private static void pageCalls(WebActivity page, String handler, String data) throws Exception {
        WebView web = page.findViewById(R.id.webview);
        Object channel = shadowOf(web).getJavascriptInterface("JsBridgeNative");
        Method post = channel.getClass().getMethod("post", String.class);
        post.setAccessible(true);
        org.json.JSONObject m = new org.json.JSONObject().put("handlerName", handler).put("data", data);
        post.invoke(channel, m.toString());
        settle(300);
    }

    @Test
    public void challengePageBridgeCalls() throws Exception {
        MainActivity main = home();
        WebActivity page = challengePage(main);
        // Go: to the pusher level hall.
        pageCalls(page, "challengeTaskGo", "");
        assertEquals(LevelRoomListAct.class.getName(), nextScreen().getComponent().getClassName());
        // Recharge: the stage's gift pack offer.
        pageCalls(page, "challengeRecharge", "{\"receiveTime\":" + System.currentTimeMillis() + ",\"taskStatus\":3,"
                + "\"rechargeGiftModel\":{\"expireMinute\":30,\"subTaskNum\":2,\"rechargeModel\":{\"configId\":1,\"rechargeMoney\":6},\"taskRewards\":[]}}");
        assertTrue(latestDialog() instanceof RushLevelChargeDlg && latestDialog().isShowing());
        // Its close shows (it had no art) and closes it when tapped.
        android.app.Dialog offer = latestDialog();
        assertTrue(((android.widget.ImageView) offer.findViewById(R.id.ivClose)).getDrawable() != null);
        ArcadeRoomJobsTest.tapOn(offer.findViewById(R.id.ivClose));
        settle(300);
        assertTrue(!offer.isShowing());
        // Boss: into a pusher room in the boss's price range.
        pageCalls(page, "challengeBoss", "{\"roomPriceMin\":20,\"roomPriceMax\":30,\"roomType\":5}");
        Intent room = nextScreen();
        assertEquals(GrabDollDetailActivity.class.getName(), room.getComponent().getClassName());
        assertTrue(room.toUri(0).contains("302"));
    }
}
