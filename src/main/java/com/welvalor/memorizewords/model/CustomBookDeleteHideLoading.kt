package com.welvalor.memorizewords.model

/**
 * 自定义单词本 删除单词 隐藏弹窗
 */
fun CustomWordsBookDetailActivityModel.customBookDeleteHideLoading() {
    // Only hides the loading view; the word list is not refreshed here.
    hideLoading()
}
