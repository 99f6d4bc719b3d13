/*
 * Stand-in server (see StubServer.kt): the study materials of the practice screens (past papers,
 * error-prone topics, formulas, thinking extensions, study methods, ready-made papers): the data
 * file's catalogue listed by its filters, searched by title, each served as a one-page PDF, and
 * bought by the user: with study points (deducted from the balance kept in the account's settings
 * "studyPoint"), or free for members where the app sells them through membership.
 */
package com.welvalor.stub.server

import com.google.gson.JsonObject

class Materials(private val server: StubServer) {

    /** A kind of material: its data-file name, the id key of its list rows, the search's typeId, and whether members get it free. */
    private class Kind(val name: String, val idKey: String, val typeId: Int, val forMembers: Boolean)

    private val kinds = listOf(
        Kind("topic", "topicId", 1, false), Kind("error", "proneId", 2, false), Kind("pro", "proId", 3, true),
        Kind("think", "thinkId", 4, true), Kind("study", "scriptId", 5, true),
    )

    private fun all(): List<JsonObject> = server.data.getAsJsonArray("practiceMaterials").map { it.asJsonObject }

    private fun of(kind: String) = all().filter { it.str("kind") == kind }

    /** The user's bought materials by id (settings "materials"). */
    @Suppress("UNCHECKED_CAST")
    private fun bought(account: Account?) =
        (account?.settings?.getOrPut("materials") { LinkedHashMap<String, Map<String, Any?>>() } ?: LinkedHashMap<String, Any?>())
            as MutableMap<String, Map<String, Any?>>

    private fun isBuy(account: Account?, m: JsonObject) = if (bought(account).containsKey(m.str("id"))) "1" else "0"

    /** Materials of [kind] whose fields match the call's filters (an empty filter matches all). */
    private fun filtered(call: Call, kind: String, vararg filters: Pair<String, String>) = of(kind).filter { m ->
        filters.all { (param, field) -> call.str(param).isEmpty() || m.str(field) == call.str(param) }
    }

    private fun grades(kind: String) = server.grades().flatMap { it.getAsJsonArray("gradeList") }.map { it.asJsonObject }
        .filter { g -> of(kind).any { it.str("gradeId") == g.str("gradeId") } }
        .map { mapOf("gradeId" to it.str("gradeId"), "gradeName" to it.str("gradeName"), "isUpdate" to 0) }

    private fun educations(kind: String) = server.grades().filter { e -> of(kind).any { it.str("educationId") == e.str("educationId") } }
        .map { e ->
            mapOf("educationId" to e.str("educationId"), "educationName" to e.str("educationName"),
                "gradeList" to e.getAsJsonArray("gradeList").map { mapOf("gradeId" to it.asJsonObject.str("gradeId"),
                    "gradeName" to it.asJsonObject.str("gradeName"), "isUpdate" to 0) })
        }

    private fun subjects(kind: String) = of(kind).mapNotNull { it.str("subjectId") }.distinct().map {
        mapOf("id" to it, "subjectId" to it, "subjectName" to server.subjectName(it), "isCheck" to 0, "orderBy" to 0, "isUpdate" to 0)
    }

    private fun row(account: Account?, kind: Kind, m: JsonObject) =
        mapOf("title" to m.str("title"), kind.idKey to m.str("id"), "isBuy" to isBuy(account, m),
            "diffIndex" to m.get("diffIndex")?.asInt, "examRequire" to m.get("examRequire")?.asInt)

    private fun search(call: Call, kinds: List<Kind>): List<Map<String, Any?>> {
        val account = server.accounts.byToken(call.token)
        return kinds.flatMap { kind ->
            of(kind.name).filter { it.str("title")!!.contains(call.str("keywords")) }.map {
                mapOf("title" to it.str("title"), "proId" to it.str("id"), "isBuy" to isBuy(account, it), "typeId" to kind.typeId)
            }
        }
    }

    private fun detail(call: Call, kind: String, titleKey: String): Any? {
        val m = of(kind).firstOrNull { it.str("title") == call.str(titleKey) } ?: return Fail(500, "资料不存在")
        return mapOf("isBuy" to isBuy(server.accounts.byToken(call.token), m), "isPreview" to 0, "paperTitle" to m.str("title"),
            "pdfUrl" to "${server.baseUrl}/practice/pdf/${m.str("id")}.pdf", "picUrl" to "",
            "studyPoint" to m.str("point"), "vipStudyPoint" to m.str("vipPoint"))
    }

    private fun paper(m: JsonObject) = mapOf("topicId" to m.str("id"), "pdfUrl" to "${server.baseUrl}/practice/pdf/${m.str("id")}.pdf",
        "gradeId" to m.str("gradeId"), "createTime" to "2024-01-01 00:00:00", "paperName" to m.str("title"),
        "subjectId" to m.str("subjectId"), "subjectName" to server.subjectName(m.str("subjectId").orEmpty()))

