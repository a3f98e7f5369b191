/*
 * Binds the fun_playing_recharge_dlg layout, whose ConstraintLayout root holds two parallel sets
 * of item views (suffixes 1 and 2), shared text views, a single background view, a Group and a web
 * view. inflate turns the layout resource into a view tree and passes its root to bind, which
 * looks up all twenty-one child views in a fixed order. Either every view is found and stored in
 * final public fields of one new object, or bind throws for the first absent id, so no partly
 * filled binding is ever returned.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.textview.CommonShapeTextView;
import caltetra.com.coinparty.common.widget.webview.FixBugBridgeWebView;

public final class FunPlayingRechargeDlgBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; it is kept private while the child views are public.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cslItem1;

  @NonNull
  public final ConstraintLayout cslItem2;

  /**
   * A ConstraintLayout Group only references other views by id, so changing its visibility changes
   * those views rather than any children of its own.
   */
  @NonNull
  public final Group groupRecharge;

  @NonNull
  public final LinearLayout llItem1;

  @NonNull
  public final LinearLayout llItem2;

  @NonNull
  public final CommonShapeTextView stvCoin1;

  @NonNull
  public final CommonShapeTextView stvCoin2;

  @NonNull
  public final TextView tvItem1Money;

  @NonNull
  public final TextView tvItem1OldMoney;

  @NonNull
  public final TextView tvItem1Title;

  @NonNull
  public final TextView tvItem2Money;

  @NonNull
  public final TextView tvItem2OldMoney;

  @NonNull
  public final TextView tvItem2Title;

  @NonNull
  public final TextView tvLowest;

  @NonNull
  public final TextView tvLowest2;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewItem1;

  @NonNull
  public final View viewItem2;

  @NonNull
  public final View viewSingleBg;

  @NonNull
  public final FixBugBridgeWebView webView;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FunPlayingRechargeDlgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslItem1, @NonNull ConstraintLayout cslItem2,
      @NonNull Group groupRecharge, @NonNull LinearLayout llItem1, @NonNull LinearLayout llItem2,
      @NonNull CommonShapeTextView stvCoin1, @NonNull CommonShapeTextView stvCoin2,
      @NonNull TextView tvItem1Money, @NonNull TextView tvItem1OldMoney,
      @NonNull TextView tvItem1Title, @NonNull TextView tvItem2Money,
      @NonNull TextView tvItem2OldMoney, @NonNull TextView tvItem2Title,
      @NonNull TextView tvLowest, @NonNull TextView tvLowest2, @NonNull TextView tvRule,
      @NonNull TextView tvTitle, @NonNull View viewItem1, @NonNull View viewItem2,
      @NonNull View viewSingleBg, @NonNull FixBugBridgeWebView webView) {
    this.rootView = rootView;
    this.cslItem1 = cslItem1;
    this.cslItem2 = cslItem2;
    this.groupRecharge = groupRecharge;
    this.llItem1 = llItem1;
    this.llItem2 = llItem2;
    this.stvCoin1 = stvCoin1;
    this.stvCoin2 = stvCoin2;
    this.tvItem1Money = tvItem1Money;
    this.tvItem1OldMoney = tvItem1OldMoney;
    this.tvItem1Title = tvItem1Title;
    this.tvItem2Money = tvItem2Money;
    this.tvItem2OldMoney = tvItem2OldMoney;
    this.tvItem2Title = tvItem2Title;
    this.tvLowest = tvLowest;
    this.tvLowest2 = tvLowest2;
    this.tvRule = tvRule;
    this.tvTitle = tvTitle;
    this.viewItem1 = viewItem1;
    this.viewItem2 = viewItem2;
    this.viewSingleBg = viewSingleBg;
    this.webView = webView;
  }

  /**
   * Returns the root typed as ConstraintLayout, narrowing the View return type of ViewBinding, so
   * callers can use it without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunPlayingRechargeDlgBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent fails at addView. With false, parent only
   * supplies layout parameters to the inflated root.
   */
  @NonNull
  public static FunPlayingRechargeDlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fun_playing_recharge_dlg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunPlayingRechargeDlgBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; the block below overwrites it before every search,
    // so its value after a break identifies the failed view.
    int id;
    // Labelled block: each null check breaks out to the error path after the block instead of
    // nesting the remaining lookups.
    missingId: {
      id = R.id.csl_item1;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when no match exists.
      ConstraintLayout cslItem1 = ViewBindings.findChildViewById(rootView, id);
      if (cslItem1 == null) {
        break missingId;
      }

      id = R.id.csl_item2;
      ConstraintLayout cslItem2 = ViewBindings.findChildViewById(rootView, id);
      if (cslItem2 == null) {
        break missingId;
      }

      id = R.id.group_recharge;
      Group groupRecharge = ViewBindings.findChildViewById(rootView, id);
      if (groupRecharge == null) {
        break missingId;
      }

      id = R.id.ll_item1;
      LinearLayout llItem1 = ViewBindings.findChildViewById(rootView, id);
      if (llItem1 == null) {
        break missingId;
      }

      id = R.id.ll_item2;
      LinearLayout llItem2 = ViewBindings.findChildViewById(rootView, id);
      if (llItem2 == null) {
        break missingId;
      }

      id = R.id.stv_coin1;
      CommonShapeTextView stvCoin1 = ViewBindings.findChildViewById(rootView, id);
      if (stvCoin1 == null) {
        break missingId;
      }

      id = R.id.stv_coin2;
      CommonShapeTextView stvCoin2 = ViewBindings.findChildViewById(rootView, id);
      if (stvCoin2 == null) {
        break missingId;
      }

      id = R.id.tv_item1_money;
      TextView tvItem1Money = ViewBindings.findChildViewById(rootView, id);
      if (tvItem1Money == null) {
        break missingId;
      }

      id = R.id.tv_item1_old_money;
      TextView tvItem1OldMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvItem1OldMoney == null) {
        break missingId;
      }

      id = R.id.tv_item1_title;
      TextView tvItem1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvItem1Title == null) {
        break missingId;
      }

      id = R.id.tv_item2_money;
      TextView tvItem2Money = ViewBindings.findChildViewById(rootView, id);
      if (tvItem2Money == null) {
        break missingId;
      }

      id = R.id.tv_item2_old_money;
      TextView tvItem2OldMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvItem2OldMoney == null) {
        break missingId;
      }

      id = R.id.tv_item2_title;
      TextView tvItem2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvItem2Title == null) {
        break missingId;
      }

      id = R.id.tv_lowest;
      TextView tvLowest = ViewBindings.findChildViewById(rootView, id);
      if (tvLowest == null) {
        break missingId;
      }

      id = R.id.tv_lowest2;
      TextView tvLowest2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLowest2 == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_item1;
      View viewItem1 = ViewBindings.findChildViewById(rootView, id);
      if (viewItem1 == null) {
        break missingId;
      }

      id = R.id.view_item2;
      View viewItem2 = ViewBindings.findChildViewById(rootView, id);
      if (viewItem2 == null) {
        break missingId;
      }

      id = R.id.view_single_bg;
      View viewSingleBg = ViewBindings.findChildViewById(rootView, id);
      if (viewSingleBg == null) {
        break missingId;
      }

      // Last lookup. Because the checks run in field order, if both tv_rule and webView were
      // absent, the exception would name only tv_rule.
      id = R.id.webView;
      FixBugBridgeWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the cast requires the layout root to
      // be a ConstraintLayout.
      return new FunPlayingRechargeDlgBinding((ConstraintLayout) rootView, cslItem1, cslItem2,
          groupRecharge, llItem1, llItem2, stvCoin1, stvCoin2, tvItem1Money, tvItem1OldMoney,
          tvItem1Title, tvItem2Money, tvItem2OldMoney, tvItem2Title, tvLowest, tvLowest2, tvRule,
          tvTitle, viewItem1, viewItem2, viewSingleBg, webView);
    }
    // getResourceName gives package:type/entry; for example, a missing view_single_bg yields a
    // name ending in id/view_single_bg, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown rather than null being returned, so callers never receive a binding
    // with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
