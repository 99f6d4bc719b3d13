/*
 * Clears the loading state for the word-move flow through the model's hideLoading.
 */
package com.welvalor.memorizewords.model

/**
 * 移动单词后隐藏加载
 */
suspend fun CustomWordsBookDetailActivityModel.customBookMovingWordHideLoading() {
    hideLoading()
}
