/*
 * Gives typed access to sixteen views of the activity_appeal layout and its LinearLayout root.
 * Control flows from inflate, which builds the tree, into bind; bind can also be given a tree
 * inflated elsewhere. bind looks up each view by id in a fixed order and passes them to the
 * private constructor. If any view is absent, it throws a NullPointerException with that view's
 * resource name. The resulting object holds only final view references and has no other state.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.image.RoundImageView;
import caltetra.com.coinparty.common.widget.textview.MoreLayerTextView;
import caltetra.com.coinparty.common.widget.titlebar.CommonAppTitle;

public final class ActivityAppealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * On this screen the title bar uses the id com_title rather than title as in the logout layouts,
   * so code that looks up the title by id cannot share one id across these screens.
   */
  @NonNull
  public final CommonAppTitle comTitle;

  @NonNull
  public final EditText edtAppealRemark;

  /**
   * Despite sharing its prefix with two FrameLayout fields, this field is typed as LinearLayout.
   * The view under fyt_appeal_reason must therefore be a LinearLayout, or bind fails at the
   * assignment with ClassCastException.
   */
  @NonNull
  public final LinearLayout fytAppealReason;

  @NonNull
  public final FrameLayout fytPushDuration;

  @NonNull
  public final FrameLayout fytPushReward;

  /**
   * The view under img_room must be the app's RoundImageView type or a subclass of it for the
   * lookup result to be assigned here.
   */
  @NonNull
  public final RoundImageView imgRoom;

  @NonNull
  public final TextView txtAppealReason;

  @NonNull
  public final TextView txtCatchNum;

  @NonNull
  public final TextView txtCatchNumType;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPushDuration;

  @NonNull
  public final TextView txtPushReward;

  @NonNull
  public final TextView txtResult;

  @NonNull
  public final TextView txtTipContent;

  /**
   * The view under view_commit must be a MoreLayerTextView or a subclass of it.
   */
  @NonNull
  public final MoreLayerTextView viewCommit;

  /**
   * The constructor is private, so only bind can create an instance, and it does so only after
   * confirming every view exists.
   */
  private ActivityAppealBinding(@NonNull LinearLayout rootView,
      @NonNull CommonAppTitle comTitle, @NonNull EditText edtAppealRemark,
      @NonNull LinearLayout fytAppealReason, @NonNull FrameLayout fytPushDuration,
      @NonNull FrameLayout fytPushReward, @NonNull RoundImageView imgRoom,
      @NonNull TextView txtAppealReason, @NonNull TextView txtCatchNum,
      @NonNull TextView txtCatchNumType, @NonNull TextView txtDate, @NonNull TextView txtName,
      @NonNull TextView txtPushDuration, @NonNull TextView txtPushReward,
      @NonNull TextView txtResult, @NonNull TextView txtTipContent,
      @NonNull MoreLayerTextView viewCommit) {
    this.rootView = rootView;
    this.comTitle = comTitle;
    this.edtAppealRemark = edtAppealRemark;
    this.fytAppealReason = fytAppealReason;
    this.fytPushDuration = fytPushDuration;
    this.fytPushReward = fytPushReward;
    this.imgRoom = imgRoom;
    this.txtAppealReason = txtAppealReason;
    this.txtCatchNum = txtCatchNum;
    this.txtCatchNumType = txtCatchNumType;
    this.txtDate = txtDate;
    this.txtName = txtName;
    this.txtPushDuration = txtPushDuration;
    this.txtPushReward = txtPushReward;
    this.txtResult = txtResult;
    this.txtTipContent = txtTipContent;
    this.viewCommit = viewCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppealBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). The root is neither given container LayoutParams nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false builds LayoutParams that suit parent; the view is
    // attached separately just below. parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_appeal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAppealBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // A full success returns from inside this labeled block. Control falls through to the error
    // lines only after a break.
    missingId: {
      // id is assigned before every lookup, so after a break it holds the id that failed. For
      // example, if com_title and edt_appeal_remark are found but fyt_appeal_reason is not, id is
      // R.id.fyt_appeal_reason.
      id = R.id.com_title;
      // findChildViewById searches below rootView rather than rootView itself, and yields null
      // when nothing has this id.
      CommonAppTitle comTitle = ViewBindings.findChildViewById(rootView, id);
      if (comTitle == null) {
        break missingId;
      }

      id = R.id.edt_appeal_remark;
      EditText edtAppealRemark = ViewBindings.findChildViewById(rootView, id);
      if (edtAppealRemark == null) {
        break missingId;
      }

      id = R.id.fyt_appeal_reason;
      LinearLayout fytAppealReason = ViewBindings.findChildViewById(rootView, id);
      if (fytAppealReason == null) {
        break missingId;
      }

      id = R.id.fyt_push_duration;
      FrameLayout fytPushDuration = ViewBindings.findChildViewById(rootView, id);
      if (fytPushDuration == null) {
        break missingId;
      }

      id = R.id.fyt_push_reward;
      FrameLayout fytPushReward = ViewBindings.findChildViewById(rootView, id);
      if (fytPushReward == null) {
        break missingId;
      }

      id = R.id.img_room;
      RoundImageView imgRoom = ViewBindings.findChildViewById(rootView, id);
      if (imgRoom == null) {
        break missingId;
      }

      id = R.id.txt_appeal_reason;
      TextView txtAppealReason = ViewBindings.findChildViewById(rootView, id);
      if (txtAppealReason == null) {
        break missingId;
      }

      id = R.id.txt_catch_num;
      TextView txtCatchNum = ViewBindings.findChildViewById(rootView, id);
      if (txtCatchNum == null) {
        break missingId;
      }

      id = R.id.txt_catch_num_type;
      TextView txtCatchNumType = ViewBindings.findChildViewById(rootView, id);
      if (txtCatchNumType == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_push_duration;
      TextView txtPushDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtPushDuration == null) {
        break missingId;
      }

      id = R.id.txt_push_reward;
      TextView txtPushReward = ViewBindings.findChildViewById(rootView, id);
      if (txtPushReward == null) {
        break missingId;
      }

      id = R.id.txt_result;
      TextView txtResult = ViewBindings.findChildViewById(rootView, id);
      if (txtResult == null) {
        break missingId;
      }

      id = R.id.txt_tip_content;
      TextView txtTipContent = ViewBindings.findChildViewById(rootView, id);
      if (txtTipContent == null) {
        break missingId;
      }

      id = R.id.view_commit;
      MoreLayerTextView viewCommit = ViewBindings.findChildViewById(rootView, id);
      if (viewCommit == null) {
        break missingId;
      }

      // The cast assumes the tree's root is a LinearLayout. Any other root type throws
      // ClassCastException here, after all sixteen lookups have succeeded.
      return new ActivityAppealBinding((LinearLayout) rootView, comTitle, edtAppealRemark,
          fytAppealReason, fytPushDuration, fytPushReward, imgRoom, txtAppealReason, txtCatchNum,
          txtCatchNumType, txtDate, txtName, txtPushDuration, txtPushReward, txtResult,
          txtTipContent, viewCommit);
    }
    // The failing numeric id is turned into its package:type/entry resource name so the message
    // shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception stops binding at once, so no caller holds an instance whose view fields
    // include a null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
