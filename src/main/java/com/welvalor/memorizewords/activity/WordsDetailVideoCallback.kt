/*
 * Opens VideoActivity with the bean's ipa and teachEnAudio, or shows a warning toast when that
 * audio is null or empty.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.response.WordEsotericaGetPhoneticBean
import com.welvalor.memorizewords.utils.ToasterUtilsI

internal class WordsDetailVideoCallback(
    private val activity: WordsDetailActivity
) : Function1<WordEsotericaGetPhoneticBean?, Unit> {
  override fun invoke(
      wordPhoneticBean: WordEsotericaGetPhoneticBean?
  ) {
    // A null bean counts as empty, so it also warns.
    if (wordPhoneticBean?.teachEnAudio.isNullOrEmpty()) {
      ToasterUtilsI.warning("无音标视频")
    } else {
      // A null ipa becomes an empty string.
      VideoActivity.start(activity.mActivity, wordPhoneticBean?.ipa ?: "", wordPhoneticBean?.teachEnAudio
          ?: "")
    }
  }
}
