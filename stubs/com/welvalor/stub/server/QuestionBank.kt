/*
 * Stand-in server (see StubServer.kt): the question bank (the data file's knowledge tree,
 * question types and questions) and what is made of it: questions by knowledge point and type,
 * similar problems for a problem's knowledge point, papers made by the AI tools (kept with the
 * user's printed papers), the questions picked for a study session, answers checked against the
 * bank, and papers marked right or wrong question by question (from the marking screens and a
 * scanned paper's code; a problem of the user's book marked right rises one mastery level, as the
 * marking result screen tells). The AI question sets the user answered (handed in, ProblemPractice.kt)
 * make the AI error book: wrong answers by knowledge point, eliminated, collected. OCR finds no
 * text, as the image services do (Media.kt).
 */
package com.welvalor.stub.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date

class QuestionBank(private val server: StubServer) {
    /** Similar problems each user was shown, by user id: time, gradeId, subjectId, count (statistics' drills). */
    val drills = HashMap<String, MutableList<JsonObject>>()

    // Knowledge tree: each node with its chapter's grade, subject and edition, listed parent by parent (roots first)

    fun nodes(): List<JsonObject> {
        val out = ArrayList<JsonObject>()
        var level = server.data.getAsJsonArray("knowledge").map { Triple(it.asJsonObject, it.asJsonObject, null as String?) }
        while (level.isNotEmpty()) {
            level.forEach { (node, root, parentId) ->
                out += JsonObject().apply {
                    addProperty("id", node.str("id")); addProperty("name", node.str("name")); addProperty("parentId", parentId)
                    listOf("gradeId", "subjectId", "editionId").forEach { addProperty(it, root.str(it)) }
                }
            }
            level = level.flatMap { (node, root, _) -> node.getAsJsonArray("children")?.map { Triple(it.asJsonObject, root, node.str("id")) }.orEmpty() }
        }
        return out
    }

    /** The ids of a node and of all nodes under it. */
    private fun under(id: String): Set<String> {
        val all = nodes()
        val ids = linkedSetOf(id)
        while (true) {
            val more = all.filter { it.str("parentId") in ids && it.str("id") !in ids }.map { it.str("id")!! }
            if (more.isEmpty()) return ids
            ids += more
        }
    }

    private fun styleName(id: String?) = server.data.getAsJsonArray("stemStyles").map { it.asJsonArray }
        .firstOrNull { it[0].asString == id }?.get(1)?.asString

    private fun educationId(gradeId: String?) = server.grade(gradeId.orEmpty())?.second?.str("educationId")

    /** A question of the bank with its knowledge point's grade, subject and name, in the fields the app's stems read. */
    fun question(q: JsonObject): JsonObject {
        val node = nodes().first { it.str("id") == q.str("secId") }
        val options = q.getAsJsonArray("options").mapIndexed { i, o -> "${'A' + i}. ${o.asString}" }
        return JsonObject().apply {
            addProperty("id", q.str("id")); addProperty("stemId", q.str("id")); addProperty("stemNo", q.str("id")); addProperty("secId", q.str("secId"))
            addProperty("knowledgeSecId", q.str("secId")); addProperty("knowledgeName", node.str("name"))
            addProperty("gradeId", node.str("gradeId")); addProperty("subjectId", node.str("subjectId"))
            addProperty("educationId", educationId(node.str("gradeId")))
            addProperty("title", q.str("title")); addProperty("stemTitle", (listOf(q.str("title")) + options).joinToString("<br/>"))
            addProperty("content", (listOf(q.str("title")) + options).joinToString("<br/>"))
            addProperty("option", options.joinToString("<br/>")); addProperty("answer", q.str("answer"))
            addProperty("stemAnswer", q.str("answer")); addProperty("parse", q.str("parse"))
            addProperty("stemStyle", q.str("style")); addProperty("qtype", styleName(q.str("style")))
            addProperty("difficulty", q.get("difficulty").asInt); addProperty("year", q.get("year").asInt)
            options.forEachIndexed { i, o -> addProperty("option${'A' + i}", o) }
        }
    }

    fun questions(): List<JsonObject> = server.data.getAsJsonArray("questions").map { question(it.asJsonObject) }

