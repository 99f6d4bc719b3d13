/*
 * Does the same thing as the word bean callback. It copies the first add-to-word-book bean's id in
 * a list result into the wrapped word bean's favoritesId.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean
import java.util.ArrayList
import kotlin.jvm.internal.Lambda

internal class FavoritesIdCallbackWordBeanAlt(private val bean: ReciteVocabularyListGetWordBean): Lambda<Unit>(1),
    Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        // Non-list or empty results leave favoritesId unchanged, and so does a first element of
        // any other type. Later elements are never read.
        if (result is ArrayList<*> && result.size > 0) {
            val tempBean = result[0]
            if (tempBean is ReciteWordBookVocabularyAddWordBookVocabularyBean) {
                bean.favoritesId = tempBean.id
            }
        }
    }
}
