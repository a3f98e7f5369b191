package caltetra.com.coinparty.weight;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.utils.ViewHelper;
import caltetra.com.coinparty.databinding.WeightAvatarBinding;
import caltetra.com.coinparty.modular.grabdoll.view.RoomAnimView;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

/**
 * A user's round avatar (weight_avatar) with what the user's level and head effect add to it:
 * above level 5 a level ring around the avatar, and over it a decoration picture, either the one
 * set by setDecorationUrl or the frame of a festive head effect.
 */
public class AvatarImageView extends FrameLayout {

    private final WeightAvatarBinding mBinding;
    private String mDecorationUrl;

    public AvatarImageView(@NonNull Context context) {
        this(context, null);
    }

    public AvatarImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvatarImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = WeightAvatarBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.gifAvatar.setVisibility(GONE);
        mBinding.imgDecoration.setVisibility(GONE);
    }

    /**
     * Name of a festive head effect level, as the room entry effects name it.
     */
    public static String getNewYearName(int level) {
        return RoomAnimView.getNewYearName(level);
    }

    public void setImage(String url) {
        setImage(url, 0, 0);
    }

    /**
     * The level serves as both user level and effect level, as in the head effect list.
     */
    public void setImage(String url, int level) {
        setImage(url, level, level);
    }

    public void setImage(String url, int level, int effectLevel) {
        ViewHelper.display(url, mBinding.imgAvatar, R.drawable.holder_avatar);
        showLevel(level, effectLevel);
    }

    public void setImage(@DrawableRes int resId, int level, int effectLevel) {
        mBinding.imgAvatar.setImageResource(resId);
        showLevel(level, effectLevel);
    }

    /**
     * A decoration picture shown over the avatar in place of any head effect frame; empty
     * removes it.
     */
    public void setDecorationUrl(String url) {
        mDecorationUrl = url;
        if (!TextUtils.isEmpty(url)) {
            mBinding.imgDecoration.setVisibility(VISIBLE);
            ViewHelper.display(url, mBinding.imgDecoration, -1);
        } else {
            mBinding.imgDecoration.setVisibility(GONE);
        }
    }

    /**
     * Level ring: levels above 5 get a 2dp ring in the level's colours, lower levels none.
     */
    public void updateBackGround(int level) {
        if (level > 5) {
            int padding = Math.round(2 * getResources().getDisplayMetrics().density);
            mBinding.imgAvatar.setPadding(padding, padding, padding, padding);
            mBinding.imgAvatar.setBackground(ContextCompat.getDrawable(getContext(), UserUtils.getUserHeaderBg(level)));
        } else {
            mBinding.imgAvatar.setPadding(0, 0, 0, 0);
            mBinding.imgAvatar.setBackground(null);
        }
    }

    private void showLevel(int level, int effectLevel) {
        updateBackGround(level);
        if (!TextUtils.isEmpty(mDecorationUrl)) {
            return;
        }
        if (RoomAnimView.isSupportNewYear(effectLevel)) {
            mBinding.imgDecoration.setVisibility(VISIBLE);
            ViewHelper.display(RoomAnimView.getNewYearPic(effectLevel), mBinding.imgDecoration, -1);
        } else {
            mBinding.imgDecoration.setVisibility(GONE);
        }
    }
}