    /** A stem of a paper: the user's own problem, else a question of the bank. */
    fun stem(account: Account, id: String): JsonObject? =
        account.problems[id] ?: server.data.getAsJsonArray("questions").firstOrNull { it.asJsonObject.str("id") == id }
            ?.let { question(it.asJsonObject) }

    /** Questions under the knowledge points [secIds] (and their sub-points), nearest [diff] first. */
    private fun pick(secIds: List<String>, diff: Int?, style: String? = null): List<JsonObject> {
        val ids = secIds.flatMap { under(it) }.toSet()
        return questions().filter { it.str("secId") in ids && (style == null || it.str("stemStyle") == style) }
            .sortedBy { if (diff == null || diff <= 0) 0 else Math.abs(it.get("difficulty").asInt - diff) }
    }

    private fun pointIds(names: List<String>) = nodes().filter { it.str("name") in names }.map { it.str("id")!! }

    private fun stemsOf(call: Call): List<String> = call.obj.strings("stemIdList")

    /** Keeps a paper of [ids] under [name] with the user's printed papers (one paper per name). */
    private fun makePaper(account: Account, name: String, subjectId: String, gradeId: String, ids: List<String>, online: Int = 0): JsonObject {
        account.printPapers.values.removeAll { it.str("paperName") == name }
        val id = server.newId()
        return JsonObject().apply {
            addProperty("id", id); addProperty("paperId", id); addProperty("userId", account.userId)
            addProperty("paperName", name); addProperty("subjectId", subjectId); addProperty("gradeId", gradeId.ifEmpty { account.gradeId })
            addProperty("ids", ids.joinToString(",")); addProperty("makeType", 2); addProperty("onlineMode", online)
            addProperty("checkStatus", 2); addProperty("checkNum", 0); addProperty("checkNoNum", ids.size)
            addProperty("rightNum", 0); addProperty("wrongNum", 0); addProperty("createTime", server.now())
            account.printPapers[id] = this
        }
    }

    /** A paper made by the AI tools: so many questions of each type, or so many in all, from the chosen points. */
    private fun aiPaper(call: Call, secIds: List<String>): Any? {
        val body = call.obj
        val diff = body.str("diff")?.toIntOrNull()
        val types = body.getAsJsonArray("stemTypeList") ?: body.getAsJsonArray("stemType")
        val ids = types?.flatMap { t ->
            pick(secIds, diff, t.asJsonObject.str("qType")).take(t.asJsonObject.str("titleNum")?.toIntOrNull() ?: 0)
        } ?: pick(secIds, diff).take(body.str("titleNum")?.toIntOrNull() ?: 0)
        if (ids.isEmpty()) return Fail(500, "所选知识点暂无题目")
        val paper = makePaper(call.user, call.str("paperName"), call.str("subjectId"), call.str("gradeId"),
            ids.map { it.str("id")!! }, body.str("onlineMode")?.toIntOrNull() ?: 0)
        return paper.str("paperName")
    }

    // Marking: the row id is the paper id-index (Backend.printPaperProblems)

    /** The mastery labels of the data file's label tree, lowest first. */
    fun mastery(): List<String> = server.data.getAsJsonArray("labels").map { it.asJsonObject }.first { it.str("id") == "200" }
        .getAsJsonArray("children").map { it.asJsonObject.str("id")!! }

    private fun marks(paper: JsonObject): JsonObject = paper.getAsJsonObject("marks") ?: JsonObject().also { paper.add("marks", it) }

    private fun mark(call: Call): Any? {
        val account = call.user
        val rowId = call.str("paperId")
        val paper = account.printPapers[rowId.substringBeforeLast('-')] ?: account.printPapers[rowId] ?: return Fail(500, "试卷不存在")
        val ids = paper.str("ids").orEmpty().split(',')
        val index = rowId.substringAfterLast('-', "").toIntOrNull() ?: ids.indexOf(call.str("stemId"))
        if (index !in ids.indices) return Fail(500, "题目不存在")
        val status = call.str("status").toIntOrNull() ?: 0
        // A problem of the user's book marked right rises one mastery level (不懂 -> 略懂 ...); marked wrong, it stays
        account.problems[ids[index]]?.let { p ->
            val levels = mastery()
            val level = levels.indexOf(p.str("masterLevelId"))
            if (status == 1 && marks(paper).get(index.toString())?.asInt != 1 && level in 0 until levels.size - 1) {
                p.addProperty("masterLevelId", levels[level + 1])
            }
            p.addProperty("reviewTime", server.now())
        }
        marks(paper).addProperty(index.toString(), status)
        val states = marks(paper).entrySet().map { it.value.asInt }
        paper.addProperty("checkNum", states.size); paper.addProperty("checkNoNum", ids.size - states.size)
        paper.addProperty("rightNum", states.count { it == 1 }); paper.addProperty("wrongNum", states.count { it == 2 })
        paper.addProperty("checkStatus", if (states.size == ids.size) 1 else 2)
        return null
    }

