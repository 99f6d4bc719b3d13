/*
 * Binds one unit id and, each time it is invoked, suspends on the model's home API article query
 * for that unit.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.response.WordLexiconQueryArticleBean

/**
 * 文章信息查询（课/单元）
 *
 */
class WordLexiconQueryArticleRequest(
    private val model: UnitWordsListActivityModel,
    private val unitId: String
) {
    suspend operator fun invoke(): BaseInfo<WordLexiconQueryArticleBean> = model.homeApi.wordLexiconQueryArticle(unitId)
}
