/*
 * Builds and sends one of two requests for a single vocabulary id and returns the API's BaseInfo
 * as is. Type 4 with a non-empty bjId sends an edit, and every other case sends an add.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.request.AddGXCKRequest
import com.welvalor.memorizewords.response.DefaultBookResponse
import com.welvalor.memorizewords.utils.QXIndexUtils

internal suspend fun sendAddHomeGXCK(
	model: WordsDetailActivityModel,
	type: Int,
	word1: String?,
	content: String?,
	id: String,
	defaultBook: DefaultBookResponse,
	wordBankType: Int,
): BaseInfo<out Any> {
	// An edit needs bjId as the request id. An empty bjId falls through to the add branch, even
	// when type is 4.
	if (type == 4 && model.bjId.isNotEmpty()) {
		return model.mainApi.editWordBookVocabulary(
			AddGXCKRequest(
				id = model.bjId,
				content = content,
				englishBooksId = model.englishBooksId,
				vocabularyId = id,
				vocabularyIds = listOf(id),
				wordBookId = defaultBook.id,
				bankType = wordBankType
			)
		)
	} else {
		// Only the add branch records an event through QXIndexUtils, and it does so before the
		// request is sent.
		QXIndexUtils.addEvent(word1, isAdd = true)
		return model.mainApi.reciteWordBookVocabularyAddWordBookVocabulary(
			AddGXCKRequest(
				content = content,
				englishBooksId = model.englishBooksId,
				vocabularyIds = listOf(id),
				wordBookId = defaultBook.id,
				bankType = wordBankType
			)
		)
	}
}
