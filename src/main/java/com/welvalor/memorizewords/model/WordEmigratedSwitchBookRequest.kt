/*
 * Calls wordEmigratedSwitchBook on the model's coreApi with the bookId given at construction and
 * returns the BaseInfo it yields, leaving the scope unused.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo
import kotlinx.coroutines.CoroutineScope

class WordEmigratedSwitchBookRequest(private val model: BaseModel,private val bookId: String) {
    suspend operator fun invoke(scope: CoroutineScope): BaseInfo<Any> {
        return model.coreApi.wordEmigratedSwitchBook(bookId)
    }
}
