/*
 * Wraps XXPermissions to request and check runtime permissions. requestPermissions asks for the
 * given set and forwards only the result flags to the caller's PermissionCallBack. The has-methods
 * check the current grant state without prompting. The storage variants reuse the shared one-entry
 * array, and opening the settings screen is delegated to AppPermissionSettingHelper.
 */
package com.miririo.mod_main.utils;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

/**
 * 权限相关的帮助类
 */
public class PermissionsHelper {

    /**
     * Shared by requestStoragePermission and hasStoragePermission, so both the request and the
     * check cover the same permission.
     */
    public static final String[] writeStoragePermissions = {
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    public static void openPermissionSettings(Activity activity) {
        AppPermissionSettingHelper.openSettings(activity);
    }

    /**
     * 请求存储权限
     */
    public static void requestStoragePermission(Context context, PermissionCallBack permissionCallBack) {
        requestPermissions(context, writeStoragePermissions, permissionCallBack);
    }


    /**
     * 请求指定的权限
     */
    public static void requestPermissions(Context context, String[] requestPermissions, PermissionCallBack permissionCallBack) {

        // permissionCallBack is dereferenced only when a result arrives, so it must be non-null by
        // then.
        XXPermissions.with(context)
                .permission(requestPermissions)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                        // 用户拒绝,如果 doNotAskAgain 返回 true，则表示用户拒绝了后勾选了不再提醒
                        permissionCallBack.onDenied(doNotAskAgain);
                    }

                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                        // 用户允许
                        permissionCallBack.onGranted(all);
                    }
                });
    }

    public static boolean hasStoragePermission(Context context) {
        return hasPermissions(context, writeStoragePermissions);
    }

    public static boolean hasPermissions(Context context, @NonNull String... permissions) {
        return XXPermissions.isGranted(context, permissions);
    }

    /**
     * Caller-facing result of a request: onGranted gets whether every requested permission was
     * granted, and onDenied gets whether the user chose not to be asked again.
     */
    public interface PermissionCallBack {
        void onGranted(boolean all);

        void onDenied(boolean doNotAskAgain);

    }
}
