/*
 * Shows a plain list of preset chat lines, one string per row.
 */
package caltetra.com.coinparty.modular.grabdoll.adapter;

import android.view.View;
import android.widget.TextView;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.base.BaseRecycleAdapter;

public class SendChatDanmuAdapter extends BaseRecycleAdapter<String> {

    @Override
    protected int getLayout() {
        return R.layout.item_send_chat_danmu;
    }

    @Override
    protected void bindView(int position, View convertView, String str) {
        // The view is looked up on every bind because this base adapter passes the row view, not a
        // holder.
        TextView tv_content = convertView.findViewById(R.id.tv_content);
        tv_content.setText(str);
    }
}
