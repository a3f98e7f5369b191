/*
 * Binds the activity_edit_userinfo layout, rooted at a LinearLayout, to fields holding eight of
 * its child views so callers skip repeated lookups. Both inflate overloads build the view tree and
 * hand it to bind, which can also be called on a tree inflated elsewhere; bind is the only path to
 * the private constructor. Every view is required, so a layout lacking any of them fails once, at
 * bind time, instead of at first use.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.titlebar.CommonAppTitle;

public final class ActivityEditUserinfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to this type, so the layout's top element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonAppTitle commonTitle;

  @NonNull
  public final EditText et;

  @NonNull
  public final Space guideEdit;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final View viewEtClick;

  private ActivityEditUserinfoBinding(@NonNull LinearLayout rootView,
      @NonNull CommonAppTitle commonTitle, @NonNull EditText et, @NonNull Space guideEdit,
      @NonNull ImageView imgEdit, @NonNull CircleImageView ivAvatar, @NonNull ImageView ivClear,
      @NonNull TextView tvLimit, @NonNull View viewEtClick) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.et = et;
    this.guideEdit = guideEdit;
    this.imgEdit = imgEdit;
    this.ivAvatar = ivAvatar;
    this.ivClear = ivClear;
    this.tvLimit = tvLimit;
    this.viewEtClick = viewEtClick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater generates no LayoutParams for the root; whichever container
    // adds the root later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent is still passed so the root gets LayoutParams
    // suited to it, and attaching is done below instead, which means attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_edit_userinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditUserinfoBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still names the view that was not found.
    int id;
    missingId: {
      id = R.id.common_title;
      CommonAppTitle commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.guide_edit;
      Space guideEdit = ViewBindings.findChildViewById(rootView, id);
      if (guideEdit == null) {
        break missingId;
      }

      id = R.id.img_edit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.view_et_click;
      View viewEtClick = ViewBindings.findChildViewById(rootView, id);
      if (viewEtClick == null) {
        break missingId;
      }

      return new ActivityEditUserinfoBinding((LinearLayout) rootView, commonTitle, et, guideEdit,
          imgEdit, ivAvatar, ivClear, tvLimit, viewEtClick);
    }
    // Checks run in field order, so with several views missing only the first is named, e.g.
    // common_title ahead of et; the text reads like "Missing required view with ID:
    // caltetra.com.coinparty:id/et".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
