/*
 * Unwraps a paged server result and hands only its word list to the success callback.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BasePageData
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean

/**
 * 处理学习计划详情请求成功
 * @param data 服务器返回的学习计划详情数据
 * @param onSuccess 成功后的回调，返回学习计划详情列表
 */
fun handlePlanStudyDetailSuccess(data: BasePageData<WordLexiconGetBookUnitWordBean.WordInfo>?,onSuccess: (List<WordLexiconGetBookUnitWordBean.WordInfo>?) -> Unit) {
    // A null page reaches onSuccess as null, not as an empty list.
    onSuccess(data?.list)
}
