/*
 * Pushes the user bean's values onto two progress bars in the game binding, both with totalValue
 * as max; a null bean or missing field counts as 0.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.databinding.ActivityBreakThroughGame1Binding
import com.welvalor.memorizewords.response.ReciteUserFightingGetHomeUserBean

internal class BreakThrough1ProgressUpdater(private val binding: ActivityBreakThroughGame1Binding):(ReciteUserFightingGetHomeUserBean?)->Unit{
    //更新进度条
    override fun invoke(reciteUserFightingGetHomeUserBean:ReciteUserFightingGetHomeUserBean?) {
        binding.progressBarZlz.max = (reciteUserFightingGetHomeUserBean?.totalValue?:0).toFloat()
        // Secondary progress equals max, so the secondary layer spans the whole bar. For example,
        // totalValue 200 and fightingValue 50 give progress 50 of 200.
        binding.progressBarZlz.secondaryProgress = (reciteUserFightingGetHomeUserBean?.totalValue?:0).toFloat()
        binding.progressBarZlz.progress = (reciteUserFightingGetHomeUserBean?.fightingValue?:0).toFloat()

        //宠物生长
        binding.progressBarCzz.max = (reciteUserFightingGetHomeUserBean?.totalValue?:0).toFloat()
        binding.progressBarCzz.secondaryProgress = (reciteUserFightingGetHomeUserBean?.totalValue?:0).toFloat()
        binding.progressBarCzz.progress = (reciteUserFightingGetHomeUserBean?.petGrowth?:0).toFloat()
    }
}
