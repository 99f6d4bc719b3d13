/*
 * Fills the binding's two progress bars from a bean: both use totalValue as max and
 * secondaryProgress, and progress shows fightingValue or petGrowth.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.databinding.ActivityBreakThroughGame2Binding
import com.welvalor.memorizewords.response.ReciteUserFightingGetHomeUserBean

internal class BreakThrough2ProgressBarUpdater(
	private val binding: ActivityBreakThroughGame2Binding,
) : (ReciteUserFightingGetHomeUserBean?) -> Unit {
	override fun invoke(bean: ReciteUserFightingGetHomeUserBean?) {
		binding.progressBarZlz.run {
			// A null bean or field gives 0. With totalValue 200 and fightingValue 50, max and
			// secondaryProgress become 200f and progress becomes 50f.
			max = (bean?.totalValue ?: 0).toFloat()
			secondaryProgress = (bean?.totalValue ?: 0).toFloat()
			progress = (bean?.fightingValue ?: 0).toFloat()
		}
		binding.progressBarCzz.run {
			max = (bean?.totalValue ?: 0).toFloat()
			secondaryProgress = (bean?.totalValue ?: 0).toFloat()
			progress = (bean?.petGrowth ?: 0).toFloat()
		}
	}
}
