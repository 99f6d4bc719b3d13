/*
 * Starts SpeechIseActivity for the shown word: with model.word when wordJson is set, and with
 * currentWord's infoId when unitId is set.
 */
package com.welvalor.memorizewords.activity

class WordsDetailOpenSpeech(private val wordJson: String?,private val activity: WordsDetailActivity):Function0<Unit> {
    override fun invoke() {
        wordJson?.run {
            // This launch passes model.word, no unit and position 0.
            SpeechIseActivity.start(
                activity,
                activity.model.word?.id!!,
                false,
                false,
                false,
                null,
                0,
                activity.model.word,
                false,
                2
            )
        }
        // Both branches can run in one call, starting the activity twice when wordJson and unitId
        // are both set.
        activity.unitId?.let { unitId ->
            activity.model.currentWord?.run {
                if (infoId != null) {
                    // This launch passes unitId and currentPosition but no word object, and is
                    // skipped when infoId is null.
                    SpeechIseActivity.start(
                        activity,
                        infoId!!,
                        true,
                        false,
                        true,
                        unitId,
                        activity.currentPosition,
                        null,
                        false,
                        2
                    )

                }
            }

        }
    }
}
