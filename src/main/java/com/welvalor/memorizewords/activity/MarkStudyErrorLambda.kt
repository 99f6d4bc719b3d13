/*
 * Failure callback for the status "2" request: the error is not inspected. The item's
 * wordLearnType is reset to 0, its row is redrawn by position, and the list is reloaded through
 * getContent(true).
 */
package com.welvalor.memorizewords.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean
import com.evrorel.retrofit.bean.Error
import kotlin.jvm.internal.Lambda

internal class MarkStudyErrorLambda(
    private val item: WordLexiconGetBookUnitWordBean.WordInfo,
    private val adapter: BaseQuickAdapter<*, *>,
    private val position: Int,
    private val owner: UnitWordsListForPureActivity,
) : Lambda<Unit>(1), Function1<Error, Unit> {

    override fun invoke(error: Error) {
        item.wordLearnType = 0
        adapter.notifyItemChanged(position)
        owner.getContent(true)
    }
}
