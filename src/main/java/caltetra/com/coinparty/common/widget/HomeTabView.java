/*
 * A home tab button inflated from weight_home_tab. Its icon, set from the tab_icon attribute, sits
 * in a GifImageView, so it may be animated. An unread dot and a settlement badge are switched on
 * and off by the two setters.
 */
package caltetra.com.coinparty.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import caltetra.com.coinparty.R;

import pl.droidsonroids.gif.GifImageView;

public class HomeTabView extends FrameLayout {
    private GifImageView mImg;
    private View mViewUnread;
    private View mViewTab;
    private View mViewSettlement;

    public HomeTabView(@NonNull Context context) {
        this(context,null);
    }

    public HomeTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public HomeTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.weight_home_tab, this);
        mImg = findViewById(R.id.img);
        mViewUnread = findViewById(R.id.img_unread);
        mViewTab = findViewById(R.id.fyt_tab);
        mViewSettlement = findViewById(R.id.img_settlement);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.HomeTabView);
            // The value is -1 when tab_icon is absent, and then the layout's own icon stays.
            int resourceId = typedArray.getResourceId(R.styleable.HomeTabView_tab_icon, -1);
            if (resourceId != -1) {
                mImg.setImageResource(resourceId);
            }
            typedArray.recycle();
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden dot takes no space in the frame.
     */
    public void setShowUnread(boolean show) {
        mViewUnread.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Follows the same visibility pattern as setShowUnread, for the settlement badge.
     */
    public void setSettleVisible(boolean visible){
        mViewSettlement.setVisibility(visible ? VISIBLE : GONE);
    }
}
