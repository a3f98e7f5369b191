/*
 * Adapts a list of items to a RecyclerView, with an optional header view placed before the data
 * rows and an optional footer view after them. Adapter positions are shifted by the header count.
 * getItemViewType, onBindViewHolder and the click callback therefore turn them into data indexes
 * before calling the subclass through getChildViewType, mOnCreateViewHolder and mOnBindViewHolder.
 * The header and footer get reserved view types and a plain holder around the stored view, and
 * they are never bound. setData, clearData and the header and footer setters all end with
 * notifyDataSetChanged.
 */
package caltetra.com.coinparty.common.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter with an optional header and footer view (used by horizontal, landscape lists).
 * Subclasses create and bind the data rows; the positions they get are data indexes.
 */
public abstract class MBaseRecyclerAdapter<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClick {
        void onItemClick(View view, int position);
    }

    /**
     * The reserved types are negative so they stay clear of getChildViewType's default of 0. A
     * subclass that returns -1001 or -1002 would have its rows handled as header or footer.
     */
    private static final int TYPE_HEADER = -1001;
    private static final int TYPE_FOOTER = -1002;

    /**
     * Data indexes into mList equal adapter positions minus headerCount(). getData returns this
     * same list, so changes made through it need a notify call.
     */
    protected List<T> mList = new ArrayList<>();
    /**
     * mContext and mInflater are filled from the parent in onCreateViewHolder, so they stay null
     * until the first holder is created.
     */
    protected Context mContext;
    protected LayoutInflater mInflater;
    protected OnItemClick mOnItemClick;
    private View mHeaderView;
    private View mFooterView;

    public abstract VH mOnCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void mOnBindViewHolder(VH holder, int position);

    /**
     * View type of the data row at position; 0 unless overridden.
     */
    public int getChildViewType(int position) {
        return 0;
    }

    /**
     * @param isClean true replaces the items, false appends them
     */
    public void setData(List<T> list, boolean isClean) {
        // Appending example: 3 items plus a list of 2 gives 5 data rows. A null list with isClean
        // true just empties the adapter.
        if (isClean) {
            mList.clear();
        }
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clearData() {
        mList.clear();
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mList;
    }

    /**
     * @return the item at data index position, or null outside the list
     */
    public T getPositionData(int position) {
        if (position < 0 || position >= mList.size()) {
            return null;
        }
        return mList.get(position);
    }

    public void setOnItemClickListener(OnItemClick onItemClick) {
        mOnItemClick = onItemClick;
    }

    public void addHeaderLandView(View view) {
        mHeaderView = detach(view);
        notifyDataSetChanged();
    }

    public void addFootLandView(View view) {
        mFooterView = detach(view);
        notifyDataSetChanged();
    }

    /**
     * A view can have only one parent, and adding a view that still has one throws. Removing it
     * here lets it be used as a row item.
     */
    private static View detach(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
        return view;
    }

    private int headerCount() {
        return mHeaderView == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // Example: a header, 4 items and a footer give 6 positions. Position 0 is the header, 1 to
        // 4 are data indexes 0 to 3, and 5 is the footer.
        return headerCount() + mList.size() + (mFooterView == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) {
            return TYPE_HEADER;
        }
        // getItemCount counts at most one view past the data rows, so any position beyond them is
        // the footer.
        if (position >= headerCount() + mList.size()) {
            return TYPE_FOOTER;
        }
        return getChildViewType(position - headerCount());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mInflater = LayoutInflater.from(mContext);
        if (viewType == TYPE_HEADER) {
            // The view is detached again because it may still sit inside an earlier holder's item
            // when holders are recreated.
            return new RecyclerView.ViewHolder(detach(mHeaderView)) {
            };
        }
        if (viewType == TYPE_FOOTER) {
            return new RecyclerView.ViewHolder(detach(mFooterView)) {
            };
        }
        return mOnCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = holder.getItemViewType();
        // Header and footer views are filled by whoever supplied them, so there is nothing to
        // bind.
        if (type == TYPE_HEADER || type == TYPE_FOOTER) {
            return;
        }
        // With a header present, adapter position 3 becomes data index 2.
        final int dataPosition = position - headerCount();
        if (mOnItemClick != null) {
            // The index is the one captured at this bind. The inner null check covers a callback
            // that is cleared after binding.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClick != null) {
                        mOnItemClick.onItemClick(v, dataPosition);
                    }
                }
            });
        }
        // This cast is unchecked, so mOnCreateViewHolder must return a VH for every data row type.
        mOnBindViewHolder((VH) holder, dataPosition);
    }
}
