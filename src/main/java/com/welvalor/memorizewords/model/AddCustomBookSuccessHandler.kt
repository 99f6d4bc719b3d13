/*
 * Wraps a callback so the created-book result, which may be null, is passed straight to it on
 * invoke.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.bean.AddCustomBook

/** 创建单词本成功回调 */
internal class AddCustomBookSuccessHandler(
    private val onSuccess: (AddCustomBook?) -> Unit,
) {
    operator fun invoke(addCustomBook: AddCustomBook?) = onSuccess(addCustomBook)
}
