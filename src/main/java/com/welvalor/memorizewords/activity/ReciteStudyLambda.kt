/*
 * Success callback for reciteBookStudyNewEdit that opens DetailJDForPureActivity2 for the clicked
 * word. It passes the whole adapter data serialised with GsonUtils, the clicked position, the
 * item's unitId and the activity's bookId, with isRelearning set to false. The result itself is
 * unused.
 */
package com.welvalor.memorizewords.activity

import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean
import kotlin.jvm.internal.Lambda

/**
 * Opens the word detail page after the study record was saved.
 */
internal class ReciteStudyLambda(
    private val owner: UnitWordsListForPureActivity,
    private val item: WordLexiconGetBookUnitWordBean.WordInfo,
    private val adapter: BaseQuickAdapter<*, *>,
    private val position: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        DetailJDForPureActivity2.start(
            owner.mActivity,
            item.infoId,
            isRelearning = false,
            listWord = GsonUtils.toJson(adapter.data),
            position = position,
            unitId = item.unitId,
            bookId = owner.bookId
        )
    }
}
