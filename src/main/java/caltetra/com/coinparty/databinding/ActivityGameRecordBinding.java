/*
 * Holds typed references to the views of the activity_game_record layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, and a caller can also pass an already inflated
 * tree straight to bind. bind resolves nine child views in a fixed order and builds an instance
 * only when every one is present; otherwise it throws a NullPointerException naming the first
 * absent ID. All fields are final and set once in the private constructor, so an instance keeps
 * the views it was bound to.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.textview.MoreLayerTextView;

public final class ActivityGameRecordBinding implements ViewBinding {
    /**
     * Kept private and returned only through getRoot, which narrows the ViewBinding return type to
     * LinearLayout so callers need no cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llScrollContent;

    @NonNull
    public final HorizontalScrollView lytTab;

    @NonNull
    public final MoreLayerTextView moreLayerCoincow;

    @NonNull
    public final MoreLayerTextView moreLayerDevil;

    @NonNull
    public final MoreLayerTextView moreLayerGem;

    @NonNull
    public final MoreLayerTextView moreLayerGrab;

    @NonNull
    public final MoreLayerTextView moreLayerMagic;

    @NonNull
    public final MoreLayerTextView moreLayerPush;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Private, so every instance comes from bind, which has already checked each argument for
     * null; the constructor itself only stores the references.
     */
    private ActivityGameRecordBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llScrollContent,
            @NonNull HorizontalScrollView lytTab, @NonNull MoreLayerTextView moreLayerCoincow,
            @NonNull MoreLayerTextView moreLayerDevil, @NonNull MoreLayerTextView moreLayerGem,
            @NonNull MoreLayerTextView moreLayerGrab, @NonNull MoreLayerTextView moreLayerMagic,
            @NonNull MoreLayerTextView moreLayerPush, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.llScrollContent = llScrollContent;
        this.lytTab = lytTab;
        this.moreLayerCoincow = moreLayerCoincow;
        this.moreLayerDevil = moreLayerDevil;
        this.moreLayerGem = moreLayerGem;
        this.moreLayerGrab = moreLayerGrab;
        this.moreLayerMagic = moreLayerMagic;
        this.moreLayerPush = moreLayerPush;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGameRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attachment, so the root comes back detached and gets no
        // layout params from a parent; the caller must add it to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGameRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so parent only supplies layout
        // params here; attaching is done separately below with addView.
        View root = inflater.inflate(R.layout.activity_game_record, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true; with a null parent this call throws
            // NullPointerException before bind is reached.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGameRecordBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its ID.
        int id;
        // Each failed lookup breaks out of this block with id still holding the view just tried.
        // For example, if lyt_tab and view_pager are both absent, the search stops at lyt_tab and
        // only that ID is reported, so the order of these lookups decides which name appears.
        missingId: {
            id = R.id.ll_scroll_content;
            LinearLayout llScrollContent = ViewBindings.findChildViewById(rootView, id);
            if (llScrollContent == null) {
                break missingId;
            }

            id = R.id.lyt_tab;
            HorizontalScrollView lytTab = ViewBindings.findChildViewById(rootView, id);
            if (lytTab == null) {
                break missingId;
            }

            id = R.id.more_layer_coincow;
            MoreLayerTextView moreLayerCoincow = ViewBindings.findChildViewById(rootView, id);
            if (moreLayerCoincow == null) {
                break missingId;
            }

            id = R.id.more_layer_devil;
            MoreLayerTextView moreLayerDevil = ViewBindings.findChildViewById(rootView, id);
            if (moreLayerDevil == null) {
                break missingId;
            }

            id = R.id.more_layer_gem;
            MoreLayerTextView moreLayerGem = ViewBindings.findChildViewById(rootView, id);
            if (moreLayerGem == null) {
                break missingId;
            }

            id = R.id.more_layer_grab;
            MoreLayerTextView moreLayerGrab = ViewBindings.findChildViewById(rootView, id);
            if (moreLayerGrab == null) {
                break missingId;
            }

            id = R.id.more_layer_magic;
            MoreLayerTextView moreLayerMagic = ViewBindings.findChildViewById(rootView, id);
            if (moreLayerMagic == null) {
                break missingId;
            }

            id = R.id.more_layer_push;
            MoreLayerTextView moreLayerPush = ViewBindings.findChildViewById(rootView, id);
            if (moreLayerPush == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded. The cast to LinearLayout happens here,
            // after the lookups, so a root of another type fails with ClassCastException only once
            // every child has been found.
            return new ActivityGameRecordBinding((LinearLayout) rootView, llScrollContent, lytTab, moreLayerCoincow,
                    moreLayerDevil, moreLayerGem, moreLayerGrab, moreLayerMagic, moreLayerPush, viewPager);
        }
        // getResourceName returns the full name, for example "caltetra.com.coinparty:id/view_pager"
        // when only the pager is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown before any instance exists, so a partly filled binding is never returned to the
        // caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
