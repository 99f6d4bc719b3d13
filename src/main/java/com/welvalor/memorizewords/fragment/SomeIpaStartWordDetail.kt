/*
 * Opens the word detail screen for a word received as the callback argument.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.activity.WordExpansionActivity
import com.welvalor.memorizewords.activity.WordsDetailActivity
import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean

class SomeIpaStartWordDetail(private val fragment: WordForSomeWordRootFragment) : Function1<ReciteVocabularyListGetWordBean, Unit> {
    override fun invoke(it: ReciteVocabularyListGetWordBean) {
        // Requires an attached fragment hosted by a WordExpansionActivity, or requireActivity or
        // the cast throws. The fragment's etInput view is passed along.
        WordsDetailActivity.start2(
            fragment.requireActivity() as WordExpansionActivity,
            it,
            false,
            (fragment.viewBinding).etInput,
            true
        )
    }

}
