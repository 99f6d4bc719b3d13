/*
 * Records the total once, appends entries while counting unlearned ones, selects the first
 * unlearned entry by stepping selectedIndex, then fetches its vocabulary.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.response.KSBDCResponse

/**处理获取的词汇列表*/
internal fun DetailJDActivity2Model.handleHomeKsbdc1(result: KSBDCResponse) {
    //获取词汇总量
    if (totalWords==null) totalWords = result.total ?: 0
    //没有单词
    if ((totalWords ?: 0) <= 0)  {
        //没有单词选中界面
        contentSuccess.value = true
        //隐藏加载框
        hideLoading()
    }
    //读取每个单词的学习状态
    result.list?.forEach {
        if (it.learnState == 1) unLearnedWordsCount++
        contents.add(it)
    }
    //设置当前下标对象
    if (selectedIndex == 0) {
        //遍历到第一个未学习单词为止
        for (content in contents) {
            if (content.learnState == 1) break
            // Counts the entries before the first learnState 1; if there is none, it ends at
            // contents.size.
            selectedIndex++
        }
        // Clamps to the last entry; empty contents give -1.
        if (selectedIndex >= contents.size) selectedIndex = contents.lastIndex
    }
    //获取当前下标对应的词汇
    getSelectedContent()?.let {
        getWordBookVocabulary(it.vocabularyId ?: "",true)
    }
}
