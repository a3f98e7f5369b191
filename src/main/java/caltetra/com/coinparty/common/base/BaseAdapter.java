/*
 * RecyclerView adapter base that lays positions out as headers, then data items, then footers.
 * Header views are stored under view type TYPE_HEADER + index and footers under TYPE_FOOT + index.
 * onCreateViewHolder wraps those views directly and asks the subclass for a ViewBinding for every
 * other type. Each data mutation updates `data` and sends notifications shifted by the header
 * count. Click listeners report data indices rather than adapter positions.
 */
package caltetra.com.coinparty.common.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.ListUtils;

import org.jetbrains.annotations.NotNull;

public abstract class BaseAdapter<VB extends ViewBinding, T> extends RecyclerView.Adapter<BaseAdapter<VB, T>.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * item点击事件
     */
    protected OnItemClickListener onItemClickListener;

    /**
     * item长点击事件
     */
    private OnItemClickListener onItemLongClickListener;

    /**
     * 数据集合
     */
    protected ArrayList<T> data = new ArrayList<>();
    protected Context context;
    protected Context app = ApplicationEntrance.getInstance();

    /**
     * Keys are view types. Entries are only appended with key size()+base or cleared, so keyAt(i)
     * equals base+i.
     */
    private SparseArrayCompat<View> mHeaderViews = new SparseArrayCompat<>();
    private SparseArrayCompat<View> mFooterViews = new SparseArrayCompat<>();
    public static final int TYPE_HEADER = 10000;
    public static final int TYPE_FOOT = 20000;

