/*
 * Gives typed access to twelve views of the activity_account_logout_verify layout and its
 * LinearLayout root. inflate creates the tree and passes it to bind; bind can also be called on a
 * tree made elsewhere. bind resolves each view by id in declaration order and hands the results to
 * the private constructor. It throws a NullPointerException naming the first id it cannot find.
 * The finished instance only exposes those fixed references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.textview.CommonShapeTextView;
import caltetra.com.coinparty.common.widget.titlebar.CommonAppTitle;

public final class ActivityAccountLogoutVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final EditText edtVerifyCode;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final LinearLayout llNoPhone;

  /**
   * This field is declared as a plain TextView, while stvCopy beside it uses CommonShapeTextView.
   * Because bind assigns whatever view carries this id, any TextView subclass fits here.
   */
  @NonNull
  public final TextView stvCallService;

  /**
   * The layout's view with id stv_copy must be a CommonShapeTextView or a subclass of it; any
   * other type fails with ClassCastException in bind.
   */
  @NonNull
  public final CommonShapeTextView stvCopy;

  @NonNull
  public final CommonAppTitle title;

  @NonNull
  public final TextView tvEmailTitle;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtGetVerifyCode;

  @NonNull
  public final TextView txtLogout;

  /**
   * The constructor is private, so instances come only from bind, and each argument has already
   * been checked for null there.
   */
  private ActivityAccountLogoutVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtPhone, @NonNull EditText edtVerifyCode,
      @NonNull LinearLayout llLogout, @NonNull LinearLayout llNoPhone,
      @NonNull TextView stvCallService, @NonNull CommonShapeTextView stvCopy,
      @NonNull CommonAppTitle title, @NonNull TextView tvEmailTitle, @NonNull TextView tvId,
      @NonNull TextView txtCancel, @NonNull TextView txtGetVerifyCode, @NonNull TextView txtLogout) {
    this.rootView = rootView;
    this.edtPhone = edtPhone;
    this.edtVerifyCode = edtVerifyCode;
    this.llLogout = llLogout;
    this.llNoPhone = llNoPhone;
    this.stvCallService = stvCallService;
    this.stvCopy = stvCopy;
    this.title = title;
    this.tvEmailTitle = tvEmailTitle;
    this.tvId = tvId;
    this.txtCancel = txtCancel;
    this.txtGetVerifyCode = txtGetVerifyCode;
    this.txtLogout = txtLogout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountLogoutVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent-derived LayoutParams, the same as inflate(inflater,
    // null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountLogoutVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to shape the root's LayoutParams during inflation. When attachToParent
    // is true it is also the target of addView and must then be non-null.
    View root = inflater.inflate(R.layout.activity_account_logout_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here after addView has already run, parent still holds the root view.
    return bind(root);
  }

  @NonNull
  public static ActivityAccountLogoutVerifyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Leaving this block by break is the only route to the error lines that follow; a complete set
    // of lookups returns from inside it.
    missingId: {
      // Setting id before each lookup keeps the failing id available after a break. If ll_no_phone
      // is missing, id ends as R.id.ll_no_phone, even though the three lookups before it
      // succeeded.
      id = R.id.edt_phone;
      EditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.edt_verify_code;
      EditText edtVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (edtVerifyCode == null) {
        break missingId;
      }

      id = R.id.ll_logout;
      LinearLayout llLogout = ViewBindings.findChildViewById(rootView, id);
      if (llLogout == null) {
        break missingId;
      }

      id = R.id.ll_no_phone;
      LinearLayout llNoPhone = ViewBindings.findChildViewById(rootView, id);
      if (llNoPhone == null) {
        break missingId;
      }

      id = R.id.stv_call_service;
      TextView stvCallService = ViewBindings.findChildViewById(rootView, id);
      if (stvCallService == null) {
        break missingId;
      }

      id = R.id.stv_copy;
      CommonShapeTextView stvCopy = ViewBindings.findChildViewById(rootView, id);
      if (stvCopy == null) {
        break missingId;
      }

      id = R.id.title;
      CommonAppTitle title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_email_title;
      TextView tvEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTitle == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_get_verify_code;
      TextView txtGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (txtGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.txt_logout;
      TextView txtLogout = ViewBindings.findChildViewById(rootView, id);
      if (txtLogout == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, because the cast here fails with
      // ClassCastException for any other root type.
      return new ActivityAccountLogoutVerifyBinding((LinearLayout) rootView, edtPhone,
          edtVerifyCode, llLogout, llNoPhone, stvCallService, stvCopy, title, tvEmailTitle, tvId,
          txtCancel, txtGetVerifyCode, txtLogout);
    }
    // The numeric id is resolved to its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
