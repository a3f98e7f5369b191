/*
 * Stand-in for RxPermissions, RxJava 1 line (com.tbruyelle.rxpermissions is not served here):
 * asks for runtime permissions through the activity and emits true once all of them are
 * granted, as ContextCompat.checkSelfPermission reports them. On a FragmentActivity a headless
 * fragment receives the system's answer; elsewhere the request is made and the present state
 * is emitted.
 */
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import rx.Observable;
import rx.Subscriber;

/**
 * Grant state at the answer is read again through ContextCompat.checkSelfPermission, not from the
 * grantResults the system hands back, as the library does.
 */
public class RxPermissions {
    private static final String FRAGMENT_TAG = "RxPermissionsFragment";
    private static final int REQUEST_CODE = 42;

    private final Activity activity;

    private RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /**
     * Each call makes a new instance, whereas the RxJava 1 library's getInstance hands back one
     * shared instance.
     */
    public static RxPermissions getInstance(Activity activity) {
        return new RxPermissions(activity);
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                if (allGranted(activity, permissions)) {
                    emit(subscriber, true);
                } else if (activity instanceof FragmentActivity) {
                    requestFragment((FragmentActivity) activity).request(permissions, subscriber);
                } else {
                    ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
                    emit(subscriber, allGranted(activity, permissions));
                }
            }
        });
    }

    static boolean allGranted(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    static void emit(Subscriber<? super Boolean> subscriber, boolean granted) {
        if (!subscriber.isUnsubscribed()) {
            subscriber.onNext(granted);
            subscriber.onCompleted();
        }
    }

    private static PermissionFragment requestFragment(FragmentActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        PermissionFragment fragment = (PermissionFragment) manager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new PermissionFragment();
            manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNow();
        }
        return fragment;
    }

    /** Headless fragment that asks the system and hands its answer to the waiting subscriber. */
    public static class PermissionFragment extends Fragment {
        private Subscriber<? super Boolean> pending;
        private String[] pendingPermissions;

        void request(String[] permissions, Subscriber<? super Boolean> subscriber) {
            // Only one subscriber is held, so a second request before the answer replaces the
            // first, which then gets no value; the library keeps one subject per permission.
            pending = subscriber;
            pendingPermissions = permissions;
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || pending == null) {
                return;
            }
            Subscriber<? super Boolean> subscriber = pending;
            pending = null;
            emit(subscriber, allGranted(requireContext(), pendingPermissions));
        }
    }
}
