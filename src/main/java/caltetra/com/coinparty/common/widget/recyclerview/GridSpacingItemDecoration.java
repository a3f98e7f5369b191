/*
 * Sets the gaps around grid items in a RecyclerView so that every gap between columns comes out
 * the same width. It can also add outer margins, and it can leave an item at adapter position 0
 * without spacing when setHasHead is on. Each offset is worked out from the item's adapter
 * position and the values given to the constructor.
 */
package caltetra.com.coinparty.common.widget.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int space;
    private int spaceBottom;
    private boolean includeEdge;

    private boolean mHasHead;
    public void setHasHead(boolean hasHead){
        mHasHead = hasHead;
    }

    public GridSpacingItemDecoration(int spanCount, int space, boolean includeEdge) {
        // Passes space as spaceBottom too, so rows are separated by the same amount as columns.
        this(spanCount,space,space,includeEdge);
    }

    public GridSpacingItemDecoration(int spanCount, int space,int spaceBottom, boolean includeEdge) {
        this.spanCount = spanCount;
        this.space = space;
        this.spaceBottom = spaceBottom;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        int column = (position - (mHasHead ? 1 : 0)) % spanCount; // item column

        int headPos = (mHasHead ? 1 : 0);
        // 如果是第一个并且有头部的话，不设置间距
        if (mHasHead && position == 0) {
            outRect.left = 0;
            outRect.right = 0;
            outRect.bottom = 0;
            outRect.top = 0;
            return;
        }

        if (includeEdge) {
            // Each column gives up a share of space that depends on its index. With spanCount 3
            // and space 30, the columns get left/right 30/10, 20/20 and 10/30, so every inner gap
            // is 10+20=30 and both outer edges are 30. Multiplying before dividing keeps integer
            // precision.
            outRect.left = space - column * space / spanCount; // spacing - column * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * space / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

            if (position - headPos < spanCount) // top edge
                outRect.top = space;
            outRect.bottom = space; // item bottom
        } else {
            // Without edges the outer sides are 0. With spanCount 3 and space 30, the columns get
            // 0/20, 10/10 and 20/0, so each inner gap is still 30.
            outRect.left = column * space / spanCount; // column * ((1f / spanCount) * spacing)
            outRect.right = space - (column + 1) * space / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
            // Only items past the first row get a top offset, and it uses spaceBottom rather than
            // space.
            if (position - headPos >= spanCount) {
                outRect.top = spaceBottom; // item top
            }
        }
    }
}
