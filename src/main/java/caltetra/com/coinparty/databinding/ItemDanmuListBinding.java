/*
 * Binds the item_danmu_list layout: a RelativeLayout root with a content text view and a
 * view_admin_click view. bind finds both by id and either returns a binding holding them in final
 * fields or throws naming the first one it could not find.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;

public final class ItemDanmuListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvContent;

    /**
     * Typed as plain View, so any widget class under view_admin_click is accepted and no cast can
     * fail for it. Only its absence makes bind throw.
     */
    @NonNull
    public final View viewAdminClick;

    private ItemDanmuListBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvContent,
            @NonNull View viewAdminClick) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.viewAdminClick = viewAdminClick;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDanmuListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDanmuListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while inflating with false only shapes the root's LayoutParams. Attaching
        // happens separately below, and only when asked.
        View root = inflater.inflate(R.layout.item_danmu_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDanmuListBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            // tv_content is checked before view_admin_click. If both are missing, the message
            // names tv_content.
            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.view_admin_click;
            // Unlike tvContent, this assignment involves no narrowing cast, so any view with this
            // id passes.
            View viewAdminClick = ViewBindings.findChildViewById(rootView, id);
            if (viewAdminClick == null) {
                break missingId;
            }

            // The root must really be a RelativeLayout. Any other root class throws
            // ClassCastException here, after both lookups have already succeeded.
            return new ItemDanmuListBinding((RelativeLayout) rootView, tvContent, viewAdminClick);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
