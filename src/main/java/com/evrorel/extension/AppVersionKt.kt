/*
 * Property forms of the context's version code and name, read through its getters.
 */
package com.evrorel.extension

import android.content.Context

val Context.appVersionCode: Long
    get() = getAppVersionCode()

val Context.appVersionName: String
    get() = getAppVersionName()
