/*
 * Takes a position and calls the model's wordEmigratedTemporarily for that position and the
 * activity's unitId, and its completion lambda then opens MainActivity.
 */
package com.welvalor.memorizewords.activity

import kotlin.jvm.internal.Lambda

class BreakThrough4ActivitySetContent42(private val activity: BreakThrough4Activity) :
    Lambda<Unit>(1), Function1<Int, Unit> {
    override fun invoke(position: Int) {
        activity.model.wordEmigratedTemporarily(
            position,
            activity.unitId
        ) {
            MainActivity.startActivity(activity.mActivity)
        }
    }
}
