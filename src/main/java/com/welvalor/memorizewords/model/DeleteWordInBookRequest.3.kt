package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.request.Ids

internal suspend fun deleteWordInBookRequest(
	model: WordsDetailActivityModel,
	wordBookId: String,
): BaseInfo<Any> {
	// Ids takes a list, so the single id is wrapped.
	return model.mainApi.deleteWordInBook(
		Ids(listOf(wordBookId))
	)
}
