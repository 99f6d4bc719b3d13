package com.welvalor.memorizewords.activity

internal class WordsDetailLexiconCallback(
    private val activity: WordsDetailActivity
) : Function1<String, Unit> {
  override fun invoke(wordId: String) {
    // Opens the detail screen for the given word.
    DetailJDActivity2.start(activity.mActivity, wordId)
  }
}
