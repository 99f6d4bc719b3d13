/*
 * Stateless singleton, so one instance serves every failed request. It shows error.message as a
 * warning toast.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.evrorel.retrofit.bean.Error

/**
 * 获取错题本失败的回调
 */
object WordEmigratedErrorHandler : (Error) -> Unit {
    override fun invoke(error: Error) {
        ToasterUtilsI.warning(error.message)
    }
}
