/*
 * Top-level form of Context.getAppVersionCode that takes the context as its argument.
 */
package com.evrorel.extension

import android.content.Context

fun getAppVersionCode(context: Context): Long = context.getAppVersionCode()
