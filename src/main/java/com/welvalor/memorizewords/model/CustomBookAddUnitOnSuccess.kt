package com.welvalor.memorizewords.model

/**
 * 自定义单词本 添加单元请求成功
 * @param onSuccess 成功回调
 * @param data 请求返回的数据
 */
fun customBookAddUnitOnSuccess(onSuccess: (Any?) -> Unit, data: Any?) {
    // Response data is forwarded unchanged, null included; the callback must accept null.
    onSuccess(data)
}
