/*
 * Binds the item_activity_dialog_indicator layout, whose root is itself the only bound view. bind
 * casts the root to FrameLayout and stores it twice, as the private root and as the public fyt
 * field, so both always refer to the same object; there is no child lookup and so no missing-view
 * error.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import caltetra.com.coinparty.R;

public final class ItemActivityDialogIndicatorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fyt;

  private ItemActivityDialogIndicatorBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fyt) {
    this.rootView = rootView;
    this.fyt = fyt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityDialogIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityDialogIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_activity_dialog_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityDialogIndicatorBinding bind(@NonNull View rootView) {
    // With no child lookup to fail first, this explicit check makes a null root throw a
    // NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails here with ClassCastException.
    FrameLayout fyt = (FrameLayout) rootView;

    return new ItemActivityDialogIndicatorBinding((FrameLayout) rootView, fyt);
  }
}
