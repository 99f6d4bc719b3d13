/*
 * Ignores the result it receives and fetches the home setting again with the stored relearning
 * flag.
 */
package com.welvalor.memorizewords.fragment

class RefreshHomeSettingCallback(
    private val fragment: PlanToStudyFragment,
    private val isRelearning: Boolean
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        fragment.getHomeSetting(isRelearning)
    }
}
