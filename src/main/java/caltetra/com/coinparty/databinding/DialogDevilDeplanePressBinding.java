/*
 * Binds a dialog layout with a FrameLayout root to four views: a close view and three TextViews.
 * inflate creates the tree from the layout resource and passes it to bind, which checks each id in
 * turn and throws on the first one absent. Only when all four are found does the private
 * constructor store them.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;

public final class DialogDevilDeplanePressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so any view class under iv_close_dialog passes bind, and callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View ivCloseDialog;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPositive;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind once all four lookups have returned non-null.
   */
  private DialogDevilDeplanePressBinding(@NonNull FrameLayout rootView,
      @NonNull View ivCloseDialog, @NonNull TextView tvMessage, @NonNull TextView tvPositive,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCloseDialog = ivCloseDialog;
    this.tvMessage = tvMessage;
    this.tvPositive = tvPositive;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDevilDeplanePressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent makes addView throw a NullPointerException.
   */
  @NonNull
  public static DialogDevilDeplanePressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so this returns the layout's own root; when asked, attaching happens just
    // below.
    View root = inflater.inflate(R.layout.dialog_devil_deplane_press, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is iv_close_dialog, tv_message, tv_positive, tv_title; the first missing id ends
   * the search.
   */
  @NonNull
  public static DialogDevilDeplanePressBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_close_dialog;
      View ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_positive;
      TextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root to FrameLayout checks the root's class, which none of the child lookups
      // above do.
      return new DialogDevilDeplanePressBinding((FrameLayout) rootView, ivCloseDialog, tvMessage,
          tvPositive, tvTitle);
    }
    // The id of the failed lookup is turned into its resource name, for example id/tv_title when
    // that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
