/*
 * Shows a user avatar with an optional decoration image layered over it in one FrameLayout, both
 * inflated from weight_decoration_avatar in init. setUrl loads both images and records whether a
 * decoration is shown, and isHasDecorationAvatar reports that. reset returns the view to the
 * holder_avatar drawable with no decoration and no level background. setHighLevelBG and
 * resetHighLevelBG add and remove a level-dependent background drawn behind the avatar through
 * padding.
 */
package caltetra.com.coinparty.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.common.utils.ViewHelper;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

public class DecorationAvatarImageView extends FrameLayout {

    private Context mContext;

    private ImageView mImgAvatar;
    private ImageView mImgDecoration;

    /**
     * Avatar edge length in pixels, read from dai_avatar_size. -1 means the attribute was absent,
     * and the inflated layout's own size is kept.
     */
    private int mAvatarSize = -1;
    /**
     * Tracks the decoration's visibility. Only setUrl with a non-empty decoration sets it true;
     * setUrl with null or empty text and reset set it false.
     */
    private boolean hasDecorationAvatar = false;

    public DecorationAvatarImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public DecorationAvatarImageView(@NonNull Context context) {
        this(context,null);
    }

    public DecorationAvatarImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.weight_decoration_avatar, this);

        mImgAvatar = findViewById(R.id.base_img_avatar);
        mImgDecoration = findViewById(R.id.base_img_decoration);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DecorationAvatarImageView);
            mAvatarSize = typedArray.getDimensionPixelSize(R.styleable.DecorationAvatarImageView_dai_avatar_size, -1);
            typedArray.recycle();
        }
        // Width and height are written into the inflated avatar's existing params before the first
        // layout pass. This makes the avatar a square, e.g. 48 x 48 for a 48px attribute.
        if (mAvatarSize != -1) {
            ViewGroup.LayoutParams layoutParams = mImgAvatar.getLayoutParams();
            layoutParams.width = layoutParams.height = mAvatarSize;
        }
    }

    public boolean isHasDecorationAvatar() {
        return hasDecorationAvatar;
    }

    public void setUrl(String avatar, String decoration) {
        ViewHelper.display(avatar,mImgAvatar, R.drawable.holder_avatar);
        if (!TextUtils.isEmpty(decoration)) {
            hasDecorationAvatar = true;
            mImgDecoration.setVisibility(VISIBLE);
            ViewHelper.display(decoration,mImgDecoration,-1);
        } else {
            hasDecorationAvatar = false;
            mImgDecoration.setVisibility(GONE);
        }

    }

    public void reset() {
        hasDecorationAvatar = false;
        mImgAvatar.setImageResource(R.drawable.holder_avatar);
        mImgDecoration.setVisibility(GONE);
        resetHighLevelBG();
    }

    public void resetHighLevelBG() {
        mImgAvatar.setPadding(0,0,0,0);
        mImgAvatar.setBackground(null);
    }

    /**
     * Pads the avatar by 2dp on every side, converted by DensityUtils, so the drawable from
     * UserUtils.getUserHeaderBg(level) shows as a border around the image. resetHighLevelBG clears
     * both the padding and the background.
     */
    public void setHighLevelBG(int level) {
        int pading = DensityUtils.dp2px(2);
        mImgAvatar.setPadding(pading,pading,pading,pading);
        mImgAvatar.setBackground(ContextCompat.getDrawable(mContext, UserUtils.getUserHeaderBg(level)));
    }
}
