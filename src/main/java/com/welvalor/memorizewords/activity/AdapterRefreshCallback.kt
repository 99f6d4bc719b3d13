/*
 * Ignores the position it is given and redraws every row of the activity's adapter.
 */
package com.welvalor.memorizewords.activity

class AdapterRefreshCallback(private val activity: UnitWordsListForBookRecordActivity) : (Int) -> Unit {
    override fun invoke(position: Int) {
        activity.mAdapter.notifyDataSetChanged()
    }
}
