/*
 * Handles a successful familiar-word add by showing a success toast, then opening an SLCTSDialog
 * if enabled; the argument passed in is ignored.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.dialog.SLCTSDialog
import com.welvalor.memorizewords.mmkv.getCurrentSetting
import com.welvalor.memorizewords.utils.ToasterUtilsI

class AddWordSuccess17Second(private val activity: WordsDetailActivity):Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        ToasterUtilsI.success("添加熟词成功")
        // A null setting never equals 1, so no dialog is shown then.
        if (getCurrentSetting()?.slcts == 1) {
            SLCTSDialog().show(activity.supportFragmentManager)
        }
    }
}
