/*
 * Gives typed, non-null access to the views of the activity_badge layout, so callers use fields
 * instead of repeated id lookups. Either inflate overload inflates the layout and passes its root
 * to bind; callers that already hold the view tree call bind directly. bind looks up the 31 child
 * views by id in a fixed order and throws on the first one it cannot find, so it never returns a
 * binding with a null field. The private constructor only stores the references in final fields.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import caltetra.com.coinparty.R;

public final class ActivityBadgeBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and reached only through getRoot. The child views below
   * are public final fields that the constructor sets once.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgBottom;

  @NonNull
  public final ImageView bgTop;

  @NonNull
  public final ConstraintLayout cytShare;

  @NonNull
  public final FrameLayout fytNumber;

  @NonNull
  public final Guideline guideCountY;

  @NonNull
  public final Guideline guideCountY1;

  @NonNull
  public final Guideline guideLightLeft;

  @NonNull
  public final Guideline guideLightRight;

  @NonNull
  public final Guideline guideTitleX;

  @NonNull
  public final Guideline guideTitleX1;

  /**
   * Declared as CircleImageView, so the view under img_avatar in the layout must be of that class
   * for bind to succeed.
   */
  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgQrcode;

  @NonNull
  public final ImageView imgRectLeftBottom;

  @NonNull
  public final ImageView imgRectLeftTop;

  @NonNull
  public final ImageView imgRectRightBottom;

  @NonNull
  public final ImageView imgRectRightTop;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final RecyclerView rcvShare;

  @NonNull
  public final ScrollView slShare;

  @NonNull
  public final ImageView strokeBottom;

  @NonNull
  public final ImageView strokeLeft;

  @NonNull
  public final ImageView strokeRight;

  @NonNull
  public final ImageView strokeTop;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView txtAppName;

  @NonNull
  public final TextView txtBadgeCount;

  @NonNull
  public final TextView txtNickname;

  @NonNull
  public final TextView txtTipGo;

  /**
   * Private, so bind is the only way to create an instance. It stores the 31 references without
   * checking them, because bind has already rejected every null.
   */
  private ActivityBadgeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgBottom,
      @NonNull ImageView bgTop, @NonNull ConstraintLayout cytShare, @NonNull FrameLayout fytNumber,
      @NonNull Guideline guideCountY, @NonNull Guideline guideCountY1,
      @NonNull Guideline guideLightLeft, @NonNull Guideline guideLightRight,
      @NonNull Guideline guideTitleX, @NonNull Guideline guideTitleX1,
      @NonNull CircleImageView imgAvatar, @NonNull ImageView imgBack, @NonNull ImageView imgQrcode,
      @NonNull ImageView imgRectLeftBottom, @NonNull ImageView imgRectLeftTop,
      @NonNull ImageView imgRectRightBottom, @NonNull ImageView imgRectRightTop,
      @NonNull ImageView imgShare, @NonNull ImageView ivTitle, @NonNull RecyclerView rcv,
      @NonNull RecyclerView rcvShare, @NonNull ScrollView slShare, @NonNull ImageView strokeBottom,
      @NonNull ImageView strokeLeft, @NonNull ImageView strokeRight, @NonNull ImageView strokeTop,
      @NonNull TextView tvCount, @NonNull TextView txtAppName, @NonNull TextView txtBadgeCount,
      @NonNull TextView txtNickname, @NonNull TextView txtTipGo) {
    this.rootView = rootView;
    this.bgBottom = bgBottom;
    this.bgTop = bgTop;
    this.cytShare = cytShare;
    this.fytNumber = fytNumber;
    this.guideCountY = guideCountY;
    this.guideCountY1 = guideCountY1;
    this.guideLightLeft = guideLightLeft;
    this.guideLightRight = guideLightRight;
    this.guideTitleX = guideTitleX;
    this.guideTitleX1 = guideTitleX1;
    this.imgAvatar = imgAvatar;
    this.imgBack = imgBack;
    this.imgQrcode = imgQrcode;
    this.imgRectLeftBottom = imgRectLeftBottom;
    this.imgRectLeftTop = imgRectLeftTop;
    this.imgRectRightBottom = imgRectRightBottom;
    this.imgRectRightTop = imgRectRightTop;
    this.imgShare = imgShare;
    this.ivTitle = ivTitle;
    this.rcv = rcv;
    this.rcvShare = rcvShare;
    this.slShare = slShare;
    this.strokeBottom = strokeBottom;
    this.strokeLeft = strokeLeft;
    this.strokeRight = strokeRight;
    this.strokeTop = strokeTop;
    this.tvCount = tvCount;
    this.txtAppName = txtAppName;
    this.txtBadgeCount = txtBadgeCount;
    this.txtNickname = txtNickname;
    this.txtTipGo = txtTipGo;
  }

  /**
   * Returns the root as the ConstraintLayout that bind cast it to, so callers need no cast of
   * their own.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root's layout attributes are not resolved
   * against any container.
   */
  @NonNull
  public static ActivityBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_badge and binds it. Passing true for attachToParent needs a non-null parent,
   * because addView is then called on it.
   */
  @NonNull
  public static ActivityBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attach false so the inflater builds layout params that suit parent
    // without adding the view. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When a child id is missing, bind throws here, after the root may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view tree whose top view is a ConstraintLayout and that contains all 31 ids below
   * it.
   */
  @NonNull
  public static ActivityBadgeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so after a break id still holds the view that
      // was not found.
      id = R.id.bg_bottom;
      // Assigning the lookup result to ImageView casts it, so a view of another class under this
      // id throws ClassCastException instead of being reported as missing.
      ImageView bgBottom = ViewBindings.findChildViewById(rootView, id);
      if (bgBottom == null) {
        break missingId;
      }

      // Example: if bg_bottom is found but bg_top is not, the block exits on this second step with
      // id equal to R.id.bg_top, and the message names bg_top.
      id = R.id.bg_top;
      ImageView bgTop = ViewBindings.findChildViewById(rootView, id);
      if (bgTop == null) {
        break missingId;
      }

      id = R.id.cyt_share;
      ConstraintLayout cytShare = ViewBindings.findChildViewById(rootView, id);
      if (cytShare == null) {
        break missingId;
      }

      id = R.id.fyt_number;
      FrameLayout fytNumber = ViewBindings.findChildViewById(rootView, id);
      if (fytNumber == null) {
        break missingId;
      }

      id = R.id.guide_count_y;
      Guideline guideCountY = ViewBindings.findChildViewById(rootView, id);
      if (guideCountY == null) {
        break missingId;
      }

      id = R.id.guide_count_y_1;
      Guideline guideCountY1 = ViewBindings.findChildViewById(rootView, id);
      if (guideCountY1 == null) {
        break missingId;
      }

      id = R.id.guide_light_left;
      Guideline guideLightLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideLightLeft == null) {
        break missingId;
      }

      id = R.id.guide_light_right;
      Guideline guideLightRight = ViewBindings.findChildViewById(rootView, id);
      if (guideLightRight == null) {
        break missingId;
      }

      id = R.id.guide_title_x;
      Guideline guideTitleX = ViewBindings.findChildViewById(rootView, id);
      if (guideTitleX == null) {
        break missingId;
      }

      id = R.id.guide_title_x_1;
      Guideline guideTitleX1 = ViewBindings.findChildViewById(rootView, id);
      if (guideTitleX1 == null) {
        break missingId;
      }

      // The CircleImageView assignment is a cast, so a plain ImageView under img_avatar fails on
      // this line.
      id = R.id.img_avatar;
      CircleImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_qrcode;
      ImageView imgQrcode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrcode == null) {
        break missingId;
      }

      id = R.id.img_rect_left_bottom;
      ImageView imgRectLeftBottom = ViewBindings.findChildViewById(rootView, id);
      if (imgRectLeftBottom == null) {
        break missingId;
      }

      id = R.id.img_rect_left_top;
      ImageView imgRectLeftTop = ViewBindings.findChildViewById(rootView, id);
      if (imgRectLeftTop == null) {
        break missingId;
      }

      id = R.id.img_rect_right_bottom;
      ImageView imgRectRightBottom = ViewBindings.findChildViewById(rootView, id);
      if (imgRectRightBottom == null) {
        break missingId;
      }

      id = R.id.img_rect_right_top;
      ImageView imgRectRightTop = ViewBindings.findChildViewById(rootView, id);
      if (imgRectRightTop == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.rcv_share;
      RecyclerView rcvShare = ViewBindings.findChildViewById(rootView, id);
      if (rcvShare == null) {
        break missingId;
      }

      id = R.id.sl_share;
      ScrollView slShare = ViewBindings.findChildViewById(rootView, id);
      if (slShare == null) {
        break missingId;
      }

      id = R.id.stroke_bottom;
      ImageView strokeBottom = ViewBindings.findChildViewById(rootView, id);
      if (strokeBottom == null) {
        break missingId;
      }

      id = R.id.stroke_left;
      ImageView strokeLeft = ViewBindings.findChildViewById(rootView, id);
      if (strokeLeft == null) {
        break missingId;
      }

      id = R.id.stroke_right;
      ImageView strokeRight = ViewBindings.findChildViewById(rootView, id);
      if (strokeRight == null) {
        break missingId;
      }

      id = R.id.stroke_top;
      ImageView strokeTop = ViewBindings.findChildViewById(rootView, id);
      if (strokeTop == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.txt_app_name;
      TextView txtAppName = ViewBindings.findChildViewById(rootView, id);
      if (txtAppName == null) {
        break missingId;
      }

      id = R.id.txt_badge_count;
      TextView txtBadgeCount = ViewBindings.findChildViewById(rootView, id);
      if (txtBadgeCount == null) {
        break missingId;
      }

      id = R.id.txt_nickname;
      TextView txtNickname = ViewBindings.findChildViewById(rootView, id);
      if (txtNickname == null) {
        break missingId;
      }

      // Last check. If only this view is absent, every earlier lookup succeeded and the message
      // names txt_tip_go.
      id = R.id.txt_tip_go;
      TextView txtTipGo = ViewBindings.findChildViewById(rootView, id);
      if (txtTipGo == null) {
        break missingId;
      }

      // Reached only when all 31 lookups succeed. The root is cast to ConstraintLayout after those
      // lookups, so a root of another class throws ClassCastException here.
      return new ActivityBadgeBinding((ConstraintLayout) rootView, bgBottom, bgTop, cytShare,
          fytNumber, guideCountY, guideCountY1, guideLightLeft, guideLightRight, guideTitleX,
          guideTitleX1, imgAvatar, imgBack, imgQrcode, imgRectLeftBottom, imgRectLeftTop,
          imgRectRightBottom, imgRectRightTop, imgShare, ivTitle, rcv, rcvShare, slShare,
          strokeBottom, strokeLeft, strokeRight, strokeTop, tvCount, txtAppName, txtBadgeCount,
          txtNickname, txtTipGo);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name, so the
    // message shows the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // Makes a layout that lacks a required view fail when bind runs, not later when a field is
    // first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
