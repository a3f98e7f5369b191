/*
 * Inflates or wraps the dialog_bind_phone layout and exposes its phone field, code field, content
 * container, send-code view and tip text as typed fields. Both inflate overloads funnel into bind.
 * bind looks every child up once and stops at the first one that is absent, so a returned binding
 * always holds non-null views. Callers use getRoot as the content view and read or wire the public
 * fields directly.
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

/**
 * Instances come only from bind, so every field is assigned once and never changes afterwards.
 * Holding the binding keeps all six views reachable.
 */
public final class DialogBindPhoneBinding implements ViewBinding {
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

  /**
   * Private, so no binding can exist unless every lookup in bind has succeeded.
   */
  private DialogBindPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edtCode,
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
  public static DialogBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflater has no container to build the root's layout params
    // from. Size attributes on the layout's root element may then be dropped until the view is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be generated from it. Attaching is always
    // false here and is done by hand below, so the inflated root, not the parent, is what reaches
    // bind.
    View root = inflater.inflate(R.layout.dialog_bind_phone, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException despite the Nullable annotation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindPhoneBinding bind(@NonNull View rootView) {
    // Resolve each required child view; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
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
      MoreLayerTextView moreLayerSendCode = ViewBindings.findChildViewById(rootView, id);
      if (moreLayerSendCode == null) {
        break missingId;
      }

      id = R.id.txt_tip;
      TextView txtTip = ViewBindings.findChildViewById(rootView, id);
      if (txtTip == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout. Binding any other
      // view type throws ClassCastException here, after all lookups have passed.
      return new DialogBindPhoneBinding((ConstraintLayout) rootView, edtCode, edtPhone, lytContent,
          moreLayerSendCode, txtTip);
    }
    // id still holds the ID of the lookup that failed. For example, if edt_code was found but
    // edt_phone was not, the message carries edt_phone's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
