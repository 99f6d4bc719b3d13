package com.welvalor.memorizewords.utils

import android.view.View
import android.widget.Checkable

/**
 * Kept as a view tag under a fixed key. A view with no recorded click reads 0, so its first click
 * always passes.
 */
var <T : View> T.lastClickTime: Long
    get() = this.getTag(1766613352) as? Long ?: 0
    set(value) = this.setTag(1766613352, value)

fun <T : View> T.preventDuplicateClick(time: Long = 500, block: (T) -> Unit) {

    this.setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View?) {
            val currentTime = System.currentTimeMillis()

            // Checkable views always pass through; others only after the interval has elapsed
            if (currentTime - this@preventDuplicateClick.lastClickTime > time || this@preventDuplicateClick is Checkable) {
                this@preventDuplicateClick.lastClickTime = currentTime
                block(this@preventDuplicateClick)
            } else {
                // A blocked click still moves the timestamp forward, so steady rapid tapping keeps
                // extending the blocked window.
                this@preventDuplicateClick.lastClickTime = currentTime
            }
        }
    })
}

/**
 * True when the click passes: the interval since the last click is over or the view is Checkable.
 * The timestamp moves forward either way, as in preventDuplicateClick.
 */
fun View.fastClick(time: Long): Boolean {
    val currentTime = System.currentTimeMillis()
    val pass = currentTime - lastClickTime > time || this is Checkable
    lastClickTime = currentTime
    return pass
}
