/*
 * Binds room list entries to an item layout and switches each row between a playing look and a
 * free look. bindViewHolder picks the look from whether the room has any player portraits. It
 * toggles two sets of avatar and GIF views so that only one set is visible. It also prefixes the
 * room name for admin or depot accounts and adds a highlighted level-limit line when the cached
 * main page info enables it. ViewHolder resolves every view once by id, so binding only sets
 * state.
 */
package caltetra.com.coinparty.main.game;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.home.MainPageInfoEntity;
import caltetra.com.coinparty.common.base.BaseRecycleViewHolderAdapter;
import caltetra.com.coinparty.common.utils.FontsUtils;
import caltetra.com.coinparty.common.utils.ViewHelper;
import caltetra.com.coinparty.common.widget.StrokeTextView;
import caltetra.com.coinparty.main.home.HomeDialogUtils;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomListEntity;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

public class HalloweenRoomListAdapter  extends BaseRecycleViewHolderAdapter<RoomListEntity.DataBean, HalloweenRoomListAdapter.ViewHolder> {

    @Override
    protected int getLayout() {
        return R.layout.item_halloween_room_list;
    }

    @Override
    protected ViewHolder createViewHolder(View v) {
        return new ViewHolder(v);
    }


    @Override
    protected void bindViewHolder(int position, ViewHolder holder, RoomListEntity.DataBean model) {
        //管理员或仓库账号：CS房间名称前加CS/
        if (UserUtils.isAdmin(mContext) || UserUtils.isDepot(mContext)) {
            // The literal is compared first, so a null useType simply gets no prefix.
            holder.mTxtName.setText(("1".equals(model.useType) ? "CS/" : "") + model.name);
        } else {
            holder.mTxtName.setText(model.name);
        }
        holder.mTxtCoin.setText(model.amount);

        ViewHelper.display(model.thumb, holder.img_content, R.drawable.iv_room_holder);

        // A room counts as playing when its user count model has at least one portrait; a null
        // model or an empty list shows the free state.
        if (model.roomUserCountModel != null && model.roomUserCountModel.portrait.size() > 0) {
            // Both branches set every view explicitly because holders are recycled, and a view
            // left untouched would keep the state of the room bound before.
            holder.mGifImageView.setVisibility(View.GONE);
            holder.mImgUser3.setVisibility(View.GONE);
            holder.mImgUser2.setVisibility(View.GONE);
            holder.mImgUser1.setVisibility(View.GONE);
            holder.mImgUser0.setVisibility(View.GONE);

            holder.mViewPlayingBg.setVisibility(View.VISIBLE);

            holder.mViewPlayState.setImageResource(R.drawable.play_state_playing);
            holder.mTxtPlayState.setText(R.string.play_state_ing);
            holder.mViewPlayStateBg.setImageResource(R.drawable.play_state_playing_bg);

            holder.mGifImageViewBIG.setVisibility(View.VISIBLE);


            List<String> portrait = model.roomUserCountModel.portrait;
            int portraitSize = portrait.size();
            // Up to four portraits fill the big avatar slots in order, and slots past the portrait
            // count are hidden. Example: 2 portraits show slots 0 and 1 and hide 2 and 3;
            // portraits beyond four are ignored.
            for (int i = 0; i < holder.mAvatarsBig.length; i++) {
                if (portraitSize > i) {
                    holder.mAvatarsBig[i].setVisibility(View.VISIBLE);
                    ViewHelper.display(portrait.get(i), holder.mAvatarsBig[i], R.drawable.halloween_room_free);
                } else {
                    holder.mAvatarsBig[i].setVisibility(View.GONE);
                }
            }

        } else {
            holder.mViewPlayingBg.setVisibility(View.GONE);
            holder.mViewPlayState.setImageResource(R.drawable.play_state_normal);
            holder.mTxtPlayState.setText(R.string.play_state_free);
            holder.mViewPlayStateBg.setImageResource(R.drawable.play_state_normal_bg);

            // The free state shows the small GIF and all four small avatars whatever the room data
            // holds.
            holder.mGifImageView.setVisibility(View.VISIBLE);
            holder.mImgUser3.setVisibility(View.VISIBLE);
            holder.mImgUser2.setVisibility(View.VISIBLE);
            holder.mImgUser1.setVisibility(View.VISIBLE);
            holder.mImgUser0.setVisibility(View.VISIBLE);

            // Hide the large GIF and avatars that the playing state shows.
            holder.mGifImageViewBIG.setVisibility(View.GONE);
            holder.mImgUser3BIG.setVisibility(View.GONE);
            holder.mImgUser2BIG.setVisibility(View.GONE);
            holder.mImgUser1BIG.setVisibility(View.GONE);
            holder.mImgUser0BIG.setVisibility(View.GONE);

        }

        // Reads a static cache of main page info, so the level line follows whatever was stored
        // there last; while the cache is null, no row shows the line.
        MainPageInfoEntity.DataBean mainPageEntityCache = HomeDialogUtils.mMainInfoEntity;
        if (mainPageEntityCache != null && mainPageEntityCache.playLevelUpTipsSwitch == 1 && model.userLevel > 0) {
            holder.mFytLevel.setVisibility(View.VISIBLE);
            // The highlighted text is the first occurrence of "V" plus the level in the formatted
            // string, so the format resource has to contain that exact text for indexOf to find
            // it. Example: userLevel 3 highlights "V3".
            String content = mContext.getString(R.string.push_level_room_list_limit_input, model.userLevel);
            String spanlevel = "V" + model.userLevel;
            int i = content.indexOf(spanlevel);
            SpannableString spannableString = new SpannableString(content);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FAE057")),i,i+spanlevel.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.mTxtLevel.setSpannableText(spannableString);
        } else {
            holder.mFytLevel.setVisibility(View.GONE);
        }
    }


