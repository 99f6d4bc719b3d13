/*
 * Wraps a single main-API call that fetches a recite-vocabulary word for the model's current id.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import kotlinx.coroutines.CoroutineScope

internal class FetchReciteWord(private val model: DetailJDActivity2Model2) {
  suspend operator fun invoke(scope: CoroutineScope): BaseInfo<ReciteVocabularyListGetWordBean> {
    // The second argument is fixed at 2, and the wrapped response is returned unchanged.
    return model.mainApi.reciteVocabularyListGetWord(model.id, 2)
  }
}
