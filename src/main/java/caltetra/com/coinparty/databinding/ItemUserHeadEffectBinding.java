/*
 * Holds typed references to the ConstraintLayout root of item_user_head_effect and its four
 * required child views. There are two ways to build it: inflate creates the view tree and hands it
 * to bind, or a caller passes an already inflated tree straight to bind. bind looks each child up
 * by id in a fixed order and builds an instance only when every lookup succeeds, so a finished
 * binding never holds a null field. The fields are final and set once in the private constructor,
 * and callers read them directly.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.weight.AvatarImageView;

/**
 * A view binding for {@link ConstraintLayout} based on the {@code /layout/item_user_head_effect.xml}
 * layout file.
 */
public final class ItemUserHeadEffectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarImageView flPicHeader;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final View viewShadow;

  private ItemUserHeadEffectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarImageView flPicHeader, @NonNull ImageView ivSelect, @NonNull TextView tvLevel,
      @NonNull View viewShadow) {
    this.rootView = rootView;
    this.flPicHeader = flPicHeader;
    this.ivSelect = ivSelect;
    this.tvLevel = tvLevel;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserHeadEffectBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserHeadEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and then added by hand only when asked; parent is still
    // passed so it can supply layout params. If attachToParent is true while parent is null, the
    // addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.item_user_head_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserHeadEffectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.flPicHeader;
      AvatarImageView flPicHeader = ViewBindings.findChildViewById(rootView, id);
      if (flPicHeader == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.viewShadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ItemUserHeadEffectBinding((ConstraintLayout) rootView, flPicHeader, ivSelect,
          tvLevel, viewShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
