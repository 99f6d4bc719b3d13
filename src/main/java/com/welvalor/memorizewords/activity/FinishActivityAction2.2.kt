/*
 * Finishes the held BreakThrough2Activity each time this callback is invoked.
 */
package com.welvalor.memorizewords.activity

import kotlin.jvm.functions.Function0

internal class FinishActivityAction2(private val activity: BreakThrough2Activity) : Function0<Unit> {
    override fun invoke() {
        activity.finish()
    }
}
