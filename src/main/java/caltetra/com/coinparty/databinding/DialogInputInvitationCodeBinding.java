/*
 * Binds the invitation code dialog layout to a single EditText: inflate builds
 * R.layout.dialog_input_invitation_code and bind looks up the input field. bind throws if that
 * field is absent, so a binding object always holds a non-null EditText.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;

public final class DialogInputInvitationCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInvitationCode;

  private DialogInputInvitationCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etInvitationCode) {
    this.rootView = rootView;
    this.etInvitationCode = etInvitationCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputInvitationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputInvitationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so the inflated root comes back; attaching to parent, if
    // asked, needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_input_invitation_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputInvitationCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The EditText is searched below the root, not on the root itself.
      id = R.id.et_invitation_code;
      EditText etInvitationCode = ViewBindings.findChildViewById(rootView, id);
      if (etInvitationCode == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after the
      // lookup has already succeeded.
      return new DialogInputInvitationCodeBinding((ConstraintLayout) rootView, etInvitationCode);
    }
    // Only reached when et_invitation_code is missing, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
