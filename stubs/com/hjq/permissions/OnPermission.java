/*
 * Stand-in for XXPermissions' OnPermission (com.hjq.permissions, not served; the <= 9.2 API).
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {

    /**
     * @param granted the permissions granted
     * @param isAll   whether every permission asked for is granted
     */
    void hasPermission(List<String> granted, boolean isAll);

    /**
     * @param denied the permissions denied
     * @param quick  whether one of them is denied for good (only the settings screen can grant it)
     */
    void noPermission(List<String> denied, boolean quick);
}
