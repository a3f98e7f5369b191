/*
 * Adds spacing around RecyclerView grid items, either with gaps at the outer edges too or only
 * between them. An optional head item at position 0 gets no spacing and shifts the column and row
 * calculation by one.
 */
package caltetra.com.coinparty.base;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridComDecoration extends RecyclerView.ItemDecoration {

    private boolean mHasHead;

    public void setHasHead(boolean hasHead) {
        this.mHasHead = hasHead;
    }

    private int spanCount;
    private int space;
    private int spaceBottom;
    private boolean includeEdge;

    public GridComDecoration(int spanCount, int space, boolean includeEdge) {
        this(spanCount, space, space, includeEdge);
    }

    public GridComDecoration(int spanCount, int space, int spaceBottom, boolean includeEdge) {
        this.spanCount = spanCount;
        this.space = space;
        this.spaceBottom = spaceBottom;
        this.includeEdge = includeEdge;
    }


    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // For example, with spanCount 3 and a head, adapter position 4 is item 3 and column 0.
        int column = (position - (mHasHead ? 1 : 0)) % spanCount;
        int headNum = mHasHead ? 1 : 0;
        if (mHasHead && position == 0) {
            outRect.left=0;
            outRect.right=0;
            outRect.bottom=0;
            outRect.top=0;
            return;
        }
        if (includeEdge) {
            //左右边缘各留出一份,利用特殊关系，中间的间隔自动扣除
            outRect.left = space - column * space / spanCount;
            outRect.right = (column + 1) * space / spanCount;

            if (position - headNum < spanCount) {
                //如果第一排，距离顶部一个间隔
                outRect.top = space;
            }
            // In this mode spaceBottom is not used, and space is applied below every row.
            outRect.bottom = space; // item bottom

        } else {
            //左右边缘均为0
            outRect.left = column * space / spanCount;
            outRect.right = space - (column + 1) * space / spanCount;
            if (position - headNum >= spanCount) {
                //非第一排，顶部留出行间距
                outRect.top = spaceBottom;
            }
        }
    }
}
