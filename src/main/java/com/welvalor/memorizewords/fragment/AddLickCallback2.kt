/*
 * Result callback that copies an id into the captured word bean's favoritesId. This happens only
 * when the result is a non-empty ArrayList whose first element is a
 * ReciteWordBookVocabularyAddWordBookVocabularyBean.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean
import java.util.ArrayList

class AddLickCallback2(private val bean: ReciteVocabularyListGetWordBean):
    (Any?) -> Unit {
    override fun invoke(result: Any?) {
        if (result is ArrayList<*> && result.size > 0) {
            // This local hides the captured field, which is why the field is written through
            // this.bean. Any other result leaves favoritesId as it was.
            val bean = result[0]
            if (bean is ReciteWordBookVocabularyAddWordBookVocabularyBean) {
                this.bean.favoritesId = bean.id
            }

        }
    }
}
