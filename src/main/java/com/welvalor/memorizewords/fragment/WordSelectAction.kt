/*
 * Opens the detail screen for a chosen word from the fragment's activity, with three false flags.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.activity.DetailJDForPureActivity2

/**
 * 打开选中单词的详情页
 */
class WordSelectAction(private val fragment: PlanNewStudy1Fragment) : (String) -> Unit {

    override fun invoke(word: String) {
        DetailJDForPureActivity2.start(fragment.mActivity, word, false, false, false)
    }

}
