/*
 * Inflates getLayout() for each row, leaves binding to bindView with the row's item and wires a
 * row click to an optional listener; reFreshData replaces mList as a whole.
 */
package caltetra.com.coinparty.common.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import caltetra.com.coinparty.common.listener.OnItemClickListener;

/**
 * List adapter for rows that bind straight onto their inflated view.
 */
public abstract class BaseRecycleAdapter<T> extends RecyclerView.Adapter<BaseRecycleAdapter.ViewHolder> {

    /**
     * The adapter's own list; reFreshData copies the caller's items into it.
     */
    protected List<T> mList = new ArrayList<>();
    protected OnItemClickListener<T> mOnItemClickListener;

    @LayoutRes
    protected abstract int getLayout();

    protected abstract void bindView(int position, View convertView, T data);

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayout(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final T data = mList.get(position);
        bindView(position, holder.itemView, data);
        // Each bind sets a new click listener that reports the item bound now. The listener field
        // is read at click time, so a listener set later still fires.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is read at click time and can be RecyclerView.NO_POSITION (-1)
                    // when the row has left the adapter.
                    mOnItemClickListener.onItemClick(data, v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Replaces the items; null clears them.
     */
    public void reFreshData(List<T> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
