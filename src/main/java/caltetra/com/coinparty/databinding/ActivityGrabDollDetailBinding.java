/*
 * Binds the activity_grab_doll_detail layout, whose root is a ConstraintLayout, into final typed
 * fields. Both inflate overloads funnel into bind, which casts the root first and then resolves
 * ten child views in a fixed order, creating an instance only when all are present. The root is
 * exposed twice: privately as rootView for getRoot and publicly as cytContent, and both refer to
 * the same object. A missing child ends binding with a NullPointerException that names the first
 * absent ID.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.titlebar.CommonAppTitle;
import caltetra.com.coinparty.modular.grabdoll.view.DanmuLayout;
import caltetra.com.coinparty.modular.grabdoll.view.GrabCommHeaderLayout;
import caltetra.com.coinparty.modular.grabdoll.view.LoadingRoomLayout;
import caltetra.com.coinparty.modular.grabdoll.view.OperationLayout;
import caltetra.com.coinparty.modular.grabdoll.view.OperationPushLayout;

public final class ActivityGrabDollDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the same ConstraintLayout as rootView, since bind passes the cast root for both
     * parameters; any change made to the view through this field shows on getRoot() as well.
     */
    @NonNull
    public final ConstraintLayout cytContent;

    @NonNull
    public final DanmuLayout danmuLayout;

    @NonNull
    public final OperationLayout dollOperation;

    @NonNull
    public final Space guideLineTop;

    @NonNull
    public final GrabCommHeaderLayout headerLayout;

    @NonNull
    public final ImageView imgRoomGrabBottomRound;

    @NonNull
    public final ImageView ivAngle;

    @NonNull
    public final LoadingRoomLayout loadingLayout;

    @NonNull
    public final FrameLayout playerLayout;

    @NonNull
    public final OperationPushLayout pushOperation;

    @NonNull
    public final CommonAppTitle titleWhole;

    /**
     * Private, so instances come only from bind, which has verified every child before calling it;
     * the constructor stores the references without checks.
     */
    private ActivityGrabDollDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout cytContent, @NonNull DanmuLayout danmuLayout,
            @NonNull OperationLayout dollOperation, @NonNull Space guideLineTop,
            @NonNull GrabCommHeaderLayout headerLayout, @NonNull ImageView imgRoomGrabBottomRound,
            @NonNull ImageView ivAngle, @NonNull LoadingRoomLayout loadingLayout,
            @NonNull FrameLayout playerLayout, @NonNull OperationPushLayout pushOperation,
            @NonNull CommonAppTitle titleWhole) {
        this.rootView = rootView;
        this.cytContent = cytContent;
        this.danmuLayout = danmuLayout;
        this.dollOperation = dollOperation;
        this.guideLineTop = guideLineTop;
        this.headerLayout = headerLayout;
        this.imgRoomGrabBottomRound = imgRoomGrabBottomRound;
        this.ivAngle = ivAngle;
        this.loadingLayout = loadingLayout;
        this.playerLayout = playerLayout;
        this.pushOperation = pushOperation;
        this.titleWhole = titleWhole;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGrabDollDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, so the returned root is detached and the caller
        // decides where to add it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGrabDollDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attaching is deferred to the addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_grab_doll_detail, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true; a null parent here throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGrabDollDetailBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its ID.
        int id;
        // A failed lookup breaks out with id set to the view just tried. For example, if iv_angle
        // and title_whole are both absent, the break at iv_angle leaves id pointing at it, so only
        // iv_angle is named.
        missingId: {
            // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException even when every child exists, and no missing-ID message is
            // produced.
            ConstraintLayout cytContent = (ConstraintLayout) rootView;

            id = R.id.danmuLayout;
            DanmuLayout danmuLayout = ViewBindings.findChildViewById(rootView, id);
            if (danmuLayout == null) {
                break missingId;
            }

            id = R.id.doll_operation;
            OperationLayout dollOperation = ViewBindings.findChildViewById(rootView, id);
            if (dollOperation == null) {
                break missingId;
            }

            id = R.id.guide_line_top;
            Space guideLineTop = ViewBindings.findChildViewById(rootView, id);
            if (guideLineTop == null) {
                break missingId;
            }

            id = R.id.headerLayout;
            GrabCommHeaderLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.img_room_grab_bottom_round;
            ImageView imgRoomGrabBottomRound = ViewBindings.findChildViewById(rootView, id);
            if (imgRoomGrabBottomRound == null) {
                break missingId;
            }

            id = R.id.iv_angle;
            ImageView ivAngle = ViewBindings.findChildViewById(rootView, id);
            if (ivAngle == null) {
                break missingId;
            }

            id = R.id.loading_layout;
            LoadingRoomLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = R.id.player_layout;
            FrameLayout playerLayout = ViewBindings.findChildViewById(rootView, id);
            if (playerLayout == null) {
                break missingId;
            }

            id = R.id.push_operation;
            OperationPushLayout pushOperation = ViewBindings.findChildViewById(rootView, id);
            if (pushOperation == null) {
                break missingId;
            }

            id = R.id.title_whole;
            CommonAppTitle titleWhole = ViewBindings.findChildViewById(rootView, id);
            if (titleWhole == null) {
                break missingId;
            }

            // The second cast of rootView repeats the one at the top of the block and cannot fail
            // here, since that earlier cast already succeeded.
            return new ActivityGrabDollDetailBinding((ConstraintLayout) rootView, cytContent,
                    danmuLayout, dollOperation, guideLineTop, headerLayout, imgRoomGrabBottomRound,
                    ivAngle, loadingLayout, playerLayout, pushOperation, titleWhole);
        }
        // For example, if only the title is absent the message ends in
        // "caltetra.com.coinparty:id/title_whole".
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown before any instance is built, so callers never receive a binding with a null
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
