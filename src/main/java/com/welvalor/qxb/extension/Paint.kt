/*
 * Exposes Paint color as a Long, so ARGB literals skip toInt().
 */
package com.welvalor.qxb.extension

import android.graphics.Paint

var Paint.ccolor: Long
    get() = color.toLong()
    set(value) {color = value.toInt()}
