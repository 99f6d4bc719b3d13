/*
 * Each read yields a new handler that drops its Error silently.
 */
package com.welvalor.memorizewords.model

internal val HomeFragmentModel.postEditPlanNoOp: (com.evrorel.retrofit.bean.Error) -> Unit
    get() = { _ -> }
