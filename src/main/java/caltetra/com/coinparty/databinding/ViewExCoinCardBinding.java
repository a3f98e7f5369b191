/*
 * Binds a coin-card exchange layout with a ConstraintLayout root that contains a title image, a
 * RecyclerView of exchange entries and a stroked count text. The inflate overloads create the tree
 * and return through bind. bind uses the root directly as cslContent and searches for the other
 * three children by id. It either returns a complete binding or throws on the first id it cannot
 * find.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.StrokeTextView;

public final class ViewExCoinCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, not a separate child, because bind takes it from a cast
   * of the root.
   */
  @NonNull
  public final ConstraintLayout cslContent;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final RecyclerView rcvCardExchange;

  @NonNull
  public final StrokeTextView txtCoinCardCount;

  private ViewExCoinCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslContent, @NonNull ImageView ivTitle,
      @NonNull RecyclerView rcvCardExchange, @NonNull StrokeTextView txtCoinCardCount) {
    this.rootView = rootView;
    this.cslContent = cslContent;
    this.ivTitle = ivTitle;
    this.rcvCardExchange = rcvCardExchange;
    this.txtCoinCardCount = txtCoinCardCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExCoinCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller receives a detached root and is responsible
    // for adding it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExCoinCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is done through addView, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_ex_coin_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExCoinCardBinding bind(@NonNull View rootView) {
    // id holds the view id currently looked up, for the error message.
    int id;
    missingId: {
      // This cast runs before any search, so a root that is not a ConstraintLayout throws
      // ClassCastException before any id is checked.
      ConstraintLayout cslContent = (ConstraintLayout) rootView;

      // The lookups run in the order ivTitle, rcvCardExchange, txt_coin_card_count; for example,
      // if only the RecyclerView is absent, the exception names rcvCardExchange.
      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.rcvCardExchange;
      RecyclerView rcvCardExchange = ViewBindings.findChildViewById(rootView, id);
      if (rcvCardExchange == null) {
        break missingId;
      }

      id = R.id.txt_coin_card_count;
      StrokeTextView txtCoinCardCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCoinCardCount == null) {
        break missingId;
      }

      return new ViewExCoinCardBinding((ConstraintLayout) rootView, cslContent, ivTitle,
          rcvCardExchange, txtCoinCardCount);
    }
    // Only a break reaches here, leaving id at the missing view; getResourceName formats it for
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
