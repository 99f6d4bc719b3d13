/*
 * Success callback that sets the row's learn state to 1 and redraws it; the result is ignored, and
 * a null item is skipped but still redrawn.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.adapter.UnitWordsListActivityAdapter11

/** 标记成功后将单词学习状态设为 1 并刷新条目 */
internal class MarkWordLearnType1Handler(
    private val adapter: UnitWordsListActivityAdapter11,
    private val position: Int,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        adapter.getItem(position)?.wordLearnType = 1
        adapter.notifyItemChanged(position);
    }
}
