/*
 * Holds direct references to the views of the item_room_push_link_item layout, so callers can fill
 * in a row without repeated lookups. The views are a title, a frame, a price image with its
 * background and text, a picture, a stroked tip label, four name and ten position text views, and
 * two linear layouts. Either inflate overload leads into bind, which finds each child by ID and
 * only then calls the private constructor, so every instance holds all 24 children plus the
 * ConstraintLayout root. The object keeps no other state and never changes after construction.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.textview.CommonShapeTextView;
import caltetra.com.coinparty.common.widget.StrokeTextView;

public final class ItemRoomPushLinkItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonShapeTextView ctvTitle;

  @NonNull
  public final FrameLayout flPushOnlinePool;

  /**
   * A Space takes room in the layout but draws nothing.
   */
  @NonNull
  public final Space guidePrice;

  @NonNull
  public final ImageView imgPrice;

  @NonNull
  public final ImageView imgPriceBg;

  @NonNull
  public final LinearLayout llLine1;

  @NonNull
  public final LinearLayout llLine2;

  @NonNull
  public final ImageView rivPic;

  @NonNull
  public final StrokeTextView stvLvTip;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvName3;

  @NonNull
  public final TextView tvName4;

  @NonNull
  public final TextView tvPos1;

  /**
   * Sits between tvPos1 and tvPos2 here, in the constructor and in bind; the constructor call in
   * bind passes arguments in this field order, so a new field must go in the same place in both.
   */
  @NonNull
  public final TextView tvPos10;

  @NonNull
  public final TextView tvPos2;

  @NonNull
  public final TextView tvPos3;

  @NonNull
  public final TextView tvPos4;

  @NonNull
  public final TextView tvPos5;

  @NonNull
  public final TextView tvPos6;

  @NonNull
  public final TextView tvPos7;

  @NonNull
  public final TextView tvPos8;

  @NonNull
  public final TextView tvPos9;

  @NonNull
  public final TextView txtPrice;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked every
   * argument for null.
   */
  private ItemRoomPushLinkItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonShapeTextView ctvTitle, @NonNull FrameLayout flPushOnlinePool,
      @NonNull Space guidePrice, @NonNull ImageView imgPrice, @NonNull ImageView imgPriceBg,
      @NonNull LinearLayout llLine1, @NonNull LinearLayout llLine2, @NonNull ImageView rivPic,
      @NonNull StrokeTextView stvLvTip, @NonNull TextView tvName1, @NonNull TextView tvName2,
      @NonNull TextView tvName3, @NonNull TextView tvName4, @NonNull TextView tvPos1,
      @NonNull TextView tvPos10, @NonNull TextView tvPos2, @NonNull TextView tvPos3,
      @NonNull TextView tvPos4, @NonNull TextView tvPos5, @NonNull TextView tvPos6,
      @NonNull TextView tvPos7, @NonNull TextView tvPos8, @NonNull TextView tvPos9,
      @NonNull TextView txtPrice) {
    this.rootView = rootView;
    this.ctvTitle = ctvTitle;
    this.flPushOnlinePool = flPushOnlinePool;
    this.guidePrice = guidePrice;
    this.imgPrice = imgPrice;
    this.imgPriceBg = imgPriceBg;
    this.llLine1 = llLine1;
    this.llLine2 = llLine2;
    this.rivPic = rivPic;
    this.stvLvTip = stvLvTip;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvName3 = tvName3;
    this.tvName4 = tvName4;
    this.tvPos1 = tvPos1;
    this.tvPos10 = tvPos10;
    this.tvPos2 = tvPos2;
    this.tvPos3 = tvPos3;
    this.tvPos4 = tvPos4;
    this.tvPos5 = tvPos5;
    this.tvPos6 = tvPos6;
    this.tvPos7 = tvPos7;
    this.tvPos8 = tvPos8;
    this.tvPos9 = tvPos9;
    this.txtPrice = txtPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomPushLinkItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container; use the
    // three-argument form when the item will sit in a parent whose params it needs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomPushLinkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build matching layout params, but always with attach
    // false, because attaching inside inflate would return the parent instead of the layout root
    // that bind needs.
    View root = inflater.inflate(R.layout.item_room_push_link_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws only after the root is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemRoomPushLinkItemBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out to the throw below, and id, set just before each lookup, still
    // names the view that failed. The return is reached only when all 24 views exist; if several
    // are missing, only the first in this order is reported.
    missingId: {
      id = R.id.ctvTitle;
      // findChildViewById searches rootView's descendants, not rootView itself. A view of another
      // class under this ID fails with ClassCastException at the assignment rather than giving
      // null.
      CommonShapeTextView ctvTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctvTitle == null) {
        break missingId;
      }

      id = R.id.flPushOnlinePool;
      FrameLayout flPushOnlinePool = ViewBindings.findChildViewById(rootView, id);
      if (flPushOnlinePool == null) {
        break missingId;
      }

      id = R.id.guide_price;
      Space guidePrice = ViewBindings.findChildViewById(rootView, id);
      if (guidePrice == null) {
        break missingId;
      }

      id = R.id.img_price;
      ImageView imgPrice = ViewBindings.findChildViewById(rootView, id);
      if (imgPrice == null) {
        break missingId;
      }

      id = R.id.img_price_bg;
      ImageView imgPriceBg = ViewBindings.findChildViewById(rootView, id);
      if (imgPriceBg == null) {
        break missingId;
      }

      id = R.id.llLine1;
      LinearLayout llLine1 = ViewBindings.findChildViewById(rootView, id);
      if (llLine1 == null) {
        break missingId;
      }

      id = R.id.llLine2;
      LinearLayout llLine2 = ViewBindings.findChildViewById(rootView, id);
      if (llLine2 == null) {
        break missingId;
      }

      id = R.id.rivPic;
      ImageView rivPic = ViewBindings.findChildViewById(rootView, id);
      if (rivPic == null) {
        break missingId;
      }

      id = R.id.stvLvTip;
      StrokeTextView stvLvTip = ViewBindings.findChildViewById(rootView, id);
      if (stvLvTip == null) {
        break missingId;
      }

      id = R.id.tvName1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tvName2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tvName3;
      TextView tvName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvName3 == null) {
        break missingId;
      }

      id = R.id.tvName4;
      TextView tvName4 = ViewBindings.findChildViewById(rootView, id);
      if (tvName4 == null) {
        break missingId;
      }

      id = R.id.tvPos1;
      TextView tvPos1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPos1 == null) {
        break missingId;
      }

      id = R.id.tvPos10;
      TextView tvPos10 = ViewBindings.findChildViewById(rootView, id);
      if (tvPos10 == null) {
        break missingId;
      }

      id = R.id.tvPos2;
      TextView tvPos2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPos2 == null) {
        break missingId;
      }

      id = R.id.tvPos3;
      TextView tvPos3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPos3 == null) {
        break missingId;
      }

      id = R.id.tvPos4;
      TextView tvPos4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPos4 == null) {
        break missingId;
      }

      id = R.id.tvPos5;
      TextView tvPos5 = ViewBindings.findChildViewById(rootView, id);
      if (tvPos5 == null) {
        break missingId;
      }

      id = R.id.tvPos6;
      TextView tvPos6 = ViewBindings.findChildViewById(rootView, id);
      if (tvPos6 == null) {
        break missingId;
      }

      id = R.id.tvPos7;
      TextView tvPos7 = ViewBindings.findChildViewById(rootView, id);
      if (tvPos7 == null) {
        break missingId;
      }

      id = R.id.tvPos8;
      TextView tvPos8 = ViewBindings.findChildViewById(rootView, id);
      if (tvPos8 == null) {
        break missingId;
      }

      id = R.id.tvPos9;
      TextView tvPos9 = ViewBindings.findChildViewById(rootView, id);
      if (tvPos9 == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other View passed to bind throws
      // ClassCastException here, even after every child was found.
      return new ItemRoomPushLinkItemBinding((ConstraintLayout) rootView, ctvTitle,
          flPushOnlinePool, guidePrice, imgPrice, imgPriceBg, llLine1, llLine2, rivPic, stvLvTip,
          tvName1, tvName2, tvName3, tvName4, tvPos1, tvPos10, tvPos2, tvPos3, tvPos4, tvPos5,
          tvPos6, tvPos7, tvPos8, tvPos9, txtPrice);
    }
    // getResourceName turns the int ID into its package:type/entry name, such as
    // package:id/txt_price, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
