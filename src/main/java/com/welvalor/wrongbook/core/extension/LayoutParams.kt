/*
 * Sets the size and, for margin-aware params, all four margins in one call; every argument
 * defaults to zero.
 */
package com.welvalor.wrongbook.core.extension

import android.view.ViewGroup

fun ViewGroup.LayoutParams.setParams(
    width: Int = 0,
    height: Int = 0,
    leftMargin: Int = 0,
    topMargin: Int = 0,
    rightMargin: Int = 0,
    bottomMargin: Int = 0
) {
    this.width = width
    this.height = height
    if (this is ViewGroup.MarginLayoutParams) {
        // Left and right go to start and end, so they swap sides under a right-to-left layout.
        marginStart = leftMargin
        this.topMargin = topMargin
        marginEnd = rightMargin
        this.bottomMargin = bottomMargin
    }
}
