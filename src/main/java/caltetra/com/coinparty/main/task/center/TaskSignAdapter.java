/*
 * Shows a strip of daily sign-in rewards in a RecyclerView, one item per entry of the base
 * adapter's mList, and gives the surrounding screen the numbers it needs to place a tip bubble
 * above the right day. The constructor works out text and connector-line sizes from the screen
 * width. getFirstCanSignIndex picks the day to highlight, and getTipText and getTipMargin both use
 * it for their text and position. bindViewHolder draws each day from its status (0 open, 1 already
 * claimed) and the entity's isSignStatus flag. setSignInfoEntity replaces that entity, so the tip
 * methods read whatever was set last.
 */
package caltetra.com.coinparty.main.task.center;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.home.SignInfoEntity;
import caltetra.com.coinparty.common.base.BaseRecycleViewHolderAdapter;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.common.utils.FontsUtils;
import caltetra.com.coinparty.common.utils.ScreenUtils;
import caltetra.com.coinparty.common.widget.textview.CommonShapeTextView;

/**
 * Items are reward entries and holders are the inner ViewHolder; the base class supplies mList,
 * mContext and the inflate-and-bind path that calls getLayout, createViewHolder and
 * bindViewHolder.
 */
public class TaskSignAdapter extends BaseRecycleViewHolderAdapter<SignInfoEntity.DataBean.RewardListBean, TaskSignAdapter.ViewHolder> {

    private SignInfoEntity.DataBean mSignInfoEntity;
    private int mScreenWidth;
    private int mSizeText;
    private int mRcvWidth;
    /**
     * mSizeLineVisible is the spacing each connector stands for in the layout math; mSizeLine is
     * the width the line views actually get.
     */
    private int mSizeLineVisible;
    private int mSizeLine;

    public TaskSignAdapter(SignInfoEntity.DataBean signInfoEntity) {
        mSignInfoEntity = signInfoEntity;
        mScreenWidth = ScreenUtils.getScreenWidth(ApplicationEntrance.getInstance());
        // Usable width is the screen width minus twice dp2px(40), so 80dp in total.
        mRcvWidth = mScreenWidth - DensityUtils.dp2px(20 + 20) * 2;

        mSizeText = DensityUtils.dp2px(25);
        // The sizing assumes exactly seven day circles of 25dp each.
        int textTotalWidth = 7 * mSizeText;
        // Seven items give twelve visible line segments, because the first has no start line and
        // the last no end line. With a 1080px screen and dp2px(1) equal to 3px: 1080-240=840,
        // 840-525=315, and 315/12=26 after integer division.
        mSizeLineVisible = (mRcvWidth - textTotalWidth) / 12;
        // Line views get 2dp more than the spacing value, so 26+6=32px in the example above.
        mSizeLine = mSizeLineVisible + DensityUtils.dp2px(2);
    }

    public void setSignInfoEntity(SignInfoEntity.DataBean signInfoEntity) {
        mSignInfoEntity = signInfoEntity;
    }

    public int getSizeText() {
        return mSizeText;
    }

    public int getRcvWidth() {
        return mRcvWidth;
    }

    public int getFirstCanSignIndex() {
        return getFirstCanSignIndex(true);
    }

    /**
     * Returns the first index whose status is 0. When there is none, it falls through to 0, so the
     * first day is used.
     */
    public int getFirstCanSignIndex(boolean isCanSign) {
        for (int i = 0; i < mList.size(); i++) {
            SignInfoEntity.DataBean.RewardListBean rewardListBean = mList.get(i);
            if (rewardListBean.status == 0) {
                return i;
            }
        }
        if (isCanSign) {
            for (int i = 0; i < mList.size(); i++) {
                SignInfoEntity.DataBean.RewardListBean rewardListBean = mList.get(i);
                if (rewardListBean.status == 2) {
                }
            }
        }
        return 0;
    }

    public int getSignDays() {
        return mSignInfoEntity.signNum;
    }

    /**
     * Builds the tip from isSignStatus. 0 shows today's reward amount at the first open day. 1
     * with isSignStatusV2 0 shows tomorrow's amount. Any other combination shows the unable
     * message.
     */
    public String getTipText() {
        Context mContext = ApplicationEntrance.getInstance();
        int firstCanSignIndex = getFirstCanSignIndex(false);
        int status = mSignInfoEntity.isSignStatus;
        if (status == 0) {
            SignInfoEntity.DataBean.RewardListBean rewardListBean = mList.get(firstCanSignIndex);
            return mContext.getString(R.string.task_coin_get_today, rewardListBean.amount);
        } else if (status == 1) {
            if (mSignInfoEntity.isSignStatusV2 == 0) {
                // Once every day is signed, tomorrow's reward is taken from day 0, as if the cycle
                // starts again.
                if (mSignInfoEntity.allSigned()) {
                    firstCanSignIndex = 0;
                }

                SignInfoEntity.DataBean.RewardListBean rewardListBean = mList.get(firstCanSignIndex);
                return mContext.getString(R.string.task_coin_get_tomorrow, rewardListBean.amount);
            } else {
                return mContext.getString(R.string.task_coin_get_unable);
            }
        } else {
            return mContext.getString(R.string.task_coin_get_unable);
        }
    }

