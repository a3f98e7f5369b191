/*
 * Shows a grid of fire-power purchase options, one DevilFireBean per cell. Each cell shows the
 * coin price, a localized bullet-count line in which the number is styled through FontsUtils, and
 * an image tier chosen from the bullet count. The holder finds its views once and sets the
 * coin-count typeface at creation, so binding only sets text and the image. The holder is an inner
 * class so it can reach the adapter's mContext.
 */
package caltetra.com.coinparty.modular.gameDevilCastle.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.base.MBaseRecyclerAdapter;
import caltetra.com.coinparty.common.utils.FontsUtils;
import caltetra.com.coinparty.modular.gameDevilCastle.bean.DevilFireBean;

public class DevilBuyShellAdapter extends MBaseRecyclerAdapter<DevilBuyShellAdapter.DevilBuyShellHolder, DevilFireBean> {

    @Override
    public DevilBuyShellHolder mOnCreateViewHolder(ViewGroup viewGroup, int i) {
        return new DevilBuyShellHolder(mInflater.inflate(R.layout.item_buy_shell, viewGroup, false));
    }

    @Override
    public void mOnBindViewHolder(DevilBuyShellHolder coinBuyHolder, int position) {
        // The number is styled on its own: the formatted string, the bullet value as text and size
        // 16 are passed together to FontsUtils.
        DevilFireBean devilFireBean = getPositionData(position);
        coinBuyHolder.tv_coin_count.setText(String.valueOf(devilFireBean.amount));
        String bullet = mContext.getString(R.string.devil_fire_num, devilFireBean.bullet);
        FontsUtils.getInstance(mContext).setTextViewTypeface(coinBuyHolder.tv_fire_count, bullet, String.valueOf(devilFireBean.bullet), 16);
        // Binding sets the image on every call, so a recycled cell never keeps the tier image of
        // an earlier item.
        coinBuyHolder.iv_fire.setImageDrawable(ContextCompat.getDrawable(mContext, getFireImage(devilFireBean.bullet)));
    }

    /**
     * Picks by threshold, checking the highest first: 150000 gives devil_fire3, 10000 to 99999
     * gives devil_fire2, and anything lower, including 0 or negative, gives devil_fire1.
     */
    private int getFireImage(int bullet) {
        if (bullet >= 100_000) {
            return R.drawable.devil_fire3;
        } else if (bullet >= 10_000) {
            return R.drawable.devil_fire2;
        }
        return R.drawable.devil_fire1;
    }

    class DevilBuyShellHolder extends RecyclerView.ViewHolder {
        TextView tv_fire_count, tv_coin_count;
        ImageView iv_fire;

        public DevilBuyShellHolder(@NonNull View itemView) {
            super(itemView);
            tv_fire_count = itemView.findViewById(R.id.tv_fire_count);
            tv_coin_count = itemView.findViewById(R.id.tv_coin_count);
            iv_fire = itemView.findViewById(R.id.iv_fire);
            // Applied once per holder, not per bind, since a recycled holder keeps its typeface.
            FontsUtils.getInstance(mContext).setTextViewTypeface(tv_coin_count, 0);
        }
    }
}
