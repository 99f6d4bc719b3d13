/*
 * Calls the given listener exactly once, on the caller's thread, before returning.
 */
package com.welvalor.qxb.model

fun invokeUserVipListener(listener: () -> Unit) {
    listener()
}
