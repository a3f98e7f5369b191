/*
 * Binds each row of a push-link room list. Each row shows one group of linked machines: a level
 * tip, an amount and four pool-name lines taken from the group's first machine, then up to ten
 * numbered machine buttons. mOnBindViewHolder lays the machines into two four-slot rows and two
 * extra slots, and setItemData styles each button by the machine's status. Every click, on a
 * button or on the picture, ends in the one LinkItemClickListener, and each click path checks it
 * for null first.
 */
package caltetra.com.coinparty.main.game.list;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.room.PushOnlineListBean;
import caltetra.com.coinparty.common.base.MBaseRecyclerAdapter;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.ListUtils;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.databinding.ItemRoomPushLinkItemBinding;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomListEntity;

public class RoomPushLinkListAdapter extends MBaseRecyclerAdapter<RoomPushLinkListAdapter.RoomPushLinkHolder, PushOnlineListBean> {
    /**
     * Set from outside through setLinkItemClickListener. It stays null until then, and every click
     * handler here does nothing while it is null.
     */
    private LinkItemClickListener linkItemClickListener;

    public void setLinkItemClickListener(LinkItemClickListener linkItemClickListener) {
        this.linkItemClickListener = linkItemClickListener;
    }

    /**
     * Receives the single machine that was picked, either from a numbered button or from the
     * picture's automatic pick.
     */
    public interface LinkItemClickListener {
        void onLickItemClick(RoomListEntity.DataBean dataBean);
    }

    @Override
    public RoomPushLinkHolder mOnCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, since RecyclerView attaches the root itself.
        return new RoomPushLinkHolder(ItemRoomPushLinkItemBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void mOnBindViewHolder(RoomPushLinkHolder holder, int position) {
        // The row's beanList must hold at least one machine, because its first entry supplies the
        // level, amount and pool text for the whole row.
        PushOnlineListBean pushOnlineListBean = getPositionData(position);
        List<RoomListEntity.DataBean> beanList = pushOnlineListBean.beanList;
        RoomListEntity.DataBean dataBean = beanList.get(0);
        if (dataBean.userLevel > 0) {
            holder.binding.stvLvTip.setVisibility(View.VISIBLE);
            String txt = mContext.getString(R.string.push_online_item_top_lv, String.valueOf(dataBean.userLevel));
            SpannableString styledText = new SpannableString(txt);
            // The coloured run starts at index 1 and ends at 3, or at 4 once the level has two
            // digits. Level 7 gives span 1..3 and level 12 gives 1..4; levels of 100 or more still
            // stop at 4.
            styledText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_FAE057)),
                    1, dataBean.userLevel >= 10 ? 4 : 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.binding.stvLvTip.setSpannableText(styledText);
        } else {
            holder.binding.stvLvTip.setVisibility(View.GONE);
        }
        holder.binding.ctvTitle.setText(mContext.getString(R.string.push_online_item_top_name, dataBean.amount));
        holder.binding.txtPrice.setText(dataBean.amount);
        int listSize = beanList.size();
        // One-based number of the machines placed so far. It is both the label passed to
        // setItemData and, minus one, the beanList index of the next machine.
        int listIndex = 0;
        holder.binding.llLine2.setVisibility(listSize > 4 ? View.VISIBLE : View.GONE);
        for (int i = 0; i < 4; i++) {
            View chView1 = holder.binding.llLine1.getChildAt(i);
            TextView textView = (TextView) chView1;
            // By operator precedence this reads: listSize > i and (listSize is neither 5 nor 6, or
            // i is not 3). With five or six machines the fourth slot of the first row stays
            // hidden, so the rows split 3+2 or 3+3; seven machines give 4+3 and eight give 4+4.
            if (listSize > i && (listSize != 5 && listSize != 6 || i != 3)) {
                textView.setVisibility(View.VISIBLE);
                listIndex++;
                setItemData(listIndex, textView, beanList.get(i));
            } else {
                textView.setVisibility(View.GONE);
            }
        }
        if (listSize > 4) {
            for (int i = 0; i < 4; i++) {
                View chView2 = holder.binding.llLine2.getChildAt(i);
                TextView textView = (TextView) chView2;
                // Counts on from listIndex rather than i. For five machines listIndex enters at 3,
                // so slots 1 and 2 show machines 4 and 5, and slots 3 and 4 are hidden.
                if (listSize > listIndex) {
                    textView.setVisibility(View.VISIBLE);
                    listIndex++;
                    setItemData(listIndex, textView, beanList.get(listIndex - 1));
                } else {
                    textView.setVisibility(View.GONE);
                }
            }
            // After the second row listIndex is 8 whenever more than eight machines exist, so
            // tvPos9 and tvPos10 show beanList entries 8 and 9 as numbers 9 and 10. Machines
            // beyond ten are not shown.
            if (listSize > 8) {
                holder.binding.tvPos9.setVisibility(View.VISIBLE);
                setItemData(listIndex+1, holder.binding.tvPos9, beanList.get(listIndex));
                if (listSize > 9) {
                    holder.binding.tvPos10.setVisibility(View.VISIBLE);
                    setItemData(listIndex+2, holder.binding.tvPos10, beanList.get(listIndex + 1));
                } else {
                    holder.binding.tvPos10.setVisibility(View.GONE);
                }
            } else {
                holder.binding.tvPos9.setVisibility(View.GONE);
                holder.binding.tvPos10.setVisibility(View.GONE);
            }
        } else {
            holder.binding.tvPos9.setVisibility(View.GONE);
            holder.binding.tvPos10.setVisibility(View.GONE);
        }

