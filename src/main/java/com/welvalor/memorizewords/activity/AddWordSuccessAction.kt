/*
 * Shows a success toast after a word is added as a known word, then opens the SLCTS dialog on the
 * activity's fragment manager.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.dialog.SLCTSDialog
import com.welvalor.memorizewords.mmkv.currentSetting
import com.welvalor.memorizewords.utils.ToasterUtilsI

internal class AddWordSuccessAction(
    private val activity: DetailJDActivity2
) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        ToasterUtilsI.success("添加熟词成功")
        // A null setting, or any slcts value other than 1, skips the dialog.
        if (currentSetting?.slcts == 1) {
            SLCTSDialog().show(activity.supportFragmentManager)
        }
    }
}
