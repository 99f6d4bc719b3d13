/*
 * Failure callback that puts the row's learn state back to 0 and redraws that row.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.adapter.UnitWordsListActivityAdapter11
import com.evrorel.retrofit.bean.Error

/** 标记失败后将单词学习状态重置为 0 并刷新条目 */
internal class ResetWordLearnTypeAfterFailure(
    private val adapter: UnitWordsListActivityAdapter11,
    private val position: Int,
) : (Error) -> Unit {
    /**
     * The error's details are not read; a null item is skipped, but the row is still redrawn.
     */
    override fun invoke(errorBean: Error) {
        adapter.getItem(position)?.wordLearnType = 0
        adapter.notifyItemChanged(position);
    }

}
