/*
 * Shows rooms in a two-column grid and, when mGameType is 5, reloads the list every two minutes
 * while the screen is in the foreground. The static start and getIntent helpers build the
 * launching intent and start the screen for a result. initView shows an optional toast chosen by
 * the tipChallenge extra and the level room type, and initAdapter sets up item spacing. onResume
 * starts the reload timer and onPause stops it, so it does not run while the screen is paused.
 */
package caltetra.com.coinparty.main.game;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.TimeUnit;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.main.game.list.RoomListAdapter;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RoomListActivity extends BaseRoomListActivity {
    /**
     * Holds the reload timer; it is replaced on each onResume and unsubscribed in onPause.
     */
    private Subscription subscription;

    public static void start(Activity activity, int bundle_all) {
        // Delegates with roomLevel 0.
        start(activity, bundle_all, 0);
    }

    public static void start(Activity activity, int bundle_all, int roomLevel) {
        // Started for a result with request code 118, so the caller's onActivityResult receives it
        // under that code.
        activity.startActivityForResult(getIntent(activity, bundle_all, roomLevel), 118);
    }

    public static Intent getIntent(Activity activity, int bundle_all, int roomLevel) {
        Intent intent = new Intent(activity, RoomListActivity.class);
        // tipChallenge is not set here, so intents built by this helper show no launch toast.
        intent.putExtra("bundle_all", bundle_all);
        intent.putExtra("roomLevel", roomLevel);
        return intent;
    }


    @Override
    protected void initView() {
        super.initView();
        // This is the Activity's own launching intent, not the static helper; a missing
        // tipChallenge extra reads as 0 and shows nothing.
        if (getIntent() != null) {
            int tipChallenge = getIntent().getIntExtra("tipChallenge", 0);
            if (tipChallenge == 1) {
                Toaster.toast(R.string.push_challenge_tip);
            } else if (tipChallenge == 2) {
                //等级房推送toast
                String manyRoom = mContext.getString(R.string.push_level_room_tip_new_name);
                // Any levelRoomType other than 1 or 2 keeps the default name.
                if (levelRoomType == 1) {
                    manyRoom = mContext.getString(R.string.push_level_room_tip_primary_name);
                } else if (levelRoomType == 2) {
                    manyRoom = mContext.getString(R.string.push_level_room_tip_mid_name);
                }
                Toaster.toast(mContext.getString(R.string.push_challenge_room_tip, manyRoom));
            }
        }
    }

    @Override
    public void initAdapter() {
        // With two columns, positions 0 and 1 form the first row.
        mRcv.setLayoutManager(new GridLayoutManager(this, 2));
        mRoomListAdapter = new RoomListAdapter(mGameType, levelRoomType);
        // Holds 60 dp in pixels, used as bottom space under the last row.
        final int dp35 = DensityUtils.dp2px(60);
        mRcv.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // The default implementation zeroes the rect, so items not matched below get no
                // offset.
                super.getItemOffsets(outRect, view, parent, state);
                int topSpace = DensityUtils.dp2px(15);
                int itemPosition = parent.getChildAdapterPosition(view);
                if (itemPosition == 0 || itemPosition == 1) {
                    outRect.top = topSpace;
                } else {
                    outRect.top = 0;
                }
                //最后一行留出底部间距
                if (mGameType == 5) {
                    int roomSize = mRoomListAdapter.getItemCount();
                    // An even count means the last row is full, so both of its items get the
                    // bottom space. Example: 6 rooms pads positions 4 and 5, while 5 rooms pads
                    // only position 4.
                    if ((roomSize - 1) % 2 == 1){
                        if (itemPosition == roomSize - 2){
                            outRect.bottom = dp35;
                        }
                    }
                    if (itemPosition == roomSize - 1) {
                        outRect.bottom = dp35;
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarted on each resume because onPause stopped it.
        startTime();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    private void startTime() {
        // Dropping any earlier subscription first keeps a single timer running.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (mGameType == 5) {
            // The first tick comes after two minutes and then every two minutes; results are
            // delivered on the main thread, so queryGameList runs there.
            subscription = Observable.interval(2, 2, TimeUnit.MINUTES)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Long>() {

                        @Override
                        public void onCompleted() {

                        }

                        // An error ends the stream without a retry, so reloading stops until the
                        // next onResume.
                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Long aLong) {
                            queryGameList();
                        }

                    });

        }
    }


}
