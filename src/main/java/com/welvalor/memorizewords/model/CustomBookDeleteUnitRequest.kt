package com.welvalor.memorizewords.model

/**
 * 自定义单词本 删除单元
 * @param unitId 单元ID
 */
suspend fun CustomWordsBookDetailActivityModel.customBookDeleteUnitRequest(unitId: String) =
    mainApi.customBookDeleteUnit(unitId)
