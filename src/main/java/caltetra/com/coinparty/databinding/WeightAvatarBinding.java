/*
 * Wraps the view tree of the weight_avatar layout, whose root is a ConstraintLayout, and exposes a
 * GifImageView, a CircleImageView and an ImageView as final fields. inflate builds the tree and
 * passes its root to bind. bind looks up all three children in order and returns an instance only
 * when every one is found; otherwise it throws an exception naming the first missing ID.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import caltetra.com.coinparty.R;

import pl.droidsonroids.gif.GifImageView;

public final class WeightAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GifImageView gifAvatar;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final ImageView imgDecoration;

  private WeightAvatarBinding(@NonNull ConstraintLayout rootView, @NonNull GifImageView gifAvatar,
      @NonNull CircleImageView imgAvatar, @NonNull ImageView imgDecoration) {
    this.rootView = rootView;
    this.gifAvatar = gifAvatar;
    this.imgAvatar = imgAvatar;
    this.imgDecoration = imgDecoration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root until the caller adds it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the returned View is the layout root that bind expects.
    // addView below attaches it afterwards when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.weight_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightAvatarBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Lookups search the descendants of rootView, not only its direct children. For example,
      // with gifAvatar present and imgAvatar missing, the break leaves id at R.id.imgAvatar, and
      // that name goes into the exception.
      id = R.id.gifAvatar;
      GifImageView gifAvatar = ViewBindings.findChildViewById(rootView, id);
      if (gifAvatar == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      CircleImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgDecoration;
      ImageView imgDecoration = ViewBindings.findChildViewById(rootView, id);
      if (imgDecoration == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all three lookups have passed.
      return new WeightAvatarBinding((ConstraintLayout) rootView, gifAvatar, imgAvatar,
          imgDecoration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
