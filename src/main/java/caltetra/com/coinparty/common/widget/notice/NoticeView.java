package caltetra.com.coinparty.common.widget.notice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import caltetra.com.coinparty.databinding.WeightNoticeBinding;

/**
 * Notice strip of the home screen (weight_notice): an icon and one line of text that scrolls
 * across.
 */
public class NoticeView extends FrameLayout {

    private final WeightNoticeBinding mBinding;

    public NoticeView(@NonNull Context context) {
        this(context, null);
    }

    public NoticeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoticeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = WeightNoticeBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Shows the text and starts it scrolling.
     */
    public void fillText(String text) {
        mBinding.tvHorMarquee.setShowText(text);
        mBinding.tvHorMarquee.startScroll();
    }
}
