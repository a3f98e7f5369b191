/*
 * Slides the announcement view left by a full screen width over 3000 ms, then hands off to
 * CatchAnimEndListener for cleanup and the next name.
 */
package caltetra.com.coinparty.main;

import android.animation.ObjectAnimator;
import android.view.View;

import caltetra.com.coinparty.common.utils.HardWareAnimatorListener;
import caltetra.com.coinparty.modular.system.utils.SystemUtil;

class CatchAnimStarter implements Runnable {
	final CatchAnimListener listener;

	CatchAnimStarter(final CatchAnimListener o) {
		this.listener = o;
	}

	@Override
	public void run() {
		// With a 1080 px wide screen the view moves from 0 to -1080, which takes it fully past the
		// left edge.
		ObjectAnimator animator = ObjectAnimator.ofFloat(listener.view, View.TRANSLATION_X, new float[]{0, -SystemUtil.getScreenWidth(listener.activity)});
		animator.setDuration(3000L);
		animator.addListener(new HardWareAnimatorListener(listener.view));
		animator.addListener(new CatchAnimEndListener(this));
		animator.start();
	}
}
