/*
 * Holds typed references to three images and a text view of the dialog_grab_task_reward layout,
 * whose root is a LinearLayout. Both inflate overloads feed bind, which checks img_coin,
 * img_integral, img_plus and txt in that order. It builds the binding only when all four are
 * found, and otherwise throws naming the first missing id.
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

/**
 * Instances never change: all fields are final and are set once by the private constructor.
 */
public final class DialogGrabTaskRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCoin;

  @NonNull
  public final ImageView imgIntegral;

  @NonNull
  public final ImageView imgPlus;

  @NonNull
  public final TextView txt;

  /**
   * Private, so callers can get instances only through inflate or bind.
   */
  private DialogGrabTaskRewardBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCoin,
      @NonNull ImageView imgIntegral, @NonNull ImageView imgPlus, @NonNull TextView txt) {
    this.rootView = rootView;
    this.imgCoin = imgCoin;
    this.imgIntegral = imgIntegral;
    this.imgPlus = imgPlus;
    this.txt = txt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGrabTaskRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no layout params from a container are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGrabTaskRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root. The optional addView below requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_grab_task_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGrabTaskRewardBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out here with id naming the missing view, and construction below
    // is skipped.
    missingId: {
      id = R.id.img_coin;
      ImageView imgCoin = ViewBindings.findChildViewById(rootView, id);
      if (imgCoin == null) {
        break missingId;
      }

      id = R.id.img_integral;
      ImageView imgIntegral = ViewBindings.findChildViewById(rootView, id);
      if (imgIntegral == null) {
        break missingId;
      }

      id = R.id.img_plus;
      ImageView imgPlus = ViewBindings.findChildViewById(rootView, id);
      if (imgPlus == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      return new DialogGrabTaskRewardBinding((LinearLayout) rootView, imgCoin, imgIntegral, imgPlus,
          txt);
    }
    // Converts that id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
