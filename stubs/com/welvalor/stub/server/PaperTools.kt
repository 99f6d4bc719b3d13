/*
 * Stand-in server (see StubServer.kt): the VIP and study-point packages of the data file (prices
 * in fen, as the app divides them by 100; buying one still answers unpaid, Backend.kt), the VIP
 * privileges, the print settings a user keeps, a printed paper's problems laid out for the print
 * preview, and photos turned into Word: a plain .docx (Documents.kt) holding one paragraph of
 * recognised text per photo.
 */
package com.welvalor.stub.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

class PaperTools(private val server: StubServer) {

    private fun vipPackage(id: String, name: String, days: Int, money: Int, line: Int) = linkedMapOf<String, Any?>(
        "id" to id, "packageName" to name, "memberDay" to days, "packageMoney" to money, "lineMoney" to line,
        "picUrl" to "", "flag" to 2, "appUseSys" to 0, "packageType" to 0, "cyclePackageMoney" to 0,
        "createTime" to "2024-01-01 00:00:00", "updateTime" to "2024-01-01 00:00:00",
    )

    fun routes() = with(server) {
        route("GET", "api/member/package/all") {
            data.getAsJsonArray("vipPackages").map { it.asJsonArray }
                .map { vipPackage(it[0].asString, it[1].asString, it[2].asInt, it[3].asInt, it[4].asInt) }
        }
        route("GET", "api/study/point/package/all") {
            data.getAsJsonArray("studyPointPackages").map { it.asJsonArray }.map {
                linkedMapOf("id" to it[0].asString, "packageName" to it[1].asString, "packageMoney" to it[2].asInt, "md5" to "",
                    "createTime" to "2024-01-01 00:00:00", "updateTime" to "2024-01-01 00:00:00")
            }
        }
        route("GET", "api/member/privilege/all") { emptyList<Any>() }

        // Print settings: two groups of the data the settings screen shows, the user's choice kept
        route("GET", "v2/api/errorSource/print/all") { call ->
            val chosen = call.user.settings["print"] as JsonObject?
            fun source(id: String, parentId: String?, content: String) =
                mapOf("id" to id, "parentId" to parentId, "content" to content, "contentAlias" to content, "orderBy" to 0, "isUpdate" to 0)
            mapOf(
                "printPower" to (chosen ?: JsonObject().apply {
                    addProperty("paperSize", "p1"); addProperty("printOrder", "o1"); addProperty("model", if (call.str("model") == "1") 1 else 2)
                }),
                "sourceList" to listOf(
                    source("size", null, "纸张大小（必选）"), source("p1", "size", "A4"), source("p2", "size", "B5"),
                    source("order", null, "打印顺序（必选）"), source("o1", "order", "按时间"), source("o2", "order", "按科目"),
                ),
            )
        }
        route("POST", "api/print/power/add/power") { call -> call.user.settings["print"] = call.obj.deepCopy(); null }
        route("GET", "api/print/power/get/all") { call -> call.user.settings["print"] }

        // A printed paper's problems (the user's own or the question bank's), as the print preview lays them out
        val html: (Call) -> Any? = html@{ call ->
            val account = call.user
            val paper = account.printPapers.values.firstOrNull { it.str("paperName") == call.str("paperName") }
                ?: return@html Fail(500, "试卷不存在")
            val titles = paper.str("ids").orEmpty().split(',').mapNotNull { bank.stem(account, it) }.map {
                mapOf("paperName" to paper.str("paperName"), "examTitleListAd" to "1", "title" to it.str("stemTitle"),
                    "answer" to (if (call.str("answer") == "1") it.str("answer") else null), "createDate" to it.str("createTime"))
            }
            mapOf("paperName" to paper.str("paperName"), "userName" to account.phone, "titles" to titles, "totalNum" to titles.size,
                "numberShow" to 1, "model" to 2, "pageSize" to 1)
        }
        route("GET", "api/user/append/html", handler = html)
        route("POST", "api/bank/es/append/html", "api/freeMarker/paper/getAll", handler = html)

        // Photos to Word
        route("POST", "api/user/jsonTowordMultiple") { call ->
            Media.keep(server, docx((call.json as? JsonArray)?.map { photoText(it as? JsonObject) }.orEmpty()), "word.docx")
        }
        route("POST", "api/user/jsonToword") { call -> Media.keep(server, docx(listOf(photoText(call.obj))), "word.docx") }
    }
}
