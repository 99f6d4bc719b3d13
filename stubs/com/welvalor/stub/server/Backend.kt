/*
 * Stand-in server (see StubServer.kt): the study backend's endpoints for the start (version,
 * grades, subjects, dictionaries), the problem book (problems, labels, uploads), papers, VIP and
 * payment (every payment and order answers unpaid; VIP stays off unless a test set the user paid).
 */
package com.welvalor.stub.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.io.ByteArrayInputStream
import javax.imageio.ImageIO

class Backend(private val server: StubServer) {
    private val data get() = server.data

    // Subjects

    private fun subjects(account: Account?, gradeId: String): List<Map<String, Any?>> {
        val base = server.baseSubjects(gradeId).filter { account?.removedSubjects?.contains(it.first) != true }
            .map { (id, name) -> subject(id, name, gradeId, 0, account) }
        val custom = account?.customSubjects.orEmpty().filter { it.str("gradeId") == gradeId }
            .map { subject(it.str("subjectId")!!, it.str("subjectName")!!, gradeId, 1, account) }
        return base + custom
    }

    private fun subject(id: String, name: String, gradeId: String, isUpdate: Int, account: Account?) = linkedMapOf<String, Any?>(
        "id" to id, "subjectId" to id, "subjectName" to name, "gradeId" to gradeId, "isCheck" to 0,
        "orderBy" to 0, "userId" to account?.userId, "isUpdate" to isUpdate,
    )

    // Labels: the data file's tree plus the user's own, listed parent by parent (roots first)

    private fun labels(account: Account?, subjectId: String): List<Map<String, Any?>> {
        val all = ArrayList<Map<String, Any?>>()
        fun walk(nodes: JsonArray?, parentId: String?) {
            nodes?.forEachIndexed { index, element ->
                val node = element.asJsonObject
                all += label(node.str("id"), parentId, node.str("content"), node.str("alias") ?: node.str("content"), 0, index, account)
                walk(node.getAsJsonArray("children"), node.str("id"))
            }
        }
        walk(data.getAsJsonArray("labels"), null)
        account?.labels?.filter { subjectId.isEmpty() || it.str("subjectId").isNullOrEmpty() || it.str("subjectId") == subjectId }
            ?.forEach { all += label(it.str("id"), it.str("parentId"), it.str("content"), it.str("contentAlias"), 1, 99, account) }
        val removed = account?.removedLabels.orEmpty()
        val children = all.filter { it["id"] !in removed }.groupBy { it["parentId"] as String? }
        val out = ArrayList<Map<String, Any?>>()
        val queue = ArrayDeque(listOf<String?>(null))
        while (queue.isNotEmpty()) {
            val group = children[queue.removeFirst()] ?: continue
            out += group
            group.forEach { queue.addLast(it["id"] as String?) }
        }
        return out
    }

    private fun label(id: String?, parentId: String?, content: String?, alias: String?, isUpdate: Int, orderBy: Int, account: Account?) =
        linkedMapOf<String, Any?>(
            "id" to id, "parentId" to parentId, "userId" to account?.userId, "content" to content,
            "contentAlias" to alias, "isUpdate" to isUpdate, "orderBy" to orderBy,
        )

    private fun labelName(account: Account, id: String?): String? =
        if (id.isNullOrEmpty()) null else labels(account, "").firstOrNull { it["id"] == id }?.get("content") as String?

    // Problems

    private fun problemItem(account: Account, p: JsonObject) = linkedMapOf<String, Any?>(
        "stemId" to p.str("id"), "secId" to p.str("knowledgeSecId"), "stemNo" to p.str("id"),
        "content" to p.str("stemTitle"), "stemTitle" to p.str("stemTitle"),
        "stemImgPath" to p.str("stemImgPath"), "stemImgWidth" to p.str("stemImgWidth"), "stemImgHeight" to p.str("stemImgHeight"),
        "stemOldImgPath" to p.str("stemOldImgPath"), "stemOldImgWidth" to p.str("stemOldImgWidth"),
        "stemOldImgHeight" to p.str("stemOldImgHeight"), "oldStemIsShow" to p.str("oldStemIsShow")?.toIntOrNull(),
        "masterLevel" to labelName(account, p.str("masterLevelId")), "errorType" to labelName(account, p.str("errorTypeId")),
        "errorSource" to labelName(account, p.str("errorSourceId")), "knowledgeName" to p.str("knowledgeName"),
        "createTime" to p.str("createTime"), "rightNum" to p.str("rightNum"), "wrongNum" to p.str("wrongNum"),
        "isShow" to p.str("isShow")?.toIntOrNull(), "subjectId" to p.str("subjectId"), "gradeId" to p.str("gradeId"),
    )

