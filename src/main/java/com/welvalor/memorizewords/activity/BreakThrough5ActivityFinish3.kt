/*
 * Finishes the BreakThrough5Activity when called as a no-argument Kotlin function.
 */
package com.welvalor.memorizewords.activity

class BreakThrough5ActivityFinish3(private val activity: BreakThrough5Activity) : Function0<Unit> {

    override fun invoke() {
        activity.finish()
    }
}
