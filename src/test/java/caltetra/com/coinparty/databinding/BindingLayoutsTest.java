package caltetra.com.coinparty.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import caltetra.com.coinparty.main.SplashActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Every layout inflates through its binding class: the layout holds the root and each bound view
 * with the id and type that the binding casts it to, and each custom view of the project builds
 * from its attributes.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // Views take their screen (a BaseActivity) from their context.
        Activity context = Robolectric.buildActivity(SplashActivity.class).create().get();
        // The five room layouts' barrage views cast their context to their own room screen: the
        // room tests inflate those.
        List<String> rooms = Arrays.asList("ActCoinCowBinding", "ActMagicBallBinding", "ActDevileCastleBinding",
                "ActGemGameBinding", "ActivityGrabDollDetailBinding");
        LayoutInflater inflater = LayoutInflater.from(context);
        File dir = new File(ActivityMainBinding.class.getResource("ActivityMainBinding.class").toURI()).getParentFile();
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String name : dir.list()) {
            if (!name.endsWith("Binding.class")) {
                continue;
            }
            Class<?> cls = Class.forName("caltetra.com.coinparty.databinding." + name.replace(".class", ""));
            count++;
            if (rooms.contains(cls.getSimpleName())) {
                continue;
            }
            try {
                ViewBinding binding;
                try {
                    Method m = cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                    binding = (ViewBinding) m.invoke(null, inflater, new FrameLayout(context), false);
                } catch (NoSuchMethodException merge) {
                    Method m = cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                    binding = (ViewBinding) m.invoke(null, inflater, new FrameLayout(context));
                }
                if (binding.getRoot() == null) {
                    failures.add(cls.getSimpleName() + ": no root");
                }
            } catch (Exception e) {
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failures.add(cls.getSimpleName() + ": " + cause);
            }
        }
        assertEquals(200, count);
        assertTrue(failures.size() + " layouts fail: " + failures, failures.isEmpty());
    }
}
