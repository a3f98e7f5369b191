/*
 * Gives typed access to the views of the view_header_push_online_layout resource, whose root is a
 * FrameLayout. inflate builds the tree and calls bind, which requires four children by id and
 * takes the fifth field from the root itself.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;

public final class ViewHeaderPushOnlineLayoutBinding implements ViewBinding {
  /**
   * The same object as llPushOnlineHeader, since bind passes the root cast to FrameLayout for
   * both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HorizontalScrollView hsvHeader;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llHeader;

  /**
   * Named after the root element's id, but bind never looks it up, because the child search covers
   * only views below the root; it is filled from the root cast.
   */
  @NonNull
  public final FrameLayout llPushOnlineHeader;

  private ViewHeaderPushOnlineLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull HorizontalScrollView hsvHeader, @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
      @NonNull LinearLayout llHeader, @NonNull FrameLayout llPushOnlineHeader) {
    this.rootView = rootView;
    this.hsvHeader = hsvHeader;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.llHeader = llHeader;
    this.llPushOnlineHeader = llPushOnlineHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderPushOnlineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderPushOnlineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; a true attachToParent with a null parent throws in
    // addView.
    View root = inflater.inflate(R.layout.view_header_push_online_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderPushOnlineLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Stops at the first of the four required ids that has no matching child, leaving that id in
    // id for the message below.
    missingId: {
      id = R.id.hsvHeader;
      HorizontalScrollView hsvHeader = ViewBindings.findChildViewById(rootView, id);
      if (hsvHeader == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      // This and the cast in the constructor call both require a FrameLayout root, so any other
      // root type throws a ClassCastException here, after all four children were found.
      FrameLayout llPushOnlineHeader = (FrameLayout) rootView;

      return new ViewHeaderPushOnlineLayoutBinding((FrameLayout) rootView, hsvHeader, ivLeft,
          ivRight, llHeader, llPushOnlineHeader);
    }
    // A missing child yields a message such as "Missing required view with ID: package:id/ivLeft".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