    private fun result(call: Call): Any {
        val account = call.user
        val name = call.str("paperName").ifEmpty {
            call.obj.strings("paperIds").firstNotNullOfOrNull { account.printPapers[it.substringBeforeLast('-')]?.str("paperName") }.orEmpty()
        }
        val paper = account.printPapers.values.firstOrNull { it.str("paperName") == name } ?: return Fail(500, "试卷不存在")
        val marks = marks(paper)
        val rows = server.backend.printPaperProblems(account, name).map { row ->
            val state = marks.get(row.str("orderBy"))?.asInt
            linkedMapOf("id" to row.str("paperId"), "userId" to account.userId, "paperName" to name, "stemId" to row.str("stemId"),
                "gradeId" to paper.str("gradeId"), "subjectId" to paper.str("subjectId"), "checkStatus" to if (state == null) 0 else 2,
                "rightOrWrong" to state, "stemAnswer" to (row.str("stemAnswer") ?: row.str("answer")), "stemTitle" to row.str("stemTitle"),
                "makeType" to paper.str("makeType"), "optionA" to row.str("optionA"), "optionB" to row.str("optionB"),
                "optionC" to row.str("optionC"), "optionD" to row.str("optionD"), "createTime" to paper.str("createTime"),
                "qtype" to row.str("qtype"))
        }
        return linkedMapOf("noCheckCount" to rows.count { it["checkStatus"] == 0 }, "rightCount" to rows.count { it["rightOrWrong"] == 1 },
            "errorCount" to rows.count { it["rightOrWrong"] == 2 }, "examTitleList" to rows)
    }

    // The study session's picked questions (settings "checkStems")

    @Suppress("UNCHECKED_CAST")
    private fun checked(account: Account) = account.settings.getOrPut("checkStems") { LinkedHashMap<String, String>() } as MutableMap<String, String>

    private fun learning(q: JsonObject) = linkedMapOf("stemId" to q.str("id")!!.toInt(), "secId" to q.str("secId")!!.toInt(),
        "option" to q.str("option"), "answer" to q.str("answer"), "gradeId" to q.str("gradeId"), "subjectId" to q.str("subjectId"),
        "stemStyle" to q.str("stemStyle"), "stemStyleName" to q.str("qtype"), "content" to q.str("title"),
        "difficulty" to q.get("difficulty").asInt, "year" to q.get("year").asInt, "showFlag" to true, "qkey" to null)

    private fun <T> page(list: List<T>, pageNum: Int?) = list.drop(((pageNum ?: 1).coerceAtLeast(1) - 1) * Backend.PAGE).take(Backend.PAGE)

    // The AI question sets answered (ProblemPractice.handedIn): the last answer of each question, with its stem

    @Suppress("UNCHECKED_CAST")
    private fun titleState(account: Account) = account.settings.getOrPut("aiTitles") { HashMap<String, JsonObject>() } as MutableMap<String, JsonObject>

