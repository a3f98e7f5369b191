/*
 * Binds the dialog_phone_login layout: two EditText fields with ids edt_phone and edt_code, a
 * LinearLayout, a MoreLayerTextView and a TextView under a ConstraintLayout root. Callers inflate
 * the layout or bind an existing tree, then read the inputs and set up the views through these
 * public final fields. bind finds each child in order and throws a NullPointerException naming the
 * first id it cannot find.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.textview.MoreLayerTextView;

public final class DialogPhoneLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final LinearLayout lytContent;

  @NonNull
  public final MoreLayerTextView moreLayerSendCode;

  @NonNull
  public final TextView txtTip;

  private DialogPhoneLoginBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edtCode,
      @NonNull EditText edtPhone, @NonNull LinearLayout lytContent,
      @NonNull MoreLayerTextView moreLayerSendCode, @NonNull TextView txtTip) {
    this.rootView = rootView;
    this.edtCode = edtCode;
    this.edtPhone = edtPhone;
    this.lytContent = lytContent;
    this.moreLayerSendCode = moreLayerSendCode;
    this.txtTip = txtTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root since attach is false; attaching happens next only when requested,
    // and parent must then be non-null or addView cannot be called.
    View root = inflater.inflate(R.layout.dialog_phone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhoneLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // edt_code is looked up before edt_phone, so if both are absent the error names edt_code.
      id = R.id.edt_code;
      EditText edtCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.lyt_content;
      LinearLayout lytContent = ViewBindings.findChildViewById(rootView, id);
      if (lytContent == null) {
        break missingId;
      }

      id = R.id.more_layer_send_code;
      // Assigned as MoreLayerTextView, so the view with id more_layer_send_code must be of that
      // class or this line throws ClassCastException.
      MoreLayerTextView moreLayerSendCode = ViewBindings.findChildViewById(rootView, id);
      if (moreLayerSendCode == null) {
        break missingId;
      }

      id = R.id.txt_tip;
      TextView txtTip = ViewBindings.findChildViewById(rootView, id);
      if (txtTip == null) {
        break missingId;
      }

      // Only reached when all five lookups succeeded, so every constructor argument is non-null,
      // as its annotation states.
      return new DialogPhoneLoginBinding((ConstraintLayout) rootView, edtCode, edtPhone,
          lytContent, moreLayerSendCode, txtTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
