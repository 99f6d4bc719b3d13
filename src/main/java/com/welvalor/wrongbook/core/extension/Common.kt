/*
 * Throttles clicks through one file-level timestamp that every caller shares.
 */
package com.welvalor.wrongbook.core.extension

private var cacheDatetime: Long = 0

/**
 * 屏蔽快速点击
 */
fun blockQuickClicks(): Boolean {
    val time = System.currentTimeMillis()
    if (time < cacheDatetime) {
        return true
    }

    // A click at 1000 ms makes any call before 1600 ms return true.
    cacheDatetime = time + 600
    return false
}