    private fun problemDetail(p: JsonObject): JsonObject = p.deepCopy().apply {
        listOf("oldStemIsShow", "oldAnswerIsShow", "oldRemarkIsShow").forEach { key -> p.str(key)?.let { addProperty(key, it) } }
        addProperty("errorReason", p.str("errorReasonId"))
        addProperty("rightNum", p.str("rightNum")?.toIntOrNull() ?: 0)
        addProperty("wrongNum", p.str("wrongNum")?.toIntOrNull() ?: 0)
    }

    private fun matches(p: JsonObject, filter: JsonObject): Boolean {
        fun eq(key: String, field: String) = filter.str(key).isNullOrEmpty() || filter.str(key)!!.split(',').contains(p.str(field))
        val ids = filter.str("ids")?.split(',')?.filter { it.isNotEmpty() }.orEmpty()
        val time = p.str("createTime").orEmpty()
        return eq("gradeId", "gradeId") && eq("subjectId", "subjectId") && eq("masterLevel", "masterLevelId") &&
            eq("errorSource", "errorSourceId") && eq("errorReason", "errorReasonId") && eq("errorType", "errorTypeId") &&
            eq("custom", "customId") && eq("topicPoint", "knowledgeId") && (ids.isEmpty() || p.str("id") in ids) &&
            (filter.str("begTimer").isNullOrEmpty() || time >= filter.str("begTimer")!!) &&
            (filter.str("endTimer").isNullOrEmpty() || time.take(10) <= filter.str("endTimer")!!.take(10))
    }

    private fun <T> page(list: List<T>, pageNum: Int?, size: Int = PAGE): List<T> =
        if (pageNum == null || pageNum < 1) list else list.drop((pageNum - 1) * size).take(size)

    private fun pages(count: Int, size: Int = PAGE) = (count + size - 1) / size

    private fun upload(call: Call): Any {
        val part = call.form.values.firstOrNull() ?: return Fail(500, "没有文件")
        val image = runCatching { ImageIO.read(ByteArrayInputStream(part.bytes)) }.getOrNull()
        return linkedMapOf(
            "url" to Media.keep(server, part.bytes, part.filename), "fileSize" to part.bytes.size.toString(),
            "width" to (image?.width ?: 0).toString(), "height" to (image?.height ?: 0).toString(),
        )
    }

    // Papers

    private fun paperItem(p: JsonObject): JsonObject = p.deepCopy().apply {
        addProperty("subjectName", server.subjectName(p.str("subjectId").orEmpty()))
        addProperty("gradeName", server.grade(p.str("gradeId").orEmpty())?.first?.str("gradeName"))
    }

    private fun printPaperList(account: Account, filter: JsonObject): Map<String, Any?> {
        val subjects = filter.strings("subList")
        val list = account.printPapers.values.reversed().filter {
            (subjects.isEmpty() || it.str("subjectId") in subjects) &&
                (filter.str("paperName").isNullOrEmpty() || it.str("paperName")!!.contains(filter.str("paperName")!!)) &&
                (filter.str("checkStatus").isNullOrEmpty() || it.str("checkStatus") == filter.str("checkStatus"))
        }
        val size = filter.str("pageSize")?.toIntOrNull() ?: PAGE
        return mapOf("content" to page(list, filter.str("pageNum")?.toIntOrNull(), size).map { paperItem(it) }, "totalPages" to pages(list.size, size))
    }

    /** A paper's rows: its problems (the user's own or the question bank's), each with the row id paper id-index. */
    fun printPaperProblems(account: Account, paperName: String): List<JsonObject> {
        val paper = account.printPapers.values.firstOrNull { it.str("paperName") == paperName } ?: return emptyList()
        return paper.str("ids").orEmpty().split(',').mapIndexedNotNull { index, id ->
            server.bank.stem(account, id)?.let { p ->
                problemDetail(p).apply {
                    addProperty("stemId", id); addProperty("paperId", "${paper.str("id")}-$index"); addProperty("paperName", paperName)
                    addProperty("orderBy", index); addProperty("content", p.str("stemTitle"))
                }
            }
        }
    }

