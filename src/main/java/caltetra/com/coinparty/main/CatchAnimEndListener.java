/*
 * Finishes one catch announcement. It removes the sliding view, drops the name just shown from the
 * head of the activity's queue, and starts the next queued name.
 */
package caltetra.com.coinparty.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import caltetra.com.coinparty.common.utils.ActivityUtils;

class CatchAnimEndListener extends AnimatorListenerAdapter {
	final CatchAnimStarter starter;

	CatchAnimEndListener(final CatchAnimStarter o) {
		this.starter = o;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		super.onAnimationEnd(animation);
		ActivityUtils.safeRemoveViewInAnim(starter.listener.view, starter.listener.activity.mRlCatchAnim);
		starter.listener.activity.isCatchAnim = false;
		// Index 0 holds the name that was just shown, and the empty check keeps remove(0) from
		// throwing on an empty list.
		if (!starter.listener.activity.mCatchUserNames.isEmpty()) {
			starter.listener.activity.mCatchUserNames.remove(0);
		}
		if (!starter.listener.activity.mCatchUserNames.isEmpty()) {//队列中还有则继续播放下一个
			starter.listener.activity.catchDollAnim(starter.listener.activity.mCatchUserNames.get(0));
		}
	}
}
