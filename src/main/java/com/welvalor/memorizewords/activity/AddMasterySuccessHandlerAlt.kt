/*
 * Callback that confirms a known word was added, using the same toast and SLCTSDialog steps as
 * AddMasterySuccessHandler.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.dialog.SLCTSDialog
import com.welvalor.memorizewords.mmkv.currentSetting
import com.welvalor.memorizewords.utils.ToasterUtilsI

class AddMasterySuccessHandlerAlt(
    private val activity: DetailJDForPureActivity2
) : (Any?) -> Unit {
    /**
     * The result argument is never read; reaching this method is the only signal used.
     */
    override fun invoke(it: Any?) {
        ToasterUtilsI.success("添加熟词成功")
        if (currentSetting?.slcts == 1) {
            SLCTSDialog().show(activity.supportFragmentManager)
        }
    }
}
