/*
 * Binds the item_appeal_reason layout, a FrameLayout root holding one required TextView with id
 * txt. inflate inflates the layout without attaching, adds it to the parent only when asked, then
 * calls bind, which looks the text view up and builds the binding only if it is present.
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

public final class ItemAppealReasonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView txt;

  private ItemAppealReasonBinding(@NonNull FrameLayout rootView, @NonNull TextView txt) {
    this.rootView = rootView;
    this.txt = txt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppealReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppealReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_appeal_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppealReasonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    // With a single lookup, any break means txt was absent, so the exception below always names
    // txt's resource.
    missingId: {
      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a FrameLayout; it runs
      // after the txt lookup, so a missing txt is reported first.
      return new ItemAppealReasonBinding((FrameLayout) rootView, txt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
