/*
 * Holds typed references to the five child views of the dialog_edit_danmu_content layout, whose
 * root is a LinearLayout. Both inflate overloads feed into bind, which looks up each view by id.
 * It constructs the binding only if all five exist, and otherwise throws with the name of the
 * missing id.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;

/**
 * DialogEditDanmuContentBinding
 */
public final class DialogEditDanmuContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvSend;

  /**
   * vLine and viewClick are typed as plain View, so callers get only View methods on them unless
   * they cast.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View viewClick;

  /**
   * Only bind calls this, and only after every lookup has succeeded.
   */
  private DialogEditDanmuContentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContent, @NonNull RecyclerView recyclerview, @NonNull TextView tvSend,
      @NonNull View vLine, @NonNull View viewClick) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.recyclerview = recyclerview;
    this.tvSend = tvSend;
    this.vLine = vLine;
    this.viewClick = viewClick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditDanmuContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditDanmuContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than parent. Attaching happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_edit_danmu_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditDanmuContentBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the failure path reports the id that actually came back null.
    int id;
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.view_click;
      View viewClick = ViewBindings.findChildViewById(rootView, id);
      if (viewClick == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout. Any other type throws
      // ClassCastException.
      return new DialogEditDanmuContentBinding((LinearLayout) rootView, etContent, recyclerview,
          tvSend, vLine, viewClick);
    }
    // Resolves the last assigned id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
