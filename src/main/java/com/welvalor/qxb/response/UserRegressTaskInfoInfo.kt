/*
 * Holds one user's regress task response as nullable fields with nested plan and task lists, so
 * readers must handle any missing value.
 */
package com.welvalor.qxb.response

/**
 * Not a data class, so it gets no generated equals, hashCode or copy.
 */
class UserRegressTaskInfoInfo(
    val appUseSys: Int?,
    val cutoffDate: String?,
    val regressDate: String?,
    val regressId: String?,
    val regressPlanList: List<RegressPlan>?,
    val regressStatus: Int?,
    val residueDate: Int?,
    val taskPlan: Int?,
    val userId: String?,
    val userRegressTaskList: List<UserRegressTask>?
) {
    data class RegressPlan(
        val isGain: Int?,
        val planId: String?,
        val planNumber: Int?,
        val regressId: String?
    )

    /**
     * havePlan alone is a var, so it can change after construction.
     */
    data class UserRegressTask(
        val buttonText: String?,
        val finishDate: String?,
        var havePlan: Int?,
        val isOperate: Int?,
        val needPlan: Int?,
        val regressId: String?,
        val remark: String?,
        val taskId: String?,
        val taskSort: Int?,
        val taskType: String?
    )
}
