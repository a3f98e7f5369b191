/*
 * Binds the views of the weight_dialog_system_message layout to typed fields, so callers can reach
 * them without their own lookups. Both inflate overloads load the layout and pass its root to
 * bind. bind finds five required children by id in a fixed order and builds the holder only once
 * all of them are present. The root must be a LinearLayout, and a missing child ends binding with
 * a NullPointerException that names its id.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.recyclerview.LoadStatusLayout;

/**
 * A view binding for the {@code weight_dialog_system_message.xml} layout file.
 */
public final class WeightDialogSystemMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fytNotice;

  @NonNull
  public final LoadStatusLayout loadStatusLayout;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView txtNoticeReward;

  /**
   * Called only from bind, after every lookup has succeeded, so none of these final fields is ever
   * null.
   */
  private WeightDialogSystemMessageBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fytNotice, @NonNull LoadStatusLayout loadStatusLayout,
      @NonNull RecyclerView rcv, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView txtNoticeReward) {
    this.rootView = rootView;
    this.fytNotice = fytNotice;
    this.loadStatusLayout = loadStatusLayout;
    this.rcv = rcv;
    this.smartRefreshLayout = smartRefreshLayout;
    this.txtNoticeReward = txtNoticeReward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightDialogSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root gets no parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightDialogSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params for it, while false keeps it
    // from attaching. Attaching here would make inflate return the parent, and bind would then
    // search the wrong view.
    View root = inflater.inflate(R.layout.weight_dialog_system_message, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightDialogSystemMessageBinding bind(@NonNull View rootView) {
    // The first child that is not found leaves the block and reports its id.
    int id;
    missingId: {
      id = R.id.fyt_notice;
      FrameLayout fytNotice = ViewBindings.findChildViewById(rootView, id);
      if (fytNotice == null) {
        break missingId;
      }

      id = R.id.load_status_layout;
      LoadStatusLayout loadStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadStatusLayout == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.txt_notice_reward;
      TextView txtNoticeReward = ViewBindings.findChildViewById(rootView, id);
      if (txtNoticeReward == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException here,
      // after all five children were found.
      return new WeightDialogSystemMessageBinding((LinearLayout) rootView, fytNotice,
          loadStatusLayout, rcv, smartRefreshLayout, txtNoticeReward);
    }
    // id still holds the last id tried, so the message names the first missing child in lookup
    // order. If rcv and txt_notice_reward are both absent, the break happens at rcv and only rcv
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
