/*
 * Shows reward items, each an icon with a count label, and in code-exchange mode adds an action
 * button to some of them. bindViewHolder sets the image from getRewardRes and builds the label
 * from getLimitedTaskRewardCountStr followed by a number. It then chooses the button: card rewards
 * open RechargeActivity, game rewards open RoomListActivity with a type mapped from rewardType,
 * and all other items hide the button. Tapping a whole row reports its position and the window
 * location of its icon to an optional OnClickItemShowTipListener, so the host can place a tip next
 * to the icon.
 */
package caltetra.com.coinparty.modular.recharge.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.GoCustomerTaskRewardBean;
import caltetra.com.coinparty.common.base.BaseAdapter;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.databinding.ItemRechargeNewbieGiftPackageRewardBinding;
import caltetra.com.coinparty.main.game.RoomListActivity;
import caltetra.com.coinparty.modular.recharge.RechargeActivity;

public class RechargeNewbieGiftPackageRewardAdapter extends BaseAdapter<ItemRechargeNewbieGiftPackageRewardBinding, GoCustomerTaskRewardBean> {

    /**
     * Optional. Row taps are ignored while this is null.
     */
    private OnClickItemShowTipListener mOnClickItemShowTipListener;

    /**
     * 是否是领取礼品兑换弹窗
     */
    public boolean mIsCodeExchange;

    /**
     * Decides for every row whether the action button may appear. The field is public, so changing
     * it later affects only rows bound after the change.
     */
    public RechargeNewbieGiftPackageRewardAdapter(boolean isCodeExchange) {
        this.mIsCodeExchange = isCodeExchange;
    }

    @Override
    protected ItemRechargeNewbieGiftPackageRewardBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return ItemRechargeNewbieGiftPackageRewardBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void bindViewHolder(int position, ViewHolder viewHolder, GoCustomerTaskRewardBean itemBean) {

        int constRewardRes = itemBean.getRewardRes();
        viewHolder.binding.img.setImageResource(constRewardRes);
        // Reward types 0 and 1 show giftPrice instead of goodsNumber. For example, rewardType 1
        // with giftPrice 500 shows the prefix followed by 500.
        int num = itemBean.goodsNumber;
        int rewardType = itemBean.rewardType;
        if (rewardType == 1 || rewardType == 0) {
            num = itemBean.giftPrice;
        }
        // The number is appended directly after the prefix with no separator, so any spacing must
        // come from getLimitedTaskRewardCountStr.
        String text = GoCustomerTaskRewardBean.getLimitedTaskRewardCountStr(this.context, itemBean) + num;
        viewHolder.binding.txt.setText(text);

        //Card兑换：显示get按钮，点击后唤起充值
        //Game兑换：显示GO按钮，点击后跳到对应房间界面
        if (mIsCodeExchange && GoCustomerTaskRewardBean.isCardType(itemBean.rewardType)) {
            {
                viewHolder.binding.txtBtn.setVisibility(View.VISIBLE);
                viewHolder.binding.txtBtn.setText(R.string.profile_exchange_gift_card_get);
                viewHolder.binding.txtBtn.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    protected void onSingleClick(View view) {
                        //跳到充值页
                        RechargeActivity.start(RechargeNewbieGiftPackageRewardAdapter.this.context, "recharge_sourcePage_user");
                    }
                });
            }
        } else if (mIsCodeExchange && GoCustomerTaskRewardBean.isGameType(itemBean.rewardType)) {
            viewHolder.binding.txtBtn.setVisibility(View.VISIBLE);
            viewHolder.binding.txtBtn.setText(R.string.profile_exchange_gift_game_go);
            viewHolder.binding.txtBtn.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick(View view) {
                    // RoomListActivity.start is called only when the adapter's context is an
                    // Activity. With any other Context, such as the application, the tap does
                    // nothing.
                    Context context = RechargeNewbieGiftPackageRewardAdapter.this.context;
                    if (context instanceof Activity) {
                        Activity activity = (Activity) context;
                        // Only rewardType 21 to 26 navigate: 21 and 22 open one room-list type, 23
                        // and 24 open another, and 25 and 26 open one each. Any other game type
                        // leaves the button visible but does nothing when it is tapped.
                        switch (itemBean.rewardType) {
                            case 21:
                            case 22:

                                RoomListActivity.start(activity, 9);
                                break;
                            case 23:
                            case 24:

                                RoomListActivity.start(activity, 10);
                                break;
                            case 25:

                                RoomListActivity.start(activity, 6);
                                break;
                            case 26:

                                RoomListActivity.start(activity, 3);
                                break;
                        }
                    }
                }
            });
        } else {
            // The button must be hidden explicitly because a recycled row may still carry a
            // visible button and click listener from a card or game item.
            viewHolder.binding.txtBtn.setVisibility(View.GONE);
        }

        // The listener is set on every bind so that it always refers to the holder currently
        // showing this row.
        viewHolder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // getLocationInWindow fills location[0] with the icon's x and location[1] with its
                // y, in window coordinates.
                int[] location = new int[2];
                viewHolder.binding.img.getLocationInWindow(location);
                if (mOnClickItemShowTipListener != null) {
                    // The position is read when the row is tapped, not taken from the bind
                    // argument, so it stays correct after items shift. It can be
                    // RecyclerView.NO_POSITION while the row is being removed.
                    mOnClickItemShowTipListener.onItemClick(viewHolder.getBindingAdapterPosition(), location);
                }
            }
        });
    }

    public void setOnClickItemShowTipListener(OnClickItemShowTipListener onClickItemShowTipListener) {
        mOnClickItemShowTipListener = onClickItemShowTipListener;
    }

    /**
     * Callback for row taps. location holds the icon's top-left corner in window coordinates.
     */
    public interface OnClickItemShowTipListener {
        void onItemClick(int position, int[] location);
    }
}
