/*
 * This success hook passes a word detail to a listener, then loads word-book vocabulary for that
 * detail's id.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.response.KSBDCResponse
import kotlinx.coroutines.CoroutineScope
import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean

internal class OnWordDetailLoaded(
  private val model: DetailJDActivity2Model2,
  private val listener: (KSBDCResponse.ListBean) -> Unit,
) {
  suspend operator fun invoke(
    scope: CoroutineScope,
    it: KSBDCResponse.ListBean,
  ) {
    listener(it)
    model.getWordBookVocabulary(
      it.id ?: "",
      true
    )
  }
}

/**
 * This helper forwards a recite word straight to its listener and does not touch any model.
 */
internal fun onWordDetailLoaded(
    bean: ReciteVocabularyListGetWordBean,
    listener: (ReciteVocabularyListGetWordBean) -> Unit,
) {
    listener(bean)
}
