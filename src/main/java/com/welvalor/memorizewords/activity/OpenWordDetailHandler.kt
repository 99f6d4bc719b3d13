/*
 * Opens DetailJDActivity2 for the given word, passing false for all three flags.
 */
package com.welvalor.memorizewords.activity

class OpenWordDetailHandler(
    private val activity: DetailJDForPureActivity2
) : (String) -> Unit {
    override fun invoke(word: String) {
        DetailJDActivity2.start(activity.mActivity, word, false, false, false)
    }
}
