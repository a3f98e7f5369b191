/*
 * Binds the item_deal_details layout: a ConstraintLayout root with three text views, txt_content,
 * txt_date and txt_deal. The inflate overloads create the tree and pass it to bind, which resolves
 * each text view by id. bind returns a binding only when all three exist, and otherwise throws a
 * NullPointerException naming the first absent id.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;

public final class ItemDealDetailsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView txtContent;

    @NonNull
    public final TextView txtDate;

    @NonNull
    public final TextView txtDeal;

    /**
     * Private, so every instance passes through bind's null checks first. The constructor stores
     * the three text views and the root unchanged.
     */
    private ItemDealDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView txtContent, @NonNull TextView txtDate, @NonNull TextView txtDeal) {
        this.rootView = rootView;
        this.txtContent = txtContent;
        this.txtDate = txtDate;
        this.txtDeal = txtDeal;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDealDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no LayoutParams from the XML until a container adds it
        // later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDealDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. The root is then added manually when
        // attachToParent is true, and that step throws NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.item_deal_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDealDetailsBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        // Lookups run txt_content, txt_date, txt_deal. With txt_content present and both others
        // absent, the block breaks at txt_date, and only that name appears in the message.
        missingId: {
            id = R.id.txt_content;
            TextView txtContent = ViewBindings.findChildViewById(rootView, id);
            if (txtContent == null) {
                break missingId;
            }

            id = R.id.txt_date;
            TextView txtDate = ViewBindings.findChildViewById(rootView, id);
            if (txtDate == null) {
                break missingId;
            }

            id = R.id.txt_deal;
            TextView txtDeal = ViewBindings.findChildViewById(rootView, id);
            if (txtDeal == null) {
                break missingId;
            }

            // The cast is checked here, after all three lookups. A root other than
            // ConstraintLayout throws ClassCastException rather than the missing-view exception.
            return new ItemDealDetailsBinding((ConstraintLayout) rootView, txtContent, txtDate,
                    txtDeal);
        }
        // id was overwritten before each lookup, so at this point it is exactly the id whose
        // lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
