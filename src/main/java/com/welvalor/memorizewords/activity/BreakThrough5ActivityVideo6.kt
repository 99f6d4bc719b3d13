/*
 * Launches VideoActivity for the bean's ipa and teachEnAudio, with an empty string in place of
 * each null value. mActivity must be set.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.response.WordEsotericaGetPhoneticBean

class BreakThrough5ActivityVideo6(private val activity: BreakThrough5Activity) : Function1<WordEsotericaGetPhoneticBean?, Unit> {

    override fun invoke(phonetic: WordEsotericaGetPhoneticBean?) {
        VideoActivity.start(activity.mActivity!!, phonetic?.ipa ?: "", phonetic?.teachEnAudio ?: "")
    }
}
