package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.dialog.SLCTSDialog
import com.welvalor.memorizewords.mmkv.currentSetting
import com.welvalor.memorizewords.utils.ToasterUtilsI

/** Success callback after adding a known word; shows SLCTSDialog when the setting is on. */
internal class AddWordSuccessCallback(
    private val activity: DetailJDForPureActivity2
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        ToasterUtilsI.success("添加熟词成功")
        val setting = currentSetting
        // The dialog shows only when slcts is exactly 1; a null setting counts as off.
        if (setting?.slcts == 1) {
            SLCTSDialog().show(activity.supportFragmentManager)
        }
    }
}
