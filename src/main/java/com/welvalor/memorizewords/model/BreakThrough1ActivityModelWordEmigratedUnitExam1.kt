/*
 * Forwards isPass, scopes and unitId unchanged to homeApi.wordEmigratedUnitExam and returns its
 * result as is.
 */
package com.welvalor.memorizewords.model

suspend fun BreakThrough1ActivityModel.wordEmigratedUnitExam1(
    isPass: Int,
    scopes: Int,
    unitId: String
    ) = homeApi.wordEmigratedUnitExam(isPass, scopes, unitId)
