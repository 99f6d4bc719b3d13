package com.welvalor.qxb.fragment

import com.welvalor.memorizewords.response.WordLexiconGetBookUnitBean

internal class BdcTitleCallback(
    private val homeFragment: HomeFragment
) : Function1<WordLexiconGetBookUnitBean?, Unit> {
    override fun invoke(data: WordLexiconGetBookUnitBean?) {
        // Null data sets bookIdStr and the unit fields to "". BdcViewClickListener's
        // isNullOrEmpty checks treat that as missing.
        homeFragment.bookIdStr = data?.bookId ?: ""
        homeFragment.unitIdStr = data?.bookUnitList?.getOrNull(0)?.unitId ?: ""
        homeFragment.unitNameStr = data?.bookUnitList?.getOrNull(0)?.unitName ?: ""
        homeFragment.viewBinding?.stvTitle1?.setText(
            data?.textbook
        )
        homeFragment.viewBinding?.stvTitle?.setText(
            data?.bookName
        )
    }
}
