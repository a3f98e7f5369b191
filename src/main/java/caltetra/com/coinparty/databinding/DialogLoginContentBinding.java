/*
 * Binds the dialog_login_content layout, whose root is a NestedScrollView holding a TextView with
 * id txt_0. bind reuses the root as scrollView and looks up only txt_0, so a layout lacking it
 * throws a NullPointerException with that id's resource name.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;

public final class DialogLoginContentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Refers to the same object as the root returned by getRoot.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView txt0;

  private DialogLoginContentBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView scrollView, @NonNull TextView txt0) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.txt0 = txt0;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not parent, is returned because attach is false; it is added to parent
    // afterwards only on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_login_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // before the missing-id check.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.txt_0;
      TextView txt0 = ViewBindings.findChildViewById(rootView, id);
      if (txt0 == null) {
        break missingId;
      }

      return new DialogLoginContentBinding((NestedScrollView) rootView, scrollView, txt0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