    fun routes() = with(server) {
        // Start

        route("GET", "api/app/bdcGetVersion", "api/app/getVersion") { data.getAsJsonObject("appVersion") }
        route("GET", "newqxb/control/detail") {
            val version = data.getAsJsonObject("appVersion")
            mapOf("appUseSys" to 0, "status" to 1, "learnMaterial" to version.str("learnMaterial"), "phase" to version.str("phase"))
        }
        route("GET", "newqxb/dict/data/selectList", "newqxb/dict/data/selectType") { call ->
            val type = call.str("dictType")
            data.getAsJsonObject("dicts").getAsJsonArray(type)?.mapIndexed { index, e ->
                linkedMapOf("dataId" to index + 1, "dictLabel" to e.asJsonArray[0].asString, "dictValue" to e.asJsonArray[1].asString,
                    "dictSort" to index, "dictType" to type, "isDefault" to (index == 0), "status" to 0)
            } ?: emptyList<Any>()
        }
        route("GET", "api/user/fetch/grade") { call ->
            val account = accounts.byToken(call.token)
            grades().map { education ->
                val custom = account?.customGrades.orEmpty().filter { it.str("educationId") == education.str("educationId") }
                linkedMapOf(
                    "educationId" to education.str("educationId"), "educationName" to education.str("educationName"),
                    "gradeList" to education.getAsJsonArray("gradeList").map {
                        mapOf("gradeId" to it.asJsonObject.str("gradeId"), "gradeName" to it.asJsonObject.str("gradeName"), "isUpdate" to 0)
                    } + custom.map { mapOf("gradeId" to it.str("gradeId"), "gradeName" to it.str("gradeName"), "isUpdate" to 1) },
                )
            }
        }
        route("GET", "api/take/newPaper/grade") {
            grades().flatMap { it.getAsJsonArray("gradeList") }.map {
                mapOf("gradeId" to it.asJsonObject.str("gradeId"), "gradeName" to it.asJsonObject.str("gradeName"), "isUpdate" to 0)
            }
        }
        route("POST", "api/user/grade/add") { call ->
            val grade = JsonObject().apply {
                addProperty("gradeId", newId()); addProperty("gradeName", call.str("gradeName")); addProperty("educationId", call.str("educationId"))
            }
            call.user.customGrades += grade
            mapOf("gradeId" to grade.str("gradeId"), "gradeName" to grade.str("gradeName"), "isUpdate" to 1)
        }
        route("POST", "api/user/grade/edit") { call ->
            call.user.customGrades.firstOrNull { it.str("gradeId") == call.str("gradeId") }?.addProperty("gradeName", call.str("gradeName"))
            null
        }
        route("GET", "api/user/grade/delete") { call -> call.user.customGrades.removeAll { it.str("gradeId") == call.str("gradeId") }; null }
        route("GET", "api/user/fetch/other/grade") { call ->
            call.user.customGrades.map { mapOf("id" to it.str("gradeId"), "otherName" to it.str("gradeName")) }
        }
        route("GET", "api/user/fetch/subject") { call -> subjects(accounts.byToken(call.token), call.str("gradeId")) }
        route("GET", "api/user/default/show/subject") { call ->
            val account = accounts.byToken(call.token)
            val gradeId = call.str("gradeId")
            val shown = account?.shownSubjects?.get(gradeId)
            subjects(account, gradeId).filter { shown == null || it["subjectId"] in shown }
        }
        route("POST", "api/user/save/check/subject") { call ->
            call.user.shownSubjects[call.str("gradeId")] =
                call.obj.getAsJsonArray("subjectList")?.map { it.asJsonObject.str("subjectId").orEmpty() }.orEmpty()
            null
        }
        route("POST", "api/user/add/subject") { call ->
            val subject = JsonObject().apply {
                addProperty("subjectId", newId()); addProperty("subjectName", call.str("subjectName"))
                addProperty("gradeId", call.str("gradeId")); addProperty("isUpdate", 1)
            }
            call.user.customSubjects += subject
            subject
        }
        route("GET", "api/user/update/subject") { call ->
            call.user.customSubjects.firstOrNull { it.str("subjectId") == call.str("subjectId") }
                ?.addProperty("subjectName", call.str("subjectName"))
            null
        }
        route("POST", "api/user/delete/subject") { call ->
            val ids = call.obj.strings("idList")
            call.user.customSubjects.removeAll { it.str("subjectId") in ids }
            call.user.removedSubjects += ids
            null
        }
        route("GET", "dict/dictionaryData/id/getGradeId") { call ->
            grade(call.str("gradeId"))?.first?.let { mapOf("id" to it.str("gradeId"), "gradeName" to it.str("gradeName"), "isUpdate" to 0, "orderBy" to 0) }
        }
        route("GET", "dict/dictionaryData/id/getSubjectId") { call ->
            subjectName(call.str("subjectId")).takeIf { it.isNotEmpty() }?.let { mapOf("id" to call.str("subjectId"), "subjectName" to it, "isUpdate" to 0) }
        }
        route("GET", "api/chapter/edition/all") { data.getAsJsonArray("editions") }
        route("GET", "authorize/notice") { mapOf("content" to "") }
        route("GET", "api/banner/all", "api/classCircle/get/teacherLabelSetting") { emptyList<Any>() }
        route("GET", "api/user/fetch/default/grade", "api/user/judge/firstUp", "api/user/judge/FiveFirstUp",
            "api/member/history/member", "api/classCircle/judge/mailShow", "api/member/ali/Alone/isShow") { false }
        route("GET", "api/user/ai/isShow") { call -> call.user.settings["personalized"] ?: 0 }
        route("GET", "api/user/ai/update/state") { call -> call.user.settings["personalized"] = call.str("state").toIntOrNull(); null }
        route("GET", "api/user/need/isCommend") { call -> call.user.settings["recommend"] ?: 0 }
        route("GET", "api/user/need/update/state") { call -> call.user.settings["recommend"] = call.str("state").toIntOrNull(); null }

        // Problem book

        route("POST", "api/book/fetch/books") { call ->
            val account = call.user
            val gradeId = call.str("gradeId")
            call.obj.strings("subIds").map { subjectId ->
                val count = account.problems.values.count { it.str("subjectId") == subjectId && (gradeId.isEmpty() || it.str("gradeId") == gradeId) }
                linkedMapOf("id" to subjectId, "subjectId" to subjectId, "subjectName" to subjectName(subjectId),
                    "totalCount" to count, "fxCount" to count, "lstCount" to count)
            }
        }
        route("POST", "api/book/upload/question") { call ->
            val account = call.user
            val problem = call.obj.deepCopy()
            val id = problem.str("stemId")?.takeIf { account.problems.containsKey(it) } ?: newId()
            val old = account.problems[id]
            problem.addProperty("id", id)
            problem.addProperty("createTime", old?.str("createTime") ?: now())
            problem.addProperty("rightNum", old?.str("rightNum") ?: "0")
            problem.addProperty("wrongNum", old?.str("wrongNum") ?: "0")
            account.problems[id] = problem
            val subjectId = problem.str("subjectId").orEmpty()
            val count = account.problems.values.count { it.str("subjectId") == subjectId }
            linkedMapOf("id" to id, "errorQuestionStemId" to id, "subjectId" to subjectId, "subjectName" to subjectName(subjectId),
                "totalCount" to count, "fxCount" to count, "lstCount" to count)
        }
        route("POST", "api/book/fetch/questions") { call ->
            val account = call.user
            val list = account.problems.values.filter { matches(it, call.obj) }.reversed()
            // The app counts these pages from 0 (its first request sends 0, "more" the next number)
            page(list, (call.obj.str("pageNum")?.toIntOrNull() ?: 0) + 1).map { problemItem(account, it) }
        }
        route("GET", "api/book/fetch/question/detail") { call -> call.user.problems[call.str("stemId")]?.let { problemDetail(it) } }
        route("POST", "api/book/update/questions") { call ->
            val problem = call.user.problems[call.str("stemId")] ?: return@route Fail(500, "题目不存在")
            call.obj.entrySet().filter { it.key != "stemId" && !it.value.isJsonNull }.forEach { problem.add(it.key, it.value) }
            null
        }
        route("POST", "api/book/delete/question") { call -> call.obj.strings("idList").forEach { call.user.problems.remove(it) }; null }
        route("GET", "api/book/update/rightNum", "api/book/update/wrongNum") { call ->
            val key = call.path.substringAfterLast('/')
            call.user.problems[call.str("stemId")]?.apply { addProperty(key, call.str(key)); addProperty("reviewTime", now()) }
            null
        }
        route("POST", "api/book/update/error/label") { call ->
            call.obj.strings("questionId").mapNotNull { call.user.problems[it] }.forEach { p ->
                listOf("errorSourceId", "masterLevelId").forEach { key -> call.obj.str(key)?.takeIf { it.isNotEmpty() }?.let { p.addProperty(key, it) } }
            }
            null
        }
        route("GET", "api/book/judge/repeat") { null }
        route("POST", "api/book/upload/error/image", "api/book/upload/error/answer", "api/book/upload/error/remark",
            "api/book/upload/question/image") { upload(it) }
        route("GET", "v2/api/errorSource/error/all") { call -> labels(call.user, call.str("subjectId")) }
        route("POST", "api/errorSource/add") { call ->
            val account = call.user
            val id = call.str("id")
            val label = account.labels.firstOrNull { id.isNotEmpty() && it.str("id") == id } ?: JsonObject().also {
                it.addProperty("id", newId()); it.addProperty("parentId", call.str("parentId"))
                it.addProperty("subjectId", call.str("subjectId")); account.labels += it
            }
            label.addProperty("content", call.str("content"))
            label.addProperty("contentAlias", call.str("contentAlias"))
            mapOf("id" to label.str("id"), "parentId" to label.str("parentId"), "content" to label.str("content"),
                "contentAlias" to label.str("contentAlias"), "isUpdate" to 1)
        }
        route("GET", "api/errorSource/delete") { call ->
            val id = call.str("id")
            if (!call.user.labels.removeAll { it.str("id") == id }) call.user.removedLabels += id
            null
        }
        route("GET", "api/errorSource/judge/IsErrorLabel") { call ->
            val id = call.str("id")
            call.user.problems.values.filter { p -> p.entrySet().any { it.key.endsWith("Id") && p.str(it.key) == id } }.map { it.str("id") }
        }

        // Papers taken by photo

        route("POST", "api/take/newPaper/add") { call ->
            val account = call.user
            val paper = call.obj.deepCopy()
            val id = paper.str("id")?.takeIf { account.papers.containsKey(it) } ?: newId()
            paper.addProperty("id", id)
            paper.addProperty("paperNo", id)
            paper.addProperty("userId", account.userId)
            paper.addProperty("createTime", account.papers[id]?.str("createTime") ?: now())
            paper.addProperty("updateTime", now())
            account.papers[id] = paper
            paperItem(paper)
        }
        route("POST", "api/take/newPaper/list") { call ->
            val filter = call.obj
            val subjects = filter.strings("subjectIds")
            val list = call.user.papers.values.reversed().filter {
                (filter.str("gradeId").isNullOrEmpty() || it.str("gradeId") == filter.str("gradeId")) &&
                    (subjects.isEmpty() || it.str("subjectId") in subjects) &&
                    (filter.str("takeType").isNullOrEmpty() || it.str("takeType") == filter.str("takeType")) &&
                    (filter.str("beginTime").isNullOrEmpty() || it.str("createTime")!! >= filter.str("beginTime")!!) &&
                    (filter.str("endTime").isNullOrEmpty() || it.str("createTime")!!.take(10) <= filter.str("endTime")!!.take(10))
            }
            page(list, filter.str("pageNum")?.toIntOrNull(), filter.str("pageSize")?.toIntOrNull() ?: PAGE).map { paperItem(it) }
        }
        route("GET", "api/take/newPaper/detail") { call -> call.user.papers[call.str("id")]?.let { paperItem(it) } }
        route("POST", "api/take/newPaper/delete") { call -> call.obj.strings("idList").forEach { call.user.papers.remove(it) }; null }
        route("GET", "api/take/newPaper/grade/listTakeSubject") { call ->
            val account = call.user
            val gradeId = call.str("gradeId")
            subjects(account, gradeId).map { s ->
                linkedMapOf("gradeId" to gradeId, "gradeName" to grade(gradeId)?.first?.str("gradeName"), "subjectId" to s["subjectId"],
                    "subjectName" to s["subjectName"], "takeNum" to account.papers.values.count {
                        it.str("gradeId") == gradeId && it.str("subjectId") == s["subjectId"] &&
                            (call.str("takeType").isEmpty() || it.str("takeType") == call.str("takeType"))
                    })
            }
        }

        // Papers printed from the problem book

        route("POST", "api/user/error/question/combination") { call ->
            val account = call.user
            val id = newId()
            account.printPapers[id] = JsonObject().apply {
                addProperty("id", id); addProperty("paperId", id); addProperty("userId", account.userId)
                addProperty("paperName", call.str("paperName").ifEmpty { call.str("title") })
                addProperty("subjectId", call.str("subjectId"))
                addProperty("gradeId", account.problems[call.str("ids").substringBefore(',')]?.str("gradeId") ?: account.gradeId)
                addProperty("ids", call.str("ids")); addProperty("makeType", 1); addProperty("checkStatus", 0)
                addProperty("checkNum", 0); addProperty("checkNoNum", call.str("ids").split(',').count { it.isNotEmpty() })
                addProperty("rightNum", 0); addProperty("wrongNum", 0); addProperty("createTime", now())
            }
            null
        }
        route("POST", "api/user/fetch/all/paper", "api/bank/es/fetch/all/paper") { call -> printPaperList(call.user, call.obj) }
        route("POST", "api/bank/es/delete/paper") { call -> call.obj.strings("idList").forEach { call.user.printPapers.remove(it) }; null }
        route("GET", "api/user/delete/paper") { call -> call.user.printPapers.values.removeAll { it.str("paperName") == call.str("paperName") }; null }
        route("POST", "api/user/fetch/one/paper", "api/bank/es/fetch/one/paper") { call -> printPaperProblems(call.user, call.str("paperName")) }

        // VIP and payment: every payment and order stays unpaid, so no one becomes a member here

        route("GET", "api/user/get/isMember") { call ->
            val days = accounts.byToken(call.token)?.vipDays ?: 0
            mapOf("state" to (days > 0).toString(), "days" to days.toString(), "totalNum" to "0", "currentNum" to "0")
        }
        route("GET", "api/follow/get/members/*") { mapOf("followStatus" to 0, "followReceiveMemStatus" to 0) }
        route("GET", "api/nonMember/nonMember/isLimit") { call ->
            val account = call.user
            val type = call.str("useType")
            val used = account.freeUses[type] ?: 0
            (used < data.get("freeUses").asInt).also { if (it) account.freeUses[type] = used + 1 }
        }
        // The wrong-problem book takes a non-member's problems up to the free uses
        route("GET", "api/user/limit/customUser") { call -> call.user.problems.size < data.get("freeUses").asInt }
        route("GET", "api/nonMember/getNonMemberCount") { call ->
            val account = call.user
            linkedMapOf("id" to call.str("useType"), "userId" to account.userId, "appUseSys" to 0, "useType" to call.str("useType").toIntOrNull(),
                "limitQuantity" to data.get("freeUses").asInt, "useQuantity" to (account.freeUses[call.str("useType")] ?: 0))
        }
        route("GET", "api/member/tradeOrder/detail", "api/studyPoint/tradeOrder/detail") { emptyList<Any>() }
        route("POST", "api/member/wechat/pay", "api/studyPoint/wechat/pay", "api/englishBooks/wechat/pay") { call ->
            val order = order(call)
            // WeChat Pay's app payment takes its appid, partnerid, prepay id, nonce, timestamp and
            // sign from the merchant's server, with the prepay id issued by WeChat and the sign
            // computed over the other fields; here appid, partnerid and sign are empty, and
            // prepay_id is this server's own unpaid order number, which WeChat never issued.
            linkedMapOf("prepay_id" to order, "nonce_str" to randomToken(), "package" to "Sign=WXPay", "sign" to "",
                "packageId" to call.str("packageId"), "userId" to call.user.userId, "appid" to "", "partnerid" to "",
                "timestamp" to (System.currentTimeMillis() / 1000).toString(), "return_code" to "SUCCESS", "result_code" to "SUCCESS")
        }
        route("POST", "api/member/ali/pay", "api/studyPoint/ali/pay", "api/englishBooks/ali/pay") { call -> order(call) }
        route("GET", "api/member/ali/alone/month") { call -> order(call) }
        route("POST", "api/member/notify", "api/studyPoint/notify", "api/member/ali/callback", "api/studyPoint/ali/callback") {
            Fail(500, "订单未支付")
        }
        route("GET", "api/member/ali/init/Alone") { Fail(500, "订单未支付") }
        route("POST", "newqxb/recharge-card/apply") { Fail(500, "卡号无效") }
        route("GET", "newqxb/recharge-card/queryCardCode") { Fail(500, "卡号无效") }
    }

    /** Records an unpaid order and answers its number. */
    private fun order(call: Call): String {
        val account = call.user
        val id = "ORDER" + server.newId()
        account.orders += JsonObject().apply {
            addProperty("id", id); addProperty("tradeOrderNo", id); addProperty("flag", 0); addProperty("createTime", server.now())
            add("request", call.json)
        }
        return id
    }

    companion object {
        const val PAGE = 10
    }
}
