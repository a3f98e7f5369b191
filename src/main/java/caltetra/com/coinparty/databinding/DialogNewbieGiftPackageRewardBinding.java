/*
 * Gives typed access to the views of the dialog_newbie_gift_package_reward layout, whose root is a
 * FrameLayout. The inflate overloads create that tree and pass it to bind. bind resolves eight
 * children by id in a fixed order and builds the binding from them. If any lookup returns null,
 * the remaining checks are skipped and a NullPointerException names that child's id. None of the
 * public fields is the root itself, so all eight come from lookups.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;

public final class DialogNewbieGiftPackageRewardBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot, which returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btn;

  @NonNull
  public final ConstraintLayout cytContent;

  @NonNull
  public final FrameLayout fytContent;

  @NonNull
  public final FrameLayout fytReward;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView txtContent;

  private DialogNewbieGiftPackageRewardBinding(@NonNull FrameLayout rootView, @NonNull TextView btn,
      @NonNull ConstraintLayout cytContent, @NonNull FrameLayout fytContent,
      @NonNull FrameLayout fytReward, @NonNull ImageView imgBg, @NonNull ImageView imgClose,
      @NonNull RecyclerView rcv, @NonNull TextView txtContent) {
    this.rootView = rootView;
    this.btn = btn;
    this.cytContent = cytContent;
    this.fytContent = fytContent;
    this.fytReward = fytReward;
    this.imgBg = imgBg;
    this.imgClose = imgClose;
    this.rcv = rcv;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewbieGiftPackageRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a tree with no parent: no layout params are taken from a parent and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewbieGiftPackageRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view the layout root; the optional addView below then
    // attaches it, and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_newbie_gift_package_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewbieGiftPackageRewardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Checks run in this order, btn first and txt_content last; for example, if both rcv and
      // img_close are absent, img_close is found missing first and its name is reported.
      id = R.id.btn;
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.cyt_content;
      ConstraintLayout cytContent = ViewBindings.findChildViewById(rootView, id);
      if (cytContent == null) {
        break missingId;
      }

      id = R.id.fyt_content;
      FrameLayout fytContent = ViewBindings.findChildViewById(rootView, id);
      if (fytContent == null) {
        break missingId;
      }

      id = R.id.fyt_reward;
      FrameLayout fytReward = ViewBindings.findChildViewById(rootView, id);
      if (fytReward == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rcv;
      // The lookup's generic return is assigned to RecyclerView, so a view with id rcv of another
      // class throws ClassCastException here instead of reaching the null check.
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      return new DialogNewbieGiftPackageRewardBinding((FrameLayout) rootView, btn, cytContent,
          fytContent, fytReward, imgBg, imgClose, rcv, txtContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
