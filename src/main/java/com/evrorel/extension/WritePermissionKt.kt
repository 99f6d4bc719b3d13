/*
 * Top-level form of Intent.addWritePermission that takes the intent as its argument.
 */
package com.evrorel.extension

import android.content.Intent

fun addWritePermission(intent: Intent) {
    intent.addWritePermission()
}
