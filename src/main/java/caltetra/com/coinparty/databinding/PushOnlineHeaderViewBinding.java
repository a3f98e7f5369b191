/*
 * Binds the three views of the push_online_header_view resource to typed, final fields. Either
 * inflate method builds the tree and calls bind, or bind runs on an existing tree. bind throws at
 * the first missing child, so a returned instance has every field set. Unlike the other bindings,
 * the root must be a FrameLayout.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.weight.AvatarImageView;

import pl.droidsonroids.gif.GifImageView;

public final class PushOnlineHeaderViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AvatarImageView civHeader;

  @NonNull
  public final GifImageView gifPlay;

  @NonNull
  public final ImageView rewardView;

  private PushOnlineHeaderViewBinding(@NonNull FrameLayout rootView,
      @NonNull AvatarImageView civHeader, @NonNull GifImageView gifPlay,
      @NonNull ImageView rewardView) {
    this.rootView = rootView;
    this.civHeader = civHeader;
    this.gifPlay = gifPlay;
    this.rewardView = rewardView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushOnlineHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushOnlineHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root by hand, so bind always receives the layout
    // root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.push_online_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushOnlineHeaderViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.civHeader;
      AvatarImageView civHeader = ViewBindings.findChildViewById(rootView, id);
      if (civHeader == null) {
        break missingId;
      }

      id = R.id.gifPlay;
      GifImageView gifPlay = ViewBindings.findChildViewById(rootView, id);
      if (gifPlay == null) {
        break missingId;
      }

      id = R.id.rewardView;
      ImageView rewardView = ViewBindings.findChildViewById(rootView, id);
      if (rewardView == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all three children are found, so a wrong root type
      // fails here with a ClassCastException.
      return new PushOnlineHeaderViewBinding((FrameLayout) rootView, civHeader, gifPlay,
          rewardView);
    }
    // Reached only after a break; id still holds the first ID whose lookup returned null, e.g.
    // gifPlay if both gifPlay and rewardView are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
