/*
 * Starts SpeechIseActivity with type 3, once for the whole word when wordJson is non-null, and
 * once for the current spelling when unitId and infoId are set.
 */
package com.welvalor.memorizewords.activity

internal class WordsDetailSpeechCallbackAlt(
    private val wordJson: String?,
    private val activity: WordsDetailActivity
) : () -> Unit {
  override fun invoke() {
    if (wordJson != null) {
      // Throws if model.word or its id is null.
      SpeechIseActivity.start(activity, activity.model.word!!.id!!, false, false, model = activity.model.word, isReview = false, type = 3)
    }
    // Both starts can run in one call.
    activity.unitId?.takeIf {
      activity.model.currentWord?.infoId != null
    }?.let { id ->
      activity.model.currentWord?.let { wordSpellBean ->
        SpeechIseActivity.start(activity, wordSpellBean.infoId!!, true, false, true, unitId = id, pos = activity.currentPosition, isReview = false, type = 3)
      }
    }
  }
}
