/*
 * Binds the item_exchange_card layout: a ConstraintLayout root holding two FrameLayouts, three
 * ImageViews, three TextViews and a CommonShapeTextView. Unlike the other children, clsContent is
 * not looked up; it is the root itself, so clsContent and getRoot() give the same object. bind
 * casts the root first, then resolves the nine other children in order. It returns a full binding
 * or throws naming the first missing id.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.textview.CommonShapeTextView;

public final class ItemExchangeCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, so changes to its padding, background or constraints affect the
     * whole item, not an inner container.
     */
    @NonNull
    public final ConstraintLayout clsContent;

    @NonNull
    public final FrameLayout fytOrder;

    @NonNull
    public final FrameLayout fytTarget;

    @NonNull
    public final ImageView imgEquals;

    @NonNull
    public final ImageView imgOrder;

    @NonNull
    public final ImageView imgTarget;

    @NonNull
    public final TextView tvEx;

    @NonNull
    public final TextView txtOrder;

    @NonNull
    public final TextView txtTarget;

    @NonNull
    public final CommonShapeTextView txtTip;

    /**
     * Private, reached only from bind, which passes the same reference as both rootView and
     * clsContent.
     */
    private ItemExchangeCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clsContent, @NonNull FrameLayout fytOrder,
            @NonNull FrameLayout fytTarget, @NonNull ImageView imgEquals,
            @NonNull ImageView imgOrder, @NonNull ImageView imgTarget, @NonNull TextView tvEx,
            @NonNull TextView txtOrder, @NonNull TextView txtTarget,
            @NonNull CommonShapeTextView txtTip) {
        this.rootView = rootView;
        this.clsContent = clsContent;
        this.fytOrder = fytOrder;
        this.fytTarget = fytTarget;
        this.imgEquals = imgEquals;
        this.imgOrder = imgOrder;
        this.imgTarget = imgTarget;
        this.tvEx = tvEx;
        this.txtOrder = txtOrder;
        this.txtTarget = txtTarget;
        this.txtTip = txtTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExchangeCardBinding inflate(@NonNull LayoutInflater inflater) {
        // The root gets no LayoutParams from a parent here; they are created when some container
        // adds it later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExchangeCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so root is the inflated ConstraintLayout and not the
        // parent. Attaching is done below only on request, and fails with NullPointerException if
        // parent is null.
        View root = inflater.inflate(R.layout.item_exchange_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExchangeCardBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            // Casting before any lookup means a root of another class throws ClassCastException at
            // once, before any missing child can be reported. It also means the later cast of
            // rootView cannot fail.
            ConstraintLayout clsContent = (ConstraintLayout) rootView;

            // Lookups run fyt_order, fyt_target, img_equals, img_order, img_target, tvEx,
            // txt_order, txt_target, txt_tip. For example, with fyt_target and txt_tip both
            // absent, the exception names fyt_target.
            id = R.id.fyt_order;
            FrameLayout fytOrder = ViewBindings.findChildViewById(rootView, id);
            if (fytOrder == null) {
                break missingId;
            }

            id = R.id.fyt_target;
            FrameLayout fytTarget = ViewBindings.findChildViewById(rootView, id);
            if (fytTarget == null) {
                break missingId;
            }

            id = R.id.img_equals;
            ImageView imgEquals = ViewBindings.findChildViewById(rootView, id);
            if (imgEquals == null) {
                break missingId;
            }

            id = R.id.img_order;
            ImageView imgOrder = ViewBindings.findChildViewById(rootView, id);
            if (imgOrder == null) {
                break missingId;
            }

            id = R.id.img_target;
            ImageView imgTarget = ViewBindings.findChildViewById(rootView, id);
            if (imgTarget == null) {
                break missingId;
            }

            // tvEx uses a camel-case id while its neighbours use underscores, so the layout must
            // spell it tvEx exactly.
            id = R.id.tvEx;
            TextView tvEx = ViewBindings.findChildViewById(rootView, id);
            if (tvEx == null) {
                break missingId;
            }

            id = R.id.txt_order;
            TextView txtOrder = ViewBindings.findChildViewById(rootView, id);
            if (txtOrder == null) {
                break missingId;
            }

            id = R.id.txt_target;
            TextView txtTarget = ViewBindings.findChildViewById(rootView, id);
            if (txtTarget == null) {
                break missingId;
            }

            id = R.id.txt_tip;
            // Declared as CommonShapeTextView, so a plain TextView under txt_tip fails this
            // assignment with ClassCastException rather than breaking out.
            CommonShapeTextView txtTip = ViewBindings.findChildViewById(rootView, id);
            if (txtTip == null) {
                break missingId;
            }

            // The root is passed twice, as rootView and as clsContent. The two fields therefore
            // always refer to one object.
            return new ItemExchangeCardBinding((ConstraintLayout) rootView, clsContent, fytOrder,
                    fytTarget, imgEquals, imgOrder, imgTarget, tvEx, txtOrder, txtTarget, txtTip);
        }
        // Reached only by a break, so id is the first absent child in the order above, turned into
        // its package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
