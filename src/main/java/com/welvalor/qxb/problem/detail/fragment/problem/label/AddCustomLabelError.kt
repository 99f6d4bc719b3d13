/*
 * Shows a failed custom label add as a warning toast, then hides the loading indicator.
 */
package com.welvalor.qxb.problem.detail.fragment.problem.label

import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.evrorel.retrofit.bean.Error

fun Model.onCustomLabelError(it: Error) {
    ToasterUtils.warning(it.message)
    hideLoading()
}
