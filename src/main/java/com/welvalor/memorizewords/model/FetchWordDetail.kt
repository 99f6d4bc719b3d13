/*
 * Fetches a word's detail from the main API by an id given at construction, not by the model's own
 * id.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.response.KSBDCResponse
import kotlinx.coroutines.CoroutineScope

internal class FetchWordDetail(
  private val model: DetailJDActivity2Model2,
  private val id: String,
) {
  suspend operator fun invoke(scope: CoroutineScope): BaseInfo<KSBDCResponse.ListBean> {
    // The wrapped result is returned without inspection.
    return model.mainApi.getWordDetail(id)
  }
}
