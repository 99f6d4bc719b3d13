/*
 * Removes em tags from each item's original text, stores the cleaned list on every content entry
 * with the matching vocabularyId, then calls model.getHomeKSBDCBJ for that id.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.response.KSBDCLJResponse

import kotlinx.coroutines.CoroutineScope

internal class DetailJDActivity3ModelHomeKSBDCLJAction(
    private val model: DetailJDActivity3Model,
    private val vocabularyId: String
) {
    suspend operator fun invoke(scope: CoroutineScope, bean: KSBDCLJResponse) {
        // Null originals stay null because of the safe calls.
        bean.forEach {
            it.original = it.original?.replace("<em>","")
            it.original = it.original?.replace("</em>", "")
        }
        // Every match receives the same list reference.
        model.contents.forEach{
            if(it.vocabularyId == vocabularyId){
                it.bookWordsList = bean
            }
        }
        model.getHomeKSBDCBJ(vocabularyId, true)
    }
}