    /** A blank one-page PDF: the document a material stands for. */
    private fun pdf(): ByteArray {
        val objects = listOf("<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] >>")
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, o -> out.length.also { out.append("${i + 1} 0 obj\n$o\nendobj\n") } }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toString().toByteArray(Charsets.ISO_8859_1)
    }

    fun routes() = with(server) {
        val (topic, error, pro, think, study) = kinds
        route("GET", "api/practice/grade/lastRealTopic") { grades("topic") }
        route("GET", "api/practice/grade/errorProneAlbum") { grades("error") }
        route("GET", "api/practice/grade/thinkExpand") { grades("think") }
        route("GET", "api/practice/education/formulaePro") { educations("pro") }
        route("GET", "api/practice/education/studyScript") { educations("study") }
        route("GET", "api/practice/subject/lastRealTopic") { subjects("topic") }
        route("GET", "api/practice/subject/errorProneAlbum") { subjects("error") }
        route("GET", "api/practice/subject/thinkExpand") { subjects("think") }
        route("GET", "api/practice/subject/formulaePro") { subjects("pro") }
        route("GET", "api/practice/subject/studyScript") { subjects("study") }
        route("GET", "api/practice/area/lastRealTopic") {
            data.getAsJsonArray("areas").map { mapOf("id" to it.asJsonArray[0].asString, "parentId" to null, "areaName" to it.asJsonArray[1].asString) }
        }
        route("GET", "api/practice/edition/errorProneAlbum") {
            val ids = of("error").mapNotNull { it.str("editionId") }
            data.getAsJsonArray("editions").map { it.asJsonObject }.filter { it.str("id") in ids }.map {
                mapOf("id" to it.str("id"), "editionId" to it.str("id"), "editionName" to it.str("editionName"))
            }
        }

        route("GET", "api/practice/topic/all", "api/practice/MJ/topic/all") { call ->
            filtered(call, "topic", "gradeId" to "gradeId", "subjectId" to "subjectId", "localArea" to "areaId")
                .map { row(accounts.byToken(call.token), topic, it) }
        }
        route("GET", "api/practice/error/all", "api/practice/MJ/error/all") { call ->
            filtered(call, "error", "gradeId" to "gradeId", "subjectId" to "subjectId", "editionId" to "editionId")
                .map { row(accounts.byToken(call.token), error, it) }
        }
        route("GET", "api/practice/think/all", "api/practice/MJ/think/all") { call ->
            filtered(call, "think", "gradeId" to "gradeId", "subjectId" to "subjectId").map { row(accounts.byToken(call.token), think, it) }
        }
        route("GET", "api/practice/pro/all", "api/practice/MJ/pro/all") { call ->
            filtered(call, "pro", "educationId" to "educationId", "subjectId" to "subjectId").map { row(accounts.byToken(call.token), pro, it) }
        }
        route("GET", "api/practice/study/all") { call ->
            filtered(call, "study", "educationId" to "educationId", "subjectId" to "subjectId").map { row(accounts.byToken(call.token), study, it) }
        }

        route("GET", "api/practice/topic/detail", "api/practice/MJ/topic/detail") { call -> detail(call, "topic", "paperTitle") }
        route("GET", "api/practice/error/detail", "api/practice/MJ/error/detail") { call -> detail(call, "error", "errorTitle") }
        route("GET", "api/practice/think/detail", "api/practice/MJ/think/detail") { call -> detail(call, "think", "thinkTitle") }
        route("GET", "api/practice/pro/detail", "api/practice/MJ/pro/detail") { call -> detail(call, "pro", "proTitle") }
        route("GET", "api/practice/study/detail") { call -> detail(call, "study", "scriptTitle") }
        route("GET", "api/bank/es/new/paper/detail") { call -> detail(call, "paper", "paperTitle") }

        route("GET", "api/practice/topic/search") { call -> search(call, listOf(topic)) }
        route("GET", "api/practice/error/search") { call -> search(call, listOf(error)) }
        route("GET", "api/practice/pro/search") { call -> search(call, listOf(pro)) }
        route("GET", "api/practice/think/search") { call -> search(call, listOf(think)) }
        route("GET", "api/practice/study/search") { call -> search(call, listOf(study)) }
        route("GET", "api/practice/search/all") { call -> search(call, kinds) }

        // Ready-made papers: the newest of each subject of a grade, and a subject's papers page by page
        route("GET", "api/bank/es/new/paper") { call ->
            of("paper").filter { it.str("gradeId") == call.str("gradeId") }.groupBy { it.str("subjectId") }.map { paper(it.value.last()) }
        }
        route("GET", "api/bank/es/new/paper/list") { call ->
            val page = call.str("pageNum").toIntOrNull() ?: 1
            filtered(call, "paper", "gradeId" to "gradeId", "subjectId" to "subjectId").reversed()
                .drop((page - 1) * Backend.PAGE).take(Backend.PAGE).map { paper(it) }
        }

        route("GET", "practice/pdf/*") { Raw(pdf(), "application/pdf") }

        // Buying: once per material; study points are deducted, members' materials need membership
        route("POST", "api/practice/point/detail") { call ->
            val account = call.user
            val m = all().firstOrNull { it.str("id") == call.str("courseId") } ?: return@route Fail(500, "资料不存在")
            bought(account)[m.str("id")!!]?.let { return@route it }
            val member = kinds.firstOrNull { it.name == m.str("kind") }?.forMembers == true
            val cost = if (member) 0 else (if (account.vipDays > 0) m.str("vipPoint") else null)?.toInt() ?: m.get("point").asInt
            val points = account.studyPoint
            val paid = if (member) account.vipDays > 0 else points >= cost
            val record = linkedMapOf<String, Any?>("id" to newId(), "userId" to account.userId, "useName" to m.str("title"),
                "md5" to null, "usePoint" to if (paid) cost else 0, "isBuy" to if (paid) 1 else 0, "courseId" to m.str("id"),
                "courseName" to call.str("courseName"), "createTime" to now(), "updateTime" to now())
            if (paid) {
                account.studyPoint = points - cost
                bought(account)[m.str("id")!!] = record
            }
            record
        }
    }
}
