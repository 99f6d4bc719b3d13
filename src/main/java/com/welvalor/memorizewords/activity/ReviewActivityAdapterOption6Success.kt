/*
 * Success callback that ignores its result, sets the captured row's item to learn type 1 and
 * redraws that row, calling no activity method.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.adapter.UnitWordsListActivityAdapter2

class ReviewActivityAdapterOption6Success(
    private val adapter: UnitWordsListActivityAdapter2,
    private val position: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        adapter.getItem(position)?.wordLearnType = 1
        adapter.notifyItemChanged(position)
    }
}
