/*
 * Stand-in server (see StubServer.kt): the comeback campaign. Each start of the app counts a visit
 * (api/user/count/loinTime); a user whose last visit lies the data file's awayDays or more behind
 * gets the campaign for its days. Its tasks come from the data file: the first two count the
 * problems recorded and the papers put together since the return, the others count once the app
 * reports them done; each task done earns one day of the plan, gained when the app asks for it.
 */
package com.welvalor.stub.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.temporal.ChronoUnit

class Comeback(private val server: StubServer) {
    private val config: JsonObject get() = server.data.getAsJsonObject("comeback")

    /** The day of each user's last visit, by user id. */
    val lastVisit = HashMap<String, LocalDate>()

    /** The day each returning user came back. */
    private val returned = HashMap<String, LocalDate>()

    /** Tasks the app reported done, by user id: task id -> day. */
    private val finished = HashMap<String, MutableMap<String, LocalDate>>()

    /** Days of the plan gained, by user id. */
    private val gained = HashMap<String, Int>()

    private fun residue(userId: String): Int =
        returned[userId]?.let { config.get("days").asInt - ChronoUnit.DAYS.between(it, LocalDate.now()).toInt() } ?: 0

    private fun tasks(account: Account): List<Map<String, Any?>> {
        val since = returned[account.userId].toString()
        return (config.getAsJsonArray("tasks")).mapIndexed { index, element ->
            val task = element as JsonArray
            val id = "${index + 1}"
            val need = task[3].asInt
            val have = when (task[4].asString) {
                "problems" -> account.problems.values.count { it.str("createTime").orEmpty() >= since }
                "printPapers" -> account.printPapers.values.count { it.str("createTime").orEmpty() >= since }
                else -> if (finished[account.userId]?.containsKey(id) == true) need else 0
            }.coerceAtMost(need)
            linkedMapOf("taskId" to id, "regressId" to account.userId, "taskSort" to index, "taskType" to task[0].asString,
                "remark" to task[1].asString, "buttonText" to task[2].asString, "needPlan" to need, "havePlan" to have,
                "isOperate" to if (have >= need) 0 else 1, "finishDate" to finished[account.userId]?.get(id)?.toString())
        }
    }

    fun routes() = with(server) {
        // Answers the days the user was away (0 on a first visit): the callers read the answer as non-null.
        route("GET", "api/user/count/loinTime") { call ->
            val id = call.user.userId
            val today = LocalDate.now()
            val away = lastVisit.put(id, today)?.let { ChronoUnit.DAYS.between(it, today) } ?: 0
            if (away >= config.get("awayDays").asInt) {
                returned[id] = today
                finished.remove(id)
                gained.remove(id)
            }
            away
        }
        route("GET", "newqxb/userRegress/task") { call -> mapOf("regressStatus" to if (residue(call.user.userId) > 0) 1 else 0) }
        route("GET", "newqxb/userRegress/taskInfo") { call ->
            val account = call.user
            val id = account.userId
            val start = returned[id]
            linkedMapOf("userId" to id, "regressId" to id, "appUseSys" to 0, "regressStatus" to if (residue(id) > 0) 1 else 0,
                "regressDate" to start?.toString(), "cutoffDate" to start?.plusDays(config.get("days").asLong)?.toString(),
                "residueDate" to residue(id).coerceAtLeast(0), "taskPlan" to (gained[id] ?: 0),
                "regressPlanList" to (1..(gained[id] ?: 0)).map { mapOf("isGain" to 1, "planId" to "$id-$it", "planNumber" to it, "regressId" to id) },
                "userRegressTaskList" to if (start == null) emptyList() else tasks(account))
        }
        route("POST", "newqxb/userRegress/finishTask") { call ->
            val id = call.user.userId
            if (residue(id) <= 0) return@route Fail(500, "回归活动已结束")
            finished.getOrPut(id) { HashMap() }.putIfAbsent(call.str("taskId"), LocalDate.now())
            null
        }
        route("POST", "newqxb/userRegress/gainPlan") { call ->
            val account = call.user
            val id = account.userId
            val done = if (residue(id) > 0) tasks(account).count { it["isOperate"] == 0 } else 0
            val before = gained[id] ?: 0
            if (done > before) gained[id] = done
            mapOf("message" to if (done > before) "完成回归任务，获得第${done}天回归计划" else "")
        }
    }
}
