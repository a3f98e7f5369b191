/*
 * Binds the dialog_weight_new_user_reward layout, rooted at a LinearLayout, to four typed
 * children: a nested LinearLayout, a MoreLayerTextView, a TextView and an ImageView. The inflate
 * overloads produce the root and pass it to bind. bind resolves lyt_contract, txt_accept,
 * txt_contract and view_contract in turn, then either returns the finished binding or throws,
 * naming the first ID it could not find.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.textview.MoreLayerTextView;

public final class DialogWeightNewUserRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lytContract;

  @NonNull
  public final MoreLayerTextView txtAccept;

  @NonNull
  public final TextView txtContract;

  @NonNull
  public final ImageView viewContract;

  /**
   * Private, so bind is the only constructor path and every argument has already been checked for
   * null.
   */
  private DialogWeightNewUserRewardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lytContract, @NonNull MoreLayerTextView txtAccept,
      @NonNull TextView txtContract, @NonNull ImageView viewContract) {
    this.rootView = rootView;
    this.lytContract = lytContract;
    this.txtAccept = txtAccept;
    this.txtContract = txtContract;
    this.viewContract = viewContract;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWeightNewUserRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWeightNewUserRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_weight_new_user_reward, parent, false);
    // Attaching here instead of through the inflater keeps the layout root as the value passed to
    // bind; a true flag with a null parent fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWeightNewUserRewardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which ID the error names when several are missing: with both
      // txt_accept and view_contract absent, only txt_accept is reported.
      id = R.id.lyt_contract;
      LinearLayout lytContract = ViewBindings.findChildViewById(rootView, id);
      if (lytContract == null) {
        break missingId;
      }

      id = R.id.txt_accept;
      MoreLayerTextView txtAccept = ViewBindings.findChildViewById(rootView, id);
      if (txtAccept == null) {
        break missingId;
      }

      id = R.id.txt_contract;
      TextView txtContract = ViewBindings.findChildViewById(rootView, id);
      if (txtContract == null) {
        break missingId;
      }

      id = R.id.view_contract;
      ImageView viewContract = ViewBindings.findChildViewById(rootView, id);
      if (viewContract == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout; none of the lookups above check the
      // root's own type.
      return new DialogWeightNewUserRewardBinding((LinearLayout) rootView, lytContract, txtAccept,
          txtContract, viewContract);
    }
    // Reached only when a lookup returned null; getResourceName turns the numeric id into a
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
