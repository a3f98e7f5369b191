/*
 * Binds layout_com_loading, a ConstraintLayout root with a GifImageView and a TextView, to final
 * fields. inflate creates the tree and passes it to bind, which checks gif_loading and then
 * tv_room_tip and returns a binding only when both exist.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * A view binding for {@link ConstraintLayout} based on the {@code
 * /layout/layout_com_loading.xml} layout file.
 */
public final class LayoutComLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GifImageView gifLoading;

  @NonNull
  public final TextView tvRoomTip;

  private LayoutComLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull GifImageView gifLoading, @NonNull TextView tvRoomTip) {
    this.rootView = rootView;
    this.gifLoading = gifLoading;
    this.tvRoomTip = tvRoomTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutComLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutComLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached by hand only when attachToParent is true. A true
    // flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_com_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutComLoadingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.gif_loading;
      // A null result means no descendant of rootView carries this id, so control breaks to the
      // error path with id still set to gif_loading.
      GifImageView gifLoading = ViewBindings.findChildViewById(rootView, id);
      if (gifLoading == null) {
        break missingId;
      }

      id = R.id.tv_room_tip;
      TextView tvRoomTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomTip == null) {
        break missingId;
      }

      return new LayoutComLoadingBinding((ConstraintLayout) rootView, gifLoading, tvRoomTip);
    }
    // If both views are missing, the message names only gif_loading, since its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
