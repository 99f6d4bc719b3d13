/*
 * Stand-in server (see StubServer.kt): the study statistics by month and by year, counted from
 * what the server keeps of the user: problems added to the book (their createTime) and their
 * mastery, problems reviewed (a right or wrong count set, or a mark on a marked paper: their
 * reviewTime), similar problems drilled (QuestionBank.drills); the effort value is the sum of the
 * three, and its percent the share of the other users whose effort this month is lower. Also the
 * user's printed papers counted per subject.
 */
package com.welvalor.stub.server

import com.google.gson.JsonObject
import java.util.Calendar

class Statistics(private val server: StubServer) {

    private fun month(year: Int, month: Int) = String.format("%04d-%02d", year, month)

    /** The twelve months up to this one, oldest first: (year, month). */
    private fun lastYear(): List<Pair<Int, Int>> {
        val now = Calendar.getInstance()
        return (11 downTo 0).map { back ->
            (now.clone() as Calendar).apply { add(Calendar.MONTH, -back) }.let { it.get(Calendar.YEAR) to it.get(Calendar.MONTH) + 1 }
        }
    }

    private fun counts(account: Account, gradeId: String, subjectId: String?, months: List<String>): LinkedHashMap<String, Any?> {
        fun within(o: JsonObject, time: String?) = months.any { time.orEmpty().startsWith(it) } &&
            (gradeId.isEmpty() || o.str("gradeId") == gradeId) && (subjectId == null || o.str("subjectId") == subjectId)
        val added = account.problems.values.filter { within(it, it.str("createTime")) }
        val reviewed = account.problems.values.count { within(it, it.str("reviewTime")) }
        val drilled = server.bank.drills[account.userId].orEmpty().filter { within(it, it.str("time")) }.sumOf { it.get("count").asInt }
        val levels = server.bank.mastery().map { id -> added.count { it.str("masterLevelId") == id } }
        return linkedMapOf("gradeId" to gradeId, "subjectId" to subjectId, "errorStemNum" to added.size, "errorStemViewNum" to reviewed,
            "similarStemNum" to drilled, "hardKeyNum" to added.size + reviewed + drilled, "noUnderNum" to levels[0],
            "littleUnderNum" to levels[1], "baseUnderNum" to levels[2], "fullUnderNum" to levels[3])
    }

    private fun monthCounts(call: Call, subjectId: String?) =
        counts(call.user, call.str("gradeId"), subjectId, listOf(month(call.str("year").toInt(), call.str("month").toInt())))

    private fun yearCounts(call: Call, subjectId: String?): Map<String, Any?> {
        val account = call.user
        val months = lastYear()
        return counts(account, call.str("gradeId"), subjectId, months.map { (y, m) -> month(y, m) }).apply {
            put("hardKeyList", months.map { (y, m) ->
                mapOf("year" to y, "month" to m, "hardKeyNum" to counts(account, call.str("gradeId"), subjectId, listOf(month(y, m)))["hardKeyNum"])
            })
        }
    }

    private fun effort(account: Account): Int {
        val now = Calendar.getInstance()
        return counts(account, "", null, listOf(month(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1)))["hardKeyNum"] as Int
    }

    fun routes() = with(server) {
        route("GET", "api/user/every/month/study", "api/user/every/month/study/grade/detail") { call -> monthCounts(call, null) }
        route("GET", "api/user/every/month/study/subject/detail") { call -> monthCounts(call, call.str("subjectId")) }
        route("GET", "api/user/full/year/study/grade/detail") { call -> yearCounts(call, null) }
        route("GET", "api/user/full/year/study/subject/detail") { call -> yearCounts(call, call.str("subjectId")) }
        route("GET", "api/user/count/hardKey/percent") { call ->
            val mine = effort(call.user)
            val others = accounts.all().filter { it !== call.user }
            mapOf("result" to "${if (others.isEmpty()) 0 else others.count { effort(it) < mine } * 100 / others.size}%")
        }
        route("POST", "api/user/fetch/user/paper") { call ->
            val account = call.user
            account.printPapers.values.filter { call.str("gradeId").isEmpty() || it.str("gradeId") == call.str("gradeId") }
                .groupBy { it.str("subjectId").orEmpty() }.map { (subjectId, papers) ->
                    mapOf("total" to papers.size, "userId" to account.userId, "gradeId" to call.str("gradeId"), "subjectId" to subjectId,
                        "subjectName" to subjectName(subjectId))
                }
        }
    }
}
