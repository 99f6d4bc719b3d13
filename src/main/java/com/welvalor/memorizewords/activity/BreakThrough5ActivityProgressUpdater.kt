/*
 * Fills the two progress bars from a user bean. Each bar uses totalValue as both its max and its
 * secondary progress.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.databinding.ActivityBreakThroughGame5Binding
import com.welvalor.memorizewords.response.ReciteUserFightingGetHomeUserBean

class BreakThrough5ActivityProgressUpdater(private val binding: ActivityBreakThroughGame5Binding) : Function1<ReciteUserFightingGetHomeUserBean?, Unit> {

    override fun invoke(user: ReciteUserFightingGetHomeUserBean?) {
        //战力进度条
        binding.progressBarZlz.let {
            // A null user or null field becomes 0. For example, totalValue 200 with fightingValue
            // 50 gives a progress of 50 against a max of 200.
            it.max = (user?.totalValue ?: 0).toFloat()
            it.secondaryProgress = (user?.totalValue ?: 0).toFloat()
            it.progress = (user?.fightingValue ?: 0).toFloat()
        }

        //宠物成长进度条
        binding.progressBarCzz.let {
            // The growth bar shares the same max, so with totalValue 200 a petGrowth of 120 shows
            // 120 of 200.
            it.max = (user?.totalValue ?: 0).toFloat()
            it.secondaryProgress = (user?.totalValue ?: 0).toFloat()
            it.progress = (user?.petGrowth ?: 0).toFloat()
        }
    }
}
