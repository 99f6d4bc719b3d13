package com.welvalor.memorizewords.model

/**
 * 自定义单词本 删除单词请求成功
 * @param onSuccess 成功回调
 * @param data 请求返回的数据
 */
fun customBookDeleteOnSuccess(onSuccess: (Any?) -> Unit, data: Any?) {
    // Deletion result passes through untouched, so null data reaches the callback as-is.
    onSuccess(data)
}
