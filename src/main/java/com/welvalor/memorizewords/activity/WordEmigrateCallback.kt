package com.welvalor.memorizewords.activity

import kotlin.jvm.functions.Function1

internal class WordEmigrateCallback(private val activity: BreakThrough2Activity) : Function1<Int, Unit> {
    /**
     * emigratedType is passed through unchanged with the activity's unitId, and OpenMainAction is handed on.
     */
    override fun invoke(emigratedType: Int) {
        activity.model.wordEmigratedTemporarily(emigratedType, activity.unitId, OpenMainAction(activity))
    }
}
