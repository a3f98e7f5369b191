/*
 * Holds typed references to eighteen views of the activity_account_logout layout, plus that
 * layout's LinearLayout root, so an activity can reach them without looking each one up. A caller
 * starts with one of the inflate methods, which build the tree and hand it to bind, or calls bind
 * directly on a tree inflated elsewhere. bind resolves each view by id in a fixed order and passes
 * them all to the private constructor. If any lookup fails, it throws an exception naming the
 * first absent id instead of returning a partly filled object. Once built, the instance holds
 * nothing but these final view references.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.titlebar.CommonAppTitle;

/**
 * Implementing ViewBinding lets generic code handle this object through getRoot alone. Every view
 * field is public and final, and each is set exactly once in the constructor.
 */
public final class ActivityAccountLogoutBinding implements ViewBinding {
  /**
   * This is the top of the inflated tree. bind fills it by casting the view it receives, so that
   * view must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final EditText edtVerifyCode;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final LinearLayout lytNext;

  @NonNull
  public final LinearLayout lytOption;

  @NonNull
  public final LinearLayout lytVerifyContent;

  @NonNull
  public final ScrollView scrollPre;

  /**
   * This field's type is a custom title bar widget from the app's common package. The lookup in
   * bind is unchecked, so a view of another type under id title would fail with ClassCastException
   * when it is assigned to this type.
   */
  @NonNull
  public final CommonAppTitle title;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtContent0;

  @NonNull
  public final TextView txtGetVerifyCode;

  @NonNull
  public final TextView txtLogout;

  @NonNull
  public final TextView txtTip;

  @NonNull
  public final TextView txtTipContent;

  /**
   * This is the only ImageView among the bound views. If the layout gave this id a different view
   * type, bind would fail at the assignment with ClassCastException.
   */
  @NonNull
  public final ImageView viewAgree;

  @NonNull
  public final TextView viewContractUser;

  @NonNull
  public final TextView viewContractUserPrivate;

  /**
   * The constructor is private, so an instance can only come from bind, directly or through
   * inflate. bind has already checked every argument for null before this runs.
   */
  private ActivityAccountLogoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtPhone, @NonNull EditText edtVerifyCode,
      @NonNull LinearLayout llLogout, @NonNull LinearLayout lytNext,
      @NonNull LinearLayout lytOption, @NonNull LinearLayout lytVerifyContent,
      @NonNull ScrollView scrollPre, @NonNull CommonAppTitle title, @NonNull TextView txtCancel,
      @NonNull TextView txtConfirm, @NonNull TextView txtContent0,
      @NonNull TextView txtGetVerifyCode, @NonNull TextView txtLogout, @NonNull TextView txtTip,
      @NonNull TextView txtTipContent, @NonNull ImageView viewAgree,
      @NonNull TextView viewContractUser, @NonNull TextView viewContractUserPrivate) {
    this.rootView = rootView;
    this.edtPhone = edtPhone;
    this.edtVerifyCode = edtVerifyCode;
    this.llLogout = llLogout;
    this.lytNext = lytNext;
    this.lytOption = lytOption;
    this.lytVerifyContent = lytVerifyContent;
    this.scrollPre = scrollPre;
    this.title = title;
    this.txtCancel = txtCancel;
    this.txtConfirm = txtConfirm;
    this.txtContent0 = txtContent0;
    this.txtGetVerifyCode = txtGetVerifyCode;
    this.txtLogout = txtLogout;
    this.txtTip = txtTip;
    this.txtTipContent = txtTipContent;
    this.viewAgree = viewAgree;
    this.viewContractUser = viewContractUser;
    this.viewContractUserPrivate = viewContractUserPrivate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is equivalent to inflate(inflater, null, false). The root gets no LayoutParams
    // from any container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but always false lets the inflater build LayoutParams that suit parent
    // without attaching the view. When attachToParent is true, parent must not be null, because it
    // is then used for addView.
    View root = inflater.inflate(R.layout.activity_account_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs only after any attaching. A failed lookup therefore throws while the root is
    // already a child of parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAccountLogoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // The labeled block gives a single exit. A full success returns from inside it, so control
    // reaches the lines after the block only when some lookup returned null.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the failing id.
      // For example, if edt_phone is found but edt_verify_code is not, id equals
      // R.id.edt_verify_code when control leaves the block.
      id = R.id.edt_phone;
      // ViewBindings.findChildViewById searches the views beneath rootView, not rootView itself.
      // It returns null rather than throwing when the id is absent.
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

      id = R.id.lyt_next;
      LinearLayout lytNext = ViewBindings.findChildViewById(rootView, id);
      if (lytNext == null) {
        break missingId;
      }

      id = R.id.lyt_option;
      LinearLayout lytOption = ViewBindings.findChildViewById(rootView, id);
      if (lytOption == null) {
        break missingId;
      }

      id = R.id.lyt_verify_content;
      LinearLayout lytVerifyContent = ViewBindings.findChildViewById(rootView, id);
      if (lytVerifyContent == null) {
        break missingId;
      }

      id = R.id.scroll_pre;
      ScrollView scrollPre = ViewBindings.findChildViewById(rootView, id);
      if (scrollPre == null) {
        break missingId;
      }

      id = R.id.title;
      CommonAppTitle title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_confirm;
      TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      id = R.id.txt_content_0;
      TextView txtContent0 = ViewBindings.findChildViewById(rootView, id);
      if (txtContent0 == null) {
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

      id = R.id.txt_tip;
      TextView txtTip = ViewBindings.findChildViewById(rootView, id);
      if (txtTip == null) {
        break missingId;
      }

      id = R.id.txt_tip_content;
      TextView txtTipContent = ViewBindings.findChildViewById(rootView, id);
      if (txtTipContent == null) {
        break missingId;
      }

      id = R.id.view_agree;
      ImageView viewAgree = ViewBindings.findChildViewById(rootView, id);
      if (viewAgree == null) {
        break missingId;
      }

      id = R.id.view_contract_user;
      TextView viewContractUser = ViewBindings.findChildViewById(rootView, id);
      if (viewContractUser == null) {
        break missingId;
      }

      id = R.id.view_contract_user_private;
      TextView viewContractUserPrivate = ViewBindings.findChildViewById(rootView, id);
      if (viewContractUserPrivate == null) {
        break missingId;
      }

      // The cast requires the passed tree's root to be a LinearLayout. A different root type fails
      // here with ClassCastException, even though every child was found.
      return new ActivityAccountLogoutBinding((LinearLayout) rootView, edtPhone, edtVerifyCode,
          llLogout, lytNext, lytOption, lytVerifyContent, scrollPre, title, txtCancel, txtConfirm,
          txtContent0, txtGetVerifyCode, txtLogout, txtTip, txtTipContent, viewAgree,
          viewContractUser, viewContractUserPrivate);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at binding time means no caller ever receives an instance with a null view field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
