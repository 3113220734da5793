/*
 * Starts the system settings screen showing this app's details, using the calling activity to
 * launch it.
 */
package com.miririo.mod_main.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the system's detail page of this app, where the user can grant a permission that was
 * denied for good.
 */
public final class AppPermissionSettingHelper {

    private AppPermissionSettingHelper() {}

    public static void openSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
