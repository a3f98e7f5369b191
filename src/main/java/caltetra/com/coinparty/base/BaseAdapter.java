/*
 * A generic RecyclerView adapter that keeps its own copy of a list of items and shows each one
 * through a view binding the subclass creates, with optional footer views placed after the items.
 * Subclasses supply onCreateViewBinding and bindViewHolder, and onBindViewHolder passes them each
 * non-footer position with its item, looked up through getRealPosition. Clicks and long clicks on
 * an item view are reported as positions to the OnItemClickListener set on the adapter. Items that
 * are BaseItemAnimBean have cancelAnim called when they are removed, replaced through setData or
 * their view is detached.
 */
package caltetra.com.coinparty.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

import caltetra.com.coinparty.bean.BaseItemAnimBean;
import caltetra.com.coinparty.common.utils.ListUtils;
import caltetra.com.coinparty.utils.GameAppUtils;
import caltetra.com.coinparty.weight.OnFilterMultipleClickListener;

import org.jetbrains.annotations.NotNull;

public abstract class BaseAdapter<VB extends ViewBinding,T> extends RecyclerView.Adapter<BaseAdapter<VB, T>.ViewHolder> {

    protected ArrayList<T> data;
    protected OnItemClickListener onItemClickListener;
    private OnItemClickListener onItemLongClickListener;
    protected Context context;
    protected Context app;
    /**
     * Header and footer views keyed by the view type they are shown with, so that
     * onCreateViewHolder and the grid span lookup can recognise them.
     */
    private SparseArrayCompat<View> mHeaderViews;
    private SparseArrayCompat<View> mFooterViews;

    public BaseAdapter(){
        data = new ArrayList<>();
        mHeaderViews = new SparseArrayCompat<>();
        mFooterViews = new SparseArrayCompat<>();
        app = GameAppUtils.getInstance();
    }

    public void setData(List<T> data) {
        setData(data,true);
    }

    /**
     * When isDestroy is true and the old list is not empty, animations on the old items are
     * cancelled first. A null or empty list clears everything with a full refresh. Otherwise only
     * the size difference is inserted or removed, and the positions both lists share are marked
     * changed. For example, going from 3 to 5 items inserts 3..4 and changes 0..2, and going from
     * 5 to 3 removes 3..4 and changes 0..2.
     */
    public void setData(List<T> data,boolean isDestroy){

        if (!ListUtils.isEmpty(this.data)&&isDestroy){
            onDestroy();
        }

        if (ListUtils.isEmpty(data)){
            this.data.clear();
            notifyDataSetChanged();
            return;
        }
        int changePosition = data.size();
        if (!ListUtils.isEmpty(this.data)){
            if (data.size()>this.data.size()){
                changePosition = this.data.size();
                notifyItemRangeInserted(this.data.size(),data.size()-this.data.size());
            }else if (data.size()<this.data.size()){
                notifyItemRangeRemoved(data.size(),this.data.size()-data.size());
            }
        }
        // The copy is taken before clearing because the caller may pass the list returned by
        // getData, and clearing that list first would empty it too.
        ArrayList<T> newData = new ArrayList<>(data);
        this.data.clear();
        this.data.addAll(newData);
        notifyItemRangeChanged(0,changePosition);
    }

    public void addData(T data){
        this.data.add(data);
        // The first item added gets a full refresh instead of an insert notification.
        if (this.data.size()==1){
            notifyDataSetChanged();
        }else {
            // getItemCount() counts footers too, so the new item's position comes from the data size.
            notifyItemInserted(getHeadersCount() + this.data.size() - 1);
        }
    }

    public void addData(int position,T data){

        this.data.add(position,data);
        notifyItemInserted(position);
    }

    /**
     * Null or empty lists are ignored, and otherwise the new items are reported as one inserted
     * range starting at the old size.
     */
    public void addData(List<T> data){
        if (ListUtils.isEmpty(data)){
            return;
        }
        int old = this.data.size();
        this.data.addAll(data);
        notifyItemRangeInserted(old, data.size());
    }

    /**
     * Matches by reference, not equals, and removes only the first match.
     */
    public void removeItem(T data){
        for (int i = 0; i < this.data.size(); i++) {
            if (this.data.get(i) == data){
                this.data.remove(i);
                if (data instanceof BaseItemAnimBean){
                    ((BaseItemAnimBean) data).cancelAnim();
                }
                notifyItemRemoved(i);
                return;
            }
        }
    }

    public void removeItem(int position){
        removeItem(position,false);
    }

