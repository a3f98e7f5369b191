/*
 * Pull-to-refresh header for the SmartRefreshLayout library, holding one centred 60 dp image of a
 * frame animation. The LayoutParams here are RelativeLayout's, as addRule shows. The refresh
 * layout drives it: onStartAnimator starts the frames when refreshing begins, onFinish stops them,
 * and setPrimaryColors sets the background from the first colour.
 */
package caltetra.com.coinparty.common.widget.smartrf;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

import caltetra.com.coinparty.R;

/**
 * Pull-to-refresh header on a transparent background: a cat that runs its frame animation while
 * refreshing. setPrimaryColors gives the background colour.
 */
public class TransparentCatHeader extends SimpleComponent implements RefreshHeader {

    private final ImageView mImgCat;

    public TransparentCatHeader(Context context) {
        this(context, null);
    }

    public TransparentCatHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        // Translate: the header slides down with the content as it is pulled.
        mSpinnerStyle = SpinnerStyle.Translate;
        // 60 dp in pixels, used both as the header's minimum height and as the image's width and
        // height.
        int size = Math.round(60 * context.getResources().getDisplayMetrics().density);
        setMinimumHeight(size);
        mImgCat = new ImageView(context);
        mImgCat.setImageResource(R.drawable.trans_cat_frame_anim_drawable);
        LayoutParams params = new LayoutParams(size, size);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(mImgCat, params);
    }

    @Override
    public void setPrimaryColors(int... colors) {
        // An empty colour list leaves the background unchanged; only the first colour is used.
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        Drawable drawable = mImgCat.getDrawable();
        // The instanceof check leaves a non-animated image untouched instead of failing.
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        Drawable drawable = mImgCat.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).stop();
        }
        // The returned 0 asks for no delay before the header closes.
        return 0;
    }
}
