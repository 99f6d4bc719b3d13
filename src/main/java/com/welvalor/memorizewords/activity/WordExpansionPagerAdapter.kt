/*
 * Creates the pages for WordExpansionActivity's pager on demand, with one fragment type for each
 * index. Every fragment gets the same six values from the activity: model id, switch flag,
 * relearning and textbook flags, unit id and current position. These values are read when getItem
 * runs, not when the adapter is built, so each page sees the activity's fields as they are at that
 * moment. The titles are passed on to the base adapter.
 */
package com.welvalor.memorizewords.activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.welvalor.memorizewords.adapter.BaseFragmentStatePagerAdapter2
import com.welvalor.memorizewords.fragment.LetterSpellFragment4
import com.welvalor.memorizewords.fragment.WordForSomeWordRootFragment
import com.welvalor.memorizewords.fragment.WordForSplitFragment
import com.welvalor.memorizewords.fragment.WordForWordExpansionFragment
import com.welvalor.memorizewords.fragment.WordForZRPDFragment

class WordExpansionPagerAdapter(
    private val activity: WordExpansionActivity,
    fm: FragmentManager,
    strings: Array<String>,
) : BaseFragmentStatePagerAdapter2(fm, strings) {


    /**
     * Indexes 0 to 3 match the activity's titles and radio buttons; for example, position 2 builds
     * WordForSomeWordRootFragment, the page rb_affix selects. Any other index falls back to
     * LetterSpellFragment4.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> WordForWordExpansionFragment.newInstance(activity.modelId,
                activity.isSwitchNextPrevious,
                activity.isRelearning,
                activity.isFromTextbook,
                activity.unitId,
                activity.currentPosition)

            1 -> WordForZRPDFragment.newInstance(activity.modelId,
                activity.isSwitchNextPrevious,
                activity.isRelearning,
                activity.isFromTextbook,
                activity.unitId,
                activity.currentPosition)

            2 -> WordForSomeWordRootFragment.newInstance(activity.modelId,
                activity.isSwitchNextPrevious,
                activity.isRelearning,
                activity.isFromTextbook,
                activity.unitId,
                activity.currentPosition)

            3 -> WordForSplitFragment.newInstance(activity.modelId,
                activity.isSwitchNextPrevious,
                activity.isRelearning,
                activity.isFromTextbook,
                activity.unitId,
                activity.currentPosition)

            else -> LetterSpellFragment4.newInstance(activity.modelId,
                activity.isSwitchNextPrevious,
                activity.isRelearning,
                activity.isFromTextbook,
                activity.unitId,
                activity.currentPosition)
        }
    }
}
