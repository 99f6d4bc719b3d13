package com.welvalor.memorizewords.activity

/**
 * No-op handler for a callback that takes a result; completion triggers nothing.
 */
internal object WordsDetailSetContentCallback : Function1<Any?, Unit> {
  override fun invoke(result: Any?) {
    // The result is ignored.
  }
}
