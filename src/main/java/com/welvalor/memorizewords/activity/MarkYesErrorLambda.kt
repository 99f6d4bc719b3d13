/*
 * Failure callback for the status "1" request: it resets wordLearnType to 0 only when the item is
 * present, but it always redraws the stored position and reloads through getContent(true).
 */
package com.welvalor.memorizewords.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean
import com.evrorel.retrofit.bean.Error
import kotlin.jvm.internal.Lambda

internal class MarkYesErrorLambda(
    private val item: WordLexiconGetBookUnitWordBean.WordInfo?,
    private val adapter: BaseQuickAdapter<*, *>,
    private val position: Int,
    private val owner: UnitWordsListForPureActivity,
) : Lambda<Unit>(1), Function1<Error, Unit> {

    override fun invoke(error: Error) {
        item?.wordLearnType = 0
        adapter.notifyItemChanged(position)
        owner.getContent(true)
    }
}
