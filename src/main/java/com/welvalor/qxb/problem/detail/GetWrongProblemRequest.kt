/*
 * Passes stemId to api.getWrongProblem and returns its wrapped Problem2 result unchanged.
 */
package com.welvalor.qxb.problem.detail

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.response.Problem2

/**
 * 获取错题详情
 */
internal suspend fun Model.getWrongProblemRequest(): BaseInfo<Problem2> {
    return api.getWrongProblem(
        stemId
    )
}
