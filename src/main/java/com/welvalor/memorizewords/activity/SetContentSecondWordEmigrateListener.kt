package com.welvalor.memorizewords.activity

/**
 * Position listener that forwards the tapped position and the owner's unitId to
 * model.wordEmigratedTemporarily, with a callback that starts MainActivity.
 */
internal class SetContentSecondWordEmigrateListener constructor(private val owner: BreakThrough5Activity) : (Int) -> Unit {
    override fun invoke(position: Int) {
        owner.model.wordEmigratedTemporarily(
            position, owner.unitId,
            SetContentSecondWordEmigrateDoneCallback(owner)
        )
    }

}