    private fun titles(account: Account): List<JsonObject> {
        val state = titleState(account)
        val answered = LinkedHashMap<String, JsonObject>()
        server.practice.handedIn[account.userId].orEmpty().flatten().forEach { answered[it.asJsonObject.str("id")!!] = it.asJsonObject }
        return answered.values.filter { state[it.str("id")]?.get("deleted") == null }.map { item ->
            val id = item.str("id")!!
            val paper = account.printPapers[id.substringBeforeLast('-')]
            val stemId = paper?.str("ids")?.split(',')?.getOrNull(id.substringAfterLast('-').toIntOrNull() ?: -1)
            val stem = stemId?.let { stem(account, it) } ?: JsonObject()
            JsonObject().apply {
                addProperty("id", id); addProperty("gradeId", item.str("defGradeId")); addProperty("checkStatus", 2)
                addProperty("rightOrWrong", item.str("rightOrWrong")?.toIntOrNull()); addProperty("rightOrWrongName", item.str("rightOrWrongName"))
                addProperty("timeSecond", item.str("timeSecond")?.toIntOrNull()); addProperty("handPaperTime", item.str("handPaperTime"))
                addProperty("createTime", item.str("handPaperTime")); addProperty("updateTime", item.str("handPaperTime"))
                addProperty("subjectId", stem.str("subjectId") ?: paper?.str("subjectId")); addProperty("secId", stem.str("secId"))
                addProperty("knowledgeName", stem.str("knowledgeName")); addProperty("stemTitle", stem.str("stemTitle"))
                addProperty("stemAnswer", stem.str("stemAnswer") ?: stem.str("answer")); addProperty("qtype", stem.str("qtype"))
                addProperty("makeBigType", 1); addProperty("onlineMode", 1); addProperty("userId", account.userId)
                addProperty("favoriteStatus", state[id]?.str("favoriteStatus")?.toIntOrNull() ?: 0)
                addProperty("eliminateErrorStatus", state[id]?.str("eliminated")?.toIntOrNull() ?: 0)
                addProperty("secDeleteStatus", state[id]?.str("secDeleted")?.toIntOrNull() ?: 0)
            }
        }
    }

    private fun wrong(account: Account, subjectId: String) = titles(account).filter { it.str("rightOrWrong") == "2" && it.str("subjectId") == subjectId }

    private fun group(errorType: Int, id: String?, name: String?, numbers: Int) =
        linkedMapOf("errorType" to errorType, "id" to id, "idName" to name, "numbers" to numbers)

    private fun today(): String = SimpleDateFormat("yyyy-MM-dd").format(Date())