        // Cleared first because holders are recycled. Without this, a row whose jackpot text is
        // empty or has fewer than four fields would keep the previous row's pool names.
        holder.binding.tvName1.setText("");
        holder.binding.tvName2.setText("");
        holder.binding.tvName3.setText("");
        holder.binding.tvName4.setText("");
        if (!TextUtils.isEmpty(dataBean.linkMachineJpNum)) {
            // The prefixes are stripped and the rest is split on single spaces. At least four
            // fields are needed and only the first four are used. With fewer, the four name views
            // are left empty.
            String linkNum = dataBean.linkMachineJpNum.replace("JP1:", "").replace("JP2:", "")
                    .replace("JP3:", "").replace("ALL:", "");
            String[] linkNumArr = linkNum.split(" ");
            if (linkNumArr.length > 3) {
                holder.binding.tvName1.setText(Html.fromHtml(mContext.getString(R.string.push_online_pool_name1, linkNumArr[0])));
                holder.binding.tvName2.setText(Html.fromHtml(mContext.getString(R.string.push_online_pool_name2, linkNumArr[1])));
                holder.binding.tvName3.setText(Html.fromHtml(mContext.getString(R.string.push_online_pool_name3, linkNumArr[2])));
                holder.binding.tvName4.setText(Html.fromHtml(mContext.getString(R.string.push_online_pool_name4, linkNumArr[3])));
            }
        }

        holder.binding.rivPic.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                if (linkItemClickListener == null) {
                    return;
                }
                int indexLimit = beanList.size();
                // Draws a start slot from 0 to size-1 and hands on the first status "0" machine at
                // or after it. Status "0" machines before the start are remembered, the last one
                // winning. For statuses [1,0,2,0,1] and start 4, machines 1 and 3 are remembered
                // and machine 3 is chosen; with start 2, machine 3 is chosen directly.
                int startIndex = NumberUtils.getRandomNumber(0, indexLimit - 1);
                // A separate variable from the bind method's listIndex. It holds the last status
                // "0" machine seen before startIndex, or -1 if there is none.
                int listIndex = -1;
                for (int i = 0; i < indexLimit; i++) {
                    if (TextUtils.equals(beanList.get(i).status, "0")) {
                        if (startIndex <= i) {
                            linkItemClickListener.onLickItemClick(beanList.get(i));
                            return;
                        }
                        listIndex = i;
                    }
                }
                // 还没有找到可点
                if (listIndex < 0) {
                    // With no status "0" machine at all, the randomly drawn machine is passed on
                    // whatever its status.
                    linkItemClickListener.onLickItemClick(beanList.get(startIndex));
                    return;
                }
                linkItemClickListener.onLickItemClick(beanList.get(listIndex));
            }
        });
    }

    /**
     * index is the one-based number shown on the button; 9 and 10 belong to tvPos9 and tvPos10 and
     * take the _v strings. Status "1" and "2" are checked first, then a non-empty portraits list.
     * Everything else, including status "0" without portraits, gets the enter style.
     */
    private void setItemData(int index, TextView textView, RoomListEntity.DataBean itemBean) {
        boolean isVip = index == 9 || index == 10;
        if ("1".equals(itemBean.status)) {
            textView.setText(mContext.getString(isVip ? R.string.item_room_push_link_look_v : R.string.item_room_push_link_look,
                    String.valueOf(index)));
            textView.setBackgroundResource(R.drawable.round_comm_left_btn_n);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_7B68BD));
            // Text size and fake bold are set in every branch because a recycled button may still
            // carry the larger bold enter style from an earlier bind.
            textView.setTextSize(13);
            textView.getPaint().setFakeBoldText(false);
        } else if ("2".equals(itemBean.status)) {
            textView.setText(mContext.getString(isVip ? R.string.item_room_push_link_fix_v : R.string.item_room_push_link_fix,
                    String.valueOf(index)));
            textView.setBackgroundResource(R.drawable.round_grey_btn);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_83808D));
            textView.setTextSize(13);
            textView.getPaint().setFakeBoldText(false);
        } else if (!ListUtils.isEmpty(itemBean.portraits)) {
            textView.setText(mContext.getString(isVip ? R.string.item_room_push_link_charter_v : R.string.item_room_push_link_charter,
                    String.valueOf(index)));
            textView.setBackgroundResource(R.drawable.round_comm_left_btn_n);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_7B68BD));
            textView.setTextSize(13);
            textView.getPaint().setFakeBoldText(false);
        } else {
            textView.setText(mContext.getString(isVip ? R.string.item_room_push_link_enter_v : R.string.item_room_push_link_enter,
                    String.valueOf(index)));
            textView.setBackgroundResource(R.drawable.comm_right_btn);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_94300C));
            textView.setTextSize(15);
            textView.getPaint().setFakeBoldText(true);
        }
        // Replaces any earlier listener on the recycled view, so a click always delivers the
        // machine bound last.
        textView.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                if (linkItemClickListener != null) {
                    linkItemClickListener.onLickItemClick(itemBean);
                }
            }
        });
    }

    /**
     * Keeps the generated binding so the bind method reaches every named view directly.
     */
    public static class RoomPushLinkHolder extends RecyclerView.ViewHolder {
        ItemRoomPushLinkItemBinding binding;

        public RoomPushLinkHolder(@NonNull ItemRoomPushLinkItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
