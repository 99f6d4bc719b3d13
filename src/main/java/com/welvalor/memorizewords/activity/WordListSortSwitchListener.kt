/*
 * Maps the word-order label to activity.sort (0 or 1) and updates tvSort. It reloads with
 * getContent(true) and only then stores the code through setPureUnitWordListSort.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.mmkv.setPureUnitWordListSort

class WordListSortSwitchListener(private val activity: UnitWordsListForBookRecordActivity): (String) -> Unit {
    override fun invoke(sortText: String) {
        // Unmatched text, including a label without its exact padding, changes nothing: there is
        // no reload and no stored value.
        when (sortText) {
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
