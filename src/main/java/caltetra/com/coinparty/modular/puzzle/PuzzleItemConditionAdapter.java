/*
 * Shows one puzzle piece cell: a name and image looked up through PuzzleUtils by room type and
 * piece type, plus a highlighted count. In mine mode the cell shows the owned amount as 'x' plus
 * num. Otherwise it shows how many pieces are owned, taken from the mine list, against the number
 * the item requires. Room type 6 changes the margins and background ratio when a holder is built.
 */
package caltetra.com.coinparty.modular.puzzle;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.PuzzleRoomRewardBean;
import caltetra.com.coinparty.bean.PuzzleShowBean;
import caltetra.com.coinparty.common.base.BaseAdapter;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.common.utils.ListUtils;
import caltetra.com.coinparty.databinding.ItemPuzzleConditionBinding;

public class PuzzleItemConditionAdapter extends BaseAdapter<ItemPuzzleConditionBinding, PuzzleRoomRewardBean> {
    private int mRoomType;
    /**
     * When true, item.num is rendered as an owned count; when false, item.num is a requirement and
     * ownership is looked up in mMineList.
     */
    private boolean mMine;
    private List<PuzzleRoomRewardBean> mMineList;
    public void setMineList(List<PuzzleRoomRewardBean> mineList) {
        mMineList = mineList;
    }
    public PuzzleItemConditionAdapter(int roomType, boolean mine, List<PuzzleRoomRewardBean> mineList) {
        mRoomType = roomType;
        mMine = mine;
        mMineList = mineList;
    }

    @Override
    protected ItemPuzzleConditionBinding onCreateViewBinding(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return ItemPuzzleConditionBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    protected void onViewHolderConstruct(ViewHolder viewHolder) {
        super.onViewHolderConstruct(viewHolder);
        // Applied once per holder: 4dp side margins, a 10dp bottom margin and a 72:90 background
        // ratio. Other room types keep the layout defaults.
        if (mRoomType == 6) {
            //房间类型6修改样式
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) viewHolder.binding.cyt.getLayoutParams();
            mlp.setMarginStart(DensityUtils.dp2px(4));
            mlp.setMarginEnd(DensityUtils.dp2px(4));
            mlp.bottomMargin = DensityUtils.dp2px(10);
            ConstraintLayout.LayoutParams mlpSize = (ConstraintLayout.LayoutParams) viewHolder.binding.imgBg.getLayoutParams();
            mlpSize.dimensionRatio = "72:90";
        }
    }

    @Override
    protected void bindViewHolder(int position, ViewHolder viewHolder, PuzzleRoomRewardBean item) {
        PuzzleShowBean puzzleShowBean = PuzzleUtils.getPuzzleShowBean(context, mRoomType, item.type);
        viewHolder.binding.txtName.setText(puzzleShowBean.name);
        viewHolder.binding.img.setImageResource(puzzleShowBean.res);

        SpannableString spannableString;
        if (mMine) {
            String str = "x" + item.num;
            // Room type 6 shows the bare 'x' count and tints the whole view. Other types embed the
            // count in the reward rule string and tint only its substring, which is located with
            // indexOf.
            if (mRoomType == 6) {
                spannableString = new SpannableString(str);
                viewHolder.binding.txtCount.setTextColor(Color.parseColor("#FFE540"));
            } else {
                String text = context.getString(R.string.puzzle_item_reward_rule,str);
                spannableString = new SpannableString(text);
                int index = text.indexOf(str);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFE540")), index, index + str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        } else {
            // 已获得数量取自我的列表中同类型的第一项
            int count = 0;
            // A null or empty mine list leaves the count at 0, so the cell reads as none owned.
            if (!ListUtils.isEmpty(mMineList)) {
                for (PuzzleRoomRewardBean roomRewardBean : mMineList) {
                    if (roomRewardBean.type == item.type) {
                        count = roomRewardBean.num;
                        break;
                    }
                }
            }
            String highStr = String.valueOf(count);
            String text = context.getString(R.string.puzzle_item_reward_get, count, item.num);
            spannableString = new SpannableString(text);
            // Tints the first highStr.length() characters, one per digit of the count: a count of
            // 12 tints two characters of the formatted text.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFE540")), 0, highStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        viewHolder.binding.txtCount.setText(spannableString);
    }
}
