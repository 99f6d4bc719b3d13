/*
 * Handles the back button of PlanNewStudy4Fragment, where a click that passes the time gate goes
 * to splitPronounceHelper.backPaceFillAndAnswer().
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import android.widget.ImageButton
import com.welvalor.memorizewords.utils.lastClickTime

class BackClickListener(
    private val guardedView: View,
    private val intervalMillis: Long,
    private val fragment: PlanNewStudy4Fragment,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        val elapsedTimeMillis = currentTimeMillis - guardedView.lastClickTime
        // Ignore repeated clicks within the interval, except on Checkable views
        if (elapsedTimeMillis <= intervalMillis && guardedView !is Checkable) {
            // The time is recorded even for an ignored click, so steady tapping stays blocked:
            // with 500 ms, taps at 0, 300 and 700 ms run only the first.
            guardedView.lastClickTime = currentTimeMillis
            return
        }
        guardedView.lastClickTime = currentTimeMillis

        // guardedView must be an ImageButton, otherwise this cast throws before the helper runs.
        val clickGuardView = guardedView as ImageButton

        fragment.splitPronounceHelper.backPaceFillAndAnswer()

    }
}
