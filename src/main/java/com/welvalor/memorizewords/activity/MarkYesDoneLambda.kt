/*
 * Success callback for the status "1" request: it sets wordLearnType to 1, redraws the row at its
 * stored position and reloads the list with getContent(true), ignoring the result.
 */
package com.welvalor.memorizewords.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean
import kotlin.jvm.internal.Lambda

internal class MarkYesDoneLambda(
    private val item: WordLexiconGetBookUnitWordBean.WordInfo,
    private val adapter: BaseQuickAdapter<*, *>,
    private val position: Int,
    private val owner: UnitWordsListForPureActivity,
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        item.wordLearnType = 1
        adapter.notifyItemChanged(position)
        owner.getContent(true)
    }
}
