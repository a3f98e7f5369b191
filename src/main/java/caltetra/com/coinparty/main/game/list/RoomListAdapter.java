/*
 * Binds room list rows. Each DataBean sets the thumbnail, the name, the price and the play state.
 * Maintenance rooms get a cover, and push-coin rooms get a pulsing boss header and a coloured link
 * tag. The room type and level given to the constructor decide which extras apply, and they are
 * the same for every row. Holders are reused, so most optional views are explicitly shown or
 * hidden on each bind. The running boss AnimatorSet is kept on the holder so it can be cancelled
 * before a new one starts or when the row no longer needs it.
 */
package caltetra.com.coinparty.main.game.list;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;

import java.util.Arrays;
import java.util.List;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.home.MainPageInfoEntity;
import caltetra.com.coinparty.common.base.BaseRecycleViewHolderAdapter;
import caltetra.com.coinparty.common.utils.ConvertUtil;
import caltetra.com.coinparty.common.utils.FontsUtils;
import caltetra.com.coinparty.common.utils.ViewHelper;
import caltetra.com.coinparty.common.widget.StrokeTextView;
import caltetra.com.coinparty.common.widget.textview.CommonShapeTextView;
import caltetra.com.coinparty.main.home.HomeDialogUtils;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomListEntity;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

import pl.droidsonroids.gif.GifImageView;

public class RoomListAdapter extends BaseRecycleViewHolderAdapter<RoomListEntity.DataBean, RoomListAdapter.ViewHolder> {

    /**
     * Game type, compared with RoomListPresenter's TYPE_MODE constants; only TYPE_MODE_PUSH_COIN
     * enables the boss header, the link tag and the mid inside background.
     */
    private int mRoomType;
    /**
     * List level; push-coin lists at level 2 or above switch the inside background image.
     */
    private int roomLevel;
    /**
     * Fill colours for link tags. Only push-coin adapters create them; otherwise the field stays
     * null, and bind checks for that before indexing.
     */
    private String[] linkColors;

