/*
 * Reads a list result. When the first element is an add-to-word-book bean, it copies that bean's
 * id into the wrapped list bean as its favorites id.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.response.KSBDCResponse
import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean
import java.util.ArrayList
import kotlin.jvm.internal.Lambda

internal class FavoritesIdCallbackListBean(private val bean: KSBDCResponse.ListBean): Lambda<Unit>(1),
    Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        // A non-list result, an empty list or a first element of another type leaves favoritesId
        // unchanged.
        if (result is ArrayList<*> && result.size > 0) {
            val tempBean = result[0]
            if (tempBean is ReciteWordBookVocabularyAddWordBookVocabularyBean) {
                bean.favoritesId = tempBean.id
            }
        }
    }
}
