/*
 * Callback passed when adding a familiar word. It ignores its argument and shows a success toast,
 * then shows SLCTSDialog only when a current setting exists and its slcts is 1.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.dialog.SLCTSDialog
import com.welvalor.memorizewords.mmkv.getCurrentSetting
import com.welvalor.memorizewords.utils.ToasterUtilsI

class DetailJDActivity2NewSuccessLambda(
    private val activity: DetailJDActivity2New
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        ToasterUtilsI.success("添加熟词成功")
        getCurrentSetting()?.let {
            if(it.slcts==1){
                SLCTSDialog().show(activity.supportFragmentManager)
            }
        }
    }
}
