/*
 * Stub: the EChat customer-chat SDK's runtime permission helper (no registry serves the SDK).
 * Takes permissions or permission groups, asks for the ones not granted from the activity in
 * front (through a headless fragment that receives the answer), shows a rationale first where the
 * system says one is due, and reports granted or denied. The short names c, e and a_2 are the
 * SDK's own names that its callers use beside the long ones.
 */
package com.landaria.echatsdk.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class PermissionUtils {

    private static final String FRAGMENT_TAG = "EChatPermissionFragment";
    private static final int REQUEST_CODE = 0xEC;

    private final String[] permissions;
    private c rationale;
    private a_2 callback;

    private PermissionUtils(String[] permissions) {
        this.permissions = permissions;
    }

    /**
     * True when every one of the permissions is granted.
     */
    public static boolean isGranted(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(Utils.getApp(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Permissions or groups ("android.permission-group.STORAGE", "...MICROPHONE", "...CAMERA"),
     * a group standing for its permissions.
     */
    public static PermissionUtils permission(String... permissionsOrGroups) {
        Set<String> all = new LinkedHashSet<>();
        for (String name : permissionsOrGroups) {
            all.addAll(Arrays.asList(expand(name)));
        }
        return new PermissionUtils(all.toArray(new String[0]));
    }

    private static String[] expand(String name) {
        if ("android.permission-group.STORAGE".equals(name)) {
            return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        } else if ("android.permission-group.MICROPHONE".equals(name)) {
            return new String[]{Manifest.permission.RECORD_AUDIO};
        } else if ("android.permission-group.CAMERA".equals(name)) {
            return new String[]{Manifest.permission.CAMERA};
        }
        return new String[]{name};
    }

    public PermissionUtils rationale(final PermissionRationale rationale) {
        this.rationale = new c() {
            @Override
            public void a(c.a_2 token) {
                rationale.onRationale(token);
            }
        };
        return this;
    }

    public PermissionUtils rationale(c rationale) {
        this.rationale = rationale;
        return this;
    }

    public PermissionUtils callback(final PermissionCallback callback) {
        this.callback = new a_2() {
            @Override
            public void a(List<String> permissionsGranted) {
                callback.onGranted();
            }

            @Override
            public void a(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                callback.onDenied();
            }
        };
        return this;
    }

    public PermissionUtils callback(final e callback) {
        this.callback = new a_2() {
            @Override
            public void a(List<String> permissionsGranted) {
                callback.a();
            }

            @Override
            public void a(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                callback.b();
            }
        };
        return this;
    }

    public PermissionUtils callback(a_2 callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Reports at once when everything is granted (or before Android 6, or with no activity in
     * front to ask from, as denied); otherwise asks, after the rationale where one is due.
     */
    public void request() {
        final List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(permission)) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            deliver(Arrays.asList(permissions), new ArrayList<String>(), new ArrayList<String>());
            return;
        }
        final Activity activity = Utils.getTopActivity();
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            deliver(granted(), new ArrayList<String>(), denied);
            return;
        }
        boolean rationaleDue = false;
        for (String permission : denied) {
            rationaleDue |= activity.shouldShowRequestPermissionRationale(permission);
        }
        if (rationale != null && rationaleDue) {
            rationale.a(new c.a_2() {
                @Override
                public void again(boolean again) {
                    if (again) {
                        ask(activity, denied);
                    } else {
                        deliver(granted(), new ArrayList<String>(), denied);
                    }
                }
            });
        } else {
            ask(activity, denied);
        }
    }

    private void ask(Activity activity, List<String> denied) {
        RequestFragment fragment = new RequestFragment();
        fragment.owner = this;
        fragment.toAsk = denied.toArray(new String[0]);
        activity.getFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    private List<String> granted() {
        List<String> granted = new ArrayList<>();
        for (String permission : permissions) {
            if (isGranted(permission)) {
                granted.add(permission);
            }
        }
        return granted;
    }

    private void onAnswered(Activity activity) {
        List<String> denied = new ArrayList<>();
        List<String> deniedForever = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(permission)) {
                denied.add(permission);
                if (!activity.shouldShowRequestPermissionRationale(permission)) {
                    deniedForever.add(permission);
                }
            }
        }
        deliver(granted(), deniedForever, denied);
    }

    private void deliver(List<String> granted, List<String> deniedForever, List<String> denied) {
        if (callback == null) {
            return;
        }
        if (denied.isEmpty()) {
            callback.a(granted);
        } else {
            callback.a(deniedForever, denied);
        }
    }

    /**
     * Asks for the permissions once it is attached and hands the answer back, then leaves.
     */
    public static class RequestFragment extends Fragment {
        PermissionUtils owner;
        String[] toAsk;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (owner == null) {
                // Re-created by the system after the request was lost: nothing to answer.
                remove();
                return;
            }
            requestPermissions(toAsk, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || owner == null) {
                return;
            }
            PermissionUtils answered = owner;
            owner = null;
            Activity activity = getActivity();
            remove();
            if (activity != null) {
                answered.onAnswered(activity);
            }
        }

        private void remove() {
            FragmentManager manager = getFragmentManager();
            if (manager != null) {
                manager.beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }

    public interface PermissionRationale {
        void onRationale(RationaleToken shouldRequest);

        interface RationaleToken {
            /**
             * true asks for the permissions, false reports them denied.
             */
            void again(boolean again);
        }
    }

    /**
     * Rationale, short name: a(token) is onRationale.
     */
    public interface c {
        void a(a_2 token);

        interface a_2 extends PermissionRationale.RationaleToken {
        }
    }

    /**
     * Simple callback, short name: a() granted, b() denied.
     */
    public interface e {
        void a();

        void b();
    }

    /**
     * Full callback, short name: a(granted) when all are granted, else a(deniedForever, denied).
     */
    public interface a_2 {
        void a(List<String> permissionsGranted);

        void a(List<String> permissionsDeniedForever, List<String> permissionsDenied);
    }
}
