/*
 * Wraps a layout with one TextView, initFocuseView, that is inflated straight into a
 * caller-supplied parent, so that parent becomes the binding's root.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;

public final class AppLayoutRequestFocuseBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView initFocuseView;

  private AppLayoutRequestFocuseBinding(@NonNull View rootView, @NonNull TextView initFocuseView) {
    this.rootView = rootView;
    this.initFocuseView = initFocuseView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppLayoutRequestFocuseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // No detached inflate exists here: the content must go into an existing parent, so a null
    // parent is rejected at once, with the parameter name as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.app_layout_request_focuse, parent);
    // Inflating with a parent attaches the content, so the lookup runs over the parent. getRoot
    // then returns that parent, not a view created from the layout.
    return bind(parent);
  }

  @NonNull
  public static AppLayoutRequestFocuseBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.initFocuseView;
      TextView initFocuseView = ViewBindings.findChildViewById(rootView, id);
      if (initFocuseView == null) {
        break missingId;
      }

      return new AppLayoutRequestFocuseBinding(rootView, initFocuseView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
