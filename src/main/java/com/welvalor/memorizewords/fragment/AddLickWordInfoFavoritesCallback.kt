/*
 * Takes a response value and, when it is a non-empty list whose first element is an add-word-book
 * bean, copies that bean's id into the held word info bean's favoritesId.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean
import com.welvalor.memorizewords.response.WordLexiconGetWordInfoBean

internal class AddLickWordInfoFavoritesCallback(var bean: WordLexiconGetWordInfoBean) :
    (Any?) -> Unit {
    override fun invoke(`it`: Any?) {
        (it as? ArrayList<*>)?.let {
            // A non-list value, an empty list or a first element of another type leaves
            // favoritesId unchanged.
            if (it.size > 0) {
                val first = it.get(0)
                (first as? ReciteWordBookVocabularyAddWordBookVocabularyBean)?.let {
                    bean.favoritesId = it.id
                }
            }
        }
    }
}
