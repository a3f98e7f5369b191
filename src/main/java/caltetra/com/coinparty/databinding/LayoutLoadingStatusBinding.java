/*
 * Holds typed references to the views of the loading and empty status layout, so callers can reach
 * them without repeated id lookups. Both inflate methods build the tree from
 * R.layout.layout_loading_status and pass its root to bind. bind finds every required child once
 * and stores it in a final field. If any child is absent, it throws at once with that id's
 * resource name. The ConstraintLayout root is also exposed as viewContainer, so that field and
 * getRoot return the same object.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;

public final class LayoutLoadingStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtEmptyTip;

  @NonNull
  public final ConstraintLayout viewContainer;

  @NonNull
  public final LinearLayout viewEmpty;

  @NonNull
  public final LinearLayout viewLoading;

  @NonNull
  public final TextView viewLoadingTxt;

  private LayoutLoadingStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtEmptyTip, @NonNull ConstraintLayout viewContainer,
      @NonNull LinearLayout viewEmpty, @NonNull LinearLayout viewLoading,
      @NonNull TextView viewLoadingTxt) {
    this.rootView = rootView;
    this.txtEmptyTip = txtEmptyTip;
    this.viewContainer = viewContainer;
    this.viewEmpty = viewEmpty;
    this.viewLoading = viewLoading;
    this.viewLoadingTxt = viewLoadingTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params from
    // it without adding the view; the addView step below does the attaching, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_loading_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingStatusBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // The ids are checked in this order, and the first absent one is reported; for example, if
    // view_empty and view_loading are both gone, the error names view_empty.
    missingId: {
      id = R.id.txt_empty_tip;
      TextView txtEmptyTip = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyTip == null) {
        break missingId;
      }

      // The root is taken directly instead of being looked up by id; a root that is not a
      // ConstraintLayout fails here with a ClassCastException rather than the missing-view error.
      ConstraintLayout viewContainer = (ConstraintLayout) rootView;

      id = R.id.view_empty;
      LinearLayout viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      id = R.id.view_loading;
      LinearLayout viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      id = R.id.view_loading_txt;
      TextView viewLoadingTxt = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadingTxt == null) {
        break missingId;
      }

      return new LayoutLoadingStatusBinding((ConstraintLayout) rootView, txtEmptyTip,
          viewContainer, viewEmpty, viewLoading, viewLoadingTxt);
    }
    // getResourceName yields the full "package:id/name" form, so the message ends in something
    // like id/view_loading_txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
