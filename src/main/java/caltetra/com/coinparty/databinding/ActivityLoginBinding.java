/*
 * Binds the activity_login layout, whose root is a ConstraintLayout, into final typed references
 * for sixteen child views plus the root. Callers use inflate, which always defers to bind, or call
 * bind on an existing tree; bind casts the root, resolves the children in a fixed order and
 * constructs the instance only if each one is found. The root appears both as the private rootView
 * returned by getRoot and as the public cytContainer. A missing child stops binding with a
 * NullPointerException naming the first absent ID, so no partly filled binding is returned.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.textview.CommonShapeTextView;
import caltetra.com.coinparty.common.widget.textview.MoreLayerTextView;

public final class ActivityLoginBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot, which returns it typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the same object as rootView, because bind passes the cast root for both; it gives
     * public access to the root without calling getRoot.
     */
    @NonNull
    public final ConstraintLayout cytContainer;

    @NonNull
    public final FrameLayout fytLoginOther;

    @NonNull
    public final Guideline guideLineBg;

    @NonNull
    public final Guideline guideLineLogin;

    @NonNull
    public final ImageView imgBg;

    /**
     * Typed as CommonShapeTextView rather than ImageView, as is imgLoginOtherBgOut below, so
     * callers reach these two views through text-view methods despite the img prefix.
     */
    @NonNull
    public final CommonShapeTextView imgLoginOtherBg;

    @NonNull
    public final CommonShapeTextView imgLoginOtherBgOut;

    @NonNull
    public final ImageView imgLoginOtherType;

    @NonNull
    public final ImageView ivAgeTip;

    @NonNull
    public final ImageView ivProtocolCheck;

    @NonNull
    public final LinearLayout lytLoginMain;

    @NonNull
    public final TextView testLogin;

    @NonNull
    public final TextView testLoginCq;

    @NonNull
    public final TextView tvProtocol;

    @NonNull
    public final TextView txtOther;

    @NonNull
    public final MoreLayerTextView viewLogin;

    @NonNull
    public final MoreLayerTextView viewLoginQuick;

    /**
     * Private, so instances come only from bind after all sixteen children were found; the
     * constructor just stores them.
     */
    private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout cytContainer, @NonNull FrameLayout fytLoginOther,
            @NonNull Guideline guideLineBg, @NonNull Guideline guideLineLogin,
            @NonNull ImageView imgBg, @NonNull CommonShapeTextView imgLoginOtherBg,
            @NonNull CommonShapeTextView imgLoginOtherBgOut, @NonNull ImageView imgLoginOtherType,
            @NonNull ImageView ivAgeTip, @NonNull ImageView ivProtocolCheck,
            @NonNull LinearLayout lytLoginMain, @NonNull TextView testLogin,
            @NonNull TextView testLoginCq, @NonNull TextView tvProtocol, @NonNull TextView txtOther,
            @NonNull MoreLayerTextView viewLogin, @NonNull MoreLayerTextView viewLoginQuick) {
        this.rootView = rootView;
        this.cytContainer = cytContainer;
        this.fytLoginOther = fytLoginOther;
        this.guideLineBg = guideLineBg;
        this.guideLineLogin = guideLineLogin;
        this.imgBg = imgBg;
        this.imgLoginOtherBg = imgLoginOtherBg;
        this.imgLoginOtherBgOut = imgLoginOtherBgOut;
        this.imgLoginOtherType = imgLoginOtherType;
        this.ivAgeTip = ivAgeTip;
        this.ivProtocolCheck = ivProtocolCheck;
        this.lytLoginMain = lytLoginMain;
        this.testLogin = testLogin;
        this.testLoginCq = testLoginCq;
        this.tvProtocol = tvProtocol;
        this.txtOther = txtOther;
        this.viewLogin = viewLogin;
        this.viewLoginQuick = viewLoginQuick;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the root is returned detached and
        // without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching even when attachToParent is true, so parent only shapes the
        // root's layout params; the addView below does the attaching.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true; a null parent then throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its ID.
        int id;
        // Each failed lookup jumps past this block with id set to the view just tried. For
        // example, if img_bg and tv_protocol are both missing, the search stops at img_bg, and
        // tv_protocol is never checked or reported.
        missingId: {
            // The root cast comes before the first lookup, so a root of another type throws
            // ClassCastException at once, whatever children it has.
            ConstraintLayout cytContainer = (ConstraintLayout) rootView;

            id = R.id.fyt_login_other;
            FrameLayout fytLoginOther = ViewBindings.findChildViewById(rootView, id);
            if (fytLoginOther == null) {
                break missingId;
            }

            id = R.id.guide_line_bg;
            Guideline guideLineBg = ViewBindings.findChildViewById(rootView, id);
            if (guideLineBg == null) {
                break missingId;
            }

            id = R.id.guide_line_login;
            Guideline guideLineLogin = ViewBindings.findChildViewById(rootView, id);
            if (guideLineLogin == null) {
                break missingId;
            }

            id = R.id.img_bg;
            ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
            if (imgBg == null) {
                break missingId;
            }

            id = R.id.img_login_other_bg;
            CommonShapeTextView imgLoginOtherBg = ViewBindings.findChildViewById(rootView, id);
            if (imgLoginOtherBg == null) {
                break missingId;
            }

            id = R.id.img_login_other_bg_out;
            CommonShapeTextView imgLoginOtherBgOut = ViewBindings.findChildViewById(rootView, id);
            if (imgLoginOtherBgOut == null) {
                break missingId;
            }

            id = R.id.img_login_other_type;
            ImageView imgLoginOtherType = ViewBindings.findChildViewById(rootView, id);
            if (imgLoginOtherType == null) {
                break missingId;
            }

            // This ID is camel-case in the layout, as is lytLoginMain, so the R.id name matches
            // the field name exactly; an error for it would name
            // caltetra.com.coinparty:id/ivAgeTip.
            id = R.id.ivAgeTip;
            ImageView ivAgeTip = ViewBindings.findChildViewById(rootView, id);
            if (ivAgeTip == null) {
                break missingId;
            }

            id = R.id.iv_protocol_check;
            ImageView ivProtocolCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivProtocolCheck == null) {
                break missingId;
            }

            id = R.id.lytLoginMain;
            LinearLayout lytLoginMain = ViewBindings.findChildViewById(rootView, id);
            if (lytLoginMain == null) {
                break missingId;
            }

            id = R.id.test_login;
            TextView testLogin = ViewBindings.findChildViewById(rootView, id);
            if (testLogin == null) {
                break missingId;
            }

            id = R.id.test_login_cq;
            TextView testLoginCq = ViewBindings.findChildViewById(rootView, id);
            if (testLoginCq == null) {
                break missingId;
            }

            id = R.id.tv_protocol;
            TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
            if (tvProtocol == null) {
                break missingId;
            }

            id = R.id.txt_other;
            TextView txtOther = ViewBindings.findChildViewById(rootView, id);
            if (txtOther == null) {
                break missingId;
            }

            id = R.id.view_login;
            MoreLayerTextView viewLogin = ViewBindings.findChildViewById(rootView, id);
            if (viewLogin == null) {
                break missingId;
            }

            id = R.id.view_login_quick;
            MoreLayerTextView viewLoginQuick = ViewBindings.findChildViewById(rootView, id);
            if (viewLoginQuick == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups returned a view; the repeated cast cannot
            // fail, since the same cast already succeeded at the top of the block.
            return new ActivityLoginBinding((ConstraintLayout) rootView, cytContainer, fytLoginOther,
                    guideLineBg, guideLineLogin, imgBg, imgLoginOtherBg, imgLoginOtherBgOut,
                    imgLoginOtherType, ivAgeTip, ivProtocolCheck, lytLoginMain, testLogin,
                    testLoginCq, tvProtocol, txtOther, viewLogin, viewLoginQuick);
        }
        // getResourceName yields the package-qualified name, for example
        // "caltetra.com.coinparty:id/view_login_quick" when only that view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown before any instance exists, so a caller catching it holds no binding at all.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
