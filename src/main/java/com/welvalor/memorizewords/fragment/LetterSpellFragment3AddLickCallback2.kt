/*
 * Writes the id of the first ReciteWordBookVocabularyAddWordBookVocabularyBean in the result list
 * into the ReciteVocabularyListGetWordBean's favoritesId.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean
import kotlin.jvm.internal.Lambda

internal class LetterSpellFragment3AddLickCallback2(private val bean: ReciteVocabularyListGetWordBean) :
    Lambda<Unit>(1), (Any) -> Unit {
    override fun invoke(any: Any) {
        // Any result other than a non-empty ArrayList whose first item has that type leaves
        // favoritesId untouched, and items after index 0 are never read.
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
