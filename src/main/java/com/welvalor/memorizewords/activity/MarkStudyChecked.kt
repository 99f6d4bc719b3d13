/*
 * Callback taking an Error that sets rbStudy under iclOpear, in the held screen's view binding, to
 * checked.
 */
package com.welvalor.memorizewords.activity

import com.evrorel.retrofit.bean.Error
import kotlin.jvm.internal.Lambda

internal class MarkStudyChecked(
    private val pure: BreakPracticeActivityPure4,
) : Lambda<Unit>(1), (Error) -> Unit {

    override fun invoke(status: Error) {
        pure.viewBinding.iclOpear.rbStudy.isChecked = true
    }
}
