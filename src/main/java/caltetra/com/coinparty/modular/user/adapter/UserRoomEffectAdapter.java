/*
 * Lists room entry effects, one row per UserEffectBean, and marks the row whose level equals
 * chooseLevel. chooseLevel starts from the stored user info's room effect level. An enabled effect
 * plays its animation for that level, with the level's name as the tip. A disabled effect shows
 * the level's static picture under a shade, stops the animation, and adds the unavailable text to
 * the tip. setChooseLevel only stores the new value, so rows show it the next time they are bound.
 */
package caltetra.com.coinparty.modular.user.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.base.BaseAdapter;
import caltetra.com.coinparty.common.utils.ViewHelper;
import caltetra.com.coinparty.databinding.ItemUserRoomEffectBinding;
import caltetra.com.coinparty.modular.grabdoll.view.RoomAnimView;
import caltetra.com.coinparty.modular.user.bean.UserEffectBean;
import caltetra.com.coinparty.modular.user.utils.UserUtils;
import caltetra.com.coinparty.utils.GameAppUtils;

/**
 * 用户房间特效 Adapter
 */
public class UserRoomEffectAdapter extends BaseAdapter<ItemUserRoomEffectBinding, UserEffectBean> {

    int curUserLevel = UserUtils.getUserLevel(GameAppUtils.getInstance());
    /**
     * Initial selection is taken from the user info when the adapter is created.
     */
    int chooseLevel = GameAppUtils.getUserInfo().effectLevelRoom;
    String userName = UserUtils.getNickName(GameAppUtils.getInstance());

    @Override
    protected ItemUserRoomEffectBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return ItemUserRoomEffectBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void bindViewHolder(int position, ViewHolder holder, UserEffectBean item) {
        int level = item.level;
        if (chooseLevel == level) {
            holder.binding.ivSelect.setVisibility(View.VISIBLE);
        } else {
            holder.binding.ivSelect.setVisibility(View.GONE);
        }


        // effectSwitch 1 means enabled. The plain level name is shown, and the static picture and
        // shade are hidden so the animation is visible.
        if (item.effectSwitch == 1) {
            holder.binding.tvUserInTip.setText(RoomAnimView.getNewYearName(level));
            holder.binding.viewShadow.setVisibility(View.GONE);
            holder.binding.ivShowPic.setVisibility(View.GONE);
            // Playback starts only when the view is not already running this level, so rebinding a
            // row does not restart its animation; a recycled row stops another level's effect first.
            if (!holder.binding.lottieShow.isRunning() || !Integer.valueOf(level).equals(holder.binding.lottieShow.getTag())) {
                holder.binding.lottieShow.stopPlay();
                // The tag records which level this view is playing, for the check above on the
                // next bind.
                holder.binding.lottieShow.setTag(level);
                holder.binding.lottieShow.setLoop(Integer.MAX_VALUE);
                holder.binding.lottieShow.startPlayUrl(level);
            }
        } else {
            // The disabled tip is the level name, a single space, then the unavailable string. For
            // example, a name "X" gives "X " followed by that string.
            holder.binding.tvUserInTip.setText(RoomAnimView.getNewYearName(level) + " " + context.getString(R.string.user_effect_unable));
            holder.binding.viewShadow.setVisibility(View.VISIBLE);
            holder.binding.ivShowPic.setVisibility(View.VISIBLE);
            ViewHelper.display(RoomAnimView.getNewYearPic(level), holder.binding.ivShowPic, -1);
            // Stopping here keeps a recycled row that last played an enabled level from animating
            // behind the static picture.
            holder.binding.lottieShow.stopPlay();
        }
    }

    public void setChooseLevel(int level) {
        // Does not refresh any rows, unlike the head effect adapter. The caller must trigger a
        // rebind for the mark to move.
        this.chooseLevel = level;
    }

    public int getChooseLevel() {
        return chooseLevel;
    }
}