    /**
     * When isNotify is true, the item is removed without any notification. A position of -1 or one
     * past the end is ignored.
     */
    public void removeItem(int position,boolean isNotify){
        if (position!=-1&&position < this.data.size()) {
            T t = this.data.remove(position);
            if (t instanceof BaseItemAnimBean){
                ((BaseItemAnimBean) t).cancelAnim();
            }
            if (isNotify) {
                return;
            }
            notifyItemRemoved(position);
        }
    }

    public List<T> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        return getHeadersCount() + getRealItemCount() + getFootersCount();
    }

    /**
     * Returns null for -1 or for a position at or beyond the data size.
     */
    public T getData(int position) {
        if (position < this.data.size()&&position!=-1) {
            return this.data.get(position);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Footer positions and an empty list bind nothing, and the item is read at getRealPosition
        // while the raw adapter position is handed to bindViewHolder.
        if (!isHeaderViewPos(position) && !isFooterViewPos(position) && data.size() > 0) {
            final int pos = getRealPosition(position);
            if (pos < data.size()) {
                bindViewHolder(position,holder, data.get(pos));
            }
        }
    }

    protected abstract void bindViewHolder(int position,ViewHolder holder,T t);

    /**
     * Identity mapping. Subclasses may override it to map adapter positions to data indexes for
     * binding and click callbacks.
     */
    public int getRealPosition(int position){return position;}

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Footer view types are the keys from addFooterView, and a match wraps the stored footer
        // view rather than inflating a new binding.
        if (mFooterViews.get(viewType)!=null){
            return new ViewHolder(mFooterViews.get(viewType));
        }

        VB vb = onCreateViewBinding(LayoutInflater.from(parent.getContext()), parent);
        return new ViewHolder(vb);
    }

    @Override
    public int getItemViewType(int position) {
        if (isFooterViewPos(position)) {

            // The footer's index is its offset past the headers and items. With no headers and 4
            // items, position 5 is index 1, the second key. Non-footer positions use the default
            // type.
            return mFooterViews.keyAt(position - getHeadersCount() - getRealItemCount());
        }
        return super.getItemViewType(position);

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        public VB binding;

        public ViewHolder(@NotNull VB binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Writes this item's context into the adapter-wide context field, so the field holds
            // the context of the most recent holder created.
            context = itemView.getContext();
            itemView.setOnClickListener(new OnFilterMultipleClickListener() {
                @Override
                protected void onFilterMultipleClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(getRealPosition(getBindingAdapterPosition()));
                    }
                }
            });
            itemView.setOnLongClickListener(v -> {
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.onItemClick(getRealPosition(getBindingAdapterPosition()));
                }
                // Returning false leaves the long press unconsumed.
                return false;
            });
            onViewHolderConstruct(this);
        }

        // footer view holder, no binding
        public ViewHolder(View view) {
            super(view);
        }
    }

    protected void onViewHolderConstruct(ViewHolder holder){

    }

    protected abstract VB onCreateViewBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent);

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void notifyChangeAll() {
        // The range includes footer rows.
        notifyItemRangeChanged(0, getItemCount());
    }

    public void addFooterView(View view) {
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Keys are the footer count plus 20000, so the first footer gets 20000 and the next 20001.
        // After clearFooterView the numbering starts again.
        mFooterViews.put(mFooterViews.size()+20000, view);
        // The new footer is always the last row.
        notifyItemInserted(getItemCount()-1);
    }

    public void addFooterView(View view,int height) {
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        mFooterViews.put(mFooterViews.size()+20000, view);
        notifyItemInserted(getItemCount()-1);
    }

    public int getHeadersCount() {
        return mHeaderViews.size();
    }

    public int getFootersCount() {
        return mFooterViews.size();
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


    public void clearFooterView() {
        mFooterViews.clear();
        notifyDataSetChanged();
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();

        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            // Rows whose view type is a header or footer key span the full grid width, and every
            // item row takes one span.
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
    public void onDestroy(){
        if (!ListUtils.isEmpty(data)){
            // Only the first item's type is checked before the whole list is treated as
            // BaseItemAnimBean.
            if (data.get(0) instanceof BaseItemAnimBean) {
                for (BaseItemAnimBean item:((ArrayList<BaseItemAnimBean>)data)
                ) {
                    item.cancelAnim();
                }
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        processDetachedFromWindow(holder);
    }

    protected void processDetachedFromWindow(@NonNull ViewHolder holder){
        if (!ListUtils.isEmpty(data)){
            // The holder's adapter position is used directly as the data index, with no
            // getRealPosition mapping.
            int position = holder.getBindingAdapterPosition();
            if (position>=0&&data.size()>position&&data.get(position) instanceof BaseItemAnimBean) {
                ((BaseItemAnimBean) data.get(position)).cancelAnim();
            }
        }
    }
}
