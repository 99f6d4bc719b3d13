/*
 * Fills the screen's two progress bars from a home-user response, and both bars use totalValue as
 * their maximum and secondary progress.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.databinding.ActivityBreakThroughGame3Binding
import com.welvalor.memorizewords.response.ReciteUserFightingGetHomeUserBean

class BreakThrough3ProgressBarUpdater(private val binding: ActivityBreakThroughGame3Binding) :
    (ReciteUserFightingGetHomeUserBean?) -> Unit {
    override fun invoke(res: ReciteUserFightingGetHomeUserBean?) {
        // A null response falls back to 0; for example, totalValue 200 and fightingValue 50 give
        // max 200 and progress 50.
        binding.progressBarZlz.max = (res?.totalValue ?: 0).toFloat()
        binding.progressBarZlz.secondaryProgress = (res?.totalValue ?: 0).toFloat()
        binding.progressBarZlz.progress = (res?.fightingValue ?: 0).toFloat()
        binding.progressBarCzz.max = (res?.totalValue ?: 0).toFloat()
        binding.progressBarCzz.secondaryProgress = (res?.totalValue ?: 0).toFloat()
        // The second bar shows petGrowth against the same totalValue.
        binding.progressBarCzz.progress = (res?.petGrowth ?: 0).toFloat()
    }
}
