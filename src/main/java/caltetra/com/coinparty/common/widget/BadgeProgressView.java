package caltetra.com.coinparty.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import caltetra.com.coinparty.databinding.WeightBadgeProgressBinding;

/**
 * Progress toward a badge: the flat bar of weight_badge_progress and its "have/rule" label.
 */
public class BadgeProgressView extends FrameLayout {

    private final WeightBadgeProgressBinding mBinding;

    public BadgeProgressView(@NonNull Context context) {
        this(context, null);
    }

    public BadgeProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BadgeProgressView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = WeightBadgeProgressBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Shows have out of rule. A rule of 0 or less shows an empty bar.
     */
    public void setValues(long have, long rule) {
        mBinding.progress.setProgress(rule > 0 ? (float) have / rule : 0);
        mBinding.txt.setText(have + "/" + rule);
    }
}
