/*
 * Handles success of adding a familiar word: it shows a success toast and, when the current
 * setting's slcts is 1, a SLCTSDialog.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.dialog.SLCTSDialog
import com.welvalor.memorizewords.mmkv.currentSetting
import com.welvalor.memorizewords.utils.ToasterUtilsI

internal class WordsDetailSlctsCallback(
    private val activity: WordsDetailActivity
) : Function1<Any?, Unit> {
  override fun invoke(
      result: Any?
  ) {
    ToasterUtilsI.success("添加熟词成功")
    // A null currentSetting skips the dialog.
    if (currentSetting?.slcts == 1) {
      SLCTSDialog().show(activity.supportFragmentManager)
    }
  }
}