//-------------------------------------public function-------------------------------------

    public void setData(List<T> data) {
        setData(data, true);
    }

    /**
     * When canDestroy is true and the old list was non-empty, the onDestroy hook fires before
     * replacement. An empty new list clears the items (or does nothing if already empty), and an
     * empty old list gets a full refresh.
     */
    public void setData(List<T> data, boolean canDestroy) {
        if (!ListUtils.isEmpty(this.data) && canDestroy) {
            onDestroy();
        }
        if (ListUtils.isEmpty(data)) {
            if (ListUtils.isEmpty(this.data)) {
                return;
            }
            this.data.clear();
            notifyDataSetChanged();
        } else if (ListUtils.isEmpty(this.data)) {
            this.data.addAll(data);
            notifyDataSetChanged();
        } else {
            int range = data.size();
            if (!ListUtils.isEmpty(this.data)) {
                // Growth example with 1 header, old size 5, new size 8: 3 inserts at position 6,
                // then positions 1..5 are marked changed. Shrinking from 8 to 5 removes 3 at
                // position 6 and also marks 1..5 changed.
                if (data.size() > this.data.size()) {
                    range = this.data.size();
                    notifyItemRangeInserted(this.data.size() + getHeadersCount(), data.size() - this.data.size());
                } else if (data.size() < this.data.size()) {
                    notifyItemRangeRemoved(data.size() + getHeadersCount(), this.data.size() - data.size());
                }
            }
            // Copied before clear so that passing getData() itself does not empty the source
            // mid-copy.
            ArrayList<T> newData = new ArrayList<>(data);
            this.data.clear();
            this.data.addAll(newData);
            int finalRange = range;
            notifyItemRangeChanged(getHeadersCount(), finalRange);
        }
    }

    public void onDestroy() {

    }

    public void addData(T data) {
        this.data.add(data);
        // The first item gets a full refresh; later items are inserted after the headers at the
        // last data index.
        if (this.data.size() == 1) {
            notifyDataSetChanged();
        } else {
            notifyItemInserted(getHeadersCount() + this.data.size() - 1);
        }
    }

    /**
     * 只包含 data 集合内数据
     *
     * @param index
     */
    public void changeItemCheckHeader(int index) {
        // index is a data index; the header count is added to get the adapter position.
        notifyItemChanged(index + getHeadersCount());
    }

    public void addData(int index, T t) {
        data.add(index, t);
        notifyItemInserted(index + getHeadersCount());
    }

    public void addData(List<T> data) {
        if (ListUtils.isEmpty(data)) {
            return;
        }
        int start = this.data.size();
        this.data.addAll(data);
        // Notifies starting at the old end, so with 2 headers and 4 items, appending 3 inserts
        // positions 6..8.
        notifyItemRangeInserted(start + getHeadersCount(), data.size());
    }

    /**
     * 移除数据
     *
     * @param data
     */
    public void removeItem(T data) {
        for (int i = 0; i < this.data.size(); i++) {
            // Compares by identity (==), not equals, and removes only the first match.
            if (this.data.get(i) == data) {
                this.data.remove(i);
                notifyItemRemoved(i + getHeadersCount());
                break;
            }
        }
    }

    /**
     * 根据索引移除数据
     *
     * @param index
     */
    public void removeItem(int index) {
        this.removeItem(index, false);
    }

    public void removeItem(int index, boolean isClean) {
        // -1 matches RecyclerView.NO_POSITION and is ignored, as is any index at or beyond the
        // size. With isClean true no notification is sent, so the caller must refresh the list.
        if (index == -1) {
            return;
        }
        if (index < data.size()) {
            data.remove(index);
            if (!isClean) {
                notifyItemRemoved(index + getHeadersCount());
            }
        }
    }

    /**
     * 获取所有数据
     *
     * @return
     */
    public List<T> getData() {
        // Returns the live list; changing it directly bypasses the notifications.
        return data;
    }

    @Override
    public int getItemCount() {
        return getHeadersCount() + getRealItemCount() + getFootersCount();
    }

    /**
     * 获取当前索引对应的数据
     *
     * @param position
     */
    public T getData(int position) {
        // Returns null for -1 or an index past the end.
        if (position >= data.size() || position == -1) {
            return null;
        }
        return data.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseAdapter<VB, T>.ViewHolder viewHolder, int position) {
        if (isHeaderViewPos(position)) {
            return;
        }
        if (isFooterViewPos(position)) {
            return;
        }
        if (data.size() > 0) {
            int realPosition = getRealPosition(position);
            if (realPosition < data.size()) {
                // bindViewHolder receives the adapter position, which includes headers, together
                // with the item at the data index.
                bindViewHolder(position, viewHolder, data.get(realPosition));
            }
        }

    }

    public int getRealPosition(int position) {
        return position - getHeadersCount();
    }

