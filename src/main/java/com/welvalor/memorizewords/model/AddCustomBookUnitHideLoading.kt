/*
 * Exposes the model's hideLoading as a callable object for adding book units.
 */
package com.welvalor.memorizewords.model

/** 添加单词本单元时隐藏加载 */
internal class AddCustomBookUnitHideLoading(
    private val model: CustomWordsBookActivityModel,
) {
    operator fun invoke() = model.hideLoading()
}
