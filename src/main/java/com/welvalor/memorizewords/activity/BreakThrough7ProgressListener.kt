/*
 * Pushes a ReciteUserFightingGetHomeUserBean onto two progress bars that are both scaled to
 * totalValue: progressBarZlz shows fightingValue and progressBarCzz shows petGrowth.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.databinding.ActivityBreakThroughGame7Binding
import com.welvalor.memorizewords.response.ReciteUserFightingGetHomeUserBean

class BreakThrough7ProgressListener(private val binding: ActivityBreakThroughGame7Binding) :
    (ReciteUserFightingGetHomeUserBean?) -> Unit {

    override fun invoke(bean: ReciteUserFightingGetHomeUserBean?) {
        // A null bean or a null field becomes 0. A null bean gives max 0f and all-zero progress,
        // while totalValue 100 with fightingValue 40 gives max 100f, secondary 100 and progress
        // 40.
        binding.progressBarZlz.setMax((bean?.totalValue ?: 0).toFloat())
        binding.progressBarZlz.setSecondaryProgress(bean?.totalValue ?: 0)
        binding.progressBarZlz.setProgress(bean?.fightingValue ?: 0)

        binding.progressBarCzz.setMax((bean?.totalValue ?: 0).toFloat())
        binding.progressBarCzz.setSecondaryProgress(bean?.totalValue ?: 0)
        binding.progressBarCzz.setProgress(bean?.petGrowth ?: 0)
    }
}
