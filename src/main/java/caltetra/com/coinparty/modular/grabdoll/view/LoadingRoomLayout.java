/*
 * Loading screen shown while entering a room. It inflates room_loading_layout, and its close
 * button leaves through exitRoom(false). onCreate switches to the coin-pusher loading text for
 * room type 5. setShowNewUserPushGuideLoad replaces the loading views with a guide that cycles
 * through five steps saved in SharedPreferences. It also fakes progress with an animator and
 * places the hint text, the hand image and the shadow highlight for the current step.
 * videoComplete hides the whole view, and onDestroy cancels the animator. The context must be a
 * GrabDollDetailActivity, because the constructor casts to it.
 */
package caltetra.com.coinparty.modular.grabdoll.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.common.utils.FontsUtils;
import caltetra.com.coinparty.common.utils.InputUtils;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.modular.grabdoll.ui.GrabDollDetailActivity;
import caltetra.com.coinparty.modular.system.utils.SystemUtil;
import caltetra.com.coinparty.modular.user.guide.PushGuideShadowLayout;

public class LoadingRoomLayout extends FrameLayout {


    private GrabDollDetailActivity mContext;
    /**
     * The five TYPE constants are guide step indices 0 to 4, matching the step value saved under
     * SP_INT_NEW_USER_PUSH_GUIDE_STEP.
     */
    private static final int TYPE_SPIN = 0;//滚轮
    private static final int TYPE_WISP = 1;//雨刷
    private static final int TYPE_OUT = 2;//进币口
    private static final int TYPE_MARY = 3;//孔雀
    private static final int TYPE_DIEDIELE = 4;//土豪金
    /**
     * Screen size is filled only in setShowNewUserPushGuideLoad, and setPushGuideUI reads it to
     * place the hint.
     */
    private int screenW;
    private int screenH;

    // 推币联动loading文字提示
    private TextView tv_room_des, iv_top_tip, iv_bottom_tip;
    private View fl_doll_loading, iv_push_loading, gif_loading, cyt_push_guide;
    private ProgressBar mProgressBar;
    private ImageView img_push_guide;
    private ImageView iv_hand;
    /**
     * Null until the guide has been shown.
     */
    private ValueAnimator mValueAnimator;
    private PushGuideShadowLayout shadowLayout;

    private static final String SP_INT_NEW_USER_PUSH_GUIDE_STEP = "SP_INT_NEW_USER_PUSH_GUIDE_STEP";
    /**
     * The ll_hand_down container holding the tips and hand. Its margins place the whole hint on
     * screen.
     */
    private View mViewPoint;

