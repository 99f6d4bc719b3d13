package com.welvalor.memorizewords.activity

internal class WordEmigrateAction2(private val activity: BreakThrough1Activity) :
    (Int) -> Unit {
    /**
     * emigratedType goes to the model with unitId; its callback opens MainActivity.
     */
    override fun invoke(emigratedType: Int) {
        activity.model.wordEmigratedTemporarily(
            emigratedType,
            activity.unitId,
            OpenMainActivityCallback2(activity),
        )
    }
}
