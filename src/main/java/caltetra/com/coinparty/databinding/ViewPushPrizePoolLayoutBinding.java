/*
 * Holds typed references to the children of the view_push_prize_pool_layout tree so callers can
 * reach them without repeated lookups. Either inflate overload inflates that layout and hands its
 * root to bind. bind resolves 31 children by id in a fixed order and passes them, with the root
 * cast to ConstraintLayout, to the private constructor. If any child is absent, bind stops at the
 * first missing one and throws a NullPointerException naming its resource, so any instance that
 * exists has every field filled. All fields are final, so the references never change after
 * construction.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.textview.CommonShapeTextView;

import pl.droidsonroids.gif.GifImageView;

/**
 * 推币 奖池布局
 */
public final class ViewPushPrizePoolLayoutBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is the same object that was passed to
     * bind, narrowed to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * GifImageView comes from the pl.droidsonroids.gif library and extends ImageView, so this view
     * can also play animated GIF drawables.
     */
    @NonNull
    public final GifImageView gifGetReward;

    /**
     * Group is a ConstraintLayout helper: visibility set on it is applied to every view it
     * references in the layout, so each of the four Group fields lets one call show or hide a set
     * of sibling views together.
     */
    @NonNull
    public final Group groupReward;

    @NonNull
    public final Group groupRewardAnim;

    @NonNull
    public final Group groupRewardGet;

    @NonNull
    public final Group groupRewardPress;

    @NonNull
    public final ImageView ivIntegral;

    /**
     * The six ivIntegralAnim fields are distinct views, each resolved by its own id in bind in the
     * order 1 to 6; they share no array, so code that drives them must name each one.
     */
    @NonNull
    public final ImageView ivIntegralAnim1;

    @NonNull
    public final ImageView ivIntegralAnim2;

    @NonNull
    public final ImageView ivIntegralAnim3;

    @NonNull
    public final ImageView ivIntegralAnim4;

    @NonNull
    public final ImageView ivIntegralAnim5;

    @NonNull
    public final ImageView ivIntegralAnim6;

    @NonNull
    public final ImageView ivLinkFirst;

    @NonNull
    public final ImageView ivLinkLast;

    @NonNull
    public final ImageView ivPrizePoolBg;

    @NonNull
    public final ImageView ivTip;

    @NonNull
    public final LinearLayout llReward;

    @NonNull
    public final LinearLayout llTime;

    /**
     * CommonShapeTextView is a project widget found with the same generic helper as the others, so
     * the view under this id must be of that class or the assignment in bind fails with a
     * ClassCastException.
     */
    @NonNull
    public final CommonShapeTextView stvReward;

    @NonNull
    public final TextView tvAddTime;

    @NonNull
    public final TextView tvCurReward;

    @NonNull
    public final TextView tvGetRewardTip;

    @NonNull
    public final TextView tvNextReward;

    @NonNull
    public final TextView tvPoolTopTip;

    @NonNull
    public final TextView tvRewardTip;

    /**
     * The six tvTime fields come in First/Last pairs of independent TextViews; bind resolves them
     * last, so a layout missing one of them is reported only after every earlier id was found.
     */
    @NonNull
    public final TextView tvTimeMinFirst;

    @NonNull
    public final TextView tvTimeMinLast;

    @NonNull
    public final TextView tvTimeMsecdFirst;

    @NonNull
    public final TextView tvTimeMsecdLast;

    @NonNull
    public final TextView tvTimeSendFirst;

    @NonNull
    public final TextView tvTimeSendLast;

    /**
     * Private, so the only way to get an instance is through bind, which has already checked every
     * argument for null; the constructor itself stores them without any check.
     */
    private ViewPushPrizePoolLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull GifImageView gifGetReward, @NonNull Group groupReward,
            @NonNull Group groupRewardAnim, @NonNull Group groupRewardGet,
            @NonNull Group groupRewardPress, @NonNull ImageView ivIntegral,
            @NonNull ImageView ivIntegralAnim1, @NonNull ImageView ivIntegralAnim2,
            @NonNull ImageView ivIntegralAnim3, @NonNull ImageView ivIntegralAnim4,
            @NonNull ImageView ivIntegralAnim5, @NonNull ImageView ivIntegralAnim6,
            @NonNull ImageView ivLinkFirst, @NonNull ImageView ivLinkLast,
            @NonNull ImageView ivPrizePoolBg, @NonNull ImageView ivTip,
            @NonNull LinearLayout llReward, @NonNull LinearLayout llTime,
            @NonNull CommonShapeTextView stvReward, @NonNull TextView tvAddTime,
            @NonNull TextView tvCurReward, @NonNull TextView tvGetRewardTip,
            @NonNull TextView tvNextReward, @NonNull TextView tvPoolTopTip,
            @NonNull TextView tvRewardTip, @NonNull TextView tvTimeMinFirst,
            @NonNull TextView tvTimeMinLast, @NonNull TextView tvTimeMsecdFirst,
            @NonNull TextView tvTimeMsecdLast, @NonNull TextView tvTimeSendFirst,
            @NonNull TextView tvTimeSendLast) {
        // Plain reference stores: the fields point at the view objects of the inflated tree, so
        // changes made through them appear in that tree directly.
        this.rootView = rootView;
        this.gifGetReward = gifGetReward;
        this.groupReward = groupReward;
        this.groupRewardAnim = groupRewardAnim;
        this.groupRewardGet = groupRewardGet;
        this.groupRewardPress = groupRewardPress;
        this.ivIntegral = ivIntegral;
        this.ivIntegralAnim1 = ivIntegralAnim1;
        this.ivIntegralAnim2 = ivIntegralAnim2;
        this.ivIntegralAnim3 = ivIntegralAnim3;
        this.ivIntegralAnim4 = ivIntegralAnim4;
        this.ivIntegralAnim5 = ivIntegralAnim5;
        this.ivIntegralAnim6 = ivIntegralAnim6;
        this.ivLinkFirst = ivLinkFirst;
        this.ivLinkLast = ivLinkLast;
        this.ivPrizePoolBg = ivPrizePoolBg;
        this.ivTip = ivTip;
        this.llReward = llReward;
        this.llTime = llTime;
        this.stvReward = stvReward;
        this.tvAddTime = tvAddTime;
        this.tvCurReward = tvCurReward;
        this.tvGetRewardTip = tvGetRewardTip;
        this.tvNextReward = tvNextReward;
        this.tvPoolTopTip = tvPoolTopTip;
        this.tvRewardTip = tvRewardTip;
        this.tvTimeMinFirst = tvTimeMinFirst;
        this.tvTimeMinLast = tvTimeMinLast;
        this.tvTimeMsecdFirst = tvTimeMsecdFirst;
        this.tvTimeMsecdLast = tvTimeMsecdLast;
        this.tvTimeSendFirst = tvTimeSendFirst;
        this.tvTimeSendLast = tvTimeSendLast;
    }

    /**
     * Returns the root with the narrower ConstraintLayout type, a covariant override of
     * ViewBinding.getRoot, so callers can use ConstraintLayout methods without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent and false, the inflated tree gets no parent-derived layout parameters and
     * stays detached until the caller adds it to a container.
     */
    @NonNull
    public static ViewPushPrizePoolLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because it is
     * dereferenced to add the root.
     */
    @NonNull
    public static ViewPushPrizePoolLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching is asked for: LayoutInflater then
        // returns the inflated root rather than the parent, which bind needs, and a non-null
        // parent still lets it build layout parameters for the root.
        View root = inflater.inflate(R.layout.view_push_prize_pool_layout, parent, false);
        // Attaching happens here, before bind runs, so if a child is missing the root has already
        // been added to parent when the exception is thrown.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves each child of an already-inflated tree and can be called on a view inflated
     * elsewhere, as long as its root is a ConstraintLayout holding all 31 ids; otherwise a
     * ClassCastException or the NullPointerException below ends the call.
     */
    @NonNull
    public static ViewPushPrizePoolLayoutBinding bind(@NonNull View rootView) {
        // On a missing child, id holds the id that was not found.
        int id;
        // The labeled block lets each failed lookup jump past the return with break and land on
        // the error path with id still set; leaving the block without returning is possible only
        // through break.
        missingId: {
            // Each id is stored before its lookup, so whichever lookup fails, id already names it;
            // swapping the assignment and the lookup would report the previous id instead.
            id = R.id.gif_get_reward;
            // findChildViewById searches the root's descendants and returns null when none has the
            // id; the generic result is cast to GifImageView at this assignment.
            GifImageView gifGetReward = ViewBindings.findChildViewById(rootView, id);
            if (gifGetReward == null) {
                break missingId;
            }

            id = R.id.group_reward;
            Group groupReward = ViewBindings.findChildViewById(rootView, id);
            if (groupReward == null) {
                break missingId;
            }

            id = R.id.group_reward_anim;
            Group groupRewardAnim = ViewBindings.findChildViewById(rootView, id);
            if (groupRewardAnim == null) {
                break missingId;
            }

            id = R.id.group_reward_get;
            Group groupRewardGet = ViewBindings.findChildViewById(rootView, id);
            if (groupRewardGet == null) {
                break missingId;
            }

            id = R.id.group_reward_press;
            Group groupRewardPress = ViewBindings.findChildViewById(rootView, id);
            if (groupRewardPress == null) {
                break missingId;
            }

            id = R.id.iv_integral;
            ImageView ivIntegral = ViewBindings.findChildViewById(rootView, id);
            if (ivIntegral == null) {
                break missingId;
            }

            id = R.id.iv_integral_anim1;
            ImageView ivIntegralAnim1 = ViewBindings.findChildViewById(rootView, id);
            if (ivIntegralAnim1 == null) {
                break missingId;
            }

            id = R.id.iv_integral_anim2;
            ImageView ivIntegralAnim2 = ViewBindings.findChildViewById(rootView, id);
            if (ivIntegralAnim2 == null) {
                break missingId;
            }

            id = R.id.iv_integral_anim3;
            ImageView ivIntegralAnim3 = ViewBindings.findChildViewById(rootView, id);
            if (ivIntegralAnim3 == null) {
                break missingId;
            }

            id = R.id.iv_integral_anim4;
            ImageView ivIntegralAnim4 = ViewBindings.findChildViewById(rootView, id);
            if (ivIntegralAnim4 == null) {
                break missingId;
            }

            id = R.id.iv_integral_anim5;
            ImageView ivIntegralAnim5 = ViewBindings.findChildViewById(rootView, id);
            if (ivIntegralAnim5 == null) {
                break missingId;
            }

            id = R.id.iv_integral_anim6;
            ImageView ivIntegralAnim6 = ViewBindings.findChildViewById(rootView, id);
            if (ivIntegralAnim6 == null) {
                break missingId;
            }

            id = R.id.iv_link_first;
            ImageView ivLinkFirst = ViewBindings.findChildViewById(rootView, id);
            if (ivLinkFirst == null) {
                break missingId;
            }

            id = R.id.iv_link_last;
            ImageView ivLinkLast = ViewBindings.findChildViewById(rootView, id);
            if (ivLinkLast == null) {
                break missingId;
            }

            id = R.id.iv_prize_pool_bg;
            ImageView ivPrizePoolBg = ViewBindings.findChildViewById(rootView, id);
            if (ivPrizePoolBg == null) {
                break missingId;
            }

            id = R.id.iv_tip;
            ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
            if (ivTip == null) {
                break missingId;
            }

            id = R.id.ll_reward;
            LinearLayout llReward = ViewBindings.findChildViewById(rootView, id);
            if (llReward == null) {
                break missingId;
            }

            id = R.id.ll_time;
            LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
            if (llTime == null) {
                break missingId;
            }

            id = R.id.stv_reward;
            CommonShapeTextView stvReward = ViewBindings.findChildViewById(rootView, id);
            if (stvReward == null) {
                break missingId;
            }

            id = R.id.tv_add_time;
            TextView tvAddTime = ViewBindings.findChildViewById(rootView, id);
            if (tvAddTime == null) {
                break missingId;
            }

            id = R.id.tv_cur_reward;
            TextView tvCurReward = ViewBindings.findChildViewById(rootView, id);
            if (tvCurReward == null) {
                break missingId;
            }

            id = R.id.tv_get_reward_tip;
            TextView tvGetRewardTip = ViewBindings.findChildViewById(rootView, id);
            if (tvGetRewardTip == null) {
                break missingId;
            }

            id = R.id.tv_next_reward;
            TextView tvNextReward = ViewBindings.findChildViewById(rootView, id);
            if (tvNextReward == null) {
                break missingId;
            }

            id = R.id.tv_pool_top_tip;
            TextView tvPoolTopTip = ViewBindings.findChildViewById(rootView, id);
            if (tvPoolTopTip == null) {
                break missingId;
            }

            id = R.id.tv_reward_tip;
            TextView tvRewardTip = ViewBindings.findChildViewById(rootView, id);
            if (tvRewardTip == null) {
                break missingId;
            }

            id = R.id.tv_time_min_first;
            TextView tvTimeMinFirst = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeMinFirst == null) {
                break missingId;
            }

            id = R.id.tv_time_min_last;
            TextView tvTimeMinLast = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeMinLast == null) {
                break missingId;
            }

            id = R.id.tv_time_msecd_first;
            TextView tvTimeMsecdFirst = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeMsecdFirst == null) {
                break missingId;
            }

            id = R.id.tv_time_msecd_last;
            TextView tvTimeMsecdLast = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeMsecdLast == null) {
                break missingId;
            }

            id = R.id.tv_time_send_first;
            TextView tvTimeSendFirst = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeSendFirst == null) {
                break missingId;
            }

            id = R.id.tv_time_send_last;
            TextView tvTimeSendLast = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeSendLast == null) {
                break missingId;
            }

            // Reached only when all 31 lookups succeeded; the cast throws ClassCastException if
            // the layout's root is not a ConstraintLayout.
            return new ViewPushPrizePoolLayoutBinding((ConstraintLayout) rootView, gifGetReward,
                    groupReward, groupRewardAnim, groupRewardGet, groupRewardPress, ivIntegral,
                    ivIntegralAnim1, ivIntegralAnim2, ivIntegralAnim3, ivIntegralAnim4,
                    ivIntegralAnim5, ivIntegralAnim6, ivLinkFirst, ivLinkLast, ivPrizePoolBg,
                    ivTip, llReward, llTime, stvReward, tvAddTime, tvCurReward, tvGetRewardTip,
                    tvNextReward, tvPoolTopTip, tvRewardTip, tvTimeMinFirst, tvTimeMinLast,
                    tvTimeMsecdFirst, tvTimeMsecdLast, tvTimeSendFirst, tvTimeSendLast);
        }
        // getResourceName turns the numeric id into its full package:type/name string, so the
        // message names the view rather than printing a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id is reported, because later ids are never checked; adding one
        // missing view to the layout may reveal the next.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
