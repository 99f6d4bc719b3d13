/*
 * Passes pageIndex, pageSize, id and distributionType, in that order, to
 * mainApi.getPlanStudyDetail and returns its result.
 */
package com.welvalor.memorizewords.model

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.requestPlanStudyDetail(
    model: HomeFragmentModel,
    pageIndex: Int,
    pageSize: Int,
    id: String,
    distributionType: Int,
) = model.mainApi.getPlanStudyDetail(pageIndex, pageSize, id, distributionType)
