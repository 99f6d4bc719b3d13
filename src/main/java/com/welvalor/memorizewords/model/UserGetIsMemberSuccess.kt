/*
 * Saves membership flags from a Vip response, then hands the same Vip to onSuccess.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.mmkv.setUserSuperVip
import com.welvalor.memorizewords.mmkv.setUserVip
import com.welvalor.memorizewords.mmkv.setUserVipDay
import com.welvalor.memorizewords.response.Vip

fun handleUserGetIsMemberSuccess(vip: Vip, onSuccess: (Vip) -> Unit) {
    // Only the exact string "true" marks the user as a member.
    setUserVip(vip.state == "true")
    // Super VIP status requires superior to equal "1".
    setUserSuperVip(vip.superior == "1")
    // A null days value is saved as "0".
    setUserVipDay(vip.days ?: "0")
    onSuccess(vip)
}
