/*
 * Fills the two progress bars of the game binding from a bean. The class can be passed where a
 * (bean) -> Unit callback is expected.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.databinding.ActivityBreakThroughGame6Binding
import com.welvalor.memorizewords.response.ReciteUserFightingGetHomeUserBean

/**
 * 游戏进度
 *
 * @property binding ActivityBreakThroughGame6Binding
 */
class BreakThrough6ActivityGameProgress(private val binding: ActivityBreakThroughGame6Binding) : Function1<ReciteUserFightingGetHomeUserBean?, Unit> {
    override fun invoke(bean: ReciteUserFightingGetHomeUserBean?) {
        // Both bars use totalValue as their maximum and secondary progress. A null bean or field
        // becomes 0. For example, totalValue 100 and fightingValue 40 show 40 of 100.
        binding.progressBarZlz.setMax((bean?.totalValue ?: 0).toFloat())
        binding.progressBarZlz.setSecondaryProgress(bean?.totalValue ?: 0)
        binding.progressBarZlz.setProgress(bean?.fightingValue ?: 0)

        binding.progressBarCzz.setMax((bean?.totalValue ?: 0).toFloat())
        binding.progressBarCzz.setSecondaryProgress(bean?.totalValue ?: 0)
        // This bar draws petGrowth against the same totalValue maximum.
        binding.progressBarCzz.setProgress(bean?.petGrowth ?: 0)
    }
}
