/*
 * Extends DefaultItemAnimator but handles removals itself: animateRemove only queues the holder,
 * and runPendingAnimations starts a slide-right-and-fade for each queued holder before letting the
 * parent run its own adds, moves and changes. Holders move from mPendingFlyOuts to mFlyingOut when
 * started and leave mFlyingOut when their animation ends. isRunning counts both lists, so
 * RecyclerView waits for fly-outs. endAnimation and endAnimations finish queued removals directly
 * and cancel running ones.
 */
package caltetra.com.coinparty.common.widget.recyclerview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Item animator whose removed rows fly out to the right while fading; adds, moves and changes
 * animate as in DefaultItemAnimator.
 */
public class FlyOutAnimator extends DefaultItemAnimator {

    private final List<RecyclerView.ViewHolder> mPendingFlyOuts = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> mFlyingOut = new ArrayList<>();

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        // Stops any animation already on the view so the fly-out starts from its current state.
        holder.itemView.animate().cancel();
        mPendingFlyOuts.add(holder);
        // true asks RecyclerView to call runPendingAnimations later.
        return true;
    }

    @Override
    public void runPendingAnimations() {
        for (final RecyclerView.ViewHolder holder : mPendingFlyOuts) {
            final View view = holder.itemView;
            final ViewPropertyAnimator animation = view.animate();
            mFlyingOut.add(holder);
            // Slides by the view's own width, so the row leaves its bounds to the right as alpha
            // reaches 0.
            animation.translationX(view.getWidth()).alpha(0).setDuration(getRemoveDuration())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                            dispatchRemoveStarting(holder);
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            // The view may be recycled and shown again, so the listener is cleared
                            // and translation and alpha are restored; without this it would come
                            // back offset and invisible.
                            animation.setListener(null);
                            view.setTranslationX(0);
                            view.setAlpha(1);
                            // Dispatching only when the holder was still listed keeps the finished
                            // event to one per holder.
                            if (mFlyingOut.remove(holder)) {
                                dispatchRemoveFinished(holder);
                            }
                            // Checked after the holder is removed, so the last animation to end
                            // reports that all are finished.
                            if (!isRunning()) {
                                dispatchAnimationsFinished();
                            }
                        }
                    }).start();
        }
        // Everything queued has started; clearing before the parent runs keeps isRunning accurate.
        mPendingFlyOuts.clear();
        super.runPendingAnimations();
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {
        // A removal that never started is reported finished straight away.
        if (mPendingFlyOuts.remove(item)) {
            dispatchRemoveFinished(item);
        }
        if (mFlyingOut.contains(item)) {
            // Cancelling a running fly-out ends its ViewPropertyAnimator, whose end callback
            // resets the view and dispatches the finish.
            item.itemView.animate().cancel();
        }
        super.endAnimation(item);
    }

    @Override
    public void endAnimations() {
        // Copies are iterated because endAnimation and the end callbacks remove entries from these
        // lists.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(mPendingFlyOuts)) {
            endAnimation(holder);
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(mFlyingOut)) {
            holder.itemView.animate().cancel();
        }
        super.endAnimations();
    }

    @Override
    public boolean isRunning() {
        return !mPendingFlyOuts.isEmpty() || !mFlyingOut.isEmpty() || super.isRunning();
    }
}
