/*
 * Ignores its argument, shows a success toast, and opens SLCTSDialog only when currentSetting is
 * non-null and its slcts equals 1.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.dialog.SLCTSDialog
import com.welvalor.memorizewords.mmkv.currentSetting
import com.welvalor.memorizewords.utils.ToasterUtilsI

class DetailJDActivity2AddSuccessHandler1(private val activity: DetailJDActivity2) :
    (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        ToasterUtilsI.success("添加熟词成功")
        if (currentSetting?.slcts == 1)
            SLCTSDialog().show(activity.supportFragmentManager)
    }
}
