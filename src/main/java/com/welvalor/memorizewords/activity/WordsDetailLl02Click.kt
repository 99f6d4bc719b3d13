/*
 * Debounced click listener that forwards clicks to ll02, storing each click time on the target
 * view and forwarding only after enough time has passed.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

class WordsDetailLl02Click(
    private val target: View,
    private val time: Long,
    private val activity: WordsDetailActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // Checkable targets always pass; e.g. time 500, last 1000, now 1400 gives 400, so the
        // click is dropped.
        val first = currentTime - getLastClickTime(target) > time || target is Checkable
        if (first) {
            setLastClickTime(target, currentTime)
            // userClick is set before the forwarded click runs.
            activity.userClick = true
            activity.viewBinding.ll02.callOnClick()
        } else {
            // Dropped clicks also update the time, so rapid taps keep extending the wait.
            setLastClickTime(target, currentTime)
        }
    }
}
