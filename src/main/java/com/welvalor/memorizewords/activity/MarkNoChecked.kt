/*
 * Error callback that checks the rbNo radio button in the activity's iclOpear binding.
 */
package com.welvalor.memorizewords.activity

import com.evrorel.retrofit.bean.Error
import kotlin.jvm.internal.Lambda

internal class MarkNoChecked(private val activity: DetailJDActivity2 ): Lambda<Unit>(1),Function1<Error, Unit> {
    /**
     * The error argument is not read.
     */
    override fun invoke(error: Error) {
        activity.viewBinding.iclOpear.rbNo.isChecked = true
    }
}
