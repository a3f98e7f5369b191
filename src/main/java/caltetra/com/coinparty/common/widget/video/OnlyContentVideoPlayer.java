/*
 * Turns the standard GSY player into a bare video surface. The double-tap and surface-drag touch
 * hooks are overridden with empty bodies, so those gestures do nothing. setViewShowState forces
 * the start button, both progress bars and the top and bottom bars to GONE, whatever visibility
 * the base player asks for.
 */
package caltetra.com.coinparty.common.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 自定义播放器  (只有播放内容播放和隐藏功能)
 */

public class OnlyContentVideoPlayer extends StandardGSYVideoPlayer {
    public OnlyContentVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public OnlyContentVideoPlayer(Context context) {
        super(context);
    }

    public OnlyContentVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    //屏蔽双击和滑动手势
    @Override
    protected void touchDoubleUp() {

    }

    @Override
    protected void touchSurfaceMove(float deltaX, float deltaY, float y) {
    }

    @Override
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
    }

    //隐藏控制控件
    @Override
    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            // The match is by reference against the base player's own widget fields. Any other
            // view still gets the visibility it was asked for.
            if (view == mStartButton || view == mLoadingProgressBar || view == mBottomProgressBar || view == mTopContainer || view == mBottomContainer) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(visibility);
            }
        }
    }
}
