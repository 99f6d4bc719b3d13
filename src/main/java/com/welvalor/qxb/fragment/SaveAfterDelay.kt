/*
 * Each input is found as the first child of the LinearLayoutCompat at index 1 of its label row.
 * Any cast that fails quietly skips that field.
 */
package com.welvalor.qxb.fragment

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.get
import kotlinx.coroutines.delay

/** Waits, then copies the answer and remark inputs into the current problem. */
suspend fun ProblemFragment.saveAfterDelay(time: Long) {
    // delay is cancellable, so a cancelled caller skips the copy entirely.
    delay(time)
    (container.label.answer[1] as? LinearLayoutCompat)?.let {
        (it[0] as? AppCompatEditText)?.let {
            model.problem.currentAnswer().text = it.text.toString()
        }
    }
    (container.label.remark[1] as? LinearLayoutCompat)?.let {
        (it[0] as? AppCompatEditText)?.let {
            model.problem.remark.text = it.text.toString()
        }
    }
    model.problem.currentProblem()
}
