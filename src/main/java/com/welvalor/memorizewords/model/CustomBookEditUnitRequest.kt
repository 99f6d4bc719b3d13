package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.response.CustomBookQueryUnitListBean

/**
 * 自定义单词本 编辑单元
 * @param unitId 单元ID
 * @param unitName 单元名称
 */
suspend fun CustomWordsBookDetailActivityModel.customBookEditUnitRequest(unitId: String, unitName: String) =
    mainApi.customBookEditUnit(
        CustomBookQueryUnitListBean(
            null, null, null, null, null, null, null, null, null,
            unitId,
            null,
            unitName,
            null, null, null, null
        )
    )
