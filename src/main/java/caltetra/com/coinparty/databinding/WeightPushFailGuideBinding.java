/*
 * Inflates or wraps the weight_push_fail_guide layout and exposes its ConstraintLayout root with
 * six children: a CommonShapeTextView, an image view and four text views. Both inflate overloads
 * inflate detached, attach by hand when asked, and call bind. bind looks up each child in a fixed
 * order and stops at the first missing id, throwing an exception that names it, so every field of
 * a returned binding is non-null. The fields are final, and the binding stays tied to the view
 * tree it was built from.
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
import caltetra.com.coinparty.common.widget.textview.CommonShapeTextView;

public final class WeightPushFailGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonShapeTextView bg;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtRule;

  @NonNull
  public final TextView txtTip;

  private WeightPushFailGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonShapeTextView bg, @NonNull ImageView img, @NonNull TextView txt,
      @NonNull TextView txtContent, @NonNull TextView txtRule, @NonNull TextView txtTip) {
    this.rootView = rootView;
    this.bg = bg;
    this.img = img;
    this.txt = txt;
    this.txtContent = txtContent;
    this.txtRule = txtRule;
    this.txtTip = txtTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightPushFailGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightPushFailGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so inflate returns the layout's ConstraintLayout; with true it would return
    // the parent and the cast in bind would fail.
    View root = inflater.inflate(R.layout.weight_push_fail_guide, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightPushFailGuideBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The checks run in field order bg, img, txt, txt_content, txt_rule, txt_tip; if txt and
    // txt_tip are both absent, only txt is reported.
    missingId: {
      id = R.id.bg;
      // bg is typed as CommonShapeTextView, so a view with this id of another class throws
      // ClassCastException instead of breaking out.
      CommonShapeTextView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_rule;
      TextView txtRule = ViewBindings.findChildViewById(rootView, id);
      if (txtRule == null) {
        break missingId;
      }

      id = R.id.txt_tip;
      TextView txtTip = ViewBindings.findChildViewById(rootView, id);
      if (txtTip == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here,
      // after all six lookups have succeeded.
      return new WeightPushFailGuideBinding((ConstraintLayout) rootView, bg, img, txt, txtContent,
          txtRule, txtTip);
    }
    // id holds whichever lookup broke out, and getResourceName expands it to the package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
