/*
 * Writes the id from the first element of a result list into the ReciteVocabularyListGetWordBean's
 * favoritesId.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean
import kotlin.jvm.internal.Lambda

internal class LetterSpellFragment3AddLickCallback4(private val bean: ReciteVocabularyListGetWordBean) :
    Lambda<Unit>(1), (Any) -> Unit {
    override fun invoke(any: Any) {
        // favoritesId changes only when the result is a non-empty ArrayList whose element 0 has
        // the expected bean type; every other shape is ignored.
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
