/*
 * Binds one reward box per PuzzleItemBean. Each box gets a reward caption built from a coin amount
 * or a gift list, a box image picked by level, and a nested grid of required puzzle pieces shown
 * by PuzzleItemConditionAdapter. The room type fixed at construction changes the nested margins
 * and the grid's column count. The mine list from setMineList is handed to the nested adapter on
 * each bind, so it must be set before binding, or followed by a rebind, for owned counts to use
 * it. Taps on the closed or open box image go to the OnClickBoxListener with the reward text view
 * and the item.
 */
package caltetra.com.coinparty.modular.puzzle;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.List;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.GoCustomerTaskRewardBean;
import caltetra.com.coinparty.bean.PuzzleItemBean;
import caltetra.com.coinparty.bean.PuzzleRoomRewardBean;
import caltetra.com.coinparty.common.base.BaseAdapter;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.common.utils.ListUtils;
import caltetra.com.coinparty.databinding.ItemPuzzleBinding;

public class PuzzleItemAdapter extends BaseAdapter<ItemPuzzleBinding, PuzzleItemBean> {
    private int mRoomType;
    private OnClickBoxListener mOnClickBoxListener;
    /**
     * Owned piece counts by type, shared by reference with the nested adapters, which read the
     * first entry of each type.
     */
    private List<PuzzleRoomRewardBean> mMineList;
    public void setMineList(List<PuzzleRoomRewardBean> mineList) {
        mMineList = mineList;
    }
    public PuzzleItemAdapter(int roomType, OnClickBoxListener onClickBoxListener) {
        mRoomType = roomType;
        mOnClickBoxListener = onClickBoxListener;
    }

    @Override
    protected ItemPuzzleBinding onCreateViewBinding(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return ItemPuzzleBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    protected void onViewHolderConstruct(ViewHolder viewHolder) {
        super.onViewHolderConstruct(viewHolder);
        // Room type 6 only: gives the nested grid a 6dp start margin and an 8dp end margin. This
        // runs once per holder because holders are reused.
        if (mRoomType == 6) {
            //房间类型6修改样式
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) viewHolder.binding.rcvChild.getLayoutParams();
            mlp.setMarginStart(DensityUtils.dp2px(6));
            mlp.setMarginEnd(DensityUtils.dp2px(8));
            viewHolder.binding.rcvChild.setLayoutParams(mlp);
        }
    }

    @Override
    protected void bindViewHolder(int position, ViewHolder viewHolder, PuzzleItemBean itemBean) {
        // Caption priority: a non-empty coinNum wins, then a non-empty gift list; otherwise both
        // caption views go INVISIBLE, so the layout keeps their space.
        if (!TextUtils.isEmpty(itemBean.coinNum)) {
            viewHolder.binding.txtReward.setVisibility(View.VISIBLE);
            viewHolder.binding.imgRewardBg.setVisibility(View.VISIBLE);
            viewHolder.binding.txtReward.setText(context.getString(R.string.puzzle_box_name, itemBean.coinNum) + context.getString(R.string.coin_unit, ""));
        } else if (!ListUtils.isEmpty(itemBean.giftModels)) {
            viewHolder.binding.txtReward.setVisibility(View.VISIBLE);
            viewHolder.binding.imgRewardBg.setVisibility(View.VISIBLE);
            StringBuilder builder = new StringBuilder();
            boolean isFirstGift = true;
            // Joins gifts with '、'. isFirstGift suppresses the separator before the first entry,
            // so two gifts give 'A、B'.
            for (GoCustomerTaskRewardBean rewardRole : itemBean.giftModels) {
                if (!isFirstGift) {
                    builder.append("、");
                } else {
                    isFirstGift = false;
                }

                // rewardType 1 renders the price plus the integral label, 0 renders the price
                // through the coin unit format, and any other type renders the limited-reward
                // label followed by goodsNumber.
                if (rewardRole.rewardType == 1) {
                    builder.append(rewardRole.giftPrice);
                    builder.append(context.getString(R.string.user_center_integral));
                }else if (rewardRole.rewardType == 0) {
                    builder.append(context.getString(R.string.coin_unit, String.valueOf(rewardRole.giftPrice)));
                }
                else {
                    builder.append(GoCustomerTaskRewardBean.getLimitedTaskRewardCountStr(context, rewardRole));
                    builder.append(rewardRole.goodsNumber);
                }
                // Set inside the loop, so each pass overwrites the text and the last pass leaves
                // the full joined list.
                viewHolder.binding.txtReward.setText(context.getString(R.string.puzzle_box_name, builder));
            }
        } else {
            viewHolder.binding.txtReward.setVisibility(View.INVISIBLE);
            viewHolder.binding.imgRewardBg.setVisibility(View.INVISIBLE);
        }

        int[] res = new int[]{R.drawable.puzzle_box_0, R.drawable.puzzle_box_1, R.drawable.puzzle_box_2, R.drawable.puzzle_box_3, R.drawable.puzzle_box_4};
        // Clamps the level to the last drawable: boxLevel 2 uses puzzle_box_2, while 7 falls back
        // to puzzle_box_4.
        viewHolder.binding.imgBox.setImageResource(res[Math.min(itemBean.boxLevel, res.length - 1)]);
        PuzzleItemConditionAdapter adapter;
        // The nested adapter and layout manager are created once per recycled holder; later binds
        // reuse them and only refresh the data.
        if (viewHolder.binding.rcvChild.getAdapter() == null) {
            adapter = new PuzzleItemConditionAdapter(mRoomType, false, mMineList);
            // Room type 5 lays pieces out in 3 columns; every other type uses 4.
            viewHolder.binding.rcvChild.setLayoutManager(new GridLayoutManager(context, mRoomType == 5 ? 3 : 4));
            viewHolder.binding.rcvChild.setAdapter(adapter);
        } else {
            adapter = (PuzzleItemConditionAdapter) viewHolder.binding.rcvChild.getAdapter();
        }
        // The mine list is pushed before setData so the rebind computes owned counts against the
        // latest list.
        adapter.setMineList(mMineList);
        adapter.setData(itemBean.modelList);
        // Listeners are replaced on every bind, so each click reports the item currently bound
        // rather than one from an earlier position.
        viewHolder.binding.imgBox.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (mOnClickBoxListener != null) {
                    mOnClickBoxListener.onClickBox(viewHolder.binding.txtReward, itemBean);
                }
            }
        });
        viewHolder.binding.imgBoxOpen.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (mOnClickBoxListener != null) {
                    mOnClickBoxListener.onClickOpenBox(viewHolder.binding.txtReward, itemBean);
                }
            }
        });
    }

    public interface OnClickBoxListener{
        void onClickBox(View view, PuzzleItemBean data);
        void onClickOpenBox(View view, PuzzleItemBean data);
    }
}
