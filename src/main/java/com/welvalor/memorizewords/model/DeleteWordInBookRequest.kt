/*
 * Sends a delete-from-book request for a single id, in one class and two function forms for
 * different model types. Each form wraps the id in a one-element list inside Ids.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.request.Ids
import kotlinx.coroutines.CoroutineScope

class DeleteWordInBookRequest(
    private val model: DetailJDActivity2Model,
    private val id: String
) : suspend (CoroutineScope) -> BaseInfo<Any> {
    override suspend fun invoke(scope: CoroutineScope): BaseInfo<Any> {
        return model.mainApi.deleteWordInBook(Ids(listOf(id)))
    }
}

/**
 * Here the parameter is named wordBookId, but it goes into the same Ids list as the other forms.
 */
internal suspend fun deleteWordInBookRequest(
	model: WordsDetailActivityModel,
	wordBookId: String,
): BaseInfo<Any> {
	return model.mainApi.deleteWordInBook(
		Ids(listOf(wordBookId))
	)
}

internal suspend fun deleteWordInBookRequest(model: DetailJDActivity3Model, id: String): BaseInfo<*> {
    return model.mainApi.deleteWordInBook(Ids(ids = listOf(id)))
}
