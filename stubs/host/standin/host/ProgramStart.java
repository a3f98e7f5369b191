package standin.host;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.modular.login.LoginActivity;
import standin.http.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program under Robolectric, its host: the application from the manifest, then the
 * launcher activity, with the stand-in servers running on this machine and the device's parts
 * that the host lacks ({@link Device}, {@link HostSurfaceView}). Each screen that the
 * program opens is started in turn and printed. Run it with the README's start command. With the
 * system property start.phone (e.g. -Dstart.phone=13800000000) the login screen is used as a user
 * would: agree to the terms, phone login, ask for a code, enter the one the stand-in server printed.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = HostSurfaceView.class)
public class ProgramStart {

    @BeforeClass
    public static void startServers() {
        System.out.println("stand-in server: " + StandIns.start());
    }

    @Test
    public void run() throws Exception {
        Device.prepare();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        if (launcher == null) {
            launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClassName(RuntimeEnvironment.getApplication(), "caltetra.com.coinparty.main.SplashActivity");
        }
        Intent next = launcher;
        int screens = 0;
        while (next != null && screens < 20) {
            Activity activity = launch(next);
            screens++;
            System.out.println("screen " + screens + ": " + activity.getClass().getName());
            String phone = System.getProperty("start.phone");
            if (activity instanceof LoginActivity && phone != null && !phone.isEmpty()) {
                loginByPhone(activity, phone);
            }
            next = waitForNextScreen(8000);
        }
        System.out.println("no further screen opened");
    }

    private static void loginByPhone(Activity login, String phone) throws InterruptedException {
        Dialog terms = ShadowDialog.getLatestDialog();
        if (terms != null && terms.isShowing() && terms.findViewById(R.id.view_agree) != null) {
            terms.findViewById(R.id.view_agree).performClick();
            System.out.println("terms: agreed");
        }
        if (!caltetra.com.coinparty.common.utils.SPUtil.getBoolean(login, "SP_HAS_AGREE_PRIVATE_RULE", false)) {
            login.findViewById(R.id.iv_protocol_check).performClick();
        }
        login.findViewById(R.id.fyt_login_other).performClick();
        idle(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_phone)).setText(phone);
        dialog.findViewById(R.id.more_layer_send_code).performClick();
        String code = null;
        for (int i = 0; i < 100 && code == null; i++) {
            idle(100);
            code = StandInServer.get().lastSmsCode(phone);
        }
        System.out.println("phone login: " + phone + ", code " + code);
        ((EditText) dialog.findViewById(R.id.edt_code)).setText(code);
        dialog.findViewById(R.id.view_agree).performClick();
    }

    private static void idle(long ms) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
        Thread.sleep(ms / 2);
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static Intent waitForNextScreen(long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }
}
