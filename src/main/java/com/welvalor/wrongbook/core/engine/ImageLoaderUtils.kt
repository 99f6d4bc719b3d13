/*
 * Tells whether an image request should be skipped because its context belongs to an Activity that
 * is finishing or destroyed.
 */
package com.welvalor.wrongbook.core.engine

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object ImageLoaderUtils {

    @JvmStatic
    fun assertValidRequest(context: Context?): Boolean {
        return if (context is Activity) {
            isDestroy(context)
        } else if (context is ContextWrapper) {
            if (context.baseContext is Activity) {
                val activity = context.baseContext as Activity
                isDestroy(activity)
            } else {
                false
            }
        } else {
            false
        }
    }

    private fun isDestroy(activity: Activity?): Boolean {
        return activity == null || activity.isFinishing || activity.isDestroyed
    }

}
