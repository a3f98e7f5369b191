/*
 * Inflates the item_task_continue_login layout and binds six child views beneath a FrameLayout
 * root. Both inflate overloads funnel into bind, which checks each id in turn. bind builds the
 * binding only after every lookup succeeds; a missing view ends the search, and the exception
 * carries that view's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.textview.CommonShapeTextView;

public final class ItemTaskContinueLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommonShapeTextView imgBg;

  @NonNull
  public final ImageView imgComplete;

  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView txtGet;

  private ItemTaskContinueLoginBinding(@NonNull FrameLayout rootView,
      @NonNull CommonShapeTextView imgBg, @NonNull ImageView imgComplete,
      @NonNull ImageView imgGift, @NonNull ImageView imgLock, @NonNull TextView txt,
      @NonNull TextView txtGet) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.imgComplete = imgComplete;
    this.imgGift = imgGift;
    this.imgLock = imgLock;
    this.txt = txt;
    this.txtGet = txtGet;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskContinueLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false. The root is neither given layout params from
    // a container nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskContinueLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. When attachToParent is true, the explicit addView does
    // it, and a null parent then throws.
    View root = inflater.inflate(R.layout.item_task_continue_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskContinueLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.img_bg;
      // img_bg is looked up as a CommonShapeTextView. A view of another class under that id raises
      // ClassCastException at this assignment.
      CommonShapeTextView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_complete;
      ImageView imgComplete = ViewBindings.findChildViewById(rootView, id);
      if (imgComplete == null) {
        break missingId;
      }

      id = R.id.img_gift;
      ImageView imgGift = ViewBindings.findChildViewById(rootView, id);
      if (imgGift == null) {
        break missingId;
      }

      id = R.id.img_lock;
      ImageView imgLock = ViewBindings.findChildViewById(rootView, id);
      if (imgLock == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txt_get;
      TextView txtGet = ViewBindings.findChildViewById(rootView, id);
      if (txtGet == null) {
        break missingId;
      }

      // Only reachable once all six variables are non-null, which is why every public field can
      // carry @NonNull.
      return new ItemTaskContinueLoginBinding((FrameLayout) rootView, imgBg, imgComplete, imgGift,
          imgLock, txt, txtGet);
    }
    // For example, if img_lock is missing, the block breaks with id equal to R.id.img_lock.
    // getResourceName turns it into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
