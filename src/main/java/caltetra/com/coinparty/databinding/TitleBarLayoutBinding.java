/*
 * Gives typed access to the views of the title_bar_layout layout, whose root is a RelativeLayout.
 * inflate ends in bind, which looks up each child id in order and builds the binding only if all
 * of them are present. Otherwise it throws a NullPointerException naming the missing id. rootLy is
 * not looked up as a child but is the root view itself, so rootLy and getRoot return the same
 * object.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;

/**
 * ViewBinding 类 title_bar_layout布局
 */
public final class TitleBarLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    /**
     * rootLy is the root view itself, not a child; bind casts the incoming view to fill it.
     */
    @NonNull
    public final RelativeLayout actionLy, rootLy;
    @NonNull
    public final ImageView ivClose, ivRightActionImg;
    /**
     * Typed as plain View, so any view class with the separator_line_ly id satisfies the lookup.
     */
    @NonNull
    public final View separatorLineLy;
    @NonNull
    public final TextView tvLeftActionText, tvRightActionText, tvTitle;

    /**
     * rootLy comes fourth here, matching the argument order of the call at the end of bind.
     */
    private TitleBarLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout actionLy,
                                  @NonNull ImageView ivClose, @NonNull ImageView ivRightActionImg,
                                  @NonNull RelativeLayout rootLy, @NonNull View separatorLineLy,
                                  @NonNull TextView tvLeftActionText, @NonNull TextView tvRightActionText,
                                  @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.actionLy = actionLy;
        this.ivClose = ivClose;
        this.ivRightActionImg = ivRightActionImg;
        this.rootLy = rootLy;
        this.separatorLineLy = separatorLineLy;
        this.tvLeftActionText = tvLeftActionText;
        this.tvRightActionText = tvRightActionText;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attaching is left to the next line, so the
        // layout root is returned to bind.
        View root = inflater.inflate(R.layout.title_bar_layout, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if(attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static TitleBarLayoutBinding bind(@NonNull View view) {
        int id;
        // Each failed lookup breaks to the throw after this block, with id still set to the
        // missing view's id.
        getViewNull: {
        id = R.id.action_ly;
        RelativeLayout actionLy= ViewBindings.findChildViewById(view, id);
        if (actionLy == null) {
            break getViewNull;
        }

        id = R.id.iv_close;
        ImageView ivClose= ViewBindings.findChildViewById(view, id);
        if (ivClose == null) {
            break getViewNull;
        }
        id = R.id.iv_right_action_img;
        ImageView ivRightActionImg= ViewBindings.findChildViewById(view, id);
        if (ivRightActionImg == null) {
            break getViewNull;
        }

        // No lookup is done for rootLy; if the root is not a RelativeLayout, this cast throws
        // ClassCastException instead of the NullPointerException below.
        RelativeLayout rootLy = (RelativeLayout) view;

        id = R.id.separator_line_ly;
        View separatorLineLy= ViewBindings.findChildViewById(view, id);
        if (separatorLineLy == null) {
            break getViewNull;
        }

        id = R.id.tv_left_action_text;
        TextView tvLeftActionText= ViewBindings.findChildViewById(view, id);
        if (tvLeftActionText == null) {
            break getViewNull;
        }
        id = R.id.tv_right_action_text;
        TextView tvRightActionText= ViewBindings.findChildViewById(view, id);
        if (tvRightActionText == null) {
            break getViewNull;
        }
        id = R.id.tv_title;
        TextView tvTitle= ViewBindings.findChildViewById(view, id);
        if (tvTitle == null) {
            break getViewNull;
        }

        // view is cast again here for rootView, so rootView and rootLy hold the same object.
        return new TitleBarLayoutBinding((RelativeLayout) view, actionLy, ivClose, ivRightActionImg, rootLy,
                separatorLineLy, tvLeftActionText, tvRightActionText, tvTitle);
        }
        // Reached only through a break; the message ends with the full resource name of the id
        // that was not found, such as one ending in id/tv_title.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
