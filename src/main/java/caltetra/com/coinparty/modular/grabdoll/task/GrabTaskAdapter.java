/*
 * Binds grab-task progress beans into a row of doll icons joined by connector lines. The base
 * adapter inflates item_grab_task and builds a ViewHolder that looks up both image views once. It
 * then calls bindViewHolder for each row. Each row's selected flag chooses between the got and
 * plain doll image and sets the connector colour.
 */
package caltetra.com.coinparty.modular.grabdoll.task;

import android.view.View;
import android.widget.ImageView;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.base.BaseRecycleViewHolderAdapter;
import caltetra.com.coinparty.modular.grabdoll.bean.GrabTaskProgressBean;

public class GrabTaskAdapter extends BaseRecycleViewHolderAdapter<GrabTaskProgressBean, GrabTaskAdapter.ViewHolder> {
    @Override
    protected int getLayout() {
        return R.layout.item_grab_task;
    }

    @Override
    protected ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindViewHolder(int pos, ViewHolder holder, GrabTaskProgressBean data) {
        // The last row hides its connector because nothing follows it; every other row shows it
        // again, since holders are recycled.
        if (pos == getItemCount() - 1) {
            holder.mIvLine.setVisibility(View.GONE);
        } else {
            holder.mIvLine.setVisibility(View.VISIBLE);
        }

        // Both branches set both images, so a recycled holder never keeps the previous row's look.
        if (data.selected) {
            holder.mIvDoll.setImageResource(R.drawable.grab_task_doll_got);
            holder.mIvLine.setImageResource(R.color.color_FEE202);
        } else {
            holder.mIvDoll.setImageResource(R.drawable.grab_task_doll);
            holder.mIvLine.setImageResource(R.color.color_white_trans_30);
        }
    }

    public class ViewHolder extends BaseRecycleViewHolderAdapter.BaseViewHolder {
        ImageView mIvDoll;
        ImageView mIvLine;

        public ViewHolder(View itemView) {
            super(itemView);

            mIvDoll = itemView.findViewById(R.id.iv_doll);
            mIvLine = itemView.findViewById(R.id.iv_line);
        }
    }
}
