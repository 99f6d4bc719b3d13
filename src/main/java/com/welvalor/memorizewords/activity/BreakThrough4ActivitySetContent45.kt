/*
 * Calls finish on the captured BreakThrough4Activity each time this no-argument lambda is invoked.
 */
package com.welvalor.memorizewords.activity

import kotlin.jvm.internal.Lambda

class BreakThrough4ActivitySetContent45(private val activity: BreakThrough4Activity) :
    Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        activity.finish()
    }
}
