package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.response.EmigratedCountMyGradesBean

/**
 * 自定义单词本 添加单元
 * @param bookId 单词本id
 * @param unitName 单元名称
 */
suspend fun CustomWordsBookDetailActivityModel.customBookAddUnitRequest(bookId: String, unitName: String) =
    mainApi.customBookAddUnit(
        EmigratedCountMyGradesBean.MyGradesBook(null, null, bookId, null, null, null, unitName, null, null)
    )
