/*
 * Hides the model's loading indicator; the scope parameter is not read.
 */
package com.welvalor.memorizewords.model

import kotlinx.coroutines.CoroutineScope

class WordEmigratedSwitchBookHideLoading(private val model: BaseModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        model.hideLoading()
    }
}
