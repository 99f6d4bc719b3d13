/*
 * Hides loading and serves as the request's completion step.
 */
package com.welvalor.qxb.model

/**
 * 隐藏类似题加载状态。
 */
fun hideSimilarProblemLoading(model: Problem2ActivityModel) {
    model.hideLoading()
}
