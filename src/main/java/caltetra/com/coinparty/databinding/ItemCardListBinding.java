/*
 * Holds direct references to the eighteen child views of the item_card_list layout, under a
 * ConstraintLayout root, so callers reach them through fields instead of repeated lookups. Both
 * inflate overloads build the view tree from R.layout.item_card_list and pass it to bind. bind is
 * also the way in for a tree inflated elsewhere. It looks up every child by id in a fixed order
 * and either returns an instance with all fields set or throws, so a constructed binding never
 * holds a null field.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;

public final class ItemCardListBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. It is the same object bind received, narrowed to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guideContentStart;

    /**
     * Typed as Space, while the other guide fields are Guideline. The view under guide_fold must
     * therefore be a Space or a subclass, or bind fails with ClassCastException at its lookup.
     */
    @NonNull
    public final Space guideFold;

    @NonNull
    public final Guideline guideLimitEnd;

    @NonNull
    public final ImageView imgBg;

    @NonNull
    public final ImageView imgFold;

    @NonNull
    public final ImageView imgStatus;

    @NonNull
    public final ImageView ivCoinCard;

    @NonNull
    public final LinearLayout llHeader;

    @NonNull
    public final LinearLayout lytGoUse;

    @NonNull
    public final LinearLayout lytUnfold;

    @NonNull
    public final TextView txtDate;

    @NonNull
    public final TextView txtDetail;

    @NonNull
    public final TextView txtLimit;

    @NonNull
    public final TextView txtLimitUnit;

    @NonNull
    public final TextView txtName;

    @NonNull
    public final TextView txtTimeLeft;

    @NonNull
    public final TextView txtTip0;

    @NonNull
    public final TextView txtTip1;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. The constructor just stores the references without checking again.
     */
    private ItemCardListBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline guideContentStart, @NonNull Space guideFold,
            @NonNull Guideline guideLimitEnd, @NonNull ImageView imgBg,
            @NonNull ImageView imgFold, @NonNull ImageView imgStatus,
            @NonNull ImageView ivCoinCard, @NonNull LinearLayout llHeader,
            @NonNull LinearLayout lytGoUse, @NonNull LinearLayout lytUnfold,
            @NonNull TextView txtDate, @NonNull TextView txtDetail,
            @NonNull TextView txtLimit, @NonNull TextView txtLimitUnit,
            @NonNull TextView txtName, @NonNull TextView txtTimeLeft, @NonNull TextView txtTip0,
            @NonNull TextView txtTip1) {
        this.rootView = rootView;
        this.guideContentStart = guideContentStart;
        this.guideFold = guideFold;
        this.guideLimitEnd = guideLimitEnd;
        this.imgBg = imgBg;
        this.imgFold = imgFold;
        this.imgStatus = imgStatus;
        this.ivCoinCard = ivCoinCard;
        this.llHeader = llHeader;
        this.lytGoUse = lytGoUse;
        this.lytUnfold = lytUnfold;
        this.txtDate = txtDate;
        this.txtDetail = txtDetail;
        this.txtLimit = txtLimit;
        this.txtLimitUnit = txtLimitUnit;
        this.txtName = txtName;
        this.txtTimeLeft = txtTimeLeft;
        this.txtTip0 = txtTip0;
        this.txtTip1 = txtTip1;
    }

    /**
     * The return type is narrowed from View to ConstraintLayout, so callers can use
     * constraint-specific methods without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes from the XML are not turned into
     * LayoutParams until the root is added to some container.
     */
    @NonNull
    public static ItemCardListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCardListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false so the inflater returns the inflated root rather than the parent.
        // Passing parent still lets the root's layout attributes become LayoutParams suited to
        // that parent.
        View root = inflater.inflate(R.layout.item_card_list, parent, false);
        if (attachToParent) {
            // Attaching here rather than through the inflater keeps root as the object bound
            // below. If attachToParent is true and parent is null, this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCardListBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        // The order of lookups matters only for reporting: the first absent id in this sequence is
        // the one named, even when later ones are missing too.
        missingId: {
            id = R.id.guide_content_start;
            // findChildViewById searches the views beneath rootView. A view found with the right
            // id but of the wrong class fails with ClassCastException at this assignment, rather
            // than taking the missing-view path.
            Guideline guideContentStart = ViewBindings.findChildViewById(rootView, id);
            if (guideContentStart == null) {
                break missingId;
            }

            id = R.id.guide_fold;
            Space guideFold = ViewBindings.findChildViewById(rootView, id);
            if (guideFold == null) {
                break missingId;
            }

            id = R.id.guide_limit_end;
            Guideline guideLimitEnd = ViewBindings.findChildViewById(rootView, id);
            if (guideLimitEnd == null) {
                break missingId;
            }

            id = R.id.img_bg;
            ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
            if (imgBg == null) {
                break missingId;
            }

            id = R.id.img_fold;
            ImageView imgFold = ViewBindings.findChildViewById(rootView, id);
            if (imgFold == null) {
                break missingId;
            }

            id = R.id.img_status;
            ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
            if (imgStatus == null) {
                break missingId;
            }

            id = R.id.ivCoinCard;
            ImageView ivCoinCard = ViewBindings.findChildViewById(rootView, id);
            if (ivCoinCard == null) {
                break missingId;
            }

            id = R.id.ll_header;
            LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
            if (llHeader == null) {
                break missingId;
            }

            id = R.id.lyt_go_use;
            LinearLayout lytGoUse = ViewBindings.findChildViewById(rootView, id);
            if (lytGoUse == null) {
                break missingId;
            }

            id = R.id.lyt_unfold;
            LinearLayout lytUnfold = ViewBindings.findChildViewById(rootView, id);
            if (lytUnfold == null) {
                break missingId;
            }

            id = R.id.txt_date;
            TextView txtDate = ViewBindings.findChildViewById(rootView, id);
            if (txtDate == null) {
                break missingId;
            }

            id = R.id.txt_detail;
            TextView txtDetail = ViewBindings.findChildViewById(rootView, id);
            if (txtDetail == null) {
                break missingId;
            }

            id = R.id.txt_limit;
            TextView txtLimit = ViewBindings.findChildViewById(rootView, id);
            if (txtLimit == null) {
                break missingId;
            }

            id = R.id.txt_limit_unit;
            TextView txtLimitUnit = ViewBindings.findChildViewById(rootView, id);
            if (txtLimitUnit == null) {
                break missingId;
            }

            id = R.id.txt_name;
            TextView txtName = ViewBindings.findChildViewById(rootView, id);
            if (txtName == null) {
                break missingId;
            }

            id = R.id.txtTimeLeft;
            TextView txtTimeLeft = ViewBindings.findChildViewById(rootView, id);
            if (txtTimeLeft == null) {
                break missingId;
            }

            id = R.id.txt_tip_0;
            TextView txtTip0 = ViewBindings.findChildViewById(rootView, id);
            if (txtTip0 == null) {
                break missingId;
            }

            id = R.id.txt_tip_1;
            TextView txtTip1 = ViewBindings.findChildViewById(rootView, id);
            if (txtTip1 == null) {
                break missingId;
            }

            // The root is cast only after all lookups succeed. A root that is not a
            // ConstraintLayout throws ClassCastException here, even with every child present.
            return new ItemCardListBinding((ConstraintLayout) rootView, guideContentStart,
                    guideFold, guideLimitEnd, imgBg, imgFold, imgStatus, ivCoinCard, llHeader,
                    lytGoUse, lytUnfold, txtDate, txtDetail, txtLimit, txtLimitUnit, txtName,
                    txtTimeLeft, txtTip0, txtTip1);
        }
        // Reached only through a break, so id holds the first absent view. For example, if only
        // txt_date is missing, id is R.id.txt_date and the message ends with a name of the form
        // package:id/txt_date.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
