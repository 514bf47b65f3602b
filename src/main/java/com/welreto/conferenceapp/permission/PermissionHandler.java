/*
 * Checks and requests runtime permissions for two features: downloading needs storage write,
 * internet, Wi-Fi state and network state, while syncing needs internet, Wi-Fi state, network
 * state and vibrate. Each resolve method asks the package manager afresh and returns only the
 * permissions not yet granted. The has methods report granted when that list is empty, and the
 * request methods hand the same list to the system dialog. Results arrive asynchronously through
 * the activity's permission callback, not through this class.
 */
package com.welreto.conferenceapp.permission;

import static android.Manifest.permission.ACCESS_NETWORK_STATE;
import static android.Manifest.permission.ACCESS_WIFI_STATE;
import static android.Manifest.permission.INTERNET;
import static android.Manifest.permission.VIBRATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is used to handle permissions.
 */
public class PermissionHandler {

    /**
     * Request code sent with both download and sync requests, so the activity's result callback
     * sees this same value for either one.
     */
    private static final int DOWNLOAD_AND_SAVE_PERMISSIONS = 1991;

    private final Activity activity;

    public PermissionHandler(Activity activity) {
        this.activity = activity;
    }

    /**
     * Nothing is cached: each call re-queries all four permissions, so the result reflects grants
     * made since the last check.
     */
    public boolean hasDownloadGranted() {
        return resolveDownloadPermissions().isEmpty();
    }

    public boolean hasSyncGranted() {
        return resolveSyncPermissions().isEmpty();
    }

    /**
     * Adds missing permissions in a fixed order; for example, if only INTERNET is granted, the
     * result is WRITE_EXTERNAL_STORAGE, ACCESS_WIFI_STATE, ACCESS_NETWORK_STATE.
     */
    private List<String> resolveDownloadPermissions() {
        List<String> permissionsToRequest = new ArrayList<>();

        boolean lacksWritePermission =
                ContextCompat.checkSelfPermission(activity, WRITE_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED;
        if (lacksWritePermission) {
            permissionsToRequest.add(WRITE_EXTERNAL_STORAGE);
        }

        boolean lacksInternetPermission =
                ContextCompat.checkSelfPermission(activity, INTERNET) !=
                        PackageManager.PERMISSION_GRANTED;
        if (lacksInternetPermission) {
            permissionsToRequest.add(INTERNET);
        }

        boolean lacksWifiStatePermission =
                ContextCompat.checkSelfPermission(activity, ACCESS_WIFI_STATE) !=
                        PackageManager.PERMISSION_GRANTED;
        if (lacksWifiStatePermission) {
            permissionsToRequest.add(ACCESS_WIFI_STATE);
        }

        boolean lacksNetworkStatePermission =
                ContextCompat.checkSelfPermission(activity, ACCESS_NETWORK_STATE) !=
                        PackageManager.PERMISSION_GRANTED;
        if (lacksNetworkStatePermission) {
            permissionsToRequest.add(ACCESS_NETWORK_STATE);
        }
        return permissionsToRequest;
    }

    /**
     * Follows the same pattern as the download list, but without storage and with VIBRATE added at
     * the end.
     */
    private List<String> resolveSyncPermissions() {
        List<String> permissionsToRequest = new ArrayList<>();

        boolean lacksInternetPermission =
                ContextCompat.checkSelfPermission(activity, INTERNET) !=
                        PackageManager.PERMISSION_GRANTED;
        if (lacksInternetPermission) {
            permissionsToRequest.add(INTERNET);
        }

        boolean lacksWifiStatePermission =
                ContextCompat.checkSelfPermission(activity, ACCESS_WIFI_STATE) !=
                        PackageManager.PERMISSION_GRANTED;
        if (lacksWifiStatePermission) {
            permissionsToRequest.add(ACCESS_WIFI_STATE);
        }

        boolean lacksNetworkStatePermission =
                ContextCompat.checkSelfPermission(activity, ACCESS_NETWORK_STATE) !=
                        PackageManager.PERMISSION_GRANTED;
        if (lacksNetworkStatePermission) {
            permissionsToRequest.add(ACCESS_NETWORK_STATE);
        }

        boolean lacksVibratePermission =
                ContextCompat.checkSelfPermission(activity, VIBRATE) !=
                        PackageManager.PERMISSION_GRANTED;
        if (lacksVibratePermission) {
            permissionsToRequest.add(VIBRATE);
        }

        return permissionsToRequest;
    }

    /**
     * Re-resolves at call time, so only permissions that are still missing are requested; call
     * hasDownloadGranted again once the activity's result callback has run.
     */
    public void requestRequiredDownloadPermissions() {
        requestRequiredPermissions(resolveDownloadPermissions());
    }

    public void requestRequiredSyncPermissions() {
        requestRequiredPermissions(resolveSyncPermissions());
    }

    /**
     * The array is sized to the list and keeps the order in which the resolve method added the
     * permissions.
     */
    private void requestRequiredPermissions(List<String> permissionsToRequest) {
        ActivityCompat.requestPermissions(activity,
                permissionsToRequest
                        .toArray(new String[permissionsToRequest.size()]),
                DOWNLOAD_AND_SAVE_PERMISSIONS);
    }

}
