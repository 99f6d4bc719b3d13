/*
 * Fetches the default book for a given type through the model's mainApi, in a class form and
 * function forms for two other models. All three pass the type unchanged and return the BaseInfo
 * as is.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.response.DefaultBookResponse
import kotlinx.coroutines.CoroutineScope

class GetDefaultBookRequest(private val model: DetailJDActivity2Model,private val type: Int) :
    suspend (CoroutineScope) -> BaseInfo<DefaultBookResponse> {
    override suspend fun invoke(scope: CoroutineScope): BaseInfo<DefaultBookResponse> {
        return model.mainApi.getDefaultBook(type)
    }
}

internal suspend fun getDefaultBookRequest(
	model: WordsDetailActivityModel,
	type: Int,
): BaseInfo<DefaultBookResponse> {
	return model.mainApi.getDefaultBook(type)
}

internal suspend fun getDefaultBookRequest(model: DetailJDActivity3Model, type: Int): BaseInfo<DefaultBookResponse> {
    return model.mainApi.getDefaultBook(type)
}
