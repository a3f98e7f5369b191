/*
 * Gives typed access to the activity_deal_details layout: a CommonAppTitle, a LoadStatusLayout, a
 * RecyclerView and a SmartRefreshLayout under a LinearLayout root. inflate builds the tree and
 * passes its root to bind. bind resolves the four ids in order and throws a NullPointerException
 * naming the first id it cannot find; otherwise it returns a binding whose fields are all non-null
 * and final.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.recyclerview.LoadStatusLayout;
import caltetra.com.coinparty.common.widget.titlebar.CommonAppTitle;

public final class ActivityDealDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonAppTitle commonTitle;

  @NonNull
  public final LoadStatusLayout loadStatusLayout;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Private, so instances come only from bind, which has already rejected any missing view.
   */
  private ActivityDealDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CommonAppTitle commonTitle, @NonNull LoadStatusLayout loadStatusLayout,
      @NonNull RecyclerView rcv, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.loadStatusLayout = loadStatusLayout;
    this.rcv = rcv;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDealDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated detached and its layout attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDealDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. Attaching happens below, and passing true for
    // attachToParent needs a non-null parent for that addView.
    View root = inflater.inflate(R.layout.activity_deal_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDealDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // The checks run in this order, so when several ids are absent only the first is reported.
      // For example, if both common_title and rcv are missing, the message names common_title.
      id = R.id.common_title;
      CommonAppTitle commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = R.id.load_status_layout;
      LoadStatusLayout loadStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadStatusLayout == null) {
        break missingId;
      }

      // The search covers only the views under this rootView, so the rcv id also used by the badge
      // layout finds the view in this tree.
      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of another class throws ClassCastException after
      // all four lookups have succeeded.
      return new ActivityDealDetailsBinding((LinearLayout) rootView, commonTitle, loadStatusLayout,
          rcv, smartRefreshLayout);
    }
    // getResourceName gives the readable package:type/entry name of the missing id for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
