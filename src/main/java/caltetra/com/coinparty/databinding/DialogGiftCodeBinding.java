/*
 * Exposes the code input, divider line and tip text of the dialog_gift_code layout as typed fields
 * on a ConstraintLayout root. Both inflate paths end in bind. bind checks edt_code, line and
 * txt_tip in that order and throws, naming the first one that is absent.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;

/**
 * DialogGiftCodeBinding
 */
public final class DialogGiftCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtCode;

  /**
   * Typed as plain View, so it offers only View methods.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView txtTip;

  private DialogGiftCodeBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edtCode,
      @NonNull View line, @NonNull TextView txtTip) {
    this.rootView = rootView;
    this.edtCode = edtCode;
    this.line = line;
    this.txtTip = txtTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root is returned. If attachToParent is true, the root is
    // then added to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_gift_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftCodeBinding bind(@NonNull View rootView) {
    int id;
    // For example, if line is missing but edt_code is present, id holds R.id.line when the break
    // happens, and that name is reported.
    missingId: {
      id = R.id.edt_code;
      EditText edtCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.txt_tip;
      TextView txtTip = ViewBindings.findChildViewById(rootView, id);
      if (txtTip == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root. Any other root type throws ClassCastException.
      return new DialogGiftCodeBinding((ConstraintLayout) rootView, edtCode, line, txtTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
