/*
 * Applies the sort option picked from a menu. Only an exact match on one of the two padded labels
 * sets activity.sort to 0 or 1, updates the label, reloads the content and saves the choice; any
 * other string does nothing.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.mmkv.setPureUnitWordListSort

internal class NewStudyDetailActivitySortSelector(val activity: NewStudyDetailActivity) : Function1<String, Unit> {
    override fun invoke(it: String) {
        if (it == "  正序  ") {
            activity.sort = 0
            activity.viewBinding.tvSort.text = "  正序  "
            activity.getContent(true)
            setPureUnitWordListSort(0)
        } else if (it == "  乱序  ") {
            activity.sort = 1
            activity.viewBinding.tvSort.text = "  乱序  "
            activity.getContent(true)
            setPureUnitWordListSort(1)
        }
    }

}
