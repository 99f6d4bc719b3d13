/*
 * This success hook stores the fetched word on the model, hands it to a caller-supplied listener,
 * then flags content success.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import kotlinx.coroutines.CoroutineScope

internal class OnReciteWordLoadedSimple(
  private val model: DetailJDActivity2Model2,
  private val listener: (ReciteVocabularyListGetWordBean) -> Unit,
) {
  suspend operator fun invoke(
    scope: CoroutineScope,
    result: ReciteVocabularyListGetWordBean,
  ) {
    model.wordDetail = result
    // The listener sees the word only after it is already stored on the model.
    listener(result)
    model.contentSuccess.value = true
  }
}
