package com.welvalor.memorizewords.model

/**
 * 自定义单词本 添加单元 隐藏弹窗
 */
fun CustomWordsBookDetailActivityModel.customBookAddUnitHideLoading() {
    // Delegates entirely to the model's hideLoading; no other state is reset here.
    hideLoading()
}
