/*
 * Stateless singleton callback that drops any review word list Error.
 */
package com.welvalor.memorizewords.model

import com.evrorel.retrofit.bean.Error

/**
 * 复习单词列表请求的默认错误回调，忽略错误
 */
internal object ReviewStudyWordListErrorIgnorer : (Error) -> Unit {
    override fun invoke(error: Error) {}
}
