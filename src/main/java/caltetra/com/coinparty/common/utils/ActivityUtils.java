package caltetra.com.coinparty.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class ActivityUtils {

    /**
     * The activity behind a context, unwrapping ContextWrappers; null when there is none.
     */
    public static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * False for null, and for an activity that is finishing or destroyed. A context with no
     * activity behind it (the application) passes.
     */
    public static boolean checkNoFinish(Context context) {
        if (context == null) {
            return false;
        }
        Activity activity = getActivity(context);
        if (activity == null) {
            return true;
        }
        return !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean checkCanUse(Context context) {
        return checkNoFinish(context);
    }

    public static Activity getActivityFromView(View view) {
        return view == null ? null : getActivity(view.getContext());
    }

    /**
     * Removes the view from its parent on the next frame: removing it inside an animation
     * callback, while the parent is still drawing, is not safe.
     */
    public static void safeRemoveViewInAnim(final View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            safeRemoveViewInAnim(view, (ViewGroup) parent);
        }
    }

    public static void safeRemoveViewInAnim(final View view, final ViewGroup parent) {
        if (view == null || parent == null) {
            return;
        }
        parent.post(new Runnable() {
            @Override
            public void run() {
                if (view.getParent() == parent) {
                    view.clearAnimation();
                    parent.removeView(view);
                }
            }
        });
    }

    /**
     * Adds the view on top of the activity's content frame.
     */
    public static void addViewInContentView(Context context, View view) {
        Activity activity = getActivity(context);
        if (activity == null || view == null || !checkNoFinish(activity)) {
            return;
        }
        ViewGroup content = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        content.addView(view);
    }
}
