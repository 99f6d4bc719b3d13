/*
 * Calls wordLexiconGetBookUnit on the model's coreApi with the bookId fixed at construction and
 * returns its BaseInfo of WordLexiconGetBookUnitBean; the scope parameter is unused.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitBean
import kotlinx.coroutines.CoroutineScope

class WordLexiconGetBookUnitRequest(private val model: BaseModel,private val bookId: String) {
    suspend operator fun invoke(scope: CoroutineScope): BaseInfo<WordLexiconGetBookUnitBean> {
        return model.coreApi.wordLexiconGetBookUnit(bookId)
    }
}
