/*
 * Wraps one inflated layout and keeps typed references to its root and five child views, so
 * callers reach them without repeated lookups. Both inflate overloads end in bind, which also
 * serves a view inflated elsewhere. bind checks every required child and is the only caller of the
 * private constructor. The root doubles as the cyt field, so cyt and getRoot return the same
 * ConstraintLayout.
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
import caltetra.com.coinparty.common.widget.textview.CommonShapeTextView;

public final class ItemPuzzleConditionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cyt;

  @NonNull
  public final ImageView img;

  @NonNull
  public final CommonShapeTextView imgBg;

  @NonNull
  public final CommonShapeTextView imgCount;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtName;

  /**
   * Reached only from bind after every lookup has succeeded, so none of these arguments is ever
   * null and the fields never change afterwards.
   */
  private ItemPuzzleConditionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cyt, @NonNull ImageView img, @NonNull CommonShapeTextView imgBg,
      @NonNull CommonShapeTextView imgCount, @NonNull TextView txtCount,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.cyt = cyt;
    this.img = img;
    this.imgBg = imgBg;
    this.imgCount = imgCount;
    this.txtCount = txtCount;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPuzzleConditionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no layout parameters from a parent and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPuzzleConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters suited to that container.
    // Attaching here would make inflate return the parent instead of the layout's own root, which
    // bind needs.
    View root = inflater.inflate(R.layout.item_puzzle_condition, parent, false);
    // A true flag with a null parent fails on the next line with a NullPointerException, so
    // attaching needs a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPuzzleConditionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and falls through to the exception below.
    // Lookups run in order, so only the first missing view is reported: a layout lacking both img
    // and txt_name names only img.
    missingId: {
      // The passed view itself serves as cyt. A root that is not a ConstraintLayout throws
      // ClassCastException here, before any child is looked up.
      ConstraintLayout cyt = (ConstraintLayout) rootView;

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_bg;
      CommonShapeTextView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_count;
      CommonShapeTextView imgCount = ViewBindings.findChildViewById(rootView, id);
      if (imgCount == null) {
        break missingId;
      }

      id = R.id.txt_count;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new ItemPuzzleConditionBinding((ConstraintLayout) rootView, cyt, img, imgBg, imgCount,
          txtCount, txtName);
    }
    // Converts the numeric id left by the failed lookup into its resource name, in the form
    // package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
