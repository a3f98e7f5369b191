/*
 * Inflates the item_update_content layout and binds its two child views, a TextView and an
 * ImageView, under a ConstraintLayout root. inflate passes the new tree to bind. bind returns a
 * binding only if both ids are found and otherwise throws with the absent id's resource name.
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

public final class ItemUpdateContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtContent;

  /**
   * Typed ImageView. bind looks up view_guide as that class, so the layout's view with this id
   * must be one.
   */
  @NonNull
  public final ImageView viewGuide;

  private ItemUpdateContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtContent, @NonNull ImageView viewGuide) {
    this.rootView = rootView;
    this.txtContent = txtContent;
    this.viewGuide = viewGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpdateContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpdateContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false. A true attachToParent adds the root through addView below
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_update_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpdateContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.view_guide;
      ImageView viewGuide = ViewBindings.findChildViewById(rootView, id);
      if (viewGuide == null) {
        break missingId;
      }

      // Built only when txt_content and view_guide were both found. The cast throws if the root is
      // not a ConstraintLayout.
      return new ItemUpdateContentBinding((ConstraintLayout) rootView, txtContent, viewGuide);
    }
    // If txt_content is missing, the block exits before view_guide is searched. id then still
    // holds R.id.txt_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
