/*
 * Exposes the seven required child views of the weight_user_center_common layout under a
 * ConstraintLayout root. The header image, start and end texts, forward image, unread marker and
 * two background views are all reached through final fields. Construction is possible only through
 * bind, reached directly or after inflate. bind resolves the children in a fixed sequence and
 * either returns a complete binding or throws with the resource name of the first id it could not
 * find.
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
import caltetra.com.coinparty.common.widget.textview.MoreLayerTextView;

public final class WeightUserCenterCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MoreLayerTextView bgBase;

  /**
   * This field is typed as plain View, so bind accepts any view class carrying this id without a
   * cast.
   */
  @NonNull
  public final View bgBaseNormal;

  @NonNull
  public final ImageView imgBaseGo;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final TextView txtBaseEnd;

  @NonNull
  public final TextView txtBaseStart;

  @NonNull
  public final ImageView viewUnread;

  /**
   * Every argument has already been checked non-null by bind. The fields are final, so the
   * references stay valid for the life of the binding.
   */
  private WeightUserCenterCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull MoreLayerTextView bgBase, @NonNull View bgBaseNormal,
      @NonNull ImageView imgBaseGo, @NonNull ImageView imgHeader,
      @NonNull TextView txtBaseEnd, @NonNull TextView txtBaseStart,
      @NonNull ImageView viewUnread) {
    this.rootView = rootView;
    this.bgBase = bgBase;
    this.bgBaseNormal = bgBaseNormal;
    this.imgBaseGo = imgBaseGo;
    this.imgHeader = imgHeader;
    this.txtBaseEnd = txtBaseEnd;
    this.txtBaseStart = txtBaseStart;
    this.viewUnread = viewUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightUserCenterCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightUserCenterCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot false and then added manually. This keeps the
    // returned root as the inflated view rather than the parent. A true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.weight_user_center_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightUserCenterCommonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups proceed bg_base, bg_base_normal, img_base_go, img_header, txt_base_end,
      // txt_base_start, view_unread. The first null breaks out with id left pointing at that view.
      id = R.id.bg_base;
      MoreLayerTextView bgBase = (MoreLayerTextView) ViewBindings.findChildViewById(rootView, id);
      if (bgBase == null) {
        break missingId;
      }

      id = R.id.bg_base_normal;
      // No cast is needed here because the field type matches the lookup's return type.
      View bgBaseNormal = ViewBindings.findChildViewById(rootView, id);
      if (bgBaseNormal == null) {
        break missingId;
      }

      id = R.id.img_base_go;
      ImageView imgBaseGo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBaseGo == null) {
        break missingId;
      }

      id = R.id.img_header;
      ImageView imgHeader = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.txt_base_end;
      TextView txtBaseEnd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtBaseEnd == null) {
        break missingId;
      }

      id = R.id.txt_base_start;
      TextView txtBaseStart = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtBaseStart == null) {
        break missingId;
      }

      id = R.id.view_unread;
      ImageView viewUnread = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (viewUnread == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only at this point, after all seven children are
      // found. A root of another type throws ClassCastException instead of the missing-view error.
      return new WeightUserCenterCommonBinding((ConstraintLayout) rootView, bgBase, bgBaseNormal,
          imgBaseGo, imgHeader, txtBaseEnd, txtBaseStart, viewUnread);
    }
    // id always comes from an R constant assigned just before the failed lookup, so
    // getResourceName resolves a name that exists in the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
