/*
 * Binds layout_home_teen_mode to nine final fields: the ConstraintLayout root itself, and eight
 * children including a Space, two HomeTabViews and a LinearLayout. inflate creates the tree
 * detached, optionally adds it to a parent and hands it to bind; bind can also be called on a tree
 * inflated elsewhere. bind looks up the eight children by id in field order and returns a binding
 * only if each one is present, so every field of a returned instance is non-null. A missing child
 * produces a NullPointerException naming the first absent id.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.HomeTabView;

/**
 * A view binding for {@link ConstraintLayout} based on the {@code
 * /layout/layout_home_teen_mode.xml} layout file.
 */
public final class LayoutHomeTeenModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, assigned by casting the root in bind rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout cslTeenMode;

  @NonNull
  public final Space guideTeenTab;

  @NonNull
  public final HomeTabView homeTeenTabHelp;

  @NonNull
  public final HomeTabView homeTeenTabMessage;

  @NonNull
  public final ImageView imgTeenBgTab;

  @NonNull
  public final LinearLayout lytTeenTab;

  @NonNull
  public final TextView stvBtn;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private LayoutHomeTeenModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslTeenMode, @NonNull Space guideTeenTab,
      @NonNull HomeTabView homeTeenTabHelp, @NonNull HomeTabView homeTeenTabMessage,
      @NonNull ImageView imgTeenBgTab, @NonNull LinearLayout lytTeenTab, @NonNull TextView stvBtn,
      @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cslTeenMode = cslTeenMode;
    this.guideTeenTab = guideTeenTab;
    this.homeTeenTabHelp = homeTeenTabHelp;
    this.homeTeenTabMessage = homeTeenTabMessage;
    this.imgTeenBgTab = imgTeenBgTab;
    this.lytTeenTab = lytTeenTab;
    this.stvBtn = stvBtn;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeTeenModeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeTeenModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the call returns the root itself. Passing true for
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_home_teen_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeTeenModeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Taken from the root by cast because findChildViewById skips the root view itself. A root
      // of another type throws ClassCastException before any lookup runs.
      ConstraintLayout cslTeenMode = (ConstraintLayout) rootView;

      id = R.id.guide_teen_tab;
      // This and the other typed lookups below throw ClassCastException if a view with the id
      // exists but has another type.
      Space guideTeenTab = ViewBindings.findChildViewById(rootView, id);
      if (guideTeenTab == null) {
        break missingId;
      }

      id = R.id.home_teen_tab_help;
      HomeTabView homeTeenTabHelp = ViewBindings.findChildViewById(rootView, id);
      if (homeTeenTabHelp == null) {
        break missingId;
      }

      id = R.id.home_teen_tab_message;
      HomeTabView homeTeenTabMessage = ViewBindings.findChildViewById(rootView, id);
      if (homeTeenTabMessage == null) {
        break missingId;
      }

      id = R.id.img_teen_bg_tab;
      ImageView imgTeenBgTab = ViewBindings.findChildViewById(rootView, id);
      if (imgTeenBgTab == null) {
        break missingId;
      }

      id = R.id.lyt_teen_tab;
      LinearLayout lytTeenTab = ViewBindings.findChildViewById(rootView, id);
      if (lytTeenTab == null) {
        break missingId;
      }

      id = R.id.stv_btn;
      TextView stvBtn = ViewBindings.findChildViewById(rootView, id);
      if (stvBtn == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutHomeTeenModeBinding((ConstraintLayout) rootView, cslTeenMode, guideTeenTab,
          homeTeenTabHelp, homeTeenTabMessage, imgTeenBgTab, lytTeenTab, stvBtn, tvTip, tvTitle);
    }
    // Reached only by a break. If, say, stv_btn and tv_title are both absent, id holds stv_btn
    // because its lookup runs earlier, and getResourceName turns it into the reported name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
