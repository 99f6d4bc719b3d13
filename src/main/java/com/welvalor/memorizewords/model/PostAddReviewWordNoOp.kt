/*
 * Each read builds a fresh handler that discards its Error argument.
 */
package com.welvalor.memorizewords.model

internal val HomeFragmentModel.postAddReviewWordNoOp: (com.evrorel.retrofit.bean.Error) -> Unit
    get() = { _ -> }
