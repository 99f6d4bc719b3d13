/*
 * Exposes the model's hideLoading as a callable object for adding book words.
 */
package com.welvalor.memorizewords.model

/** 添加单词本单词时隐藏加载 */
internal class AddCustomBookWordHideLoading(
    private val model: CustomWordsBookActivityModel,
) {
    operator fun invoke() = model.hideLoading()
}
