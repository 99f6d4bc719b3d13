/*
 * Forwards a position and the activity's unitId to the model's wordEmigratedTemporarily, and the
 * callback it supplies opens MainActivity once that call invokes it.
 */
package com.welvalor.memorizewords.activity

import kotlin.jvm.internal.Lambda

class BreakThrough4ActivitySetContent46(private val activity: BreakThrough4Activity) :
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
