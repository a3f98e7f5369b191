/*
 * Opens the Halloween room list, a BaseRoomListActivity laid out as a two-column grid and filled
 * by HalloweenRoomListAdapter. start launches it for a result with request code 118 and passes the
 * caller's value as the "bundle_all" extra. initAdapter sets the grid, the adapter and a top gap
 * for the first row.
 */
package caltetra.com.coinparty.main.game.halloween;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.main.game.BaseRoomListActivity;
import caltetra.com.coinparty.main.game.HalloweenRoomListAdapter;

/**
 * 万圣节
 */
public class HalloweenRoomListActivity extends BaseRoomListActivity {


    public static void start(Activity act, int bundleAll) {

        Intent intent = new Intent(act, HalloweenRoomListActivity.class);
        intent.putExtra("bundle_all", bundleAll);
        act.startActivityForResult(intent, 118);
    }


    @Override
    public void initAdapter() {
        mRcv.setLayoutManager(new GridLayoutManager(this, 2));
        mRoomListAdapter = new HalloweenRoomListAdapter();
        mRcv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int space = DensityUtils.dp2px(15);
                int position = parent.getChildAdapterPosition(view);
                // Positions 0 and 1 are the first row of the two-column grid and get a 15 dp top
                // offset. Every other item gets none, including a detached view that reports -1.
                if (position == 0 || position == 1) {
                    outRect.top = space;
                } else {
                    outRect.top = 0;
                }

            }
        });
    }
}