//-------------------------------------overrideFunction-------------------------------------

    protected abstract void bindViewHolder(int position, BaseAdapter<VB, T>.ViewHolder viewHolder, T item);

    @NonNull
    @Override
    public BaseAdapter<VB, T>.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (mFooterViews.get(viewType) != null) {
            return new ViewHolder(mFooterViews.get(viewType));
        } else if (mHeaderViews.get(viewType) != null) {
            return new ViewHolder(mHeaderViews.get(viewType));
        }
        ViewHolder viewHolder = new ViewHolder(onCreateViewBinding(LayoutInflater.from(viewGroup.getContext()), viewGroup));
        return viewHolder;
    }

    protected abstract VB onCreateViewBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent);

    @Override
    public int getItemViewType(int position) {
        // Example with 2 headers and 3 items: position 6 gives footer index 1, so the type is
        // 20001. Data items fall through to the default type 0.
        if (isFooterViewPos(position)) {
            position = position - getHeadersCount() - getRealItemCount();
            return mFooterViews.keyAt(position);
        }
        if (isHeaderViewPos(position)) {
            return mHeaderViews.keyAt(position);
        }
        return super.getItemViewType(position);
    }

    /**
     * 设置item的单点击事件
     *
     * @param onItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 设置item的长按点击事件
     *
     * @param onItemLongClickListener
     */
    public void setOnItemLongClickListener(OnItemClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    /**
     * 通知全部数据状态发生改变
     */
    public void notifyChangeAll() {
        // Covers headers and footers as well as data.
        notifyItemRangeChanged(0, getItemCount());
    }


    public void addFooterView(View view) {
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mFooterViews.put(mFooterViews.size() + TYPE_FOOT, view);
        // The new footer is the last position.
        notifyItemInserted(getItemCount() - 1);

    }

    /**
     * 设置头布局
     *
     * @param headView
     * @param h
     */
    public void addHeadView(View headView, int h) {
        //把他脱离父布局
        ViewParent viewParent = headView.getParent();
        if (viewParent instanceof ViewGroup) {
            ((ViewGroup) viewParent).removeView(headView);
        }

        headView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));
        mHeaderViews.put(mHeaderViews.size() + TYPE_HEADER, headView);
        // The new header sits right after the existing headers, at index getHeadersCount()-1.
        notifyItemInserted(getHeadersCount() - 1);
    }

    public void addFooterView(View footView, int h) {
        footView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));
        mFooterViews.put(mFooterViews.size() + TYPE_FOOT, footView);
        notifyItemInserted(getItemCount() - 1);

    }

    public int getHeadersCount() {
        return mHeaderViews.size();
    }

    public int getFootersCount() {
        return mFooterViews.size();
    }

    /**
     * index is the footer's order of addition, matching its TYPE_FOOT + index key.
     */
    public View getFootView(int index) {
        return mFooterViews.get(index + TYPE_FOOT);
    }

    public int getRealItemCount() {
        return data.size();
    }

    private boolean isFooterViewPos(int position) {
        return position >= getHeadersCount() + getRealItemCount();
    }

    private boolean isHeaderViewPos(int position) {
        return position < getHeadersCount();
    }


    /**
     * Hook that runs at the end of the binding constructor, after the click listeners are set;
     * header and footer holders never call it.
     */
    protected void onViewHolderConstruct(BaseAdapter<VB, T>.ViewHolder viewHolder) {

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @NonNull
        public VB binding;

        /**
         * Used for header and footer views: binding stays null and no listeners are attached.
         */
        public ViewHolder(View itemView) {
            super(itemView);
        }

        public ViewHolder(@NotNull VB binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Overwrites the adapter-wide context with each new holder's context.
            context = itemView.getContext();

            itemView.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    if (onItemClickListener != null) {
                        // The binding-adapter position includes headers, so it is shifted back to
                        // a data index before reaching the listener.
                        onItemClickListener.onItemClick(getRealPosition(getBindingAdapterPosition()));
                    }
                }
            });

            itemView.setOnLongClickListener(v -> {
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.onItemClick(getRealPosition(getBindingAdapterPosition()));
                }
                // Returning false leaves the long press unconsumed, so the platform may still
                // deliver a click on release.
                return false;
            });
            onViewHolderConstruct(ViewHolder.this);
        }
    }

    public void clearFooterView() {
        // Clearing restarts footer keys at TYPE_FOOT for later additions.
        mFooterViews.clear();
        notifyDataSetChanged();
    }

    public void clearHeaderView() {
        mHeaderViews.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager set before the adapter is attached gets this lookup; headers
        // and footers span the full row and data items take one span.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int viewType = getItemViewType(position);
                    if (mHeaderViews.get(viewType) != null || mFooterViews.get(viewType) != null) {
                        return gridLayoutManager.getSpanCount();
                    }
                    return 1;
                }
            });
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        processDetachedFromWindow(holder);
    }

    /**
     * The default body does nothing; subclasses override it to handle holders whose position lies
     * past the current data.
     */
    protected void processDetachedFromWindow(@NonNull ViewHolder holder) {
        if (!ListUtils.isEmpty(data) && holder.getBindingAdapterPosition() >= data.size()) {
            //上下滚动时，外部data可能已改变而holder位置仍为改变前的状态，此处暂不处理，子类可重写
        }
    }

}
