/*
 * Keeps items in mList and lets a subclass make and bind the holder. setData replaces all items,
 * addData appends and removeData drops one, each with the matching notify call so rows animate or
 * rebind. Clicks report only the position; getItem turns it back into an item, or null when out of
 * range.
 */
package caltetra.com.coinparty.common.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import caltetra.com.coinparty.ApplicationEntrance;

/**
 * List adapter whose rows inflate getLayout() and are held by a subclass of {@link BaseViewHolder}.
 * Positions are indexes into mList.
 */
public abstract class BaseRecycleViewHolderAdapter<T, VH extends BaseRecycleViewHolderAdapter.BaseViewHolder> extends RecyclerView.Adapter<VH> {

    public interface BaseOnItemClickListener {
        void onItemClick(int position);
    }

    protected List<T> mList = new ArrayList<>();
    protected Context mContext;
    protected ApplicationEntrance mApplication = ApplicationEntrance.getInstance();
    protected BaseOnItemClickListener sOnItemClickListener;

    @LayoutRes
    protected abstract int getLayout();

    protected abstract VH createViewHolder(View view);

    protected abstract void bindViewHolder(int position, VH holder, T item);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // mContext is the parent's context of the most recently created holder, so it is null
        // until the first row is made.
        mContext = parent.getContext();
        final VH holder = createViewHolder(LayoutInflater.from(mContext).inflate(getLayout(), parent, false));
        // The click listener is set once per holder and reads the position at click time, so moved
        // or rebound rows report their current index. NO_POSITION, meaning a row leaving the list,
        // is ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (sOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    sOnItemClickListener.onItemClick(position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        bindViewHolder(position, holder, mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setBaseOnItemClickListener(BaseOnItemClickListener listener) {
        sOnItemClickListener = listener;
    }

    /**
     * Replaces the items; null clears them.
     */
    public void setData(List<T> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addData(List<T> list) {
        addData(list, false);
    }

    /**
     * Appends the items. With refreshLastItem the row that was last before them is rebound too.
     */
    public void addData(List<T> list, boolean refreshLastItem) {
        if (list == null || list.isEmpty()) {
            return;
        }
        int start = mList.size();
        mList.addAll(list);
        // Example: 5 rows plus 3 new items give start 5, so row 4 is rebound and then rows 5 to 7
        // are inserted. On an empty list there is no last row to rebind.
        if (refreshLastItem && start > 0) {
            notifyItemChanged(start - 1);
        }
        notifyItemRangeInserted(start, list.size());
    }

    /**
     * Returns the live list; changes made through it send no notifications.
     */
    public List<T> getData() {
        return mList;
    }

    /**
     * @return the item at position, or null outside the list
     */
    public T getItem(int position) {
        if (position < 0 || position >= mList.size()) {
            return null;
        }
        return mList.get(position);
    }

    /**
     * Same as getItem, so it returns null when out of range.
     */
    public T getData(int position) {
        return getItem(position);
    }

    public void removeData(int position) {
        // Out-of-range positions, -1 included, are ignored.
        if (position >= 0 && position < mList.size()) {
            mList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void removeData(T item) {
        // indexOf matches by equals and takes the first match; an absent item gives -1, which the
        // bounds check turns into a no-op.
        removeData(mList.indexOf(item));
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
