/*
 * Posts a prepared new-study test request through the model's mainApi and returns the
 * BaseInfo-wrapped list of stem words.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.bean.TestForNewStudyRequest
import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean

/**
 * Nothing here catches exceptions, so any failure of the call reaches the caller.
 */
internal suspend fun DetailJDActivity2Model2.requestTestForNewStudy(
    request: TestForNewStudyRequest,
): BaseInfo<List<WordEmigratedListGetWordEmigratedBean.StemWord>> = mainApi.postTestForNewStudy(request)
