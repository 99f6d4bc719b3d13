/*
 * Moves the host activity to its next stage once the fragment is resumed; the host must be
 * PlanNewSudtyActivityPure4, else the cast throws.
 */
package com.welvalor.memorizewords.fragment

import androidx.lifecycle.lifecycleScope
import com.welvalor.memorizewords.activity.PlanNewSudtyActivityPure4

class SetNextStageRunnable(
    private val fragment: PlanNewStudy4Fragment,
) : Runnable {

    override fun run() {
        fragment.lifecycleScope.launchWhenResumed {
            (fragment.requireActivity() as PlanNewSudtyActivityPure4).setNextStageForFragment2()
        }
    }
}
