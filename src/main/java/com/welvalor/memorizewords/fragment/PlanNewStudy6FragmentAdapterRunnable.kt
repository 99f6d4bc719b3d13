/*
 * Hides the result icon, marks the answer as right and sets the model's sound value to 1.
 */
package com.welvalor.memorizewords.fragment

import android.view.View


class PlanNewStudy6FragmentAdapterRunnable(private val fragment: PlanNewStudy6Fragment) : Runnable {
    override fun run() {
        fragment.viewBinding?.ivResult?.visibility = View.GONE
        fragment.isAnswerRight = true
        fragment.model.sound.value = 1
    }
}
