/*
 * When the animation it listens to ends, it waits 3000 ms on the catch container's message queue,
 * then runs CatchAnimStarter to slide the view away.
 */
package caltetra.com.coinparty.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class CatchAnimListener extends AnimatorListenerAdapter {
	final MainActivity activity;
	final View view;

	CatchAnimListener(final MainActivity activity, final View view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		super.onAnimationEnd(animation);
		activity.mRlCatchAnim.postDelayed(new CatchAnimStarter(this), 3000L);
	}
}
