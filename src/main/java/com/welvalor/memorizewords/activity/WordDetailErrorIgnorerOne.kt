/*
 * Error callback for word detail loading, with an empty invoke body.
 */
package com.welvalor.memorizewords.activity

import com.evrorel.retrofit.bean.Error

class WordDetailErrorIgnorerOne : (Error) -> Unit {

    // 获取单词详情失败不做处理
    override fun invoke(error: Error) {
    }
}
