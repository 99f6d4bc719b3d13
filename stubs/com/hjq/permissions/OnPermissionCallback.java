/*
 * Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions, not served; the 13-18.x API).
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /**
     * @param permissions the permissions granted
     * @param allGranted  whether every permission asked for is granted
     */
    void onGranted(List<String> permissions, boolean allGranted);

    /**
     * @param permissions   the permissions denied
     * @param doNotAskAgain whether one of them is denied for good (only the settings screen can grant it)
     */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
