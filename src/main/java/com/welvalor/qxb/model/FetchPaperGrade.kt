/*
 * Returns the API's paper grade list unchanged, wrapped in BaseInfo.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.response.Grade

suspend fun EditActivity4Model.fetchPaperGrade(): BaseInfo<ArrayList<Grade.GradeListBean>> {
    return api.getPaperGrade()
}
