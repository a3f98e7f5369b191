/*
 * Feeds the update dialog's change list. The constructor hands the strings to BaseAdapter.setData,
 * each row inflates ItemUpdateContentBinding, and binding puts that row's string into txtContent.
 */
package caltetra.com.coinparty.modular.update;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.List;

import caltetra.com.coinparty.common.base.BaseAdapter;
import caltetra.com.coinparty.databinding.ItemUpdateContentBinding;

/**
 * One line of the update dialog's change list per string.
 */
public class UpdateContentAdapter extends BaseAdapter<ItemUpdateContentBinding, String> {

    public UpdateContentAdapter(List<String> list) {
        setData(list);
    }

    @Override
    protected ItemUpdateContentBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false: the parent is given only for its layout params, and the list
        // attaches the row itself.
        return ItemUpdateContentBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void bindViewHolder(int position, ViewHolder viewHolder, String item) {
        viewHolder.binding.txtContent.setText(item);
    }
}
