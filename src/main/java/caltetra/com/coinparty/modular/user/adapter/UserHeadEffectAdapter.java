/*
 * Shows one row per UserEffectBean, each with the user's portrait drawn at that row's effect level
 * and the level's name. A select mark goes on the row whose level equals chooseLevel, and a shade
 * covers rows whose effect is switched off. chooseLevel starts from the stored user info's
 * portrait effect level. setChooseLevel replaces it and rebinds every row, so the mark moves to
 * the new match.
 */
package caltetra.com.coinparty.modular.user.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import caltetra.com.coinparty.base.BaseAdapter;
import caltetra.com.coinparty.databinding.ItemUserHeadEffectBinding;
import caltetra.com.coinparty.modular.user.bean.UserEffectBean;
import caltetra.com.coinparty.modular.user.utils.UserUtils;
import caltetra.com.coinparty.utils.GameAppUtils;
import caltetra.com.coinparty.weight.AvatarImageView;

/**
 * 用户头像特效 Adapter
 */
public class UserHeadEffectAdapter extends BaseAdapter<ItemUserHeadEffectBinding, UserEffectBean> {

    int curUserLevel = UserUtils.getUserLevel(GameAppUtils.getInstance());
    /**
     * Read once when the adapter is constructed, so later changes to the stored user info are not
     * seen here unless setChooseLevel is called.
     */
    int chooseLevel = GameAppUtils.getUserInfo().effectLevelPortrait;

    @Override
    protected ItemUserHeadEffectBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return ItemUserHeadEffectBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void bindViewHolder(int position, ViewHolder holder, UserEffectBean item) {
        int level = item.level;
        holder.binding.flPicHeader.setImage(UserUtils.getPortrait(context), level);
        holder.binding.tvLevel.setText(AvatarImageView.getNewYearName(level));

        // Level is compared by value, so if several items share a level, each of them shows the
        // mark.
        if (chooseLevel == level) {
            holder.binding.ivSelect.setVisibility(View.VISIBLE);
        } else {
            holder.binding.ivSelect.setVisibility(View.GONE);
        }

        // Only an effectSwitch of exactly 1 removes the shade; 0 or any other value leaves the row
        // shaded.
        if (item.effectSwitch == 1) {
            holder.binding.viewShadow.setVisibility(View.GONE);
        } else {
            holder.binding.viewShadow.setVisibility(View.VISIBLE);
        }
    }

    public void setChooseLevel(int level) {
        this.chooseLevel = level;
        // A full refresh is used because both the previously marked row and the newly marked row
        // must rebind for the mark to move.
        notifyDataSetChanged();
    }

    public int getChooseLevel() {
        return chooseLevel;
    }
}
