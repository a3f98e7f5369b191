/*
 * Wraps the view tree of the share-picture layout and holds typed references to its root
 * ScrollView and eight child views. Callers can use inflate, which builds the tree and passes its
 * root to bind, or they can call bind directly on a tree they already have. bind resolves every
 * reference up front in a fixed order and stops at the first absent ID, so a returned instance
 * never holds a null view. All fields are final, and the object keeps no other state.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.textview.InvitationCodeView;

public final class ViewSharePictureLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CircleImageView civUserHeader;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final ImageView ivTitle;

  /**
   * Refers to the same ScrollView object as rootView; bind takes it from the root itself rather
   * than looking it up by ID.
   */
  @NonNull
  public final ScrollView llShareRoot;

  @NonNull
  public final InvitationCodeView shareInvitationCode;

  @NonNull
  public final TextView tvBottomInviteAmount;

  @NonNull
  public final TextView tvInviteCoin;

  @NonNull
  public final TextView tvUserName;

  private ViewSharePictureLayoutBinding(@NonNull ScrollView rootView,
      @NonNull CircleImageView civUserHeader, @NonNull ImageView ivDownload,
      @NonNull ImageView ivMain, @NonNull ImageView ivTitle, @NonNull ScrollView llShareRoot,
      @NonNull InvitationCodeView shareInvitationCode, @NonNull TextView tvBottomInviteAmount,
      @NonNull TextView tvInviteCoin, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.civUserHeader = civUserHeader;
    this.ivDownload = ivDownload;
    this.ivMain = ivMain;
    this.ivTitle = ivTitle;
    this.llShareRoot = llShareRoot;
    this.shareInvitationCode = shareInvitationCode;
    this.tvBottomInviteAmount = tvBottomInviteAmount;
    this.tvInviteCoin = tvInviteCoin;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSharePictureLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSharePictureLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false, so the call returns the layout root that bind expects, and any attaching
    // happens just below. When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_share_picture_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSharePictureLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Each step sets id before its lookup, so at a break id still names the view that was not
      // found. For example, if civ_user_header and iv_download resolve but iv_main does not, the
      // exception names iv_main.
      id = R.id.civ_user_header;
      CircleImageView civUserHeader = ViewBindings.findChildViewById(rootView, id);
      if (civUserHeader == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_main;
      ImageView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups. A root that is not a ScrollView therefore
      // fails here with ClassCastException, even if later IDs are also missing.
      ScrollView llShareRoot = (ScrollView) rootView;

      id = R.id.share_invitation_code;
      InvitationCodeView shareInvitationCode = ViewBindings.findChildViewById(rootView, id);
      if (shareInvitationCode == null) {
        break missingId;
      }

      id = R.id.tv_bottom_invite_amount;
      TextView tvBottomInviteAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomInviteAmount == null) {
        break missingId;
      }

      id = R.id.tv_invite_coin;
      TextView tvInviteCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCoin == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ViewSharePictureLayoutBinding((ScrollView) rootView, civUserHeader, ivDownload,
          ivMain, ivTitle, llShareRoot, shareInvitationCode, tvBottomInviteAmount, tvInviteCoin,
          tvUserName);
    }
    // Reached only through a break; getResourceName turns the integer ID into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
