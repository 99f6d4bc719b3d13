/*
 * After a delete, reloads through getHomeKSBDCBJ using currentWord's infoId, else word's id, else
 * an empty string.
 */
package com.welvalor.memorizewords.activity

class WordsDetailDeleteWordCallback(private val activity: WordsDetailActivity):Function0<Unit> {
    override fun invoke() {
        activity.model.getHomeKSBDCBJ(
            activity.model.currentWord?.infoId ?: activity.model.word?.id ?: ""
        )
    }
}
