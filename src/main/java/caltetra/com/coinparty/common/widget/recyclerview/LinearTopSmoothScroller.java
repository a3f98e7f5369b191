/*
 * A smooth scroller for RecyclerView that ends each scroll with the target item aligned to the
 * start edge, horizontally or vertically.
 */
package caltetra.com.coinparty.common.widget.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * desc: recycleview 滚动处理方式
 */
public class LinearTopSmoothScroller extends LinearSmoothScroller {
    public LinearTopSmoothScroller(Context context) {
        super(context);
    }

    //设置水平方向
    @Override
    protected int getHorizontalSnapPreference() {
        // SNAP_TO_START lines up the child's left or top edge with the parent's, rather than
        // scrolling only until the child is visible.
        return SNAP_TO_START;
    }

    //设置垂直方向
    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }
}
