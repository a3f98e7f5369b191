package caltetra.com.coinparty.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import caltetra.com.coinparty.common.widget.banner.GalleryIndicator;

/**
 * Page points of the badge detail pager: one point per badge, the current one highlighted.
 */
public class BadgeIndicatorView extends GalleryIndicator {

    public BadgeIndicatorView(Context context) {
        this(context, null);
    }

    public BadgeIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param count    number of points
     * @param position the current one, from 0
     */
    public void setCount(int count, int position) {
        setCount(count);
        setCurrent(position);
    }
}
