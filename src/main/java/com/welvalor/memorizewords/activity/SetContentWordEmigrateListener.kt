package com.welvalor.memorizewords.activity

/**
 * Position listener that passes the position and the owner's unitId to
 * model.wordEmigratedTemporarily, attaching a callback that starts MainActivity.
 */
internal class SetContentWordEmigrateListener constructor(private val owner: BreakThrough5Activity) : (Int) -> Unit {
    override fun invoke(position: Int) {
        owner.model.wordEmigratedTemporarily(
            position,
            owner.unitId,
            SetContentWordEmigrateDoneCallback(owner)
        )
    }
}
