/*
 * Binds the dialog_choose_effect layout, a NestedScrollView holding two ConstraintLayout sections,
 * two RecyclerViews and their title TextViews. inflate hands the inflated root to bind. bind
 * resolves six children, reuses the root itself as cytContainer, and only then builds the holder.
 * After bind returns, the dialog code reaches the lists and titles through the public fields.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;

public final class DialogChooseEffectBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout cslBottomContent;

  @NonNull
  public final ConstraintLayout cslContent;

  /**
   * Refers to the same object as rootView, so this field and getRoot return one view.
   */
  @NonNull
  public final NestedScrollView cytContainer;

  @NonNull
  public final RecyclerView rcvHeadEffect;

  @NonNull
  public final RecyclerView rcvRoomEffect;

  @NonNull
  public final TextView tvHeadTitle;

  @NonNull
  public final TextView tvRoomTitle;

  /**
   * cytContainer and rootView are separate parameters but always receive the same instance from
   * bind.
   */
  private DialogChooseEffectBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout cslBottomContent, @NonNull ConstraintLayout cslContent,
      @NonNull NestedScrollView cytContainer, @NonNull RecyclerView rcvHeadEffect,
      @NonNull RecyclerView rcvRoomEffect, @NonNull TextView tvHeadTitle,
      @NonNull TextView tvRoomTitle) {
    this.rootView = rootView;
    this.cslBottomContent = cslBottomContent;
    this.cslContent = cslContent;
    this.cytContainer = cytContainer;
    this.rcvHeadEffect = rcvHeadEffect;
    this.rcvRoomEffect = rcvRoomEffect;
    this.tvHeadTitle = tvHeadTitle;
    this.tvRoomTitle = tvRoomTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseEffectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching. The caller must add getRoot somewhere before anything shows.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. Attaching is done below, so bind always sees the NestedScrollView
    // root.
    View root = inflater.inflate(R.layout.dialog_choose_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseEffectBinding bind(@NonNull View rootView) {
    // Resolve each required child view; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.cslBottomContent;
      ConstraintLayout cslBottomContent = ViewBindings.findChildViewById(rootView, id);
      if (cslBottomContent == null) {
        break missingId;
      }

      id = R.id.cslContent;
      ConstraintLayout cslContent = ViewBindings.findChildViewById(rootView, id);
      if (cslContent == null) {
        break missingId;
      }

      // The root is taken directly rather than looked up, so this step has no null check and can
      // never reach the error path.
      NestedScrollView cytContainer = (NestedScrollView) rootView;

      // Setting id before each lookup is what lets the error path name the failed view. A lookup
      // added without updating id would report the previous ID instead.
      id = R.id.rcvHeadEffect;
      RecyclerView rcvHeadEffect = ViewBindings.findChildViewById(rootView, id);
      if (rcvHeadEffect == null) {
        break missingId;
      }

      id = R.id.rcvRoomEffect;
      RecyclerView rcvRoomEffect = ViewBindings.findChildViewById(rootView, id);
      if (rcvRoomEffect == null) {
        break missingId;
      }

      id = R.id.tvHeadTitle;
      TextView tvHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTitle == null) {
        break missingId;
      }

      id = R.id.tvRoomTitle;
      TextView tvRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomTitle == null) {
        break missingId;
      }

      // rootView is cast twice, once for the root field and once above for cytContainer. Both
      // casts require a NestedScrollView, and both refer to the same instance.
      return new DialogChooseEffectBinding((NestedScrollView) rootView, cslBottomContent,
          cslContent, cytContainer, rcvHeadEffect, rcvRoomEffect, tvHeadTitle, tvRoomTitle);
    }
    // For example, if rcvRoomEffect is missing, id equals R.id.rcvRoomEffect here and the message
    // ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
