/*
 * Stand-in for XXPermissions (com.hjq.permissions, not served), holding both the <= 9.2 API
 * (OnPermission, isHasPermission, gotoPermissionSettings) and the 13-18.x API (OnPermissionCallback,
 * isGranted, startPermissionActivity). A request asks the system through a headless fragment:
 * REQUEST_INSTALL_PACKAGES in the "install unknown apps" screen, the others in the runtime dialog.
 */
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * A builder bound to one context collects permission names, and request() calls onGranted(all,
 * true) at once when every one is already held. Otherwise, request() adds a PermissionFragment to
 * the FragmentActivity. That fragment acts only on its first onResume: it opens the unknown-apps
 * screen if needed, and that screen's result starts the runtime request for the rest. report()
 * then checks each permission again rather than reading the dialog's result map, so when both
 * lists are non-empty onGranted and onDenied are each called once. The OnPermission overload only
 * forwards to the OnPermissionCallback one.
 */
public final class XXPermissions {

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.requireActivity());
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public void request(OnPermission callback) {
        request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean allGranted) {
                callback.hasPermission(permissions, allGranted);
            }

            @Override
            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                callback.noPermission(permissions, doNotAskAgain);
            }
        });
    }

    public void request(OnPermissionCallback callback) {
        List<String> asked = new ArrayList<>(permissions);
        if (isGranted(context, asked.toArray(new String[0]))) {
            callback.onGranted(asked, true);
            return;
        }
        if (!(context instanceof FragmentActivity)) {
            throw new IllegalArgumentException("XXPermissions.with() needs a FragmentActivity to request permissions");
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = asked;
        fragment.callback = callback;
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!isGranted(context, permission)) return false;
        }
        return true;
    }

    /** The <= 9.2 name of isGranted. */
    public static boolean isHasPermission(Context context, String... permissions) {
        return isGranted(context, permissions);
    }

    /**
     * Opens the system settings where the permissions are granted: the "install unknown apps" page
     * for REQUEST_INSTALL_PACKAGES, else the app's page.
     */
    public static void startPermissionActivity(Context context, String... permissions) {
        startPermissionActivity(context, Arrays.asList(permissions));
    }

    public static void startPermissionActivity(Context context, List<String> permissions) {
        Intent intent = settingsIntent(context, permissions);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startPermissionActivity(Fragment fragment, String... permissions) {
        startPermissionActivity(fragment, Arrays.asList(permissions));
    }

    public static void startPermissionActivity(Fragment fragment, List<String> permissions) {
        fragment.startActivity(settingsIntent(fragment.requireContext(), permissions));
    }

    private static Intent settingsIntent(Context context, List<String> permissions) {
        Uri uri = Uri.parse("package:" + context.getPackageName());
        if (permissions.contains(Permission.REQUEST_INSTALL_PACKAGES)) {
            return new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, uri);
        }
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
    }

    /** The <= 9.2 name of startPermissionActivity. */
    public static void gotoPermissionSettings(Context context) {
        startPermissionActivity(context);
    }

    private static boolean isGranted(Context context, String permission) {
        if (Permission.REQUEST_INSTALL_PACKAGES.equals(permission)) {
            return context.getPackageManager().canRequestPackageInstalls();
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks for the permissions once it is added, reports to the callback and removes itself. */
    public static class PermissionFragment extends Fragment {

        private List<String> permissions;
        private OnPermissionCallback callback;
        private ActivityResultLauncher<Intent> installSettings;
        private ActivityResultLauncher<String[]> runtimeRequest;
        private boolean requested;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            installSettings = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> requestRuntime());
            runtimeRequest = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::report);
        }

        @Override
        public void onResume() {
            super.onResume();
            if (requested) return;
            requested = true;
            if (permissions == null || callback == null) {
                remove();
                return;
            }
            Context context = requireContext();
            if (permissions.contains(Permission.REQUEST_INSTALL_PACKAGES) && !isGranted(context, Permission.REQUEST_INSTALL_PACKAGES)) {
                installSettings.launch(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + context.getPackageName())));
            } else {
                requestRuntime();
            }
        }

        private void requestRuntime() {
            List<String> runtime = new ArrayList<>();
            for (String permission : permissions) {
                if (!Permission.REQUEST_INSTALL_PACKAGES.equals(permission) && !isGranted(requireContext(), permission)) {
                    runtime.add(permission);
                }
            }
            if (runtime.isEmpty()) report(null);
            else runtimeRequest.launch(runtime.toArray(new String[0]));
        }

        private void report(@Nullable Map<String, Boolean> ignored) {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean doNotAskAgain = false;
            for (String permission : permissions) {
                if (isGranted(requireContext(), permission)) {
                    granted.add(permission);
                } else {
                    denied.add(permission);
                    if (Permission.REQUEST_INSTALL_PACKAGES.equals(permission) || !shouldShowRequestPermissionRationale(permission)) {
                        doNotAskAgain = true;
                    }
                }
            }
            OnPermissionCallback callback = this.callback;
            remove();
            if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
            if (!denied.isEmpty()) callback.onDenied(denied, doNotAskAgain);
        }

        private void remove() {
            if (isAdded()) getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }

        @NonNull
        @Override
        public String toString() {
            return "XXPermissions.PermissionFragment" + permissions;
        }
    }
}