    fun routes() = with(server) {
        // Knowledge points and question types

        route("POST", "v3/api/knowledge/point/all", "v2/api/knowledge/chapter/all") { call ->
            val name = call.str("knowledgeName")
            val all = nodes()
            all.filter { n ->
                listOf("gradeId", "subjectId", "editionId").all { call.str(it).isEmpty() || n.str(it) == call.str(it) } &&
                    (name.isEmpty() || n.str("name")!!.contains(name)) &&
                    (call.path.startsWith("v3") || all.any { it.str("parentId") == n.str("id") })
            }.mapIndexed { index, n ->
                linkedMapOf("id" to n.str("id"), "parentId" to n.str("parentId"), "knowledgeName" to n.str("name"),
                    "educationId" to educationId(n.str("gradeId")), "gradeId" to n.str("gradeId"), "subjectId" to n.str("subjectId"),
                    "secId" to n.str("id")!!.toInt(), "knowledgeLevel" to if (n.str("parentId") == null) 1 else 2, "orderBy" to index,
                    "stemCount" to pick(listOf(n.str("id")!!), null).size)
            }
        }
        route("POST", "api/bank/es/query/stemStyle") { call ->
            questions().filter { it.str("educationId") == call.str("educationId") && it.str("subjectId") == call.str("subjectId") }
                .map { it.str("stemStyle")!! }.distinct().sorted().map { mapOf("styleName" to styleName(it), "styleId" to it.toInt()) }
        }
        route("GET", "api/stem/config/getBySubGrade") { call ->
            questions().filter { it.str("gradeId") == call.str("gradeId") && it.str("subjectId") == call.str("subjectId") }
                .map { it.str("stemStyle")!! }.distinct().sorted().map {
                    mapOf("id" to it, "gradeId" to call.str("gradeId"), "subjectId" to call.str("subjectId"), "stemType" to styleName(it))
                }
        }
        route("GET", "api/user/fetch/daily/question") { call ->
            val gradeId = accounts.byToken(call.token)?.gradeId.orEmpty()
            questions().filter { it.str("gradeId") == gradeId }.map { it.str("stemStyle")!! }.distinct().sorted()
                .map { mapOf("qtype" to styleName(it), "id" to it) }
        }

        // Questions under a unit, section, chapter or knowledge point (by name or id)
        route("GET", "api/questionBank/unit/name", "api/questionBank/section/name", "api/questionBank/chapter/name",
            "api/questionBank/knowledge/point/name", "api/questionBank/knowledge/point/id") { call ->
            val key = listOf("unitName", "sectionName", "chapterName", "knowledgeName").map { call.str(it) }.firstOrNull { it.isNotEmpty() }
            val ids = if (key != null) nodes().filter { it.str("name") == key && it.str("subjectId") == call.str("subjectId") }.map { it.str("id")!! }
            else listOf(call.str("knowledgeId"))
            pick(ids, null).filter { call.str("gradeId").isEmpty() || it.str("gradeId") == call.str("gradeId") }.map {
                linkedMapOf("id" to it.str("id"), "qType" to it.str("qtype"), "title" to it.str("title"), "optionA" to it.str("optionA"),
                    "optionB" to it.str("optionB"), "optionC" to it.str("optionC"), "optionD" to it.str("optionD"), "optionE" to null)
            }
        }
        route("POST", "api/questionBank/senior/knowledge/point/name", "api/questionBank/mind/knowledge/point/name") { call ->
            aiPaper(call, pointIds(call.obj.strings("pointNameList")))
        }

        // Papers made by the AI tools, and the study session's questions
        route("POST", "api/bank/es/ai/senior/makePaper", "api/bank/es/ai/mind/makePaper", "api/bank/es/weak/senior/makePaper",
            "api/bank/es/weak/mind/makePaper") { call -> aiPaper(call, call.obj.strings("secIdList")) }
        route("POST", "api/bank/es/weak/mind/makePaperList") { call ->
            val secIds = call.obj.strings("secIdList") + pointIds(call.obj.strings("pointNameList"))
            val list = pick(secIds, call.str("diff").toIntOrNull()).take(call.str("titleNum").toIntOrNull() ?: Int.MAX_VALUE).map { learning(it) }
            mapOf("count" to list.size, "list" to list)
        }
        route("POST", "api/bank/es/weak/mind/addMakePaperList") { call ->
            makePaper(call.user, call.str("paperName"), call.str("subjectId"), call.str("gradeId"), stemsOf(call)); null
        }
        route("POST", "api/bank/es/count/makePaper") { call ->
            val account = call.user
            val ids = stemsOf(call)
            val first = ids.firstOrNull()?.let { stem(account, it) }
            makePaper(account, call.str("paperName"), first?.str("subjectId").orEmpty(), first?.str("gradeId").orEmpty(), ids)
            ids.forEach { checked(account).remove(it) }
            null
        }
        route("POST", "api/bank/es/ai/counter/list") { call ->
            val list = questions().filter { q ->
                listOf("gradeId", "subjectId", "difficulty", "year", "secId", "stemStyle").all { call.str(it).isEmpty() || q.str(it) == call.str(it) }
            }
            mapOf("count" to list.size, "list" to page(list, call.str("pageNum").toIntOrNull()).map { learning(it) })
        }
        route("GET", "api/bank/es/ai/get/checkStemList") { call ->
            val account = call.user
            checked(account).mapNotNull { (id, time) -> stem(account, id)?.let { it to time } }.map { (q, time) ->
                linkedMapOf("id" to q.str("id"), "stemId" to q.str("id")!!.toInt(), "gradeId" to q.str("gradeId"), "subjectId" to q.str("subjectId"),
                    "stemAnswer" to q.str("answer"), "difficulty" to q.get("difficulty")?.asInt, "stemStyle" to q.str("stemStyle"),
                    "stemTitle" to q.str("title"), "stemOption" to q.str("option"), "userId" to account.userId, "createTime" to time, "updateTime" to time)
            }
        }
        route("POST", "api/bank/es/ai/join/checkStem") { call ->
            val id = call.str("stemId")
            if (stem(call.user, id) == null) Fail(500, "题目不存在") else { checked(call.user)[id] = now(); null }
        }
        route("GET", "api/bank/es/ai/remove/checkStem") { call -> checked(call.user).remove(call.str("stemId")); null }
        route("POST", "api/bank/es/ai/batchRemove/checkStem") { call -> stemsOf(call).forEach { checked(call.user).remove(it) }; null }

        // Answers checked against the bank
        route("POST", "api/questionBank/submit/answer") { call ->
            val account = call.user
            val answers = call.obj.getAsJsonArray("stemsAnswer")?.map { it.asJsonObject }.orEmpty()
            val results = answers.mapNotNull { a -> stem(account, a.str("id").orEmpty())?.let { it to a.str("answer").orEmpty() } }
            val right = results.count { (q, answer) -> q.str("answer").equals(answer, ignoreCase = true) }
            mapOf(
                "result" to results.map { (q, answer) ->
                    linkedMapOf("id" to q.str("id"), "stemTitle" to q.str("title"), "rightAnswer" to q.str("answer"), "chooseAnswer" to answer,
                        "parse" to q.str("parse"), "optionA" to q.str("optionA"), "optionB" to q.str("optionB"),
                        "optionC" to q.str("optionC"), "optionD" to q.str("optionD"), "optionE" to null)
                },
                "master" to mapOf("master" to if (results.isEmpty()) 0 else right * 100 / results.size),
                "knowledge" to mapOf("knowledge" to results.filter { (q, answer) -> !q.str("answer").equals(answer, ignoreCase = true) }
                    .mapNotNull { it.first.str("knowledgeName") }.distinct().joinToString("、")),
            )
        }

        // Marking a paper (the AI tools' papers and the user's own), and its result
        route("GET", "api/bank/es/check/paper", "api/book/check/paper") { call -> mark(call) }
        route("POST", "api/bank/es/check/result", "api/book/check/result") { call -> result(call) }
        route("GET", "api/bank/es/count/noCheckNum") { call ->
            call.user.printPapers.values.count { it.str("makeType") == "2" && it.str("checkStatus") != "1" }
        }
        route("GET", "api/bank/es/count/weakMark") { call ->
            val account = call.user
            account.printPapers.values.flatMap { paper ->
                val ids = paper.str("ids").orEmpty().split(',')
                marks(paper).entrySet().filter { it.value.asInt == 2 }.mapNotNull { ids.getOrNull(it.key.toInt()) }
            }.mapNotNull { stem(account, it)?.let { s -> s.str("secId") ?: s.str("knowledgeSecId") } }.distinct().size
        }

        // New-style practice: the bank's questions by type, page by page
        route("GET", "api/bank/es/new/stemTitle", "api/bank/es/new/stemTitle/list") { call ->
            val list = questions().filter { q ->
                q.str("educationId") == call.str("educationId") && (call.str("subjectId").isEmpty() || q.str("subjectId") == call.str("subjectId")) &&
                    (call.str("stemStyleId").isEmpty() || q.str("stemStyle") == call.str("stemStyleId"))
            }.map {
                linkedMapOf("gradeId" to it.str("gradeId"), "subjectId" to it.str("subjectId"), "stemStyle" to it.str("qtype"),
                    "content" to it.str("stemTitle"), "answer" to it.str("answer"), "difficulty" to it.get("difficulty").asInt, "year" to it.get("year").asInt)
            }
            if (call.path.endsWith("list")) mapOf("count" to list.size, "list" to page(list, call.str("pageNum").toIntOrNull())) else list
        }

        // Similar problems: the bank's questions of the same knowledge point; each showing counts as a drill
        route("GET", "api/bank/es/review/similarStem/recommend") { call ->
            val account = call.user
            val list = questions().filter { q ->
                q.str("secId") == call.str("secId") && q.str("subjectId") == call.str("subjectId") &&
                    (call.str("gradeId").isEmpty() || q.str("gradeId") == call.str("gradeId"))
            }
            if (list.isNotEmpty()) drills.getOrPut(account.userId) { ArrayList() } += JsonObject().apply {
                addProperty("time", now()); addProperty("gradeId", call.str("gradeId").ifEmpty { account.gradeId })
                addProperty("subjectId", call.str("subjectId")); addProperty("count", list.size)
            }
            list
        }
        route("GET", "api/bank/es/count/user/checkStem") { call -> call.user.problems.size }

        // OCR: no text is found, as with the image services
        route("POST", "release/predict/ocr_system") { call ->
            val images = call.obj.getAsJsonArray("images") ?: JsonArray()
            Raw(gson.toJson(mapOf("msg" to "", "status" to "000", "results" to images.map { emptyList<Any>() })).toByteArray(), StubServer.JSON)
        }

        // The AI error book: the questions of the AI sets answered wrong, by subject and knowledge point
        route("GET", "recite/ai-exam-title/list/errorList") { call ->
            val subjectId = call.str("subjectId")
            val wrong = wrong(call.user, subjectId)
            val open = wrong.filter { it.str("eliminateErrorStatus") != "1" }
            mapOf("eliminateErrorList" to group(2, subjectId, "已消灭", wrong.size - open.size),
                "notEliminateErrorList" to group(1, subjectId, "全部错题", open.size),
                "secList" to open.filter { it.str("secId") != null }.groupBy { it.str("secId") }.map { (secId, list) ->
                    group(3, secId, list.first().str("knowledgeName"), list.size)
                })
        }
        route("GET", "recite/ai-exam-title/list/listErrorInfo") { call ->
            val wrong = wrong(call.user, call.str("subjectId"))
            when (call.str("errorType")) {
                "2" -> wrong.filter { it.str("eliminateErrorStatus") == "1" }
                "3" -> wrong.filter { it.str("eliminateErrorStatus") != "1" && it.str("secId") == call.str("id") }
                else -> wrong.filter { it.str("eliminateErrorStatus") != "1" }
            }
        }
        route("POST", "recite/ai-exam-title/listErrorGroup") { call ->
            val weak = call.str("secType") == "1"
            titles(call.user).filter { it.str("subjectId") == call.str("subjectId") && it.str("secId") != null && it.str("secDeleteStatus") != "1" }
                .groupBy { it.str("secId") }.filter { (_, list) -> list.any { it.str("rightOrWrong") == "2" } == weak }
                .map { (secId, list) -> group(call.str("secType").toIntOrNull() ?: 0, secId, list.first().str("knowledgeName"), list.size) }
        }
        route("POST", "recite/ai-exam-title/historySecCancel") { call ->
            val account = call.user
            titles(account).filter { it.str("subjectId") == call.str("subjectId") && it.str("secId") == call.str("secId") }
                .forEach { titleState(account).getOrPut(it.str("id")!!) { JsonObject() }.addProperty("secDeleted", 1) }
            null
        }
        route("POST", "recite/ai-exam-title/eliminateAiExamTitle") { call ->
            titleState(call.user).getOrPut(call.str("id")) { JsonObject() }.addProperty("eliminated", 1); null
        }
        route("POST", "recite/ai-exam-title/delete/eliminateAiExamTitle") { call ->
            titleState(call.user).getOrPut(call.str("id")) { JsonObject() }.addProperty("deleted", 1); true
        }
        route("POST", "recite/ai-exam-title/editCollection") { call ->
            titleState(call.user).getOrPut(call.str("id")) { JsonObject() }.addProperty("favoriteStatus", call.str("favoriteStatus").toIntOrNull() ?: 0)
            null
        }
        route("POST", "recite/ai-exam-title/list/collection") { call ->
            val list = titles(call.user).filter { t ->
                t.str("favoriteStatus") == "1" && (call.str("dayType") != "0" || t.str("handPaperTime").orEmpty().startsWith(today())) &&
                    (call.query["gradeId"].isNullOrEmpty() || t.str("gradeId") == call.query["gradeId"]) &&
                    (call.query["subjectId"].isNullOrEmpty() || t.str("subjectId") == call.query["subjectId"])
            }
            val dto = call.obj.getAsJsonObject("pageQueryDTO")
            val pageNo = dto?.str("pageNo")?.toIntOrNull() ?: 1
            val size = dto?.str("pageSize")?.toIntOrNull() ?: Backend.PAGE
            mapOf("current" to pageNo, "size" to size, "total" to list.size, "list" to list.drop((pageNo - 1) * size).take(size))
        }
        route("POST", "recite/ai-exam-title/homePageCount") { call ->
            titles(call.user).filter { call.str("type") != "0" || it.str("handPaperTime").orEmpty().startsWith(today()) }
                .groupBy { it.str("subjectId").orEmpty() }.map { (subjectId, list) ->
                    linkedMapOf("subjectId" to subjectId, "subjectName" to subjectName(subjectId), "questionNumbers" to list.size,
                        "accuracys" to list.count { it.str("rightOrWrong") == "1" } * 100 / list.size,
                        "timeMinute" to list.sumOf { it.str("timeSecond")?.toIntOrNull() ?: 0 } / 60, "type" to call.str("type").toIntOrNull())
                }
        }
    }
}
