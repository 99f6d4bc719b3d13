package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.network.BasePageData
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean

/**
 * 获取单元单词列表
 * @param bookId 书籍id
 * @param sort 排序
 * @param wordLearnType 记忆模式
 * @param page 页码
 * @param size 每页条数
 */
internal suspend fun UnitWordsListActivityModel.fetchWordRecordPage(
    bookId: String,
    sort: Int,
    wordLearnType: Int,
    page: Int,
    size: Int
): BaseInfo<BasePageData<WordLexiconGetBookUnitWordBean.WordInfo>> =
    homeApi.wordRecordForPage(bookId, sort, wordLearnType, page, size)
