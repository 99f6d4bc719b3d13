/*
 * Exposes a Paint's color as a Long, truncating to Int on write.
 */
package com.welvalor.wrongbook.core.extension

import android.graphics.Paint

var Paint.ccolor: Long
    get() = this.color.toLong()
    set(value) {
        this.color = value.toInt()
    }
