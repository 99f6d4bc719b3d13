package com.welvalor.memorizewords.activity

internal class WordEmigrateAction1(private val activity: BreakThrough1Activity) :
    (Int) -> Unit {
    /**
     * p1 goes to the model with unitId; its callback opens MainActivity.
     */
    override fun invoke(p1: Int) {
        activity.model.wordEmigratedTemporarily(
            p1,
            activity.unitId,
            OpenMainActivityCallback1(activity),
        )
    }
}
