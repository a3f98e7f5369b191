/*
 * Binds the dialog_user_sign_suc layout, a RelativeLayout root holding an image and a text view,
 * to typed fields. The inflate overloads inflate that layout and pass its root to bind, which
 * looks up iv_top and then tv_content and throws, naming the first one absent.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;

public final class DialogUserSignSucBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dialogView;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvContent;

  private DialogUserSignSucBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dialogView, @NonNull ImageView ivTop, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.dialogView = dialogView;
    this.ivTop = ivTop;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserSignSucBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserSignSucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching, when asked for, is done by addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_user_sign_suc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserSignSucBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as dialogView. This cast runs before any id is set, and a root that
      // is not a RelativeLayout throws ClassCastException here.
      RelativeLayout dialogView = (RelativeLayout) rootView;

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new DialogUserSignSucBinding((RelativeLayout) rootView, dialogView, ivTop, tvContent);
    }
    // Example: a tree that has iv_top but lacks tv_content breaks with id equal to
    // R.id.tv_content, so the message ends in a name of the form package:id/tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
