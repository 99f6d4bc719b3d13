package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.response.DefaultBookResponse

internal suspend fun getDefaultBookRequest(
	model: WordsDetailActivityModel,
	type: Int,
): BaseInfo<DefaultBookResponse> {
	// type goes straight to getDefaultBook with no check.
	return model.mainApi.getDefaultBook(type)
}
