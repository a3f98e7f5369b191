package caltetra.com.coinparty.main.game.levelroom;

import android.animation.ValueAnimator;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import caltetra.com.coinparty.common.utils.StringUtil;

/**
 * Keeps a pool number view showing the shared push pool total. The room lists set poolSumNumber
 * from the server, and each frame of the shared animator writes it into the view.
 */
public class PushPoolNumUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public static int poolSumNumber;

    private final WeakReference<TextView> mTextView;

    public PushPoolNumUpdateListener(TextView textView) {
        this.mTextView = new WeakReference<>(textView);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        TextView textView = mTextView.get();
        if (textView != null) {
            textView.setText(StringUtil.forNumber(poolSumNumber));
        }
    }
}
