/*
 * Inflates or wraps the weight_push_room_task_progress layout and exposes its FrameLayout root
 * with three children: a PushRoomTaskProgressRoundProgressView, a plain TextView and a
 * RollingTextView. The inflate overloads inflate detached, optionally attach, and hand the root to
 * bind. bind resolves the children in a fixed order and throws naming the first missing id, so a
 * returned binding holds no null views.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yy.mobile.rollingtextview.RollingTextView;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.progress.PushRoomTaskProgressRoundProgressView;

public final class WeightPushRoomTaskProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PushRoomTaskProgressRoundProgressView taskProgressRoundView;

  @NonNull
  public final TextView txtEnd;

  @NonNull
  public final RollingTextView txtStart;

  private WeightPushRoomTaskProgressBinding(@NonNull FrameLayout rootView,
      @NonNull PushRoomTaskProgressRoundProgressView taskProgressRoundView,
      @NonNull TextView txtEnd, @NonNull RollingTextView txtStart) {
    this.rootView = rootView;
    this.taskProgressRoundView = taskProgressRoundView;
    this.txtEnd = txtEnd;
    this.txtStart = txtStart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightPushRoomTaskProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightPushRoomTaskProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflated FrameLayout, not the parent, becomes root for bind to cast.
    View root = inflater.inflate(R.layout.weight_push_room_task_progress, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightPushRoomTaskProgressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.task_progress_round_view;
      // The first check, so if this view is absent the message names task_progress_round_view
      // whatever else is missing.
      PushRoomTaskProgressRoundProgressView taskProgressRoundView = ViewBindings.findChildViewById(
          rootView, id);
      if (taskProgressRoundView == null) {
        break missingId;
      }

      id = R.id.txt_end;
      TextView txtEnd = ViewBindings.findChildViewById(rootView, id);
      if (txtEnd == null) {
        break missingId;
      }

      id = R.id.txt_start;
      // txtStart is typed as RollingTextView while txtEnd is a plain TextView; a txt_start view of
      // another class throws ClassCastException rather than breaking out.
      RollingTextView txtStart = ViewBindings.findChildViewById(rootView, id);
      if (txtStart == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose top element has another type throws
      // ClassCastException here.
      return new WeightPushRoomTaskProgressBinding((FrameLayout) rootView, taskProgressRoundView,
          txtEnd, txtStart);
    }
    // id still holds the id of the failed lookup, which getResourceName turns into a readable name
    // for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
