/*
 * Handles a failed add-reason-label call by showing the error message as a warning toast and then
 * hiding the model's loading indicator.
 */
package com.welvalor.qxb.model

import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.evrorel.retrofit.bean.Error
import kotlinx.coroutines.CoroutineScope

class AddReasonLabelFailure(private val model: ProblemModel) {
    operator fun invoke(scope: CoroutineScope, error: Error) {
        ToasterUtils.warning(error.message)
        model.hideLoading()
    }
}
