/*
 * Feeds a banner carousel whose items are either plain images or prize pool cards. Each
 * BannerBean's filterType picks the view type, and the view type picks the layout and holder
 * class. Binding then does one of three things: loads the banner picture, starts the animated pool
 * number, or fills a weekly ranking card from the bean's rank model. All pool number TextViews
 * share one endless ValueAnimator held by the adapter, and resetPoolAnim tears it down.
 */
package caltetra.com.coinparty.main.game.levelroom;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.base.MBaseRecyclerAdapter;
import caltetra.com.coinparty.common.bean.BannerBean;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.common.utils.FontsUtils;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.common.utils.ViewHelper;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

import org.jetbrains.annotations.NotNull;

/**
 * 轮播图  or 活动奖池信息
 */
public class BannerItemAdapter extends MBaseRecyclerAdapter<RecyclerView.ViewHolder, BannerBean> {
    public static final int BANNER_AUTO_TIME = 3000;

    public static final int TYPE_BANNER_NORMAL = 0;
    public static final int TYPE_BANNER_POOL_WEEK = 1;
    public static final int TYPE_BANNER_POOL_WEEK_SMALL = 2;
    public static final int TYPE_BANNER_POOL_WEEK_BIG = 3;
    public static final int TYPE_BANNER_POOL = 4;

    private ValueAnimator animator;


    @Override
    public int getChildViewType(int position) {
        BannerBean positionData = getPositionData(position);

        // The view type is the bean's filterType unchanged. Any value other than 1 to 4, including
        // TYPE_BANNER_NORMAL, falls through to the image layout in mOnCreateViewHolder.
        return positionData.filterType;
    }

    @Override
    public RecyclerView.ViewHolder mOnCreateViewHolder(ViewGroup parent, int viewType) {
        // The three week types share BannerWeekHolder and differ only by layout.
        if (viewType == TYPE_BANNER_POOL_WEEK) {
            return new BannerWeekHolder(mInflater.inflate(R.layout.view_push_prize_pool_banner_week, parent, false));
        } else if (viewType == TYPE_BANNER_POOL_WEEK_SMALL) {
            return new BannerWeekHolder(mInflater.inflate(R.layout.view_push_prize_pool_banner_week_small, parent, false));
        } else if (viewType == TYPE_BANNER_POOL_WEEK_BIG) {
            return new BannerWeekHolder(mInflater.inflate(R.layout.view_push_prize_pool_banner_week_big, parent, false));
        } else if (viewType == TYPE_BANNER_POOL) {
            return new BannerPoolHolder(mInflater.inflate(R.layout.view_push_prize_pool_banner, parent, false));
        } else {
            return new BannerImgHolder(mInflater.inflate(R.layout.view_home_banner_item, parent, false));
        }
    }

