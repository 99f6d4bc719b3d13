/*
 * Captures one AddCustomBookUnit payload and, when invoked from a coroutine, sends it unchanged
 * through mainApi.addCustomBookUnit and returns that call's result.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.bean.AddCustomBookUnit

/** 添加单词本单元请求 */
internal class AddCustomBookUnitRequest(
    private val model: CustomWordsBookActivityModel,
    private val addCustomBookUnit: AddCustomBookUnit,
) {
    suspend operator fun invoke() = model.mainApi.addCustomBookUnit(addCustomBookUnit)
}
