package com.welvalor.memorizewords.presenter

import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.evrorel.retrofit.bean.Error

/**
 * 模式3：兑换失败，提示错误信息。
 */
internal val GameMode3VipCodeErrorCallback: (Error) -> Unit = {
    ToasterUtilsI.warning(it.message)
}
