/*
 * Gives typed access to the five required children of item_vip_privilege under a ConstraintLayout
 * root: two images, a MoreLayerTextView and two text views. Callers either use one of the inflate
 * overloads, which end in bind, or hand an existing tree to bind directly. Because bind throws on
 * the first absent id, holding an instance guarantees that every field refers to a view in that
 * tree.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.textview.MoreLayerTextView;

/**
 * A view binding for {@link ConstraintLayout} based on the {@code /layout/item_vip_privilege.xml}
 * layout file.
 */
public final class ItemVipPrivilegeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which ViewBinding requires; the child fields are public.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView ivCollectCoinTip;

  @NonNull
  public final MoreLayerTextView moreLayerBg;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtName;

  private ItemVipPrivilegeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgIcon,
      @NonNull ImageView ivCollectCoinTip, @NonNull MoreLayerTextView moreLayerBg,
      @NonNull TextView txtDesc, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.ivCollectCoinTip = ivCollectCoinTip;
    this.moreLayerBg = moreLayerBg;
    this.txtDesc = txtDesc;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root rather than parent. When
    // attachToParent is set, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_vip_privilege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipPrivilegeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The resource ids use the layout's snake_case names while the fields use camelCase, so
      // img_icon fills imgIcon.
      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.iv_collect_coin_tip;
      ImageView ivCollectCoinTip = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectCoinTip == null) {
        break missingId;
      }

      id = R.id.more_layer_bg;
      MoreLayerTextView moreLayerBg = ViewBindings.findChildViewById(rootView, id);
      if (moreLayerBg == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new ItemVipPrivilegeBinding((ConstraintLayout) rootView, imgIcon, ivCollectCoinTip,
          moreLayerBg, txtDesc, txtName);
    }
    // Reached only by a break, so id names the first view that was not found. getResourceName
    // turns it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
