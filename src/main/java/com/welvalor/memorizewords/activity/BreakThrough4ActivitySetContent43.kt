/*
 * When invoked without arguments, this lambda closes the captured BreakThrough4Activity by calling
 * finish.
 */
package com.welvalor.memorizewords.activity

import kotlin.jvm.internal.Lambda

class BreakThrough4ActivitySetContent43(private val activity: BreakThrough4Activity) :
    Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        activity.finish()
    }
}
