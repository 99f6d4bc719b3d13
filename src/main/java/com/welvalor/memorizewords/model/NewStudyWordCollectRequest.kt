/*
 * Suspends on mainApi.newStudyWordCollect for the given planLearnId and returns its BaseInfo
 * unchanged.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo

internal suspend fun HomeFragmentModel.newStudyWordCollectRequest(planLearnId: String): BaseInfo<Any> =
    mainApi.newStudyWordCollect(planLearnId)
