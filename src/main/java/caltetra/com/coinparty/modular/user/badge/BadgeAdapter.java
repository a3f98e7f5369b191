/*
 * Outer list adapter: each BadgeWrapBean becomes a row with a title and a nested three-column grid
 * of its sub-items, drawn by a BadgeItemAdapter. A click inside a nested grid is passed up to
 * OnClickBadgeListener as a group position plus the item position within that grid, which the
 * activity uses to locate the clicked sub-item.
 */
package caltetra.com.coinparty.modular.user.badge;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.badge.BadgeWrapBean;
import caltetra.com.coinparty.common.base.BaseRecycleViewHolderAdapter;

public class BadgeAdapter extends BaseRecycleViewHolderAdapter<BadgeWrapBean, BadgeAdapter.ViewHolder> {
    @Override
    protected int getLayout() {
        return R.layout.item_badge_wrap;
    }

    @Override
    protected ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindViewHolder(int position, ViewHolder holder, BadgeWrapBean item) {
        BadgeItemAdapter adapter;
        // A recycled holder keeps the inner adapter it already has. A new one is created only the
        // first time a holder is bound.
        if (holder.mRecyclerView.getAdapter() instanceof BadgeItemAdapter) {
            adapter = (BadgeItemAdapter) holder.mRecyclerView.getAdapter();
        } else {
            adapter = new BadgeItemAdapter();
            holder.mRecyclerView.setAdapter(adapter);
        }
        holder.mTvTitle.setText(item.titleRes);
        adapter.setData(item.subItemBeans);
        // The click listener is replaced on every bind. The group is read with
        // getBindingAdapterPosition when the click happens, not from the position passed to bind,
        // so it matches the row's current place in the list.
        adapter.setBaseOnItemClickListener(itemPosition -> {
            if (mOnClickBadgeListener != null) {
                mOnClickBadgeListener.onClick(holder.getBindingAdapterPosition(), itemPosition);
            }
        });
    }

    private OnClickBadgeListener mOnClickBadgeListener;

    public interface OnClickBadgeListener {
        void onClick(int groupPosition, int itemPosition);
    }

    public void setOnClickBadgeListener(OnClickBadgeListener onClickBadgeListener) {
        this.mOnClickBadgeListener = onClickBadgeListener;
    }

    public class ViewHolder extends BaseViewHolder {
        TextView mTvTitle;
        RecyclerView mRecyclerView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.txt_title);
            mRecyclerView = itemView.findViewById(R.id.rv);
            // Nested scrolling is off, so the inner grid does not scroll on its own and the outer
            // list handles all scrolling.
            mRecyclerView.setNestedScrollingEnabled(false);
            mRecyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
        }
    }
}
