/*
 * Overlay that flashes a '+count' puzzle piece when a reward of a piece type is reported inside a
 * game room. When the home config enables puzzles, onStartGame fetches the room's puzzle rule and
 * stores it as mPuzzleRoomBean. A one-second countdown then decrements the remaining time and
 * drops the bean when it runs out. While a bean is held, onPushReward and onDevilReward look up
 * the won count for the type and run a fade-and-rise animation. setRoomType should run before
 * rewards arrive, and onExitRoom stops the animation and both subscriptions.
 */
package caltetra.com.coinparty.modular.puzzle;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.concurrent.TimeUnit;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.bean.PuzzleRoomBean;
import caltetra.com.coinparty.bean.PuzzleRoomRewardBean;
import caltetra.com.coinparty.bean.PuzzleShowBean;
import caltetra.com.coinparty.common.Api.BaseSubscribe;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.bean.HttpParamsResultBean;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.databinding.WeightPuzzleRoomBinding;
import caltetra.com.coinparty.main.game.list.RoomListPresenter;
import caltetra.com.coinparty.main.home.HomeDialogUtils;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class PuzzleRoomView extends ConstraintLayout {
    private Context mContext;
    private WeightPuzzleRoomBinding mBinding;
    /**
     * Current rule with its remaining time; null means no puzzle is active, and showReward then
     * does nothing. It is reset to null on fetch failure, on a hidden rule or when the countdown
     * ends.
     */
    private PuzzleRoomBean mPuzzleRoomBean;
    private Subscription mSubscriptionCountdown;
    private Subscription mSubscriptionRule;
    /**
     * Stays 0 until setRoomType runs; it is passed to PuzzleUtils to choose piece names and
     * images.
     */
    private int mRoomType;
    private AnimatorSet mAnimator;
    public PuzzleRoomView(@NonNull Context context) {
        this(context, null);
    }

    public PuzzleRoomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PuzzleRoomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        mBinding = WeightPuzzleRoomBinding.inflate(LayoutInflater.from(context), this, true);
        // The whole overlay is drawn at 80% size. The scale is set only here, and the animation
        // leaves it alone.
        setScaleX(0.8f);
        setScaleY(0.8f);
    }

    public void setRoomType(int roomType) {
        mRoomType = roomType;
        // Room type 6 uses a 72:90 item background and a 94dp-high piece frame, matching the
        // nested cells' style for that type.
        if (mRoomType == 6) {
            ConstraintLayout.LayoutParams mlp = (ConstraintLayout.LayoutParams) mBinding.imgItemBg.getLayoutParams();
            mlp.dimensionRatio = "72:90";
            mBinding.fyt.getLayoutParams().height = DensityUtils.dp2px(94);
        }
    }

    public void onStartGame(int type, int roomAmount) {
        // The request is made only when the cached home config allows puzzles; otherwise any
        // previous bean and countdown stay as they were.
        if (HomeDialogUtils.mMainInfoEntity != null && HomeDialogUtils.mMainInfoEntity.showPuzzle()) {
            mSubscriptionRule = HttpFactory.getHttpApi().puzzleRoomRule(ApiConfig.getCommParamMap(ApplicationEntrance.getInstance(), "roomType", String.valueOf(RoomListPresenter.processGrabTypeZero(type)),
                    "roomAmount", String.valueOf(roomAmount)))
                    .compose(SchedulersCompat.applyIoSchedulers())
                    .subscribe(new BaseSubscribe<PuzzleRoomBean>() {
                        @Override
                        public void onSucceeded(PuzzleRoomBean data) {
                            // A missing or hidden rule clears the bean and stops any running
                            // countdown, so stale time stops ticking.
                            if (data == null || !data.showPuzzle()) {
                                mPuzzleRoomBean = null;
                                if (mSubscriptionCountdown != null) {
                                    mSubscriptionCountdown.unsubscribe();
                                }
                            } else {
                                mPuzzleRoomBean = data;
                                initCountdown();
                            }
                        }

                        @Override
                        public void onFailed(HttpParamsResultBean<PuzzleRoomBean> result) {
                            mPuzzleRoomBean = null;
                            if (mSubscriptionCountdown != null) {
                                mSubscriptionCountdown.unsubscribe();
                            }
                        }
                    });
        }
    }
    private void initCountdown() {
        // Stops a previous countdown so only one timer decrements the shared bean.
        if (mSubscriptionCountdown != null) {
            mSubscriptionCountdown.unsubscribe();
        }
        // 每秒递减剩余时间，结束后清空拼图数据
        mSubscriptionCountdown = Observable.interval(1, 1, TimeUnit.SECONDS)
                .take((int) (mPuzzleRoomBean.lessMs/1000 + 1))
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                    }
                    @Override
                    public void onNext(Long aLong) {
                        mPuzzleRoomBean.lessMs -= 1000;
                        if (mPuzzleRoomBean.lessMs <= 0) {
                            mPuzzleRoomBean.lessMs = 0;
                            // Unsubscribes as soon as time reaches zero. For whole-second values
                            // such as 2000, that happens one tick before the take limit.
                            unsubscribe();
                            mPuzzleRoomBean = null;
                        }
                    }
                });
    }

    /**
     * Both reward entry points share showReward and use the room type stored by setRoomType.
     */
    public void onPushReward(int type) {
        showReward(mRoomType, type);
    }
    public void onDevilReward(int type) {
        showReward(mRoomType, type);
    }

    public void showReward(int roomType, int type) {
        if (mPuzzleRoomBean == null || !mPuzzleRoomBean.showPuzzle()) {
            return;
        }
        // Only the first entry of the given type counts. If its num is 0 or less, nothing is shown
        // and the loop still stops.
        for (PuzzleRoomRewardBean item : mPuzzleRoomBean.winningModels) {
            if (item.type == type) {
                if (item.num > 0) {
                    PuzzleShowBean puzzleShowBean = PuzzleUtils.getPuzzleShowBean(mContext, roomType, item.type);
                    // The '+' prefix marks a gain, so num 3 shows '+3'.
                    mBinding.txtCount.setText("+" + item.num);
                    mBinding.txtName.setText(puzzleShowBean.name);
                    mBinding.img.setImageResource(puzzleShowBean.res);
                    showAnim();
                }
                break;
            }
        }
    }

    private void showAnim() {
        mBinding.fyt.setVisibility(VISIBLE);
        // Resets alpha and offset because a finished animation leaves the view transparent and
        // 100dp higher.
        setAlpha(1);
        setTranslationY(0);
        // The AnimatorSet is built once and reused; its listener hides the frame after each run.
        if (mAnimator == null) {
            mAnimator = new AnimatorSet();
            ObjectAnimator objectAnimatorAlpha = ObjectAnimator.ofFloat(this, View.ALPHA, 1, 0);
            // Rises 100dp while fading out over the same 1000ms.
            ObjectAnimator objectAnimatorUp = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, 0, -DensityUtils.dp2px(100));
            mAnimator.setDuration(1000);
            mAnimator.playTogether(objectAnimatorAlpha, objectAnimatorUp);
            mAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    mBinding.fyt.setVisibility(GONE);
                }
            });
        }
        // The piece stays fully visible for 1s before the fade. A second reward within that time
        // schedules another start on the same set.
        postDelayed(() -> mAnimator.start(), 1000);
    }

    /**
     * Stops the animation, the pending rule request and the countdown, but leaves mPuzzleRoomBean as it is.
     */
    public void onExitRoom() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (mSubscriptionRule != null) {
            mSubscriptionRule.unsubscribe();
        }
        if (mSubscriptionCountdown != null) {
            mSubscriptionCountdown.unsubscribe();
        }
    }
}
