// Stands in for Tencent's GDT user-action reporting SDK (com.qq.gdt.action): an ad-attribution
// service, not rebuilt; the calls report nothing.
package com.qq.gdt.action;

import org.json.JSONObject;

public class GDTAction {
    public static void logAction(String actionType) {
    }

    public static void logAction(String actionType, JSONObject actionParam) {
    }

    public static void setUserUniqueId(String userId) {
    }
}
