/*
 * Reports a failed custom-label add as a warning toast and hides loading.
 */
package com.welvalor.qxb.model

import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.evrorel.retrofit.bean.Error

fun ProblemModel.onAddCustomLabelError(error: Error) {
    ToasterUtils.warning(error.message)
    hideLoading()
}
