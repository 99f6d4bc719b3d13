/*
 * Success callback that saves the favorites id returned by an add-to-word-book call onto the given
 * list item.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.response.KSBDCResponse
import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean

class ListBeanFavoritesHandler(
    private val listBean: KSBDCResponse.ListBean
) : (Any?) -> Unit {
    override fun invoke(bean: Any?) {
        // favoritesId is set only for a non-empty ArrayList whose first element is the
        // add-word-book bean; any other result leaves it unchanged.
        if (bean is ArrayList<*> && bean.size > 0 && bean[0] is ReciteWordBookVocabularyAddWordBookVocabularyBean) {
            listBean.favoritesId = (bean[0] as ReciteWordBookVocabularyAddWordBookVocabularyBean).id
        }
    }
}