    public LoadingRoomLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = (GrabDollDetailActivity) context;
        initView();
    }

    public void setShowNewUserPushGuideLoad() {
        iv_push_loading.setVisibility(GONE);
        tv_room_des.setVisibility(GONE);
        fl_doll_loading.setVisibility(GONE);
        gif_loading.setVisibility(GONE);
        cyt_push_guide.setVisibility(VISIBLE);
        screenW = SystemUtil.getScreenWidth(mContext);
        screenH = SystemUtil.getScreenHeight(mContext);

        // Reads the saved step and wraps values above 4 back to 0, then saves step + 1 for the
        // next room entry. Example: a first visit reads 0, shows the spin step and saves 1; a
        // saved 4 shows step 4 and saves 5; the visit after that reads 5, wraps to 0 and saves 1.
        int step = SPUtil.getInt(mContext, SP_INT_NEW_USER_PUSH_GUIDE_STEP, 0);
        if (step > 4) {
            step = 0;

        }
        SPUtil.setInt(mContext, SP_INT_NEW_USER_PUSH_GUIDE_STEP, step + 1);
        // Progress runs from 0 to 100 over 2 seconds.
        mValueAnimator = ValueAnimator.ofInt(0, 100);
        mValueAnimator.setDuration(2000L);
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int progress = (Integer) animation.getAnimatedValue();
                // 100 is clamped to 99, so the bar never looks full and waits at 99 until the
                // layout is hidden.
                if(progress == 100){
                    progress = 99;
                }
                mProgressBar.setProgress(progress);

            }
        });
        mValueAnimator.start();
        // Runs after screenW and screenH are set, because the margins in setPushGuideUI depend on
        // them.
        setPushGuideUI(step);


    }

    private void setPushGuideUI(int step) {


        // The margins are written into this existing params object of mViewPoint.
        LayoutParams params = (LayoutParams) mViewPoint.getLayoutParams();
        int margin_top = 0;
        switch (step) {
            case TYPE_SPIN: {
                // Vertical positions are fractions of screen height on a 762 base. Multiplying
                // before dividing keeps integer precision. Example: screenH 1524 gives 1524 * 405
                // / 762 = 810.
                margin_top = screenH * 405 / 762;
                iv_top_tip.setVisibility(GONE);
                iv_bottom_tip.setVisibility(VISIBLE);
                iv_bottom_tip.setText(R.string.push_guide_in_room_load_spin);
                iv_hand.setImageResource(R.drawable.img_guide_push_up_right);
                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) iv_hand.getLayoutParams();
                layoutParams2.gravity = Gravity.CENTER_HORIZONTAL;
                // Centres the hint horizontally using the bottom tip's text width from
                // InputUtils.measureTextWidth. Example: screenW 1080 and a 400-pixel tip give a
                // left margin of 540 - 200 = 340.
                params.setMargins(screenW / 2 - InputUtils.measureTextWidth(iv_bottom_tip) / 2, margin_top, 0, 0);
                shadowLayout.setVisibility(VISIBLE);
                shadowLayout.setPushGuideMargin(5);
                break;
            }
            case TYPE_WISP: {
                margin_top = screenH * 155 / 762;
                iv_top_tip.setVisibility(GONE);
                iv_bottom_tip.setVisibility(VISIBLE);
                iv_bottom_tip.setText(R.string.push_guide_in_room_load_wiper);
                iv_hand.setImageResource(R.drawable.img_guide_push_up_right);
                LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) iv_hand.getLayoutParams();
                layoutParams3.gravity = Gravity.CENTER_HORIZONTAL;
                params.setMargins(screenW / 2 - InputUtils.measureTextWidth(iv_bottom_tip) / 2, margin_top, 0, 0);
                shadowLayout.setVisibility(VISIBLE);
                shadowLayout.setPushGuideMargin(7);
                break;
            }
            // This step shows the top tip instead of the bottom one. The container and the bottom
            // tip are stretched to full width with 24 dp side padding, and the left margin is 0,
            // so only the top margin positions the hint.
            case TYPE_OUT: {
                margin_top = screenH * 660 / 762;
                iv_bottom_tip.setVisibility(GONE);
                iv_top_tip.setVisibility(VISIBLE);
                iv_top_tip.setText(R.string.push_guide_in_room_load_out_coin);
                iv_hand.setImageResource(R.drawable.guide_point_left_bottom);
                LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) iv_hand.getLayoutParams();
                layoutParams3.gravity = Gravity.CENTER_HORIZONTAL;
                iv_bottom_tip.getLayoutParams().width = LayoutParams.MATCH_PARENT;
                iv_bottom_tip.setPadding(DensityUtils.dp2px(24), 0, DensityUtils.dp2px(24), 0);
                ((LayoutParams) mViewPoint.getLayoutParams()).width = LayoutParams.MATCH_PARENT;
                params.setMargins(0, margin_top, 0, 0);
                shadowLayout.setVisibility(VISIBLE);
                shadowLayout.setPushGuideMargin(9);
                break;
            }
            case TYPE_MARY: {
                // This step and the next also swap the guide background image; the first three
                // steps keep the layout's default.
                img_push_guide.setImageResource(R.drawable.guide_push_coin_load_bg_mary);
                margin_top = screenH * 365 / 762;
                iv_top_tip.setVisibility(GONE);
                iv_bottom_tip.setVisibility(VISIBLE);
                iv_bottom_tip.setText(R.string.push_guide_in_room_load_mary);
                iv_hand.setImageResource(R.drawable.img_guide_push_up_right);
                LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) iv_hand.getLayoutParams();
                layoutParams1.gravity = Gravity.CENTER_HORIZONTAL;
                iv_bottom_tip.getLayoutParams().width = LayoutParams.MATCH_PARENT;
                iv_bottom_tip.setPadding(DensityUtils.dp2px(24), 0, DensityUtils.dp2px(24), 0);
                ((LayoutParams) mViewPoint.getLayoutParams()).width = LayoutParams.MATCH_PARENT;
                params.setMargins(0, margin_top, 0, 0);
                shadowLayout.setVisibility(VISIBLE);
                shadowLayout.setPushGuideMargin(8);
                break;
            }
            // Last case, so it needs no break.
            case TYPE_DIEDIELE: {
                img_push_guide.setImageResource(R.drawable.guide_push_coin_load_bg_diediele);
                margin_top = screenH * 365 / 762;
                iv_top_tip.setVisibility(GONE);
                iv_bottom_tip.setVisibility(VISIBLE);
                iv_bottom_tip.setText(R.string.push_guide_in_room_load_diediele);
                iv_hand.setImageResource(R.drawable.img_guide_push_up_right);
                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) iv_hand.getLayoutParams();
                layoutParams2.gravity = Gravity.CENTER_HORIZONTAL;
                iv_bottom_tip.getLayoutParams().width = LayoutParams.MATCH_PARENT;
                iv_bottom_tip.setPadding(DensityUtils.dp2px(24), 0, DensityUtils.dp2px(24), 0);
                ((LayoutParams) mViewPoint.getLayoutParams()).width = LayoutParams.MATCH_PARENT;
                params.setMargins(0, margin_top, 0, 0);
                shadowLayout.setVisibility(VISIBLE);
                shadowLayout.setPushGuideMargin(8);

            }
        }
    }

    /**
     * Binds every view field. The constructor calls it first, because all other methods
     * dereference these fields.
     */
    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.room_loading_layout, this);
        View iv_close = findViewById(R.id.iv_close);
        tv_room_des = findViewById(R.id.tv_room_des);
        iv_push_loading = findViewById(R.id.iv_push_loading);
        fl_doll_loading = findViewById(R.id.fl_doll_loading);
        gif_loading = findViewById(R.id.gif_loading);
        cyt_push_guide = findViewById(R.id.cyt_push_guide);
        img_push_guide = findViewById(R.id.img_push_guide);
        shadowLayout = findViewById(R.id.shadowLayout);
        mProgressBar = findViewById(R.id.progress_group);
        iv_top_tip = findViewById(R.id.iv_top_tip);
        iv_bottom_tip = findViewById(R.id.iv_bottom_tip);
        iv_hand = findViewById(R.id.iv_hand);
        mViewPoint = findViewById(R.id.ll_hand_down);

        iv_close.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Leaves the room through the activity, passing false.
                mContext.exitRoom(false);
            }
        });


    }

    /**
     * Hides the whole loading layout, including the guide and its progress bar.
     */
    public void videoComplete() {
        setVisibility(GONE);
    }

    public void onCreate(String roomNumber) {
        // Only room type 5 gets the coin-pusher loading view; other types keep the layout's
        // defaults. An empty room number falls back to the room_loading_tip string.
        if (mContext.mRoomType == 5) {
            iv_push_loading.setVisibility(VISIBLE);
            fl_doll_loading.setVisibility(GONE);
            FontsUtils.getInstance(mContext).setTextViewTypeface(tv_room_des, Typeface.BOLD);
            if (!StringUtil.isEmpty(roomNumber)) {
                tv_room_des.setText(roomNumber);
            } else {
                tv_room_des.setText(R.string.room_loading_tip);
            }
        }
    }

    public void onDestroy() {
        // The animator exists only if the guide was shown; cancelling it stops further progress
        // updates.
        if (mValueAnimator != null) {
            mValueAnimator.cancel();
        }
    }
}
