/*
 * Opens the word detail screen for the row at position, passing the screen's listStr and that
 * position along with the row's unit id and the captured book id.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.adapter.UnitWordsListActivityAdapter11
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean
import kotlin.jvm.internal.Ref

/** 打开单词详情界面 */
internal class WordDetailOpenHandler(
    private val adapter: UnitWordsListActivityAdapter11,
    private val position: Int,
    private val activity: CustomBookWordListActivity,
    private val infoWordID: Ref.ObjectRef<String>,
    private val info: WordLexiconGetBookUnitWordBean.WordInfo,
) :
    (Any?) -> Unit {
    override fun invoke(it: Any?) {
        // Nothing opens when the item or its unitId is null.
        adapter.getItem(position)?.unitId?.let {

            // infoWordID is read here, at call time, so it carries whatever value was last stored
            // in the shared reference.
            DetailJDForPureActivity2.start(
                activity.mActivity,
                infoWordID.element,
                false,
                false,
                false,
                activity.listStr,
                position,
                it,
                info.bookId
            )
        }
    }
}
