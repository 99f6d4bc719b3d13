/*
 * Runs after a known word is added. It shows a success toast and, depending on the current
 * setting, an SLCTSDialog on the detail activity.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.dialog.SLCTSDialog
import com.welvalor.memorizewords.mmkv.currentSetting
import com.welvalor.memorizewords.utils.ToasterUtilsI

/**
 * 添加熟词成功回调
 */
class AddWordSuccessFrom32b(
    private val detail: DetailJDActivity2New
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        ToasterUtilsI.success("添加熟词成功")
        var showX =
            currentSetting?.slcts == 1 // 设置项 slcts 为 1 时弹出提示框
        // If currentSetting is null, the comparison gives false and no dialog is shown.
        if (showX) {
            val dialog = SLCTSDialog()
            dialog.show(detail.supportFragmentManager)
        }
    }
}
