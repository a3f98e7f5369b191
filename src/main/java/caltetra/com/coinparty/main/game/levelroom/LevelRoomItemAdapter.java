/*
 * Binds the level room list, one item_level_room card per LevelRoomListEntity, styled by the
 * entity's type. High and mid rows show a pool panel. Once PushPoolNumUpdateListener.poolSumNumber
 * is positive, their number TextView is registered on one endless ValueAnimator shared by the
 * adapter. Primary rows show neither panel. Any other type takes the TYPE_LEVEL_ROOM_NEW look and
 * shows a countdown when setNewLevelLimitTime has stored a positive value before the row is bound.
 * resetPoolAnim stops the animator.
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
import caltetra.com.coinparty.common.utils.DateUtils;
import caltetra.com.coinparty.common.utils.FontsUtils;

import org.jetbrains.annotations.NotNull;

/**
 * 分级房
 */
public class LevelRoomItemAdapter extends MBaseRecyclerAdapter<LevelRoomItemAdapter.LevelRoomItemHolder, LevelRoomListEntity> {
    public static final int TYPE_LEVEL_ROOM_NEW = 0;
    public static final int TYPE_LEVEL_ROOM_PRIMARY = 1;
    public static final int TYPE_LEVEL_ROOM_MID = 2;
    public static final int TYPE_LEVEL_ROOM_HIGH = 3;

    /**
     * Bind divides this by 1000 before formatting, so it is read as milliseconds; a value of 0 or
     * less hides the countdown.
     */
    private long newLevelLimitTime;
    private ValueAnimator animator;

    @Override
    public LevelRoomItemHolder mOnCreateViewHolder(ViewGroup parent, int viewType) {
        return new LevelRoomItemHolder(mInflater.inflate(R.layout.item_level_room, parent, false));
    }

    @Override
    public void mOnBindViewHolder(LevelRoomItemHolder holder, int position) {
        LevelRoomListEntity positionData = getPositionData(position);
        int type = positionData.type;
        // Each branch sets the visibility of both the pool panel and the countdown panel, since
        // holders are recycled across types.
        if (type == TYPE_LEVEL_ROOM_HIGH) {
            holder.fl_new_time.setVisibility(View.GONE);
            FontsUtils.setTextViewTypefaceBold(holder.tv_pool_num);
            holder.ll_mid_pool.setVisibility(View.VISIBLE);
            holder.tv_name.setBackgroundResource(R.drawable.push_level_high);
            holder.iv_icon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.push_level_room_high));
            // With no pool total yet, the panel is shown but no listener is attached, so the
            // number keeps whatever the layout or an earlier bind set.
            if (PushPoolNumUpdateListener.poolSumNumber > 0) {
                startPoolAnim(holder.tv_pool_num);
            }
        } else if (type == TYPE_LEVEL_ROOM_MID) {
            holder.fl_new_time.setVisibility(View.GONE);
            FontsUtils.setTextViewTypefaceBold(holder.tv_pool_num);
            holder.tv_name.setBackgroundResource(R.drawable.push_level_mid);
            holder.ll_mid_pool.setVisibility(View.VISIBLE);
            holder.iv_icon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.push_level_room_mid));
            if (PushPoolNumUpdateListener.poolSumNumber > 0) {
                startPoolAnim(holder.tv_pool_num);
            }
        } else if (type == TYPE_LEVEL_ROOM_PRIMARY) {
            holder.fl_new_time.setVisibility(View.GONE);
            holder.ll_mid_pool.setVisibility(View.GONE);
            holder.tv_name.setBackgroundResource(R.drawable.push_level_primary);
            holder.iv_icon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.push_level_room_primary));
        } else {
            // For example, a stored 90,000 is passed to DateUtils.convertDayTime as 90.
            holder.fl_new_time.setVisibility(newLevelLimitTime > 0 ? View.VISIBLE : View.GONE);
            if (newLevelLimitTime > 0) {
                holder.tv_update_time.setText(DateUtils.convertDayTime(newLevelLimitTime / 1000));
            }
            holder.ll_mid_pool.setVisibility(View.GONE);
            holder.tv_name.setBackgroundResource(R.drawable.push_level_new);
            holder.iv_icon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.push_level_room_new));
        }
        // Each type shows priceRange as its label, in bold, over that type's background.
        holder.tv_name.setText(positionData.priceRange);
        FontsUtils.setTextViewTypefaceBold(holder.tv_name);
    }

    /**
     * Only rows bound after this call pick up the new value, because nothing here asks the list to
     * rebind.
     */
    public void setNewLevelLimitTime(long newLevelLimitTime) {
        this.newLevelLimitTime = newLevelLimitTime;
    }

    /**
     * Holder for item_level_room. The countdown text's bold typeface is set once, at construction.
     */
    class LevelRoomItemHolder extends RecyclerView.ViewHolder {
        ImageView iv_icon;
        TextView tv_name;
        View ll_mid_pool;
        TextView tv_pool_num;

        View fl_new_time;
        TextView tv_update_time;

        public LevelRoomItemHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_name = itemView.findViewById(R.id.tv_name);
            ll_mid_pool = itemView.findViewById(R.id.ll_mid_pool);
            tv_pool_num = itemView.findViewById(R.id.tv_pool_num);
            fl_new_time = itemView.findViewById(R.id.fl_new_time);
            tv_update_time = itemView.findViewById(R.id.tv_update_time);
            FontsUtils.setTextViewTypefaceBold(tv_update_time);
        }
    }

    /**
     * 启动动画
     */
    private void startPoolAnim(TextView textView) {
        // A single animator serves all high and mid rows. The first call creates an endless
        // 1-second linear loop; later calls replace any earlier listener of the same TextView.
        ValueAnimator.AnimatorUpdateListener listener = new PushPoolNumUpdateListener(textView);
        if (animator == null) {
            // The animated value spans 0 to 1000 over 1000 ms, matching the elapsed milliseconds
            // in each cycle.
            animator = ValueAnimator.ofFloat(0, 1000);
            animator.setDuration(1000);
            animator.setInterpolator(new LinearInterpolator());
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.addUpdateListener(listener);
            animator.start();
        } else {
            Object old = textView.getTag(R.id.tv_pool_num);
            if (old instanceof ValueAnimator.AnimatorUpdateListener) {
                animator.removeUpdateListener((ValueAnimator.AnimatorUpdateListener) old);
            }
            animator.addUpdateListener(listener);
        }
        // The tag is written after registration so the next bind of this TextView finds this
        // listener and removes it first. On the first call there is nothing to remove, because the
        // animator was just created.
        textView.setTag(R.id.tv_pool_num, listener);
    }

    /**
     * Clears all listeners, cancels the endless loop and nulls the animator. A later high or mid
     * bind with a positive pool total then starts a fresh animator.
     */
    public void resetPoolAnim() {
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
    }
}
