/*
 * Fills two progress bars from the user bean: both use totalValue as max and secondary progress,
 * one shows fightingValue and the other petGrowth.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.databinding.ActivityBreakThroughGame4Binding
import com.welvalor.memorizewords.response.ReciteUserFightingGetHomeUserBean

internal class BreakThrough4ProgressBinder(val binding: ActivityBreakThroughGame4Binding) : (ReciteUserFightingGetHomeUserBean?) -> Unit {
    override fun invoke(bean: ReciteUserFightingGetHomeUserBean?) {
        binding.progressBarZlz.run {
            // A null bean or null field becomes 0, and only setMax is given a Float.
            setMax((bean?.totalValue ?: 0).toFloat())
            setSecondaryProgress(bean?.totalValue ?: 0)
            setProgress(bean?.fightingValue ?: 0)
        }
        binding.progressBarCzz.run {
            setMax((bean?.totalValue ?: 0).toFloat())
            setSecondaryProgress(bean?.totalValue ?: 0)
            setProgress(bean?.petGrowth ?: 0)
        }
    }
}
