/*
 * Holds typed references to the nine required children of the dialog_update layout, whose root is
 * a ConstraintLayout. The inflate overloads create the view tree and pass its root to bind; bind
 * can also be called on a tree inflated elsewhere. bind finds each child in turn and builds the
 * binding only when all nine exist. Otherwise it throws, naming the first absent id, so a
 * constructed instance never has a missing view.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.textview.MoreLayerTextView;
import caltetra.com.coinparty.modular.update.DownloadProgressBarCC;

public final class DialogUpdateBinding implements ViewBinding {
  /**
   * The view given to bind, kept as the ConstraintLayout that getRoot exposes.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout lytContent;

  @NonNull
  public final LinearLayout lytProgress;

  @NonNull
  public final LinearLayout lytUpdatePre;

  @NonNull
  public final DownloadProgressBarCC progress;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final MoreLayerTextView tvUpdate;

  @NonNull
  public final TextView txtProgress;

  /**
   * Only bind calls this, and only after all nine lookups have found a view.
   */
  private DialogUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCancel,
      @NonNull LinearLayout lytContent, @NonNull LinearLayout lytProgress,
      @NonNull LinearLayout lytUpdatePre, @NonNull DownloadProgressBarCC progress,
      @NonNull RecyclerView rcv, @NonNull TextView tvTitle, @NonNull MoreLayerTextView tvUpdate,
      @NonNull TextView txtProgress) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.lytContent = lytContent;
    this.lytProgress = lytProgress;
    this.lytUpdatePre = lytUpdatePre;
    this.progress = progress;
    this.rcv = rcv;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
    this.txtProgress = txtProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching; the caller must add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the layout's own root rather than parent; parent is
    // given only so that layout parameters can be generated for it.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.lyt_content;
      LinearLayout lytContent = ViewBindings.findChildViewById(rootView, id);
      if (lytContent == null) {
        break missingId;
      }

      id = R.id.lyt_progress;
      LinearLayout lytProgress = ViewBindings.findChildViewById(rootView, id);
      if (lytProgress == null) {
        break missingId;
      }

      id = R.id.lyt_update_pre;
      LinearLayout lytUpdatePre = ViewBindings.findChildViewById(rootView, id);
      if (lytUpdatePre == null) {
        break missingId;
      }

      id = R.id.progress;
      DownloadProgressBarCC progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update;
      MoreLayerTextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.txt_progress;
      TextView txtProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtProgress == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even after all children have been found.
      return new DialogUpdateBinding((ConstraintLayout) rootView, ivCancel, lytContent, lytProgress,
          lytUpdatePre, progress, rcv, tvTitle, tvUpdate, txtProgress);
    }
    // Reachable only through a break, with id still holding the id that failed. For example, if
    // lyt_progress is absent, the message names lyt_progress even when a later id such as rcv is
    // also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
