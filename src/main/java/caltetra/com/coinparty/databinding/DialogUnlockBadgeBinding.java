/*
 * Binds the views of the dialog_unlock_badge layout to typed, final fields so callers reach each
 * child without repeated lookups. An instance is created through inflate, which inflates the
 * layout and hands its root to bind, or through bind directly for a view tree that already exists.
 * bind resolves the thirteen children in a fixed order. It builds the binding only when it has
 * found all of them; otherwise it throws, naming the first child it could not find, so no instance
 * holds a partial set of views.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.DecorationAvatarImageView;
import caltetra.com.coinparty.common.widget.textview.MoreLayerTextView;

public final class DialogUnlockBadgeBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same view that bind was given, narrowed
   * to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Group groupDecoration;

  @NonNull
  public final Space guideStar;

  @NonNull
  public final DecorationAvatarImageView imgAvatar;

  @NonNull
  public final ImageView imgDecorationTitle;

  @NonNull
  public final ImageView imgSplash;

  @NonNull
  public final ImageView imgStar;

  @NonNull
  public final ImageView imgTitle;

  @NonNull
  public final CircleImageView iv;

  @NonNull
  public final LinearLayout lytDecoration;

  @NonNull
  public final TextView txtDecoration;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtTip;

  @NonNull
  public final MoreLayerTextView viewGo;

  /**
   * Private, so bind is the only way in, and bind calls this only after every lookup has
   * succeeded; the non-null annotations therefore hold for every field.
   */
  private DialogUnlockBadgeBinding(@NonNull FrameLayout rootView, @NonNull Group groupDecoration,
      @NonNull Space guideStar, @NonNull DecorationAvatarImageView imgAvatar,
      @NonNull ImageView imgDecorationTitle, @NonNull ImageView imgSplash,
      @NonNull ImageView imgStar, @NonNull ImageView imgTitle, @NonNull CircleImageView iv,
      @NonNull LinearLayout lytDecoration, @NonNull TextView txtDecoration,
      @NonNull TextView txtName, @NonNull TextView txtTip, @NonNull MoreLayerTextView viewGo) {
    this.rootView = rootView;
    this.groupDecoration = groupDecoration;
    this.guideStar = guideStar;
    this.imgAvatar = imgAvatar;
    this.imgDecorationTitle = imgDecorationTitle;
    this.imgSplash = imgSplash;
    this.imgStar = imgStar;
    this.imgTitle = imgTitle;
    this.iv = iv;
    this.lytDecoration = lytDecoration;
    this.txtDecoration = txtDecoration;
    this.txtName = txtName;
    this.txtTip = txtTip;
    this.viewGo = viewGo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnlockBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout parameters from the XML are
    // not resolved against any container, and the caller must add the root somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnlockBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than
    // parent; parent is passed only so that layout parameters can be built for it.
    View root = inflater.inflate(R.layout.dialog_unlock_badge, parent, false);
    // parent must be non-null whenever attachToParent is true; the one-argument overload passes a
    // null parent without failing only because it also passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child under rootView with ViewBindings.findChildViewById, in the order
   * written; the first null result leaves the labeled block with id set to that child's resource
   * id.
   */
  @NonNull
  public static DialogUnlockBadgeBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // break missingId jumps past the return to the throw, so no further ids are tried. For
    // example, if img_star and txt_tip are both absent, the lookup stops at img_star and only that
    // name is reported.
    missingId: {
      id = R.id.group_decoration;
      Group groupDecoration = ViewBindings.findChildViewById(rootView, id);
      if (groupDecoration == null) {
        break missingId;
      }

      id = R.id.guide_star;
      Space guideStar = ViewBindings.findChildViewById(rootView, id);
      if (guideStar == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      DecorationAvatarImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_decoration_title;
      ImageView imgDecorationTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgDecorationTitle == null) {
        break missingId;
      }

      id = R.id.img_splash;
      ImageView imgSplash = ViewBindings.findChildViewById(rootView, id);
      if (imgSplash == null) {
        break missingId;
      }

      id = R.id.img_star;
      ImageView imgStar = ViewBindings.findChildViewById(rootView, id);
      if (imgStar == null) {
        break missingId;
      }

      id = R.id.img_title;
      ImageView imgTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.iv;
      CircleImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.lyt_decoration;
      LinearLayout lytDecoration = ViewBindings.findChildViewById(rootView, id);
      if (lytDecoration == null) {
        break missingId;
      }

      id = R.id.txt_decoration;
      TextView txtDecoration = ViewBindings.findChildViewById(rootView, id);
      if (txtDecoration == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_tip;
      TextView txtTip = ViewBindings.findChildViewById(rootView, id);
      if (txtTip == null) {
        break missingId;
      }

      id = R.id.view_go;
      MoreLayerTextView viewGo = ViewBindings.findChildViewById(rootView, id);
      if (viewGo == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view; the cast requires the layout's
      // root to be a FrameLayout and throws ClassCastException otherwise.
      return new DialogUnlockBadgeBinding((FrameLayout) rootView, groupDecoration, guideStar,
          imgAvatar, imgDecorationTitle, imgSplash, imgStar, imgTitle, iv, lytDecoration,
          txtDecoration, txtName, txtTip, viewGo);
    }
    // Turns the integer id into its full resource name for the message, which is why id is
    // declared outside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
