package com.welvalor.memorizewords.presenter

import com.welvalor.memorizewords.activity.UnitWordsListForPureActivity
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitBean

/**
 * 模式2：进入列表，跳转到该课本第一个单元的单词列表。
 */
internal class GameMode2BookUnitCallback(
    private val presenter: HomeFragmentGamePurePresenter,
) : (WordLexiconGetBookUnitBean?) -> Unit {
    override fun invoke(it: WordLexiconGetBookUnitBean?) {
        // Only the first unit of the book is opened; a null response or a null or empty unit list
        // skips navigation.
        it?.bookUnitList?.takeIf { units -> units.isNotEmpty() }?.let { list ->
            UnitWordsListForPureActivity.startActivity(
                context = presenter.mActivity,
                unitId = list[0].unitId,
                bookId = it.bookId,
                unitName = list[0].unitName,
                bookUnit = list[0]
            )
        }
    }
}
