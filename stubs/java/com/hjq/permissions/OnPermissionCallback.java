// A small replacement for the XXPermissions library (com.hjq.permissions), which no registry here
// serves: only the members the app calls.
package com.hjq.permissions;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Result of {@link XXPermissions#request}: granted ones to onGranted, denied ones to onDenied.
 */
public interface OnPermissionCallback {

    /** allGranted is true when every requested permission is granted. */
    void onGranted(@NonNull List<String> permissions, boolean allGranted);

    /** doNotAskAgain is true when the system will no longer ask for a denied one. */
    default void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {}
}
