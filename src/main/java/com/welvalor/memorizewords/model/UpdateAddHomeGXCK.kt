/*
 * Runs sendAddHomeGXCK through model.update and passes the returned data to
 * handleAddHomeGXCKResult. It also calls hideLoading in complete.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.update
import com.welvalor.memorizewords.response.DefaultBookResponse

/**
 * 将单词添加到生词本，或编辑生词本中已有的单词
 */
internal suspend fun updateAddHomeGXCK(
	model: WordsDetailActivityModel,
	type: Int,
	word1: String?,
	content: String?,
	id: String,
	defaultBook: DefaultBookResponse,
	wordBankType: Int,
	listener: (Any?) -> Unit,
) {
	// Type and id go to both the send step and the result step. This keeps the branch taken on the
	// result in line with the request that was chosen.
	model.update(
		{
			sendAddHomeGXCK(
				model,
				type,
				word1,
				content,
				id,
				defaultBook,
				wordBankType
			)
		},
		{ data ->
			handleAddHomeGXCKResult(
				model,
				type,
				id,
				listener,
				data
			)
		},
		complete = {
			model.hideLoading()
		}
	)
}
