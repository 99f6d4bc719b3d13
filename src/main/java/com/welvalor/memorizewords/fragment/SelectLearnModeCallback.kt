/*
 * Saves the two choices from the learn mode dialog as the home setting, then fetches that setting
 * again so a screen can open.
 */
package com.welvalor.memorizewords.fragment

class SelectLearnModeCallback(
    private val fragment: PlanToStudyFragment,
    private val isRelearning: Boolean
) : (Boolean, Boolean) -> Unit {
    override fun invoke(first: Boolean, second: Boolean) {
        fragment.model.setHomeSetting(first, second, RefreshHomeSettingCallback(fragment, isRelearning))
    }
}
