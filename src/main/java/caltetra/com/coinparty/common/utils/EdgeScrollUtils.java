/*
 * Watches touch events for a rightward swipe that starts near the left screen edge, and calls the
 * activity's onBackPressed once the swipe passes a threshold. Both widths are fixed in the
 * constructor from the screen width at that moment. Each touch event of a gesture must be passed
 * in order to checkScrollWithEdge. A down near the edge arms the check, a move past the threshold
 * fires it, and up or cancel disarm it.
 */
package caltetra.com.coinparty.common.utils;

import android.app.Activity;
import android.view.MotionEvent;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.modular.system.utils.SystemUtil;

/**
 * 检查左滑返回
 */
public class EdgeScrollUtils
{
    private int mActionEdgeScrollSize;
    private int mActionEdgeScrollBackSize;

    private boolean mInCheckLeftScrollBackPress;

    public EdgeScrollUtils()
    {
        float screenWidth = SystemUtil.getScreenWidth(ApplicationEntrance.getInstance());
        // On a 1080-pixel-wide screen the start zone is x at most 108, and a move beyond x = 270
        // triggers back.
        mActionEdgeScrollSize = (int) (screenWidth * 0.1f);
        mActionEdgeScrollBackSize = (int) (screenWidth / 4f);
    }

    public boolean checkScrollWithEdge(MotionEvent ev, Activity activity)
    {
        return checkScrollWithEdge(ev, activity, 0, 0);
    }

    /**
     * @param cancelTop 键盘弹起顶部位置距离屏幕顶部的距离
     * @param cancelHeight 键盘弹起的高度
     * @return 是否已触发返回
     */
    public boolean checkScrollWithEdge(MotionEvent ev, Activity activity, int cancelTop, int cancelHeight)
    {
        switch (ev.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                mInCheckLeftScrollBackPress = ev.getRawX() <= mActionEdgeScrollSize;
                if(mInCheckLeftScrollBackPress)
                {
                    float cancelBottom = cancelTop + cancelHeight;
                    // A down inside the band from cancelTop to cancelTop + cancelHeight is not
                    // armed, but only when both values are nonzero, so the two-argument overload
                    // excludes nothing.
                    if(cancelTop != 0 && cancelHeight != 0 && ev.getRawY() >= cancelTop && ev.getRawY() <= cancelBottom)
                    {
                        mInCheckLeftScrollBackPress = false;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mInCheckLeftScrollBackPress = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // 只进行向右滑动触发
                if(mInCheckLeftScrollBackPress && (ev.getRawX() > mActionEdgeScrollBackSize))
                {
                    mInCheckLeftScrollBackPress = false;
                    activity.onBackPressed();
                    return true;
                }
                break;
            default:
                break;
        }

        return false;
    }
}
