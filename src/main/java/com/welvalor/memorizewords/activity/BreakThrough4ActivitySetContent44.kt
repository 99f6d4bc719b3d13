/*
 * Passes the given position and the activity's unitId to the model's wordEmigratedTemporarily, and
 * starts MainActivity from its completion callback.
 */
package com.welvalor.memorizewords.activity

import kotlin.jvm.internal.Lambda

class BreakThrough4ActivitySetContent44(private val activity: BreakThrough4Activity) :
    Lambda<Unit>(1), Function1<Int, Unit> {
    override fun invoke(position: Int) {
        activity.model.wordEmigratedTemporarily(
            position, activity.unitId
        ) {
            MainActivity.startActivity(activity.mActivity)
        }
    }
}
