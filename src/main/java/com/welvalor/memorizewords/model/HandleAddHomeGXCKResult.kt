/*
 * Handles the result data of the add-or-edit request by branching on type. It then hides loading
 * and hands the data to listener.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean

internal suspend fun handleAddHomeGXCKResult(
	model: WordsDetailActivityModel,
	type: Int,
	id: String,
	listener: (Any?) -> Unit,
	data: Any?,
) {
	// Type 4 returns here, so this function neither hides loading nor calls listener for it.
	if (type == 4) {
		model.getHomeKSBDCBJ(id)
		return
	}

	if (type == 2) {
		// Only a non-empty list whose first item is the add bean is used. Other data leaves
		// familiarId unchanged.
		if (data is ArrayList<*> && data.isNotEmpty()) {
			val first = data[0]
			if (first is ReciteWordBookVocabularyAddWordBookVocabularyBean) {
				model.currentWord?.familiarId = first.id
				model.word?.familiarId = first.id
			}
		}
	}

	model.hideLoading()
	listener(data)
}
