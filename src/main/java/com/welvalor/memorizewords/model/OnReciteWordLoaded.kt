/*
 * This success hook for a recite word hides loading, stores the word on the model, and requests
 * its detail so phonics can be backfilled.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import kotlinx.coroutines.CoroutineScope

internal class OnReciteWordLoaded(
  private val model: DetailJDActivity2Model2,
) {
  suspend operator fun invoke(
    scope: CoroutineScope,
    it: ReciteVocabularyListGetWordBean,
  ) {
    model.hideLoading()
    model.wordDetail = it
    model.getWordDetail3(
      model.id ?: "",
      FillWordPhonics(model)
    )
    // The content flag is set last, after the word has been stored.
    model.contentSuccess.value = true
  }
}
