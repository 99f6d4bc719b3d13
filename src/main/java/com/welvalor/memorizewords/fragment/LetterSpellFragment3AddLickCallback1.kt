/*
 * Copies the id of the first element of a result list into the ListBean's favoritesId.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.response.KSBDCResponse
import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean
import kotlin.jvm.internal.Lambda

internal class LetterSpellFragment3AddLickCallback1(private val bean: KSBDCResponse.ListBean) :
    Lambda<Unit>(1), (Any) -> Unit {
    override fun invoke(any: Any) {
        // A non-list result, an empty list, or a first element of another type leaves favoritesId
        // unchanged; with two beans, only index 0 is read.
        if (any is ArrayList<*>) {
            if (any.size > 0) {
                val first = any[0]
                if (first is ReciteWordBookVocabularyAddWordBookVocabularyBean) {
                    bean.favoritesId = first.id
                }
            }
        }

    }

}
