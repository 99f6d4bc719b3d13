/*
 * This callback copies phonics from a fetched word detail onto the model's current word.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.response.KSBDCResponse

internal class FillWordPhonics(
  private val model: DetailJDActivity2Model2,
) : (KSBDCResponse.ListBean) -> Unit {
  override fun invoke(detailBean: KSBDCResponse.ListBean) {
    // It only fills a blank field: existing phonics are kept, and nothing happens when no word is
    // loaded.
    if (model.wordDetail != null &&
      model.wordDetail?.wordPhonics.isNullOrEmpty()
    ) {
      model.wordDetail?.wordPhonics =
        detailBean.vocabularyObject?.wordPhonics
    }
  }
}
