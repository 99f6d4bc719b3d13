/*
 * Passes the selected position and unitId to wordEmigratedTemporarily, with SetContentStartMain as
 * its callback.
 */
package com.welvalor.memorizewords.activity

internal class SetContentSelectDialog(private val activity: BreakThrough6Activity) :
    (Int) -> Unit {

    override fun invoke(position:Int) {
        activity.model.wordEmigratedTemporarily(position, activity.unitId,SetContentStartMain(activity))
    }

}