    @Override
    public void mOnBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BannerBean positionData = getPositionData(position);
        if (holder instanceof BannerImgHolder) {
            BannerImgHolder imgHolder = (BannerImgHolder) holder;
            ViewHelper.display(positionData.bannerPic, imgHolder.iv_banner, R.drawable.iv_banner_holder);
        } else if (holder instanceof BannerPoolHolder) {
            BannerPoolHolder poolHolder = (BannerPoolHolder) holder;
            FontsUtils.setTextViewTypefaceBold(poolHolder.tv_pool_num);
            startPoolAnim(poolHolder.tv_pool_num);
        } else if (holder instanceof BannerWeekHolder) {
            BannerWeekHolder weekHolder = (BannerWeekHolder) holder;
            // Week items must be PushPoolBannerBean instances, because the bean is cast here
            // without a check.
            PushPoolBannerBean.RankModelBean rankBean = ((PushPoolBannerBean) positionData).rankModel;
            ViewHelper.display(rankBean.portrait, weekHolder.civ_user_header, R.drawable.holder_avatar);
            // The nickname is shortened by NumberUtils.getStartStr with a limit of 12 and "…" as
            // the suffix. The ranking number is formatted by StringUtil.forNumber.
            weekHolder.tv_name.setText(NumberUtils.getStartStr(rankBean.nickName, 12, "…"));
            weekHolder.tv_pool_num.setText(StringUtil.forNumber(rankBean.number));
            int level = rankBean.level;
            // Levels above 5 get a level frame as the avatar background, inset by padding so the
            // frame shows around the picture. The padding is 1 dp on the small week card and 2 dp
            // on the others; for example, level 6 on TYPE_BANNER_POOL_WEEK_BIG gets 2 dp.
            if (level > 5) {
                int dp2px = DensityUtils.dp2px(positionData.filterType == TYPE_BANNER_POOL_WEEK_SMALL ? 1 : 2);
                weekHolder.civ_user_header.setPadding(dp2px, dp2px, dp2px, dp2px);
                weekHolder.civ_user_header.setBackground(ContextCompat.getDrawable(mContext, UserUtils.getUserHeaderBg(level)));


            } else {
                // Padding and background are cleared for lower levels because a recycled holder
                // may still carry a previous ranker's frame.
                weekHolder.civ_user_header.setPadding(0, 0, 0, 0);
                weekHolder.civ_user_header.setBackground(null);
            }

            // A level of 0 or below falls back to the generic user_level_v icon.
            if (level > 0) {
                weekHolder.iv_level.setImageDrawable(ContextCompat.getDrawable(mContext, UserUtils.getUserLogo(level)));
            } else {
                weekHolder.iv_level.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.user_level_v));
            }
            FontsUtils.setTextViewTypefaceBold(weekHolder.tv_pool_num);
        }


    }

    /**
     * One animator drives every pool number. The first call creates and starts a 1-second linear
     * loop that repeats forever; later calls add a listener. A rebound TextView's
     * earlier listener is replaced rather than kept alongside the new one.
     */
    private void startPoolAnim(TextView textView) {
        PushPoolNumUpdateListener listener = new PushPoolNumUpdateListener(textView);
        // The previous listener is read before the tag is overwritten, so it can be detached from
        // the shared animator below.
        Object old = textView.getTag(R.id.tv_pool_num);
        textView.setTag(R.id.tv_pool_num, listener);
        if (animator == null) {
            // The value runs from 0 to 1000 over 1000 ms, so with the linear interpolator it
            // equals the milliseconds elapsed in the current cycle.
            animator = ValueAnimator.ofFloat(0, 1000);
            animator.setDuration(1000);
            animator.setInterpolator(new LinearInterpolator());
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.addUpdateListener(listener);
            animator.start();
        } else {
            if (old instanceof ValueAnimator.AnimatorUpdateListener) {
                animator.removeUpdateListener((ValueAnimator.AnimatorUpdateListener) old);
            }
            animator.addUpdateListener(listener);
        }
    }

    /**
     * Detaches every listener, stops the endless animator and drops it, so the next startPoolAnim
     * builds and starts a new one. Tags left on TextViews then point at listeners of the discarded
     * animator, and removing those from the new animator does nothing.
     */
    public void resetPoolAnim() {
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
    }


    /**
     * Holder for the plain image banner layout.
     */
    class BannerImgHolder extends RecyclerView.ViewHolder {
        ImageView iv_banner;

        public BannerImgHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            iv_banner = itemView.findViewById(R.id.iv_banner);
        }
    }

    /**
     * Holder for the pool card, whose number is driven by the shared animator.
     */
    class BannerPoolHolder extends RecyclerView.ViewHolder {
        TextView tv_pool_num;

        public BannerPoolHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            tv_pool_num = itemView.findViewById(R.id.tv_pool_num);
        }
    }

    /**
     * Holder shared by all three weekly ranking layouts, so each of those layouts needs these four
     * ids for binding to find its views.
     */
    class BannerWeekHolder extends RecyclerView.ViewHolder {
        ImageView civ_user_header;
        TextView tv_pool_num;
        TextView tv_name;
        ImageView iv_level;

        public BannerWeekHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            civ_user_header = itemView.findViewById(R.id.civ_user_header);
            tv_pool_num = itemView.findViewById(R.id.tv_pool_num);
            tv_name = itemView.findViewById(R.id.tv_name);
            iv_level = itemView.findViewById(R.id.iv_level);
        }
    }
}
