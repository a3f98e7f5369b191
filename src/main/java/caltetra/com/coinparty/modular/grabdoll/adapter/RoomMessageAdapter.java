/*
 * Shows room chat messages as one styled line each: the nickname is colored by level and bolded,
 * and users at level 5 or above get a level icon in front. Binding builds a SpannableStringBuilder
 * whose span offsets depend on the header being prepended, then sizes and places a separate
 * overlay view over the nickname. A long press on that overlay passes the message's userId to
 * BaseDanmuLayout.forbidUser.
 */
package caltetra.com.coinparty.modular.grabdoll.adapter;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.base.BaseActivity;
import caltetra.com.coinparty.common.base.MBaseRecyclerAdapter;
import caltetra.com.coinparty.common.danmu.CenterAlignImageSpan;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.modular.grabdoll.bean.DanmuContentBean;
import caltetra.com.coinparty.modular.grabdoll.view.BaseDanmuLayout;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

import org.jetbrains.annotations.NotNull;

public class RoomMessageAdapter extends MBaseRecyclerAdapter<RoomMessageAdapter.RoomMessageHolder, DanmuContentBean> {

    @Override
    public RoomMessageHolder mOnCreateViewHolder(ViewGroup parent, int viewType) {
        return new RoomMessageHolder(mInflater.inflate(R.layout.item_danmu_list, null));
    }

    @Override
    public void mOnBindViewHolder(RoomMessageHolder holder, int position) {
        DanmuContentBean contentBean = getPositionData(position);

        String nickName = UserUtils.getShowUserName(contentBean.nickName);
        String chat = contentBean.content;
        int level = contentBean.level;

        // The name is expected at the start of the formatted text, since the spans below are
        // placed by offset from the start.
        String text = mContext.getString(R.string.room_message_normal, nickName, chat);
        // Level 5 and above get the header; the same threshold drives the offsets, the icon span
        // and the overlay margin.
        boolean isHighLevel = level >= 5;
        if (isHighLevel) {
            String levelHeader = mContext.getString(R.string.room_message_high_level_header);
            text = levelHeader + text;
        }

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        if (isHighLevel) {
            CenterAlignImageSpan mCenterAlignImageSpan = new CenterAlignImageSpan(mContext, UserUtils.getUserLogo(level));
            // The image span covers only index 0, so the first header character is drawn as the
            // level logo.
            spannableStringBuilder.setSpan(mCenterAlignImageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//替换的是第一个占位字符
        }
        // Offsets assume the header is two characters long; the colored range runs one character
        // past the name. Example: nickname "Amy" at level 6 gives the range 2 to 6, at level 2 the
        // range 0 to 4.
        int nameEnd = isHighLevel ? 2 + nickName.length() + 1 : nickName.length() + 1;
        int userNameColor = getUserNameColor(level);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, userNameColor)), isHighLevel ? 2 : 0, nameEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//设置昵称颜色
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), isHighLevel ? 2 : 0, nameEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//设置昵称粗体
        holder.tv_content.setText(spannableStringBuilder);

        //设置昵称可点
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.view_admin_click.getLayoutParams();
        // The wider margin pushes the overlay past the level icon so it lines up with the name.
        if (isHighLevel) {
            layoutParams.leftMargin = DensityUtils.dp2px(34);
        } else {
            layoutParams.leftMargin = DensityUtils.dp2px(6);
        }
        // The overlay width is the measured width of the nickname in the text view's paint, so
        // only the name area responds to the long press.
        layoutParams.width = (int) holder.tv_content.getPaint().measureText(nickName);//getPaint()包含了字体等信息
        holder.view_admin_click.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The cast requires the adapter's context to be a BaseActivity; any other context
                // throws ClassCastException.
                BaseDanmuLayout.forbidUser((BaseActivity) mContext, contentBean.userId);
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    /**
     * Levels 2 to 10 each map to their own color; any other level, including 0, 1 and above 10,
     * falls back to white.
     */
    private int getUserNameColor(int level) {
        if (level == 2) {
            return R.color.color_78C4FF;
        } else if (level == 3) {
            return R.color.color_C89AFF;
        } else if (level == 4) {
            return R.color.color_FF8889;
        } else if (level == 5) {
            return R.color.color_FF7D7C;
        } else if (level == 6) {
            return R.color.color_D8FF00;
        } else if (level == 7) {
            return R.color.color_00FDFF;
        } else if (level == 8) {
            return R.color.color_FF91CE;
        } else if (level == 9) {
            return R.color.color_FF47E3;
        } else if (level == 10) {
            return R.color.color_FFC600;
        }
        return R.color.white;
    }

    class RoomMessageHolder extends RecyclerView.ViewHolder {

        TextView tv_content;
        View view_admin_click;

        public RoomMessageHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            tv_content = itemView.findViewById(R.id.tv_content);
            view_admin_click = itemView.findViewById(R.id.view_admin_click);
        }
    }
}
