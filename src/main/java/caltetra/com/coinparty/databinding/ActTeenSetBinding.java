/*
 * Binds the views of the act_teen_set layout, including a PwdEditText and the text views around
 * it, to typed public fields on a ConstraintLayout root. Callers either inflate the layout through
 * inflate or hand an existing root to bind. Both paths end in bind, which checks that each of the
 * seven children exists before building the object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.textview.PwdEditText;

/**
 * Use this class to access [ViewBinding] capability on a particular layout file {@link R.layout#act_teen_set}.
 */
@SuppressWarnings("ALL")
public final class ActTeenSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FrameLayout here. R.id.app_title is a CommonAppTitle in act_teen_forget_pwd, and the
   * type of each field follows only the view declared in this layout.
   */
  @NonNull
  public final FrameLayout appTitle;

  @NonNull
  public final PwdEditText etPwd;

  @NonNull
  public final ImageView ivLeftTitle;

  @NonNull
  public final TextView stvBtn;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private ActTeenSetBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout appTitle,
      @NonNull PwdEditText etPwd, @NonNull ImageView ivLeftTitle, @NonNull TextView stvBtn,
      @NonNull TextView tvForgetPwd, @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.etPwd = etPwd;
    this.ivLeftTitle = ivLeftTitle;
    this.stvBtn = stvBtn;
    this.tvForgetPwd = tvForgetPwd;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so nothing is attached and the caller places getRoot() itself.
   */
  @NonNull
  public static ActTeenSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTeenSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot false keeps the inflated root as the return value,
    // which bind needs. Attaching is left to addView below.
    View root = inflater.inflate(R.layout.act_teen_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTeenSetBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup the block is left with id still naming that view, and later ids are
    // not searched. For example, id stays R.id.et_pwd if the et_pwd view is absent.
    missingId: {
      id = R.id.app_title;
      FrameLayout appTitle = ViewBindings.findChildViewById(rootView, id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      PwdEditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.iv_left_title;
      ImageView ivLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftTitle == null) {
        break missingId;
      }

      id = R.id.stv_btn;
      TextView stvBtn = ViewBindings.findChildViewById(rootView, id);
      if (stvBtn == null) {
        break missingId;
      }

      id = R.id.tv_forget_pwd;
      TextView tvForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActTeenSetBinding((ConstraintLayout) rootView, appTitle, etPwd, ivLeftTitle,
          stvBtn, tvForgetPwd, tvTip, tvTitle);
    }
    // getResourceName yields the full resource name, which the exception message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
