package com.welvalor.memorizewords.model

import com.evrorel.retrofit.bean.Error

/**
 * 处理学习计划详情请求失败
 * @param error 错误实体
 * @param onError 失败后的回调，返回错误
 */
fun handlePlanStudyDetailError(error: Error,onError: (Error) -> Unit) {
    // The error reaches onError unchanged; nothing is logged or mapped here.
    onError(error)
}
