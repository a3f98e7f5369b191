/*
 * Drives a row of page indicators with one Boolean per page, where each item view's selected state
 * mirrors its Boolean. selected moves the single true entry to a new position and refreshes only
 * the rows that changed.
 */
package caltetra.com.coinparty.main.home.dialog.activity;

import android.view.View;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.base.BaseRecycleViewHolderAdapter;

public class ActivityDialogIndicatorAdapter extends BaseRecycleViewHolderAdapter<Boolean, ActivityDialogIndicatorAdapter.ViewHolder> {
    @Override
    protected int getLayout() {
        return R.layout.item_activity_dialog_indicator;
    }

    @Override
    protected ViewHolder createViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected void bindViewHolder(int position, ViewHolder holder, Boolean data) {
        holder.mView.setSelected(data);
    }

    public void selected(int pos) {
        int p = -1;
        // Scans the whole list; if several entries are true, p ends at the last one.
        for (int i = 0; i < mList.size(); i++) {
            Boolean b = mList.get(i);
            if (b) p = i;
        }

        // Selecting the page that is already selected returns without rebinding anything.
        if (p != -1 && p == pos) return;

        if (p != -1) {
            mList.set(p, false);
            notifyItemChanged(p);
        }

        // pos must be a valid index; when no entry was true, only this row is set and refreshed.
        mList.set(pos, true);
        notifyItemChanged(pos);
    }

    public class ViewHolder extends BaseRecycleViewHolderAdapter.BaseViewHolder {

        private View mView;

        public ViewHolder(View itemView) {
            super(itemView);
            mView = itemView.findViewById(R.id.fyt);
        }
    }
}
