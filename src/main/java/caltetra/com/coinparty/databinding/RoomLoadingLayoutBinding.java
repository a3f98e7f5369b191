/*
 * Gives typed access to the views of the room_loading_layout layout. The inflate overloads inflate
 * the layout and pass its root to bind, and bind can also be called directly on an existing root.
 * bind resolves each child id in sequence and builds the binding only when every view is found.
 * Otherwise it throws a NullPointerException naming the first id that was missing. All fields are
 * final and share the one root view returned by getRoot.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.modular.user.guide.PushGuideShadowLayout;

import pl.droidsonroids.gif.GifImageView;

/**
 * ViewBinding 类 room_loading_layout布局
 */
public final class RoomLoadingLayoutBinding implements ViewBinding {
    /**
     * bind casts the incoming view to ConstraintLayout, so the layout root must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout cytPushGuide;
    @NonNull
    public final FrameLayout flDollLoading;
    @NonNull
    public final GifImageView gifLoading;
    /**
     * A ConstraintLayout Guideline is an invisible positioning helper; binding it lets code adjust
     * its position through its layout params.
     */
    @NonNull
    public final Guideline guideProgress;
    @NonNull
    public final ImageView imgPushGuide, ivClose, ivHand, ivPushLoading;
    /**
     * Typed as TextView despite the iv prefix: bind assigns the iv_bottom_tip and iv_top_tip
     * lookups to TextView variables.
     */
    @NonNull
    public final TextView ivBottomTip, ivTopTip, tvRoomDes;
    @NonNull
    public final LinearLayout llHandDown;
    @NonNull
    public final PushGuideShadowLayout shadowLayout;
    @NonNull
    public final ProgressBar progressGroup;

    /**
     * Called only from bind once all lookups have succeeded; the parameter order must match the
     * argument list of that call.
     */
    private RoomLoadingLayoutBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull ConstraintLayout cytPushGuide, @NonNull FrameLayout flDollLoading,
                                     @NonNull GifImageView gifLoading, @NonNull Guideline guideProgress,
                                     @NonNull ImageView imgPushGuide, @NonNull TextView ivBottomTip,
                                     @NonNull ImageView ivClose, @NonNull ImageView ivHand,
                                     @NonNull ImageView ivPushLoading, @NonNull TextView ivTopTip,
                                     @NonNull LinearLayout llHandDown, @NonNull ProgressBar progressGroup,
                                     @NonNull PushGuideShadowLayout shadowLayout, @NonNull TextView tvRoomDes) {
        this.rootView = rootView;
        this.cytPushGuide = cytPushGuide;
        this.flDollLoading = flDollLoading;
        this.gifLoading = gifLoading;
        this.guideProgress = guideProgress;
        this.imgPushGuide = imgPushGuide;
        this.ivBottomTip = ivBottomTip;
        this.ivClose = ivClose;
        this.ivHand = ivHand;
        this.ivPushLoading = ivPushLoading;
        this.ivTopTip = ivTopTip;
        this.llHandDown = llHandDown;
        this.progressGroup = progressGroup;
        this.shadowLayout = shadowLayout;
        this.tvRoomDes = tvRoomDes;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller places the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while attaching is left to the next line, so inflate
        // returns the layout root that bind expects.
        View root = inflater.inflate(R.layout.room_loading_layout, parent, false);
        // parent must be non-null when attachToParent is true.
        if(attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static RoomLoadingLayoutBinding bind(@NonNull View view) {
        // Declared before the block so the id of a failed lookup survives the break and can be
        // named in the exception.
        int id;
        // A null result from any lookup breaks to the throw below; reaching the end of the block
        // normally means every view was found, and the block returns.
        getViewNull: {
        // Order matters only for reporting: when several ids are missing, only the first in this
        // sequence appears in the message.
        id = R.id.cyt_push_guide;
        ConstraintLayout cytPushGuide = ViewBindings.findChildViewById(view, id);
        if (cytPushGuide == null) {
            break getViewNull;
        }

        id = R.id.fl_doll_loading;
        FrameLayout flDollLoading = ViewBindings.findChildViewById(view, id);
        if (flDollLoading == null) {
            break getViewNull;
        }

        id = R.id.gif_loading;
        GifImageView gifLoading = ViewBindings.findChildViewById(view, id);
        if (gifLoading == null) {
            break getViewNull;
        }

        id = R.id.guide_progress;
        Guideline guideProgress = ViewBindings.findChildViewById(view, id);
        if (guideProgress == null) {
            break getViewNull;
        }

        id = R.id.img_push_guide;
        ImageView imgPushGuide = ViewBindings.findChildViewById(view, id);
        if (imgPushGuide == null) {
            break getViewNull;
        }

        id = R.id.iv_bottom_tip;
        TextView ivBottomTip = ViewBindings.findChildViewById(view, id);
        if (ivBottomTip == null) {
            break getViewNull;
        }

        id = R.id.iv_close;
        ImageView ivClose = ViewBindings.findChildViewById(view, id);
        if (ivClose == null) {
            break getViewNull;
        }

        id = R.id.iv_hand;
        ImageView ivHand = ViewBindings.findChildViewById(view, id);
        if (ivHand == null) {
            break getViewNull;
        }

        id = R.id.iv_push_loading;
        ImageView ivPushLoading = ViewBindings.findChildViewById(view, id);
        if (ivPushLoading == null) {
            break getViewNull;
        }

        id = R.id.iv_top_tip;
        TextView ivTopTip = ViewBindings.findChildViewById(view, id);
        if (ivTopTip == null) {
            break getViewNull;
        }

        id = R.id.ll_hand_down;
        LinearLayout llHandDown = ViewBindings.findChildViewById(view, id);
        if (llHandDown == null) {
            break getViewNull;
        }

        id = R.id.progress_group;
        ProgressBar progressGroup= ViewBindings.findChildViewById(view, id);
        if (progressGroup == null) {
            break getViewNull;
        }

        id = R.id.shadowLayout;
        PushGuideShadowLayout shadowLayout = ViewBindings.findChildViewById(view, id);
        if (shadowLayout == null) {
            break getViewNull;
        }

        id = R.id.tv_room_des;
        TextView tvRoomDes = ViewBindings.findChildViewById(view, id);
        if (tvRoomDes == null) {
            break getViewNull;
        }

        // The cast throws ClassCastException if the root is not a ConstraintLayout.
        return new RoomLoadingLayoutBinding((ConstraintLayout) view, cytPushGuide, flDollLoading, gifLoading, guideProgress, imgPushGuide, ivBottomTip, ivClose, ivHand, ivPushLoading, ivTopTip, llHandDown, progressGroup, shadowLayout, tvRoomDes);
        }
        // The message holds the full resource name of the missing id, for example one ending in
        // id/progress_group when that lookup failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
