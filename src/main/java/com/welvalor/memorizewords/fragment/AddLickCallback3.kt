package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean
import com.welvalor.memorizewords.response.WordLexiconGetWordInfoBean
import java.util.ArrayList

class AddLickCallback3(private val bean: WordLexiconGetWordInfoBean):
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Acts only on a non-empty ArrayList whose first item is the added bean; anything else is
        // ignored.
        if (p1 is ArrayList<*> && p1.size > 0) {
            val bean = p1[0]
            if (bean is ReciteWordBookVocabularyAddWordBookVocabularyBean) {
                // this.bean is the constructor field; plain bean is the local.
                this.bean.favoritesId = bean.id
            }

        }
    }
}
