// A small replacement for the XXPermissions library (com.hjq.permissions), which no registry here
// serves: only the members the app calls. It checks and requests runtime permissions through
// Android, from a FragmentActivity, by a headless fragment.
package com.hjq.permissions;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builder from {@link #with}: add permissions, then {@link #request}.
 */
public final class XXPermissions {

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(@NonNull Context context) {
        return new XXPermissions(context);
    }

    /** True when every one of the permissions is granted. */
    public static boolean isGranted(@NonNull Context context, @NonNull String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public XXPermissions permission(@NonNull String... permissions) {
        for (String permission : permissions) {
            if (!this.permissions.contains(permission)) {
                this.permissions.add(permission);
            }
        }
        return this;
    }

    /**
     * Reports at once when all are granted; otherwise asks the system from the context's
     * FragmentActivity. Without one nothing can be asked, so the missing ones are reported denied.
     */
    public void request(@NonNull OnPermissionCallback callback) {
        if (isGranted(context, permissions.toArray(new String[0]))) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        FragmentActivity activity = findActivity(context);
        if (activity == null || activity.isFinishing() || activity.getSupportFragmentManager().isStateSaved()) {
            List<String> denied = new ArrayList<>();
            for (String permission : permissions) {
                if (!isGranted(context, permission)) denied.add(permission);
            }
            callback.onDenied(denied, false);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.callback = callback;
        fragment.requested = permissions.toArray(new String[0]);
        activity.getSupportFragmentManager().beginTransaction().add(fragment, RequestFragment.TAG).commitNow();
        fragment.requestPermissions(fragment.requested, RequestFragment.REQUEST_CODE);
    }

    private static FragmentActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) return (FragmentActivity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Headless fragment that receives the system's answer, reports it and removes itself.
     */
    public static final class RequestFragment extends Fragment {
        static final String TAG = "XXPermissions.RequestFragment";
        static final int REQUEST_CODE = 1024;

        OnPermissionCallback callback;
        String[] requested = new String[0];

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Re-created by the system without its callback: nobody is left to report to.
            if (callback == null) remove();
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || callback == null) return;
            OnPermissionCallback target = callback;
            callback = null;
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean doNotAskAgain = false;
            if (permissions.length == 0) {
                // The request was cancelled (e.g. the dialog was interrupted): nothing was granted.
                remove();
                target.onDenied(new ArrayList<>(Arrays.asList(requested)), false);
                return;
            }
            for (int i = 0; i < permissions.length; i++) {
                if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permissions[i]);
                } else {
                    denied.add(permissions[i]);
                    doNotAskAgain |= !shouldShowRequestPermissionRationale(permissions[i]);
                }
            }
            remove();
            if (!granted.isEmpty()) target.onGranted(granted, denied.isEmpty());
            if (!denied.isEmpty()) target.onDenied(denied, doNotAskAgain);
        }

        private void remove() {
            if (isAdded()) getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
