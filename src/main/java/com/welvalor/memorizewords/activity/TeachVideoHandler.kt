/*
 * Opens VideoActivity with a word's phonetic teaching video, or warns when the fetched bean has
 * none.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.response.WordEsotericaGetPhoneticBean
import com.welvalor.memorizewords.utils.ToasterUtilsI

class TeachVideoHandler(
    private val activity: DetailJDForPureActivity2
) : (WordEsotericaGetPhoneticBean?) -> Unit {
    override fun invoke(bean: WordEsotericaGetPhoneticBean?) {
        // A null bean or a null or empty teachEnAudio gives a warning toast, so the video screen
        // only opens with a non-empty source.
        if (bean?.teachEnAudio.isNullOrEmpty()) {
            ToasterUtilsI.warning("无音标视频")
            return
        }
        // ipa may still be null here, and it then becomes an empty string.
        VideoActivity.start(activity.mActivity, bean?.ipa ?: "", bean?.teachEnAudio ?: "")
    }
}
