/*
 * Stateless singleton error callback that discards whatever Error it receives.
 */
package com.welvalor.memorizewords.model

import com.evrorel.retrofit.bean.Error

/**
 * 学习计划设置请求的默认错误回调，忽略错误
 */
internal object PlanStudySettingErrorIgnorer : (Error) -> Unit {
    override fun invoke(error: Error) {}
}
