/*
 * Inflates or wraps the weight_home_tab layout and gives callers typed references to its
 * ConstraintLayout root and six child views, so they do not have to look those views up by id
 * themselves. Both inflate overloads lead into bind. bind looks up each required child by id in a
 * fixed order and then either builds the holder or throws an exception that names the first id it
 * could not find. All fields are final and set once in the private constructor, so a binding stays
 * tied to the one view tree it was built from.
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

import pl.droidsonroids.gif.GifImageView;

public final class WeightHomeTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fytTab;

  @NonNull
  public final Space guideSettlement;

  @NonNull
  public final Space guideUnread;

  @NonNull
  public final GifImageView img;

  @NonNull
  public final ImageView imgSettlement;

  @NonNull
  public final ImageView imgUnread;

  private WeightHomeTabBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout fytTab,
      @NonNull Space guideSettlement, @NonNull Space guideUnread, @NonNull GifImageView img,
      @NonNull ImageView imgSettlement, @NonNull ImageView imgUnread) {
    this.rootView = rootView;
    this.fytTab = fytTab;
    this.guideSettlement = guideSettlement;
    this.guideUnread = guideUnread;
    this.img = img;
    this.imgSettlement = imgSettlement;
    this.imgUnread = imgUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root's XML layout params are not resolved against any
    // container, and the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated layout itself rather than the parent, which
    // bind needs so it can cast it to the root type; attaching is then done by hand.
    View root = inflater.inflate(R.layout.weight_home_tab, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException, so callers
      // asking to attach must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightHomeTabBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup searches only under rootView, and the order of the checks decides which id is
    // reported: if fyt_tab and img are both absent, only fyt_tab is named.
    missingId: {
      id = R.id.fyt_tab;
      FrameLayout fytTab = ViewBindings.findChildViewById(rootView, id);
      if (fytTab == null) {
        break missingId;
      }

      id = R.id.guide_settlement;
      Space guideSettlement = ViewBindings.findChildViewById(rootView, id);
      if (guideSettlement == null) {
        break missingId;
      }

      id = R.id.guide_unread;
      Space guideUnread = ViewBindings.findChildViewById(rootView, id);
      if (guideUnread == null) {
        break missingId;
      }

      id = R.id.img;
      GifImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_settlement;
      ImageView imgSettlement = ViewBindings.findChildViewById(rootView, id);
      if (imgSettlement == null) {
        break missingId;
      }

      id = R.id.img_unread;
      ImageView imgUnread = ViewBindings.findChildViewById(rootView, id);
      if (imgUnread == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of any other type fails
      // here with ClassCastException instead of the missing-view message.
      return new WeightHomeTabBinding((ConstraintLayout) rootView, fytTab, guideSettlement,
          guideUnread, img, imgSettlement, imgUnread);
    }
    // Reached only through a break, so id still holds the lookup that failed; getResourceName
    // turns it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
