/*
 * Fills a list of BadgeItemBean into square image cells, one badge picture per cell. The icon and
 * the background image in each cell both get the side length passed to the constructor.
 */
package caltetra.com.coinparty.modular.user.badge;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.badge.BadgeItemBean;
import caltetra.com.coinparty.common.base.BaseRecycleViewHolderAdapter;
import caltetra.com.coinparty.common.utils.ViewHelper;

/**
 * 分享勋章列表
 */
public class BadgeShareAdapter extends BaseRecycleViewHolderAdapter<BadgeItemBean, BadgeShareAdapter.ViewHolder> {

    /**
     * Side length in pixels, used as both the width and height of both images in every cell. It is
     * set once at construction.
     */
    private int mSize;

    public BadgeShareAdapter(int size){
        this.mSize = size;
    }

    @Override
    protected int getLayout() {
        return R.layout.item_badge_share;
    }

    @Override
    protected ViewHolder createViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    protected void bindViewHolder(int position, ViewHolder holder, BadgeItemBean item) {
        // Only the icon is bound for each item, so the background image keeps what the layout
        // gives it.
        ViewHelper.display(item.pic, holder.iv, R.drawable.iv_room_holder);
    }

    /**
     * This is an inner (non-static) class so that it can read the enclosing adapter's mSize while
     * it builds each cell.
     */
    class ViewHolder extends BaseViewHolder{
        ImageView iv,ivBG;

        public ViewHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
            ivBG = itemView.findViewById(R.id.iv_bg);
            // These LayoutParams objects are changed in place while the holder is created, before
            // the row is laid out. With a size of 120, both images become 120x120.
            ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
            layoutParams.width = mSize;
            layoutParams.height = mSize;
            layoutParams = ivBG.getLayoutParams();
            layoutParams.width = mSize;
            layoutParams.height = mSize;
        }
    }

}
