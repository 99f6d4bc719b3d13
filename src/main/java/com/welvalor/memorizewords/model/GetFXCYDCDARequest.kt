/*
 * Requests data for the vocabulary at the model's selected index, in class and function forms.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.response.FXCYDDAResponse
import kotlinx.coroutines.CoroutineScope

class GetFXCYDCDARequest(private val model: DetailJDActivity2Model) :
    suspend (CoroutineScope) -> BaseInfo<ArrayList<FXCYDDAResponse>> {
    override suspend fun invoke(scope: CoroutineScope): BaseInfo<ArrayList<FXCYDDAResponse>> {
        // If selectedIndex is out of range or the entry's vocabularyId is null, an empty id is
        // sent rather than throwing.
        return model.mainApi.getFXCYDCDA(model.contents.getOrNull(model.selectedIndex)?.vocabularyId ?: "")
    }
}

internal suspend fun getFXCYDCDARequest(model: DetailJDActivity3Model): BaseInfo<ArrayList<FXCYDDAResponse>> {
    return model.mainApi.getFXCYDCDA(model.contents.getOrNull(model.selectedIndex)?.vocabularyId.orEmpty())
}
