/*
 * Requests the FXCYDDAResponse list for the selected content's vocabulary. Because getOrNull is
 * used, a selectedIndex outside contents sends an empty id instead of throwing.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.response.FXCYDDAResponse

// DetailJDActivity2Model2.getFXCYDCDA 中的 API 调用。
class GetFXCYDCDAApiCall(
    private val model: DetailJDActivity2Model2
) {
    // mainApi.getFXCYDCDA(vocabularyId)，vocabularyId 取当前选中内容，缺省为空串
    suspend operator fun invoke(): BaseInfo<ArrayList<FXCYDDAResponse>?> {
        return model.mainApi.getFXCYDCDA(
            vocabularyId = model.contents.getOrNull(model.selectedIndex)?.vocabularyId ?: ""
        )
    }
}
