/*
 * Opens the video screen for a phonetic symbol, passing its ipa and teachEnAudio values.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.activity.VideoActivity
import com.welvalor.memorizewords.response.WordEsotericaGetPhoneticBean

/**
 * 看音标发音视频
 */
class PhoneticVideoAction(private val fragment: PlanNewStudy1Fragment) :
    (WordEsotericaGetPhoneticBean?) -> Unit {

    override fun invoke(bean: WordEsotericaGetPhoneticBean?) {
        // When the bean or a field is null, an empty string is passed instead, so the start call
        // never gets null.
        VideoActivity.start(
            fragment.mActivity,
            bean?.ipa ?: "",
            bean?.teachEnAudio ?: ""
        )
    }

}
