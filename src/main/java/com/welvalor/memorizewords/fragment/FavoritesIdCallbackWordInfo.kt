/*
 * When the callback gets a list whose first item is an add-to-word-book bean, it stores that
 * item's id as the favorites id of the word-info bean it holds.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean
import com.welvalor.memorizewords.response.WordLexiconGetWordInfoBean
import java.util.ArrayList
import kotlin.jvm.internal.Lambda

internal class FavoritesIdCallbackWordInfo(private val bean: WordLexiconGetWordInfoBean): Lambda<Unit>(1),
    Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        // A result that is not a non-empty ArrayList with the expected first element is silently
        // ignored.
        if (result is ArrayList<*> && result.size > 0) {
            val tempBean = result[0]
            if (tempBean is ReciteWordBookVocabularyAddWordBookVocabularyBean) {
                bean.favoritesId = tempBean.id
            }
        }
    }
}
