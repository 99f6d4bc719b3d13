/*
 * Only calls the model's hideLoading to clear the loading state.
 */
package com.welvalor.qxb.model

/**
 * 隐藏加载状态
 */
internal fun EditActivity4Model.hideLoadingAfterGetPaperListMore(){
    hideLoading()
}
