/*
 * Saves a Vip response: the flag is true only for state "true", and missing days become "0".
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.mmkv.setUserCTBVip
import com.welvalor.qxb.mmkv.setUserCTBVipDay
import com.welvalor.qxb.response.Vip

fun saveUserVip(data: Vip) {
    setUserCTBVip(data.state == "true")
    setUserCTBVipDay(data.days ?: "0")
}
