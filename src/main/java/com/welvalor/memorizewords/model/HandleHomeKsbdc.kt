/*
 * Handles a word-list response: appends entries, counts learnState 1 as unlearned, selects the
 * first unlearned entry, then loads its vocabulary details.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.response.KSBDCResponse

/**
 * 成功获取词汇列表*/
internal fun DetailJDActivity2Model.handleHomeKsbdc(result: KSBDCResponse) {
    // The total is kept from the first response only.
    if (totalWords == null) totalWords = result.total ?: 0
    //没有单词，隐藏加载框
    if ((totalWords ?: 0) <= 0) {
        contentSuccess.value = true
        hideLoading()
    }
    //遍历result
    result.list?.forEach {
        //设置未学习单词数
        if (it.learnState == 1) unLearnedWordsCount++
        contents.add(it)
    }
    //设置当前选中下标
    if (selectedIndex == 0) {
        // States [2,2,1] give 2; states [2,2] give size 2, which is clamped to 1 below.
        selectedIndex = contents.indexOfFirst { it.learnState == 1 }.let { if (it < 0) contents.size else it }
        if (selectedIndex >= contents.size) selectedIndex = contents.lastIndex
    }
    //获取具体单词信息
    getSelectedContent()?.let {  getWordBookVocabulary(it.vocabularyId ?: "",true) }
}
