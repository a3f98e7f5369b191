/*
 * Binds the weight_sign_daily layout: a LinearLayout root holding a title plus a horizontal and a
 * vertical layout, each with its own text. Callers inflate through either overload or bind an
 * existing tree. bind looks up the five children in declaration order and fails fast on the first
 * missing one. The finished binding keeps fixed references that callers use to fill or show the
 * parts.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;

public final class WeightSignDailyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lytHorizontal;

  @NonNull
  public final LinearLayout lytVertical;

  @NonNull
  public final TextView txtHorizontal;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtVertical;

  private WeightSignDailyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lytHorizontal,
      @NonNull LinearLayout lytVertical, @NonNull TextView txtHorizontal, @NonNull TextView txtTitle,
      @NonNull TextView txtVertical) {
    this.rootView = rootView;
    this.lytHorizontal = lytHorizontal;
    this.lytVertical = lytVertical;
    this.txtHorizontal = txtHorizontal;
    this.txtTitle = txtTitle;
    this.txtVertical = txtVertical;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightSignDailyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached. The
    // caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightSignDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.weight_sign_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightSignDailyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookup order fixes which id is reported when several are missing. Only the earliest
      // absent one in this sequence is named.
      id = R.id.lyt_horizontal;
      LinearLayout lytHorizontal = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lytHorizontal == null) {
        break missingId;
      }

      id = R.id.lyt_vertical;
      LinearLayout lytVertical = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lytVertical == null) {
        break missingId;
      }

      id = R.id.txt_horizontal;
      TextView txtHorizontal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtHorizontal == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_vertical;
      TextView txtVertical = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtVertical == null) {
        break missingId;
      }

      // Casting the root to LinearLayout is deferred until every child is found. A root of another
      // type fails here with ClassCastException.
      return new WeightSignDailyBinding((LinearLayout) rootView, lytHorizontal, lytVertical,
          txtHorizontal, txtTitle, txtVertical);
    }
    // For example, if lyt_horizontal and lyt_vertical resolve but txt_horizontal does not, id
    // still holds R.id.txt_horizontal. The message then carries its full resource name, and
    // txt_title and txt_vertical are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