    /**
     * Gives the horizontal pixel offset of the centre of the highlighted day, measured from the
     * start of the list.
     */
    public int getTipMargin() {
        int firstCanSignIndex = getFirstCanSignIndex();
        int index = -1;
        int status = mSignInfoEntity.isSignStatus;
        if (status == 0 || status == 2) {
            index = firstCanSignIndex;
        } else if (status == 1) {
            if (firstCanSignIndex != -1) {
                index = firstCanSignIndex;
            }
        }
        if (index == -1) {
            return -1;
        }
        int mSizeTextMargin = mSizeText / 2;
        // The expression reduces to index*(2L+T)+T-T/2, where L is mSizeLineVisible and T is
        // mSizeText. For index 2 with L=26 and T=75: 2*127+75-37 = 292.
        return (index + 1) * mSizeLineVisible * 2 + (index + 1) * mSizeText - mSizeLineVisible - mSizeLineVisible - mSizeTextMargin;
    }

    public SignInfoEntity.DataBean getSignInfoEntity() {
        return mSignInfoEntity;
    }

    @Override
    protected int getLayout() {
        return R.layout.item_task_sign;
    }

    @Override
    protected ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void bindViewHolder(int position, ViewHolder holder, SignInfoEntity.DataBean.RewardListBean data) {
        holder.mViewGift.setVisibility(View.GONE);
        // The highlight fill goes to claimed days, and also to the first open day while today's
        // sign-in is still available.
        if (data.status == 1 || (mSignInfoEntity.isSignStatus == 0 && position == getFirstCanSignIndex())) {
            holder.mTxt.setFillColor(ContextCompat.getColor(mContext, R.color.color_FEE202));
        } else {
            holder.mTxt.setFillColor(ContextCompat.getColor(mContext, R.color.color_6664d5));
        }
        // A claimed day shows the "got" image and no text. An unclaimed last day shows the gift
        // image. Other days show their 1-based day number.
        if (data.status == 1) {
            holder.mViewGot.setVisibility(View.VISIBLE);
            holder.mViewGift.setVisibility(View.GONE);
            holder.mTxt.setText("");
        } else {
            holder.mViewGot.setVisibility(View.GONE);
            if (position == getItemCount() - 1) {
                holder.mViewGift.setVisibility(View.VISIBLE);
                holder.mTxt.setText("");
            } else {
                holder.mViewGift.setVisibility(View.GONE);
                holder.mTxt.setText(String.valueOf((position + 1)));
            }
        }
        // Hides the outer connector on the first and last items, matching the twelve-segment count
        // used in the constructor.
        if (position == 0) {
            holder.mViewLineStart.setVisibility(View.GONE);
            holder.mViewLineEnd.setVisibility(View.VISIBLE);
        } else if (position == getItemCount() - 1) {
            holder.mViewLineStart.setVisibility(View.VISIBLE);
            holder.mViewLineEnd.setVisibility(View.GONE);
        } else {
            holder.mViewLineStart.setVisibility(View.VISIBLE);
            holder.mViewLineEnd.setVisibility(View.VISIBLE);
        }
    }

    public class ViewHolder extends BaseRecycleViewHolderAdapter.BaseViewHolder {

        private CommonShapeTextView mTxt;
        private View mViewLineStart;
        private View mViewLineEnd;
        private View mViewGift;
        private View mViewGot;

        public ViewHolder(View itemView) {
            super(itemView);
            mTxt = itemView.findViewById(R.id.txt);
            mViewLineStart = itemView.findViewById(R.id.line_start);
            mViewLineEnd = itemView.findViewById(R.id.line_end);
            mViewGift = itemView.findViewById(R.id.img_gift);
            mViewGot = itemView.findViewById(R.id.img_got);
            FontsUtils.setTextViewTypefaceBold(mTxt);
            // Setting the width here at creation means every recycled holder keeps the computed
            // line width.
            mViewLineStart.getLayoutParams().width = mSizeLine;
            mViewLineEnd.getLayoutParams().width = mSizeLine;
        }
    }
}
