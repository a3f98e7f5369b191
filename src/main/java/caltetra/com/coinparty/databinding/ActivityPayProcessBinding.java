/*
 * Wraps the activity_pay_process layout, whose ConstraintLayout root is the only view this binding
 * exposes. inflate inflates the layout and hands the root to bind, which checks it for null and
 * casts it; bind looks up no child views, so it never fails over a missing ID.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import caltetra.com.coinparty.R;

public final class ActivityPayProcessBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityPayProcessBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPayProcessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPayProcessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_pay_process, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPayProcessBinding bind(@NonNull View rootView) {
        // bind looks up no children, so this check is its only guard: casting null would succeed
        // and yield a binding whose getRoot returns null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a ConstraintLayout throws ClassCastException here.
        return new ActivityPayProcessBinding((ConstraintLayout) rootView);
    }
}
