/*
 * Holds per-item animation state for list items. It keeps one breathing animation that is rebuilt
 * on each call and a second one that is built once and resumed, plus an optional child adapter
 * that is destroyed on cancel. The fields are transient, so Java serialization and Gson skip them.
 */
package caltetra.com.coinparty.bean;

import android.animation.AnimatorSet;
import android.view.View;

import caltetra.com.coinparty.base.BaseAdapter;
import caltetra.com.coinparty.common.utils.AnimUtils;

public class BaseItemAnimBean {
    public transient  AnimatorSet mAnimatorSet;
    public transient AnimatorSet mAnimatorSetOther;
    public transient BaseAdapter mChildAdapter;

    /**
     * Calls cancelAnim first, which also stops the other set and destroys the child adapter, so
     * repeated calls never leave an older main set running.
     */
    public void checkStartAnim(View ivContent) {
        cancelAnim();
        mAnimatorSet = AnimUtils.startBreathAnim(ivContent, false);
    }

    /**
     * Builds the set only on the first call and afterwards restarts it only when it has stopped,
     * so repeated binds do not stack animations.
     */
    public void checkStartAnimOther(View ivContent) {
        if (mAnimatorSetOther == null) {
            mAnimatorSetOther = AnimUtils.startBreathAnim(ivContent, false);
        } else if (!mAnimatorSetOther.isRunning()){
            mAnimatorSetOther.start();
        }
    }

    public void cancelAnim() {
        if (mAnimatorSet!= null) {
            mAnimatorSet.cancel();
            mAnimatorSet = null;
        }
        if (mAnimatorSetOther != null) {
            mAnimatorSetOther.cancel();
            mAnimatorSetOther = null;
        }
        if (mChildAdapter != null) {
            mChildAdapter.onDestroy();
        }
    }
}
