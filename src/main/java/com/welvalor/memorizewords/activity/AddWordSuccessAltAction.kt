/*
 * Shows the same success toast as AddWordSuccessAction and, under the same setting check, opens
 * the SLCTS dialog on the activity.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.dialog.SLCTSDialog
import com.welvalor.memorizewords.mmkv.currentSetting
import com.welvalor.memorizewords.utils.ToasterUtilsI

internal class AddWordSuccessAltAction(
    private val activity: DetailJDActivity2
) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        ToasterUtilsI.success("添加熟词成功")
        // The dialog appears only when the setting exists and slcts equals 1.
        if (currentSetting?.slcts == 1) {
            SLCTSDialog().show(activity.supportFragmentManager)
        }
    }
}
