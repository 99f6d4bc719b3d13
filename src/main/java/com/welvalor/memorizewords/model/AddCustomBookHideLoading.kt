/*
 * Exposes the model's hideLoading as a callable object for book creation.
 */
package com.welvalor.memorizewords.model

/** 创建单词本时隐藏加载 */
internal class AddCustomBookHideLoading(
    private val model: CustomWordsBookActivityModel,
) {
    operator fun invoke() = model.hideLoading()
}
