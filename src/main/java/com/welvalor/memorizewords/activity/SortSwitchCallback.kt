/*
 * Applies the order picked as a menu string: it sets the activity's sort flag and label, reloads
 * the content and saves the choice.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.mmkv.setPureUnitWordListSort

internal class SortSwitchCallback(
    private val activity: UnitWordsListForPureActivity
) : (String) -> Unit {
    override fun invoke(string: String) {
        // Only these two exact padded labels match, and any other string changes nothing. 0 means
        // normal order and 1 means random order.
        when (string) {
            "  正序  " -> {
                activity.sort = 0
                activity.viewBinding.tvSort.text = "  正序  "
                activity.getContent(true)
                setPureUnitWordListSort(0)
            }
            "  乱序  " -> {
                activity.sort = 1
                activity.viewBinding.tvSort.text = "  乱序  "
                activity.getContent(true)
                setPureUnitWordListSort(1)
            }
        }
    }
}
