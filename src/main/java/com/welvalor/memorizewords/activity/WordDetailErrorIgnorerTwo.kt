/*
 * Second error callback for word detail loading; its invoke body is empty as well.
 */
package com.welvalor.memorizewords.activity

import com.evrorel.retrofit.bean.Error

class WordDetailErrorIgnorerTwo : (Error) -> Unit {

    // 获取单词详情失败不做处理
    override fun invoke(error: Error) {
    }
}
