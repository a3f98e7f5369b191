/*
 * Binds the item_badge_wrap layout, whose LinearLayout root holds a RecyclerView and a title
 * TextView. inflate creates the layout and passes its root to bind. bind looks up rv and then
 * txt_title, and builds the instance only when both exist, so neither field is ever null. A
 * missing view makes bind throw a NullPointerException naming its id.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;

public final class ItemBadgeWrapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the view itself is held here; no adapter or layout manager is set by this class.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView txtTitle;

  private ItemBadgeWrapBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.rv = rv;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBadgeWrapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBadgeWrapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams for the root, but it is attached
    // only by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_badge_wrap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBadgeWrapBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.rv;
      // With both views absent, rv is reported because it is checked first.
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ItemBadgeWrapBinding((LinearLayout) rootView, rv, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
