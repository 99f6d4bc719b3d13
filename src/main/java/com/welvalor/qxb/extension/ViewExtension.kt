/*
 * Gives any view the status bar height, cached app-wide in MyApplication after the first
 * successful lookup.
 */
package com.welvalor.qxb.extension

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ktx.statusBarHeight
import com.welvalor.qxb.utils.MyApplication

val View.statusBarHeight: Int
get() {
    var height = MyApplication.statusBarHeight
    // Zero means the height is not cached yet; it is read from the hosting AppCompatActivity and
    // stored, and views in other contexts get 0.
    if (height == 0) {
        val context = context
        if (context is AppCompatActivity) {
            height = context.statusBarHeight
            MyApplication.statusBarHeight = height
        }
    }
    return height
}
