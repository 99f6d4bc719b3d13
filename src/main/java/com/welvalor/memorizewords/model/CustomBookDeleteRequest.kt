package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.request.UnitIns

/**
 * 自定义单词本 删除单词
 * @param unitId 单元ID
 * @param wordIds 要删除的wordId列表
 */
suspend fun CustomWordsBookDetailActivityModel.customBookDeleteRequest(unitId: String, wordIds: ArrayList<String>) =
    mainApi.customBookDelete(
        UnitIns(
            unitId,
            wordIds
        )
    )
