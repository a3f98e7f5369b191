/*
 * Inflates the app's generated view bindings under Robolectric and checks each gives a root view.
 * It also checks that certain game controls carry the expected text labels and that two net-state
 * drawables are different files. The first test finds the binding classes by listing the directory
 * that holds the compiled ActivityMainBinding class. It loads each class by name, skips the five
 * room bindings and calls its static inflate by reflection. It collects every failure instead of
 * stopping at the first, so one run reports all broken layouts. The second test inflates operation
 * layouts into a plain parent and reads the text view that labels each control.
 */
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

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.main.SplashActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
        // The class resource is turned into a File and its parent directory is taken, so the
        // compiled classes must be plain files on the test classpath; new File(URI) rejects a URI
        // that is not a file URI, such as one inside a jar.
        File dir = new File(ActivityMainBinding.class.getResource("ActivityMainBinding.class").toURI()).getParentFile();
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String name : dir.list()) {
            // Only top-level class files ending in Binding.class count; an inner class file such
            // as Foo$1.class ends differently and is skipped.
            if (!name.endsWith("Binding.class")) {
                continue;
            }
            Class<?> cls = Class.forName("caltetra.com.coinparty.databinding." + name.replace(".class", ""));
            // The count is taken before the room skip, so the expected total below includes the
            // five room bindings.
            count++;
            if (rooms.contains(cls.getSimpleName())) {
                continue;
            }
            try {
                ViewBinding binding;
                try {
                    // Ordinary layouts get a three-argument inflate; passing false uses the
                    // FrameLayout only for layout params and leaves the view unattached.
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
                // Reflection wraps an error from inflate in InvocationTargetException, and
                // inflation may wrap it again; the innermost cause is what the report shows, such
                // as a bad cast or a missing attribute.
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failures.add(cls.getSimpleName() + ": " + cause);
            }
        }
        // Any change to the set of layouts changes this total and must update it.
        assertEquals(200, count);
        assertTrue(failures.size() + " layouts fail: " + failures, failures.isEmpty());
    }

    /**
     * The rooms' controls that have no art of their own read a word (the view over each), and the
     * room's net state shows a bad network apart from a normal one.
     */
    @Test
    public void gameControlsReadTheirWords() throws Exception {
        Activity context = Robolectric.buildActivity(SplashActivity.class).create().get();
        // Each row holds a layout, the id of a control in it, and the exact text its label must
        // show.
        Object[][] controls = {
                {R.layout.operation_layout, R.id.iv_catch, "抓"}, {R.layout.operation_layout, R.id.iv_catch_up, "上"},
                {R.layout.operation_layout, R.id.iv_catch_down, "下"}, {R.layout.operation_layout, R.id.iv_catch_left, "左"},
                {R.layout.operation_layout, R.id.iv_catch_right, "右"}, {R.layout.operation_push_layout, R.id.iv_push_start, "开始"},
                {R.layout.operate_magic_ball_layout, R.id.iv_push_start, "开始"},
                {R.layout.operate_magic_ball_layout, R.id.csl_play, "上分"}, {R.layout.operate_magic_ball_layout, R.id.iv_score, "兑换"},
                {R.layout.operate_magic_ball_layout, R.id.iv_deplane, "下机"}, {R.layout.devil_operate_layout, R.id.eventIv_up, "上"},
                {R.layout.devil_operate_layout, R.id.eventIv_down, "下"}, {R.layout.devil_operate_layout, R.id.eventIv_left, "左"},
                {R.layout.devil_operate_layout, R.id.eventIv_right, "右"}};
        for (Object[] c : controls) {
            FrameLayout parent = new FrameLayout(context);
            LayoutInflater.from(context).inflate((Integer) c[0], parent, true);
            android.view.View control = parent.findViewById((Integer) c[1]);
            ViewGroup group = (ViewGroup) control.getParent();
            // A control that is a group holds its label as its first child; otherwise the label is
            // the sibling right after the control in its parent.
            android.view.View word = control instanceof ViewGroup ? ((ViewGroup) control).getChildAt(0) : group.getChildAt(group.indexOfChild(control) + 1);
            // The resource entry name of the id is the assertion message, so a failure names the
            // control.
            assertEquals(context.getResources().getResourceEntryName((Integer) c[1]), c[2], ((android.widget.TextView) word).getText().toString());
        }
        // The raw bytes of the two drawables are compared, so the bad and normal states fail if
        // they are the same art.
        assertFalse(Arrays.equals(bytes(context, R.drawable.ic_room_net_state_bad), bytes(context, R.drawable.ic_room_net_state_normal)));
    }

    /**
     * try-with-resources closes the stream even when reading throws.
     */
    private static byte[] bytes(Activity context, int id) throws java.io.IOException {
        try (java.io.InputStream in = context.getResources().openRawResource(id)) {
            return in.readAllBytes();
        }
    }
}
