/*
 * Ends a plan study detail request by hiding the model's loading indicator.
 */
package com.welvalor.memorizewords.model

/**
 * 学习计划详情请求结束
 */
fun HomeFragmentModel.onPlanStudyDetailFinished() {
    this.hideLoading()
}
