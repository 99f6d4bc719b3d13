/*
 * Fills two progress bars from one home-user bean, and uses totalValue as both the max and the
 * secondary progress of each bar.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.databinding.ActivityBreakThroughGame5WriteBinding
import com.welvalor.memorizewords.response.ReciteUserFightingGetHomeUserBean

class OnCreateBindProgress(private val binding: ActivityBreakThroughGame5WriteBinding) : (ReciteUserFightingGetHomeUserBean?) -> Unit {
    override fun invoke(it: ReciteUserFightingGetHomeUserBean?) {
        // A null bean falls back to 0 here, which gives a bar with max 0.
        binding.progressBarZlz.max = (it?.totalValue ?: 0).toFloat()
        binding.progressBarZlz.secondaryProgress = (it?.totalValue ?: 0).toFloat()
        binding.progressBarZlz.progress = (it?.fightingValue ?: 0).toFloat()

        // The second bar has the same max but shows petGrowth; for example, totalValue 100 and
        // petGrowth 40 fill it to 40 of 100.
        binding.progressBarCzz.max = (it?.totalValue ?: 0).toFloat()
        binding.progressBarCzz.secondaryProgress = (it?.totalValue ?: 0).toFloat()
        binding.progressBarCzz.progress = (it?.petGrowth ?: 0).toFloat()
    }

}
