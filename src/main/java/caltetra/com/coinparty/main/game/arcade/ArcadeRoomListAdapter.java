/*
 * Binds arcade room cards for the grid, with each RoomListEntity.DataBean filling a ViewHolder
 * inflated from item_arcade_room_list. Binding sets the room name, price and thumbnail. It then
 * switches the card between a playing look and a free look, depending on whether the room reports
 * any player portrait. It shows a level limit badge when the shared home config in HomeDialogUtils
 * turns level tips on. Each state view is set in both branches because holders are recycled
 * between rooms.
 */
package caltetra.com.coinparty.main.game.arcade;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.home.MainPageInfoEntity;
import caltetra.com.coinparty.common.base.BaseRecycleViewHolderAdapter;
import caltetra.com.coinparty.common.utils.FontsUtils;
import caltetra.com.coinparty.common.utils.ViewHelper;
import caltetra.com.coinparty.common.widget.StrokeTextView;
import caltetra.com.coinparty.main.home.HomeDialogUtils;
import caltetra.com.coinparty.modular.grabdoll.entity.HallowUserEntity;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomListEntity;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

public class ArcadeRoomListAdapter extends BaseRecycleViewHolderAdapter<RoomListEntity.DataBean, ArcadeRoomListAdapter.ViewHolder> {


    @Override
    protected int getLayout() {
        return R.layout.item_arcade_room_list;
    }

    @Override
    protected ViewHolder createViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected void bindViewHolder(int pos, ViewHolder holder, RoomListEntity.DataBean bean) {
        // Admin and depot accounts see a "CS/" prefix on rooms whose useType is "1"; everyone else
        // sees the plain name.
        if (UserUtils.isAdmin(mContext) || UserUtils.isDepot(mContext)) {
            holder.mTxtName.setText((("1".equals(bean.useType) ? "CS/" : "") + bean.name));
        } else {
            holder.mTxtName.setText(bean.name);
        }

        holder.mTxtCoin.setText(bean.amount);
        ViewHelper.display(bean.thumb,holder.img_content,R.drawable.iv_room_holder);

        HallowUserEntity roomUserCountModel = bean.roomUserCountModel;
        // A non-empty portrait list shows the first portrait and switches the state views to the
        // playing drawables and text.
        if (roomUserCountModel != null && roomUserCountModel.portrait.size() > 0) {

            holder.img_avatar.setVisibility(View.VISIBLE);
            holder.mGifImageView.setVisibility(View.VISIBLE);
            ViewHelper.display(bean.roomUserCountModel.portrait.get(0), holder.img_avatar, R.drawable.holder_avatar);


            holder.mViewPlayingBg.setVisibility(View.VISIBLE);
            holder.mViewPlayState.setImageResource(R.drawable.play_state_playing);
            holder.mTxtPlayState.setText(R.string.play_state_ing);
            holder.mViewPlayStateBg.setImageResource(R.drawable.play_state_playing_bg);
        } else {
            holder.img_avatar.setVisibility(View.GONE);
            holder.mGifImageView.setVisibility(View.GONE);

            holder.mViewPlayingBg.setVisibility(View.GONE);
            holder.mViewPlayState.setImageResource(R.drawable.play_state_normal);
            holder.mTxtPlayState.setText(R.string.play_state_free);
            holder.mViewPlayStateBg.setImageResource(R.drawable.play_state_normal_bg);
        }


        MainPageInfoEntity.DataBean mainInfo = HomeDialogUtils.mMainInfoEntity;
        // Reads a static field of HomeDialogUtils, so the badge stays hidden while that field is
        // null. A userLevel of 0 or less also hides it.
        if (mainInfo != null && mainInfo.playLevelUpTipsSwitch == 1 && bean.userLevel > 0) {
            holder.mFytLevel.setVisibility(View.VISIBLE);
            String text = mContext.getString(R.string.push_level_room_list_limit_input, bean.userLevel);
            String vText = "V" + bean.userLevel;
            // Colors the "V" + level substring inside the formatted text. For example, userLevel 3
            // gives "V3", and if it sits at index 4 the span covers 4 to 6. INCLUSIVE_EXCLUSIVE
            // means text inserted at the start would take the color, while text inserted at the
            // end would not.
            int start = text.indexOf(vText);
            int end = start + vText.length();
            SpannableString spannable = new SpannableString(text);
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FAE057")), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.mTxtLevel.setSpannableText(spannable);

        } else {
            holder.mFytLevel.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up the card's child views once per inflated item, so bindViewHolder does not search
     * the view tree on each bind.
     */
    public class ViewHolder extends BaseRecycleViewHolderAdapter.BaseViewHolder {


        private TextView mTxtName;
        private TextView mTxtCoin;
        private ImageView img_avatar;

        private ImageView img_content;
        private View mGifImageView;

        public View mViewPlayingBg;
        public ImageView mViewPlayStateBg, mViewPlayState;
        public TextView mTxtPlayState;

        StrokeTextView mTxtLevel;
        View mFytLevel;


        public ViewHolder(View itemView) {
            super(itemView);

            mTxtName = itemView.findViewById(R.id.txt_room_name);
            mTxtCoin = itemView.findViewById(R.id.txt_price);
            img_avatar = itemView.findViewById(R.id.img_avatar);
            img_content = itemView.findViewById(R.id.img_room);
            mGifImageView = itemView.findViewById(R.id.img_gif);
            // The price field's regular typeface is set once here rather than on every bind.
            FontsUtils.setTextViewTypefaceRegular(mTxtCoin);

            mViewPlayingBg = itemView.findViewById(R.id.img_playing_bg);
            mViewPlayStateBg = itemView.findViewById(R.id.img_play_state_bg);
            mViewPlayState = itemView.findViewById(R.id.img_play_state);
            mTxtPlayState = itemView.findViewById(R.id.txt_play_state);


            mTxtLevel = itemView.findViewById(R.id.txtLevel);
            mFytLevel = itemView.findViewById(R.id.fytLevel);

        }
    }
}
