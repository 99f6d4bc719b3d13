/*
 * Opens VideoActivity with the bean's ipa and teachEnAudio, turning a null bean or a null field
 * into an empty string.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.response.WordEsotericaGetPhoneticBean

class StartVideoOnPhonetic(private val activity: DetailJDActivity2New) :
    (WordEsotericaGetPhoneticBean?) -> Unit {
    override fun invoke(bean: WordEsotericaGetPhoneticBean?) {
        VideoActivity.start(
            activity.mActivity,
            bean?.ipa ?: "",
            bean?.teachEnAudio ?: ""
        )
    }
}
