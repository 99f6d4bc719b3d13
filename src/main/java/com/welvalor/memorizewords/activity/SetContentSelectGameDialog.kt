/*
 * Passes the selected position and unitId to wordEmigratedTemporarily, with
 * SetContentStartMainGame as its callback.
 */
package com.welvalor.memorizewords.activity

internal class SetContentSelectGameDialog(private val activity: BreakThrough6Activity) :
    (Int) -> Unit{
    override fun invoke(position:Int) {
        activity.model.wordEmigratedTemporarily(position,activity.unitId,SetContentStartMainGame(activity))

    }
}
