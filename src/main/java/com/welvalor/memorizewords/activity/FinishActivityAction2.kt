/*
 * Closes the given BreakThrough1Activity whenever this no-argument function is invoked.
 */
package com.welvalor.memorizewords.activity

internal class FinishActivityAction2(private val activity: BreakThrough1Activity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
