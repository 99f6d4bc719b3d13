/*
 * Starts SpeechIseActivity with type 2, once for the whole word when wordJson is non-null, and
 * once for the current spelling when unitId and its infoId are set.
 */
package com.welvalor.memorizewords.activity

internal class WordsDetailSpeechCallback(
    private val wordJson: String?,
    private val activity: WordsDetailActivity
) : Function0<Unit> {
  override fun invoke() {
    if (wordJson != null) {
      // Throws if model.word or its id is null.
      SpeechIseActivity.start(activity, activity.model.word!!.id!!, false, false, model = activity.model.word, isReview = false, type = 2)
    }
    // Both starts can run in one call.
    activity.unitId?.takeIf {
      activity.model.currentWord?.infoId != null
    }?.let { id ->
      activity.model.currentWord?.let { wordSpellBean ->
        SpeechIseActivity.start(activity, wordSpellBean.infoId!!, true, false, true, unitId = id, pos = activity.currentPosition, isReview = false, type = 2)
      }
    }
  }
}
