/*
 * Writes the id from the first element of a result list into the WordLexiconGetWordInfoBean's
 * favoritesId.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean
import com.welvalor.memorizewords.response.WordLexiconGetWordInfoBean
import kotlin.jvm.internal.Lambda

internal class LetterSpellFragment3AddLickCallback3(private val bean: WordLexiconGetWordInfoBean) :
    Lambda<Unit>(1), (Any) -> Unit {
    override fun invoke(any: Any) {
        // A result that is not a list, is empty, or starts with another type leaves favoritesId as
        // it was; later elements are never examined.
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
