/*
 * Callback that opens the word detail screen for a ReciteVocabularyListGetWordBean through
 * WordsDetailActivity.start2. It passes the host activity and the binding's etInput field.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.activity.WordExpansionActivity
import com.welvalor.memorizewords.activity.WordsDetailActivity
import com.welvalor.memorizewords.databinding.FragmentPhoneticLinkageForWordExpansionBinding
import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean

internal class SomeIpaStartAction(
    private val fragment: WordForSplitFragment,
) : Function1<ReciteVocabularyListGetWordBean, Unit> {
    override fun invoke(responseBean: ReciteVocabularyListGetWordBean) {
        // The fragment must be attached to a WordExpansionActivity, and its viewBinding must be a
        // FragmentPhoneticLinkageForWordExpansionBinding; otherwise requireActivity or the casts
        // throw.
        WordsDetailActivity.start2(
            fragment.requireActivity() as WordExpansionActivity,
            responseBean,
            false,
            (fragment.viewBinding as FragmentPhoneticLinkageForWordExpansionBinding).etInput,
            true
        )
    }
}