    public RoomListAdapter(int roomType, int roomLevel) {
        mRoomType = roomType;
        this.roomLevel = roomLevel;
        if (mRoomType == RoomListPresenter.TYPE_MODE_PUSH_COIN) {
            linkColors = new String[]{"#F53A61", "#EA32CF", "#FF9C00", "#CF642F", "#359FFC"};
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.item_room_list;
    }

    @Override
    protected ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void bindViewHolder(int position, ViewHolder holder, RoomListEntity.DataBean object) {

        ViewHelper.display(object.thumb, holder.mImgRoom, R.drawable.iv_room_holder);

        // Set room Name
        String showShareName;
        // shareType 1 always shows name; any other value lets ConvertUtil.NVL choose between code
        // and name.
        if(object.shareType == 1){
            showShareName = object.name;
        }else{
            showShareName = ConvertUtil.NVL(object.code, object.name);
        }
        // Admin and depot users see a "CS/" prefix when useType is "1", e.g. "A12" becomes
        // "CS/A12"; other users never see it.
        if (UserUtils.isAdmin(mContext) || UserUtils.isDepot(mContext)) {
            holder.mTxtName.setText(("1".equals(object.useType) ? "CS/" : "") + showShareName);
        } else {
            holder.mTxtName.setText(showShareName);
        }

        holder.mTxtPrice.setText(object.amount); // 币/局

        // Set play state
        if ("1".equals(object.status)) {
            // Status "1" is the playing state: dimmed background, playing badge, the player's
            // portrait, and a gif chosen by type (grab gif for TYPE_MODE_WAWA, push gif
            // otherwise).
            holder.mViewPlayingBg.setVisibility(View.VISIBLE);
            holder.mViewPlayState.setImageResource(R.drawable.play_state_playing);
            holder.mTxtPlayState.setText(R.string.play_state_ing);
            holder.mViewPlayStateBg.setImageResource(R.drawable.play_state_playing_bg);
            holder.mImgAvatar.setVisibility(View.VISIBLE);
            ViewHelper.display(object.portrait, holder.mImgAvatar, R.drawable.holder_avatar);
            holder.mGifImageView.setVisibility(View.VISIBLE);
            holder.mGifImageView.setImageResource(mRoomType == RoomListPresenter.TYPE_MODE_WAWA ? R.drawable.home_content_gif_grab : R.drawable.home_content_gif_push);
        } else {
            // Any other status resets the row to the free look and hides avatar and gif, undoing
            // what a reused holder showed while it was playing.
            holder.mGifImageView.setVisibility(View.GONE);
            holder.mImgAvatar.setVisibility(View.GONE);
            holder.mViewPlayingBg.setVisibility(View.GONE);
            holder.mViewPlayingBg.setVisibility(View.GONE);
            holder.mViewPlayState.setImageResource(R.drawable.play_state_normal);
            holder.mTxtPlayState.setText(R.string.play_state_free);
            holder.mViewPlayStateBg.setImageResource(R.drawable.play_state_normal_bg);
        }

        // Set in maintenance
        if ("2".equals(object.status)) {
            // A status "2" row has already gone through the non-playing branch above. Here it only
            // adds the maintenance cover and hides the boss header and link tag.
            holder.mViewInMaintenance.setVisibility(View.VISIBLE);
            holder.iv_boss_charter_header.setVisibility(View.GONE);
            holder.stv_push_link.setVisibility(View.GONE);
            // Stops any boss pulse left on this reused holder from an earlier bind.
            cancelBossAnimator(holder);
        } else {
            holder.mViewInMaintenance.setVisibility(View.GONE);
            // Set Boss Charter
            if (mRoomType == RoomListPresenter.TYPE_MODE_PUSH_COIN) {
                // 如果有boss头像，添加动态的头像到右上角
                JSONArray portraits = object.portraits;
                // Boss portraits take over the avatar and gif set above, so a push-coin room with
                // portraits shows them even when its status is not playing.
                if (portraits != null && portraits.size() > 0) {
                    holder.iv_boss_charter_header.setVisibility(View.VISIBLE);
                    // Copies the fastjson array into a list; only element 0 is displayed.
                    List<Object> objects = Arrays.asList(portraits.toArray());
                    // 用第一个作为显示目标；
                    holder.mImgAvatar.setVisibility(View.VISIBLE);
                    ViewHelper.display(objects.get(0), holder.mImgAvatar, R.drawable.holder_avatar);
                    holder.mGifImageView.setVisibility(View.VISIBLE);
                    holder.mGifImageView.setImageResource(R.drawable.home_content_gif_push);
                    // 动画效果
                    ObjectAnimator animatorX = ObjectAnimator.ofFloat(holder.iv_boss_charter_header, "scaleX", 1f, 1.2f, 1f);
                    ObjectAnimator animatorY = ObjectAnimator.ofFloat(holder.iv_boss_charter_header, "scaleY", 1f, 1.2f, 1f);

                    // Each header pulse scales 1 → 1.2 → 1 over 1000 ms and repeats forever. A new
                    // AnimatorSet is started on every bind that reaches this point, after the
                    // holder's earlier one is cancelled.
                    animatorX.setDuration(1000);
                    animatorY.setDuration(1000);

                    animatorX.setRepeatCount(ObjectAnimator.INFINITE);
                    animatorY.setRepeatCount(ObjectAnimator.INFINITE);

                    // 组合动画
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(animatorX, animatorY);
                    // Cancelling right before start means a holder never runs two pulse sets at
                    // once; the new set is then stored for the next cancel.
                    cancelBossAnimator(holder);
                    animatorSet.start();
                    holder.mBossAnimator = animatorSet;
                } else {
                    // No portraits: hide the header and stop its pulse, since the holder may have
                    // been animating for another room.
                    holder.iv_boss_charter_header.setVisibility(View.GONE);
                    cancelBossAnimator(holder);
                }

                // Colour cycles through the five entries by label: label 1 → index 0, label 5 →
                // index 4, label 6 → (6 − 1) % 5 = 0. A label of 0 or less hides the tag.
                if (object.linkMachineLabel > 0 && linkColors != null) {
                    holder.stv_push_link.setVisibility(View.VISIBLE);
                    holder.stv_push_link.setFillColor(linkColors[(object.linkMachineLabel - 1) % linkColors.length]);
                    // Tag text is a formatted string resource with the label number as its
                    // argument.
                    holder.stv_push_link.setText(mContext.getString(R.string.push_link_tag, object.linkMachineLabel));
                } else {
                    holder.stv_push_link.setVisibility(View.GONE);
                }
            }
        }

        // Only switches to the mid image and never resets it; type and level are fixed per
        // adapter, so every row meets the same condition.
        if (mRoomType == RoomListPresenter.TYPE_MODE_PUSH_COIN && roomLevel >= 2) {
            holder.iv_room_list_inside.setImageResource(R.drawable.bg_room_list_inside_mid);
        }

        // 房间列表等级限制提示，高亮等级文字
        MainPageInfoEntity.DataBean mMainInfoEntity = HomeDialogUtils.mMainInfoEntity;
        // The level tip shows only when the shared main page data exists, its tip switch is 1 and
        // the room's userLevel is positive.
        if (mMainInfoEntity != null && mMainInfoEntity.playLevelUpTipsSwitch == 1 && object.userLevel > 0){
            holder.mFytLevel.setVisibility(View.VISIBLE);
            String playLevel = mContext.getString(R.string.push_level_room_list_limit_input , object.userLevel);
            String levelSpecl = "V" + object.userLevel;
            // Locates "V" plus the level inside the formatted text, e.g. level 3 finds "V3", and
            // colours just those characters.
            int start = playLevel.indexOf(levelSpecl);
            SpannableString spannableString = new SpannableString(playLevel);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FAE057")), start, start + levelSpecl.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.mTxtLevel.setSpannableText(spannableString);
        }else {
            holder.mFytLevel.setVisibility(View.GONE);
        }

    }

    /**
     * Cancels and drops the holder's pulse set; does nothing when none is stored, so every bind
     * path can call it.
     */
    private void cancelBossAnimator(ViewHolder holder) {
        if (holder.mBossAnimator != null) {
            holder.mBossAnimator.cancel();
            holder.mBossAnimator = null;
        }
    }

    /**
     * Holds the child views looked up once per inflated row, plus the pulse set currently running
     * on that row.
     */
    public class ViewHolder extends BaseRecycleViewHolderAdapter.BaseViewHolder {

        private TextView mTxtName;
        private TextView mTxtPrice;
        private ImageView mImgRoom;
        public ImageView mViewPlayStateBg;
        public ImageView mViewPlayState;
        public TextView mTxtPlayState;
        public View mViewPlayingBg;
        private ImageView mImgAvatar;
        private View mViewInMaintenance;
        private GifImageView mGifImageView;
        private View iv_boss_charter_header;
        private ImageView iv_room_list_inside;
        private CommonShapeTextView stv_push_link;
        StrokeTextView mTxtLevel;
        View mFytLevel;
        /**
         * Running boss pulse for this row, or null; owned by the holder so a later bind can cancel
         * it.
         */
        private AnimatorSet mBossAnimator;

        public ViewHolder(View itemView) {
            super(itemView);
            // Find views
            mTxtName = (TextView) itemView.findViewById(R.id.txt_room_name);
            mTxtPrice = (TextView) itemView.findViewById(R.id.txt_price);
            // The price typeface is set once per holder here, not on every bind; the link tag
            // below is handled the same way.
            FontsUtils.getInstance(ApplicationEntrance.getInstance()).setTextViewTypeface(mTxtPrice, 2);
            mImgRoom = (ImageView) itemView.findViewById(R.id.img_room);
            mImgAvatar = (ImageView) itemView.findViewById(R.id.img_avatar);
            mViewInMaintenance = itemView.findViewById(R.id.img_in_maintenance);
            mGifImageView = (GifImageView) itemView.findViewById(R.id.img_gif);
            iv_boss_charter_header = itemView.findViewById(R.id.iv_boss_charter_header);
            iv_room_list_inside = (ImageView) itemView.findViewById(R.id.iv_room_list_inside);
            stv_push_link = (CommonShapeTextView) itemView.findViewById(R.id.stv_push_link);
            FontsUtils.getInstance(ApplicationEntrance.getInstance()).setTextViewTypeface(stv_push_link, 2);

            mViewPlayingBg = itemView.findViewById(R.id.img_playing_bg);
            mViewPlayStateBg = (ImageView) itemView.findViewById(R.id.img_play_state_bg);
            mViewPlayState = (ImageView) itemView.findViewById(R.id.img_play_state);
            mTxtPlayState = (TextView) itemView.findViewById(R.id.txt_play_state);
            mTxtLevel = (StrokeTextView) itemView.findViewById(R.id.txtLevel);
            mFytLevel = itemView.findViewById(R.id.fytLevel);
        }
    }
}
