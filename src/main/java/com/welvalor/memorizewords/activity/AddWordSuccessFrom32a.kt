/*
 * Runs after a known word is added. It always shows a success toast and opens an SLCTSDialog
 * through the detail activity's fragment manager.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.dialog.SLCTSDialog
import com.welvalor.memorizewords.mmkv.currentSetting
import com.welvalor.memorizewords.utils.ToasterUtilsI

/**
 * 添加熟词成功回调
 */
class AddWordSuccessFrom32a(
    private val detail: DetailJDActivity2New
) : (Any?) -> Unit {
    /**
     * The argument p1 is never read, so the callback only reacts to being invoked.
     */
    override fun invoke(p1: Any?) {
        ToasterUtilsI.success("添加熟词成功")
        var showX = currentSetting?.slcts == 1
        if (showX) { // 设置项 slcts 为 1 时弹出提示框
            val dialog = SLCTSDialog()
            dialog.show(detail.supportFragmentManager)
        }
    }
}
