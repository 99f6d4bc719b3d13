/*
 * Launches DetailJDActivity2 for the word with constant arguments: all flags false, null and 0.
 * mActivity must be non-null.
 */
package com.welvalor.memorizewords.activity

class BreakThrough5ActivityWordClick15(private val activity: BreakThrough5Activity) : Function1<String, Unit> {

    override fun invoke(word: String) {
        DetailJDActivity2.start(
            activity.mActivity!!,
            word,
            false,
            false,
            false,
            null,
            0,
            false,
        )
    }
}
