/*
 * Delayed task posted by the previous-word listener; clicks stv1 when the view binding is
 * non-null.
 */
package com.welvalor.memorizewords.activity

internal class BreakPracticeActivityPure4OnCreate6Runnable(
        private val activity: BreakPracticeActivityPure4
) :
        Runnable {
    override fun run() {
        if (activity.viewBinding == null) return

        activity.viewBinding?.stv1?.callOnClick()
    }
}
