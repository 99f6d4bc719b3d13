/*
 * Observer that ignores the emitted value, including null, and calls getUserVip on every emission.
 */
package com.welvalor.qxb.fragment

import com.welvalor.qxb.mmkv.getUserVip

object UserVipObserver : (Boolean?) -> Unit {
    override fun invoke(it: Boolean?) {
        getUserVip()
    }
}
