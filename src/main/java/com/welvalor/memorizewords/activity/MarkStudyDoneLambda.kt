/*
 * Success callback for the status "2" request: it sets wordLearnType to 2, redraws the row at the
 * position taken at click time and reloads the list with getContent(true); the result value is
 * ignored.
 */
package com.welvalor.memorizewords.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean
import kotlin.jvm.internal.Lambda

internal class MarkStudyDoneLambda(
    private val item: WordLexiconGetBookUnitWordBean.WordInfo,
    private val adapter: BaseQuickAdapter<*, *>,
    private val position: Int,
    private val owner: UnitWordsListForPureActivity,
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        item.wordLearnType = 2
        adapter.notifyItemChanged(position)
        owner.getContent(true)
    }
}
