package caltetra.com.coinparty.common.utils;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import caltetra.com.coinparty.common.base.BaseActivity;

/**
 * The stack of live activities, kept by ApplicationEntrance's lifecycle callbacks (top = last
 * created). Game screens are the ones that implement OnLookersUtils.SupportBanOnlookers.
 */
public class AppManager {

    private static final Stack<Activity> sActivityStack = new Stack<>();
    private static final AppManager sInstance = new AppManager();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return sInstance;
    }

    public void addActivity(Activity activity) {
        synchronized (sActivityStack) {
            sActivityStack.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        synchronized (sActivityStack) {
            sActivityStack.remove(activity);
        }
    }

    private static List<Activity> snapshot() {
        synchronized (sActivityStack) {
            return new ArrayList<>(sActivityStack);
        }
    }

    /**
     * The activity created last that is still alive, or null.
     */
    public static Activity getTopActivity() {
        synchronized (sActivityStack) {
            return sActivityStack.isEmpty() ? null : sActivityStack.lastElement();
        }
    }

    /**
     * The newest live activity of the class, or null.
     */
    public static Activity getActivity(Class<?> cls) {
        List<Activity> list = snapshot();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getClass().equals(cls)) {
                return list.get(i);
            }
        }
        return null;
    }

    public static boolean checkCanUse(Context context) {
        return ActivityUtils.checkNoFinish(context);
    }

    private static boolean isGameAct(Activity activity) {
        return activity instanceof OnLookersUtils.SupportBanOnlookers;
    }

    private static void finish(Activity activity) {
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Finishes every activity of the class except self.
     */
    public static void checkFinishOneActivityWithOutSelf(Class<?> cls, Activity self) {
        for (Activity activity : snapshot()) {
            if (activity != self && activity.getClass().equals(cls)) {
                finish(activity);
            }
        }
    }

    /**
     * A game screen opening closes any other game screen still open.
     */
    public static void checkFinishNotCurrentGame(Activity current) {
        for (Activity activity : snapshot()) {
            if (activity != current && isGameAct(activity)) {
                finish(activity);
            }
        }
    }

    public static void finishGameAct() {
        for (Activity activity : snapshot()) {
            if (isGameAct(activity)) {
                finish(activity);
            }
        }
    }

    /**
     * True while an open game screen has this user playing.
     */
    public static boolean isUserInPlaying() {
        for (Activity activity : snapshot()) {
            if (isGameAct(activity) && ((OnLookersUtils.SupportBanOnlookers) activity).isSelfGaming()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finishes the activity and every activity under it, so the screen it starts becomes the
     * bottom of the stack.
     */
    public void finishOneAndLastActivity(Activity activity) {
        List<Activity> list = snapshot();
        int index = list.indexOf(activity);
        for (int i = 0; i <= index; i++) {
            finish(list.get(i));
        }
        if (index < 0 && activity != null) {
            finish(activity);
        }
    }

    /**
     * Finishes every activity that is not of the class.
     */
    public void finishAllActivityWithOutOneActivity(Class<?> cls) {
        for (Activity activity : snapshot()) {
            if (!activity.getClass().equals(cls)) {
                finish(activity);
            }
        }
    }

    /**
     * Closes every screen and ends the process.
     */
    public void AppExit() {
        for (Activity activity : snapshot()) {
            finish(activity);
        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Shows the waiting dialog of the top screen.
     */
    public static void showProgressDialog() {
        Activity top = getTopActivity();
        if (top instanceof BaseActivity && checkCanUse(top)) {
            ((BaseActivity) top).showProgressDialog();
        }
    }

    public static void hideProgressDialog() {
        for (Activity activity : snapshot()) {
            if (activity instanceof BaseActivity) {
                ((BaseActivity) activity).hideProgressDialog();
            }
        }
    }
}
