/*
 * Failure callback for the status "0" request: it ignores the error, sets the item's wordLearnType
 * to 0, redraws only the row at the position taken at click time, then reloads the unit's words
 * with getContent(true).
 */
package com.welvalor.memorizewords.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean
import com.evrorel.retrofit.bean.Error
import kotlin.jvm.internal.Lambda

internal class MarkNoErrorLambda(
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
