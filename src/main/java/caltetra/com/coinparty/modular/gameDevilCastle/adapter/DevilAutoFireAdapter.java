/*
 * Shows the auto-fire options, one DevilFireBean per grid cell. The create hook inflates
 * item_auto_fire and builds a holder, and the holder looks up the three text views once. The bind
 * hook then fills those views from the bean at the position.
 */
package caltetra.com.coinparty.modular.gameDevilCastle.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.base.MBaseRecyclerAdapter;
import caltetra.com.coinparty.common.utils.FontsUtils;
import caltetra.com.coinparty.modular.gameDevilCastle.bean.DevilFireBean;

/**
 * Grid adapter for the auto-fire options. Each cell shows the coin price, the shells and the
 * seconds the option fires for.
 */
public class DevilAutoFireAdapter extends MBaseRecyclerAdapter<DevilAutoFireAdapter.DevilAutoFireHolder, DevilFireBean> {

    @Override
    public DevilAutoFireHolder mOnCreateViewHolder(ViewGroup viewGroup, int i) {
        // The cell is inflated with attachToRoot false, so the RecyclerView attaches it itself.
        return new DevilAutoFireHolder(mInflater.inflate(R.layout.item_auto_fire, viewGroup, false));
    }

    @Override
    public void mOnBindViewHolder(DevilAutoFireHolder holder, int position) {
        DevilFireBean devilFireBean = getPositionData(position);
        holder.tv_coin_count.setText(String.valueOf(devilFireBean.amount));
        // The shell count goes through the devil_fire_num format string, not plain text.
        holder.tv_fire_count.setText(mContext.getString(R.string.devil_fire_num, devilFireBean.bullet));
        // A literal "s" follows the seconds, so 30 is shown as "30s".
        holder.tv_time.setText(devilFireBean.autoFireSeconds + "s");
    }

    /**
     * The holder is an inner class, not a static one, because it reads the adapter's mContext to
     * set the font of the price.
     */
    class DevilAutoFireHolder extends RecyclerView.ViewHolder {
        TextView tv_coin_count, tv_fire_count, tv_time;

        public DevilAutoFireHolder(@NonNull View itemView) {
            super(itemView);
            tv_coin_count = itemView.findViewById(R.id.tv_coin_count);
            tv_fire_count = itemView.findViewById(R.id.tv_fire_count);
            tv_time = itemView.findViewById(R.id.tv_time);
            // Only the coin price gets the FontsUtils typeface, with argument 0; the other two
            // views keep the layout font.
            FontsUtils.getInstance(mContext).setTextViewTypeface(tv_coin_count, 0);
        }
    }
}
