package com.welvalor.memorizewords.model

/**
 * 自定义单词本 删除单元成功
 * @param onSuccess 成功回调
 * @param data 请求返回的数据
 */
fun customBookDeleteUnitOnSuccess(onSuccess: (Any?) -> Unit, data: Any?) {
    // Unit-deletion data is handed straight to the callback without checks or conversion.
    onSuccess(data)
}
