package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.response.DefaultBookResponse
import com.welvalor.memorizewords.response.KSBDCBJResponse

/**获取单词书中的对应的词汇*/
internal suspend fun DetailJDActivity2Model.requestWordBookVocabulary(defaultBook: DefaultBookResponse, id: String): BaseInfo<KSBDCBJResponse> = mainApi.getWordBookVocabulary(defaultBook.id ?: "", englishBooksId, id)
