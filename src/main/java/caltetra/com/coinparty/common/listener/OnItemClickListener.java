/*
 * Hands a clicked item's data, its view and its position to the receiver.
 */
package caltetra.com.coinparty.common.listener;

import android.view.View;

public interface OnItemClickListener<T> {

    public void onItemClick(T data, View view, int position);

}
