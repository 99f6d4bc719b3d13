/*
 * Error callback for setting a word's status: checks rbNo again after a failed request.
 */
package com.welvalor.memorizewords.activity

import com.evrorel.retrofit.bean.Error

internal class BreakPracticeActivityPure4SetWordStatusLambda(
        private val activity: BreakPracticeActivityPure4
) : (Error) -> Unit {
    override fun invoke(status: Error) {
        activity.viewBinding.iclOpear.rbNo.isChecked = true//重置
    }
}
