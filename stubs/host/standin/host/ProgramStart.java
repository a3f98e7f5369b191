package standin.host;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program under Robolectric, its host: the application from the manifest, then the
 * launcher activity, with the stand-in servers running on this machine. Each screen that the
 * program opens is started in turn and printed. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramStart {

    @BeforeClass
    public static void startServers() {
        System.out.println("stand-in server: " + StandIns.start());
    }

    @Test
    public void run() throws Exception {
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
            next = waitForNextScreen(8000);
        }
        System.out.println("no further screen opened");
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
