/*
 * Wraps a callback that receives the untyped, possibly null unit-adding response on invoke.
 */
package com.welvalor.memorizewords.model

/** 添加单词本单元成功回调 */
internal class AddCustomBookUnitSuccessHandler(
    private val onSuccess: (response: Any?) -> Unit,
) {
    operator fun invoke(response: Any?) = onSuccess(response)
}
