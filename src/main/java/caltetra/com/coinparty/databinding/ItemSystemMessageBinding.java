/*
 * Inflates the item_system_message layout, finds four child views by id and keeps them in final
 * fields beside the FrameLayout root. Both inflate overloads end in bind, and bind can also wrap a
 * view tree that was inflated elsewhere. bind either returns a binding with every field set or
 * throws, so a caller never holds a partly filled binding.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.textview.CommonShapeTextView;

public final class ItemSystemMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommonShapeTextView ctvGetState;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView txtDate;

  private ItemSystemMessageBinding(@NonNull FrameLayout rootView,
      @NonNull CommonShapeTextView ctvGetState, @NonNull ImageView img, @NonNull TextView txt,
      @NonNull TextView txtDate) {
    this.rootView = rootView;
    this.ctvGetState = ctvGetState;
    this.img = img;
    this.txt = txt;
    this.txtDate = txtDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing. The root's layout attributes therefore have no
    // container to turn them into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false. A non-null parent only supplies layout params, and addView
    // below does any attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_system_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.ctvGetState;
      CommonShapeTextView ctvGetState = ViewBindings.findChildViewById(rootView, id);
      if (ctvGetState == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      return new ItemSystemMessageBinding((FrameLayout) rootView, ctvGetState, img, txt, txtDate);
    }
    // Lookups run in field order, so only the first missing view is named. For example, if img and
    // txt were both absent, id still holds R.id.img and the message ends with that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
