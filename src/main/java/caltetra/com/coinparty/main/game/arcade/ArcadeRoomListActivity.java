/*
 * Opens a room list screen that shows arcade rooms in a two-column grid, built on
 * BaseRoomListActivity. start launches it for a result with request code 118 and passes the
 * caller's value as the "bundle_all" extra. initAdapter supplies the grid, the
 * ArcadeRoomListAdapter and a top gap for the first row.
 */
package caltetra.com.coinparty.main.game.arcade;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.main.game.BaseRoomListActivity;

public class ArcadeRoomListActivity extends BaseRoomListActivity {


    public static void start(Activity act, int bundleAll) {

        Intent intent = new Intent(act, ArcadeRoomListActivity.class);
        intent.putExtra("bundle_all", bundleAll);
        act.startActivityForResult(intent, 118);
    }


    @Override
    public void initAdapter() {
        mRcv.setLayoutManager(new GridLayoutManager(this, 2));
        mRoomListAdapter = new ArcadeRoomListAdapter();
        mRcv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int space = DensityUtils.dp2px(15);
                int position = parent.getChildAdapterPosition(view);
                // With two columns, adapter positions 0 and 1 form the top row, so only they get a
                // 15 dp top gap. A view not bound to the adapter reports -1 and gets 0.
                if (position == 0 || position == 1) {
                    outRect.top = space;
                } else {
                    outRect.top = 0;
                }

            }
        });
    }
}
