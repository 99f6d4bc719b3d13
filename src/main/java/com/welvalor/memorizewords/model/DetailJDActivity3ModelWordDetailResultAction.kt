/*
 * Replaces model.contents with at most one entry built from a word-detail response, then requests
 * the related list for that word. Each field of the entry comes from the response where it has
 * one. The book, day and user slots take the model's englishBooksId, learnDayId and userBooksId,
 * and the other slots are null. A null response leaves contents empty and triggers no further
 * call. The entry is passed by position, so any change to the ListBean or VocabularyObject
 * constructors must keep this argument order in step.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.response.DCXXResponse
import com.welvalor.memorizewords.response.KSBDCResponse

import kotlinx.coroutines.CoroutineScope

internal class DetailJDActivity3ModelWordDetailResultAction(
    private val model: DetailJDActivity3Model
) {
    suspend operator fun invoke(scope: CoroutineScope, bean: DCXXResponse?) {
        // Clearing first means a null response never leaves an entry from an earlier word in the
        // list.
        model.contents.clear()
        // Without a response nothing is added and the follow-up request below is skipped.
        if (bean != null) {
            // bean.id fills two slots of the entry and one of the nested object. A fixed 1 appears
            // in the nested object and as the last argument.
            model.contents.add(
                KSBDCResponse.ListBean(
                    bean.customId,
                    model.englishBooksId,
                    bean.familiarId,
                    bean.favoritesId,
                    bean.id,
                    bean.isCustom,
                    bean.isFamiliar,
                    bean.isFavorites,
                    model.learnDayId,
                    null,
                    null,
                    null,
                    null,
                    model.userBooksId,
                    null,
                    bean.id,
                    KSBDCResponse.ListBean.VocabularyObject(
                        null,
                        null,
                        null,
                        null,
                        bean.comboAudio,
                        1,
                        bean.exampleAudio,
                        bean.exampleSlowAudio,
                        bean.homophonic,
                        null,
                        bean.id,
                        null,
                        bean.infoId,
                        null,
                        bean.pastParticiple,
                        bean.pastTense,
                        bean.phoneticEnSplit,
                        bean.phoneticUsSplit,
                        bean.presentParticiple,
                        bean.pronUk,
                        bean.pronUs,
                        bean.rootAffixes,
                        bean.shapeNear,
                        bean.soundUk,
                        bean.soundUs,
                        bean.synonym,
                        bean.thirdPersonSingular,
                        bean.translation,
                        null,
                        null,
                        null,
                        null,
                        bean.wordPhonics,
                        bean.wordsCode,
                        bean.wordsName,
                        bean.wordSplit,
                        bean.wordSplitAudio,
                        null,
                        null
                    ),
                    1
                )
            )
            // orEmpty passes an empty string when bean.id is null, so this call still runs for
            // every non-null response.
            model.getHomeKSBDCLJ(bean.id.orEmpty())
        }

    }
}
