package com.welvalor.memorizewords.model

/**
 * 自定义单词本 删除单元 隐藏弹窗
 */
fun CustomWordsBookDetailActivityModel.customBookDeleteUnitHideLoading() {
    // Only calls the model's hideLoading; unit data is left as it was.
    hideLoading()
}
