/*
 * For a given word id, asks the activity's model to emigrate that word temporarily within the
 * current unit, passing a callback that opens MainActivity.
 */
package com.welvalor.memorizewords.activity

class BreakThrough3Emigrate6(private val activity: BreakThrough3Activity) :
    (Int) -> Unit {
    override fun invoke(wordId: Int) {
        activity.model.wordEmigratedTemporarily(
            wordId,
            activity.unitId
        ) {
            MainActivity.startActivity(activity.mActivity)
        }
    }
}