    /**
     * Holds two parallel sets of avatar and GIF views, a small set for free rooms and a big set
     * for playing rooms, plus the play state and level views.
     */
    public class ViewHolder extends BaseViewHolder {

        private TextView mTxtName;
        private TextView mTxtCoin;
        private ImageView[] mAvatars;
        private ImageView mImgUser0, mImgUser1, mImgUser2, mImgUser3;
        private View mGifImageView;
        private ImageView img_content;
        public View mViewPlayingBg;
        public ImageView mViewPlayStateBg;
        public ImageView mViewPlayState;
        public TextView mTxtPlayState;
        private ImageView mImgUser0BIG, mImgUser1BIG, mImgUser2BIG, mImgUser3BIG;
        private View mGifImageViewBIG;
        private ImageView[] mAvatarsBig;
        StrokeTextView mTxtLevel;
        View mFytLevel;

        public ViewHolder(View v) {
            super(v);

            // Layout ids count from 1 while fields count from 0, so img_avatar1 maps to mImgUser0.
            mImgUser0 = v.findViewById(R.id.img_avatar1);
            mImgUser1 = v.findViewById(R.id.img_avatar2);
            mImgUser2 = v.findViewById(R.id.img_avatar3);
            mImgUser3 = v.findViewById(R.id.img_avatar4);

            mTxtName = v.findViewById(R.id.txt_room_name);
            mTxtCoin = v.findViewById(R.id.txt_price);
            img_content = v.findViewById(R.id.img_room);
            mGifImageView = v.findViewById(R.id.img_gif);

            mAvatars = new ImageView[]{
                    mImgUser0,
                    mImgUser1,
                    mImgUser2,
                    mImgUser3
            };

            // Applies the regular typeface to the price text once at creation, so binding does not
            // repeat it.
            FontsUtils.setTextViewTypefaceRegular(mTxtCoin);

            mImgUser0BIG = v.findViewById(R.id.img_avatar1_big);
            mImgUser1BIG = v.findViewById(R.id.img_avatar2_big);
            mImgUser2BIG = v.findViewById(R.id.img_avatar3_big);
            mImgUser3BIG = v.findViewById(R.id.img_avatar4_big);
            mGifImageViewBIG = v.findViewById(R.id.img_gif_big);
            // Array order matches portrait order in bindViewHolder: index 0 gets the first
            // portrait.
            mAvatarsBig = new ImageView[]{
                    mImgUser0BIG,
                    mImgUser1BIG,
                    mImgUser2BIG,
                    mImgUser3BIG
            };

            mViewPlayingBg = v.findViewById(R.id.img_playing_bg);
            mViewPlayStateBg = v.findViewById(R.id.img_play_state_bg);
            mViewPlayState = v.findViewById(R.id.img_play_state);
            mTxtPlayState = v.findViewById(R.id.txt_play_state);

            mTxtLevel = v.findViewById(R.id.txtLevel);
            mFytLevel = v.findViewById(R.id.fytLevel);

        }
    }
}
