/*
 * Ignores the Int it receives and tells the activity's adapter that all of its data changed.
 */
package com.welvalor.memorizewords.activity

internal class NotifyDataSetChangedCallback(
    private val activity: UnitWordsListForPureActivity
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        activity.mAdapter.notifyDataSetChanged()
    }
}
