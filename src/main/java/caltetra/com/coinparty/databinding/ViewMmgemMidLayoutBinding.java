/*
 * Wraps the view_mmgem_mid_layout layout, whose root is a ConstraintLayout, so callers reach its
 * RoomAnimView through a typed field instead of a lookup. The inflate overloads inflate the layout
 * and call bind. bind can also be used on its own with a root that was inflated elsewhere, as long
 * as that root is a ConstraintLayout that contains the animView id.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.modular.grabdoll.view.RoomAnimView;

public final class ViewMmgemMidLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoomAnimView animView;

  private ViewMmgemMidLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoomAnimView animView) {
    this.rootView = rootView;
    this.animView = animView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMmgemMidLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMmgemMidLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment, if asked for, happens in the next
    // step, so the value returned by inflate is always the layout root.
    View root = inflater.inflate(R.layout.view_mmgem_mid_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMmgemMidLayoutBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // animView is the only required child; if it is missing, id already holds R.id.animView when
      // the block is left, so the error names it.
      id = R.id.animView;
      RoomAnimView animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, even when
      // animView was found.
      return new ViewMmgemMidLayoutBinding((ConstraintLayout) rootView, animView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
