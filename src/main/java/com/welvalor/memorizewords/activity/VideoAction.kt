/*
 * Opens the phonetic teaching video for a bean, or warns that no video exists.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.response.WordEsotericaGetPhoneticBean
import com.welvalor.memorizewords.utils.ToasterUtilsI

internal class VideoAction(
    private val activity: DetailJDActivity2
) : (WordEsotericaGetPhoneticBean?) -> Unit {
    override fun invoke(bean: WordEsotericaGetPhoneticBean?) {
        // A null bean, or a null or empty teachEnAudio, leads to the warning.
        if (bean?.teachEnAudio.isNullOrEmpty()) {
            ToasterUtilsI.warning("无音标视频")
        } else {
            // A missing ipa is passed as an empty string.
            VideoActivity.start(activity.mActivity, bean?.ipa ?: "", bean?.teachEnAudio ?: "")
        }
    }
}
