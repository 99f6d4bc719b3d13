/*
 * Calls the model's wordEmigratedTemporarily with the minutes and the non-null unitId. The
 * callback it passes starts MainActivity.
 */
package com.welvalor.memorizewords.activity

class BreakThrough5ActivityWordEmigrated(private val activity: BreakThrough5Activity) : Function1<Int, Unit> {

    override fun invoke(minutes: Int) {
        activity.model.wordEmigratedTemporarily(minutes, activity.unitId!!, BreakThrough5ActivityMainLauncher(activity))
    }
}
