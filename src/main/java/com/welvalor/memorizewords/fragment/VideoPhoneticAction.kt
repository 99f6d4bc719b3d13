/*
 * Opens VideoActivity from the fragment's activity with the phonetic bean's ipa and teachEnAudio
 * values. A null bean, or null fields, are sent as empty strings.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.activity.VideoActivity
import com.welvalor.memorizewords.response.WordEsotericaGetPhoneticBean

internal class VideoPhoneticAction(
    private val fragment: WordForSplitFragment,
) : Function1<WordEsotericaGetPhoneticBean?, Unit> {
    override fun invoke(responseBean: WordEsotericaGetPhoneticBean?) {
        VideoActivity.start(
            fragment.mActivity,
            responseBean?.ipa ?: "",
            responseBean?.teachEnAudio ?: ""
        )
    }
}
