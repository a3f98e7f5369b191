/*
 * Binds the activity_private_setting layout, a LinearLayout root with four required children, into
 * final typed fields. Both inflate overloads end in bind, which looks the children up in a fixed
 * order and builds the instance only when all four exist; otherwise it throws a
 * NullPointerException naming the first absent ID. The root stays private and is reached through
 * getRoot.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.UserCenterCommonLayout;

public final class ActivityPrivateSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final UserCenterCommonLayout infoCameraRule;

    @NonNull
    public final UserCenterCommonLayout infoPhoneRule;

    @NonNull
    public final TextView tvCameraRule;

    @NonNull
    public final TextView tvPhoneRule;

    /**
     * Private, so every instance comes from bind after all four children were found; the
     * constructor only stores them.
     */
    private ActivityPrivateSettingBinding(@NonNull LinearLayout rootView,
            @NonNull UserCenterCommonLayout infoCameraRule,
            @NonNull UserCenterCommonLayout infoPhoneRule, @NonNull TextView tvCameraRule,
            @NonNull TextView tvPhoneRule) {
        this.rootView = rootView;
        this.infoCameraRule = infoCameraRule;
        this.infoPhoneRule = infoPhoneRule;
        this.tvCameraRule = tvCameraRule;
        this.tvPhoneRule = tvPhoneRule;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrivateSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attachment, so the root is returned detached and the caller
        // must add it to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrivateSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params here; attaching happens in the addView
        // below, which throws NullPointerException when attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.activity_private_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrivateSettingBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its ID.
        int id;
        // A failed lookup breaks out with id set to the view just tried. For example, if
        // info_phone_rule and tv_camera_rule are both absent, the search stops at info_phone_rule
        // and only that ID is named.
        missingId: {
            id = R.id.info_camera_rule;
            UserCenterCommonLayout infoCameraRule = ViewBindings.findChildViewById(rootView, id);
            if (infoCameraRule == null) {
                break missingId;
            }

            id = R.id.info_phone_rule;
            UserCenterCommonLayout infoPhoneRule = ViewBindings.findChildViewById(rootView, id);
            if (infoPhoneRule == null) {
                break missingId;
            }

            id = R.id.tv_camera_rule;
            TextView tvCameraRule = ViewBindings.findChildViewById(rootView, id);
            if (tvCameraRule == null) {
                break missingId;
            }

            id = R.id.tv_phone_rule;
            TextView tvPhoneRule = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneRule == null) {
                break missingId;
            }

            // The cast to LinearLayout happens only after all four lookups succeed, so a root of
            // another type fails with ClassCastException rather than a missing-ID message.
            return new ActivityPrivateSettingBinding((LinearLayout) rootView, infoCameraRule,
                    infoPhoneRule, tvCameraRule, tvPhoneRule);
        }
        // For example, if only the phone rule text is absent the message ends in
        // "caltetra.com.coinparty:id/tv_phone_rule".
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown before construction, so no binding with a null field ever reaches a caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
