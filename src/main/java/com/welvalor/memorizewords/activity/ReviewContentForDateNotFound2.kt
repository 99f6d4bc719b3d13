/*
 * Error callback that ignores the error's contents and only shows a fixed warning toast.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.evrorel.retrofit.bean.Error

internal object ReviewContentForDateNotFound2 : (Error) -> Unit {
    override fun invoke(error: Error) {
        ToasterUtilsI.warning("未查询到复习数据")
    }
}
