/*
 * Stand-in server (see StubServer.kt): the words part's home learning: a book's progress, its
 * words to learn or relearn, the review of the words learnt (the stand-in keeps no times: all
 * were learnt today), the fruit tree (a fruit for every 5 words learnt, up to 4, each a question on
 * a learnt word), the learning mode; readings, compositions, grammar videos and the phonics list
 * from the data file, each reading and composition counting its views.
 */
package com.welvalor.stub.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

class HomeLearn(private val server: StubServer) {
    private val words = Words(server)

    /** Views of each reading and composition, by id. */
    private val views = HashMap<String, Int>()

    private fun today(): String = java.text.SimpleDateFormat("yyyy-MM-dd").format(java.util.Date())

    private fun list(name: String): List<JsonObject> = server.data.getAsJsonArray(name).map { it.asJsonObject }

    /** A reading or composition of the data file without its questions, with its views. */
    private fun article(o: JsonObject, id: String): JsonObject = o.deepCopy().apply {
        remove("questions")
        addProperty("watchCount", views[o.str(id)] ?: 0)
        addProperty("viewerShip", "${views[o.str(id)] ?: 0}人学过")
    }

    /** A page of the data file's [name] (readings, essays) of the stage asked (learnStage, in their [stage] field). */
    private fun page(call: Call, name: String, stage: String, id: String) =
        words.pageData(list(name).filter { call.str("learnStage").isEmpty() || it.str(stage) == call.str("learnStage") }.map { article(it, id) },
            call.str("page").toIntOrNull() ?: 1, call.str("size").toIntOrNull() ?: 20)

    /** The reading or composition asked by its [id], counted as viewed. */
    private fun viewed(call: Call, name: String, id: String): JsonObject? =
        list(name).firstOrNull { it.str(id) == call.str(id) }?.also { views.merge(call.str(id), 1, Int::plus) }

    /** A learning list's word (KSBDCResponse.ListBean). */
    private fun listBean(book: JsonObject, w: JsonArray, account: Account) = linkedMapOf<String, Any?>(
        "id" to w[0].asString, "vocabularyId" to w[0].asString, "englishBooksId" to book.str("bookId"), "userId" to account.userId,
        "learnState" to if (w[0].asString in account.learned) 1 else 0, "isCustom" to 0,
        "isFamiliar" to if (account.marks[w[0].asString] == "1") 2 else 1, "familiarId" to w[0].asString.takeIf { account.marks[it] == "1" },
        "isFavorites" to if (w[0].asString in account.favourites) 2 else 1, "favoritesId" to w[0].asString.takeIf { it in account.favourites },
        "vocabularyObject" to mapOf("id" to w[0].asString, "infoId" to w[0].asString, "wordsCode" to w[1].asString,
            "wordsName" to w[2].asString, "translation" to w[2].asString, "pronUk" to w[3].asString, "pronUs" to w[4].asString),
    )

    private fun bookWords(book: JsonObject): List<JsonArray> = words.units(book).flatMap { words.words(it) }

    fun routes() = with(server) {
        // A book's progress: words marked familiar are mastered, the other learnt ones are being learnt.
        route("GET", "recite/HomeLearn/countLearn") { call ->
            val account = call.user
            val ids = bookWords(words.book(call.str("bookId")) ?: return@route Fail(500, "没有这本书")).map { it[0].asString }
            val proficient = ids.count { account.marks[it] == "1" }
            val learn = ids.count { it in account.learned && account.marks[it] != "1" }
            mapOf("total" to ids.size, "proficient" to proficient, "learn" to learn, "unripe" to ids.size - proficient - learn)
        }
        // A book's words to learn (learnState 1: not learnt yet) or relearn (2: learnt), a page of the body's pageQueryDTO.
        route("POST", "recite/HomeLearn/learnList") { call ->
            val account = call.user
            val book = words.book(call.str("englishBooksId")) ?: words.book(account.bookId) ?: words.books().first()
            val list = bookWords(book).filter { (it[0].asString in account.learned) == (call.str("learnState") == "2") }
                .map { listBean(book, it, account) }
            val paging = call.obj.getAsJsonObject("pageQueryDTO")
            val page = paging?.str("pageNo")?.toIntOrNull() ?: 1
            val size = paging?.str("pageSize")?.toIntOrNull() ?: 999
            mapOf("current" to page, "size" to size, "total" to list.size, "list" to list.drop((page - 1) * size).take(size))
        }
        route("GET", "recite/HomeLearn/learnWord") { call ->
            val (book, _, w) = words.word(call.str("id")) ?: return@route Fail(500, "没有这个单词")
            listBean(book, w, call.user)
        }
        // The words learnt on a day (today: the stand-in keeps no times, so none is a review word);
        // wordSort 1 sorts them, else they are shuffled.
        route("GET", "recite/HomeLearn/revision") { call ->
            val account = call.user
            if (call.str("dateString").take(10) != today() || call.str("wordLearnType") == "2") return@route emptyList<Any>()
            val list = account.learned.mapNotNull { words.word(it) }.map { (_, _, w) ->
                mapOf("id" to w[0].asString, "wordsCode" to w[1].asString, "wordsName" to w[2].asString, "translation" to w[2].asString,
                    "pronUk" to w[3].asString, "pronUs" to w[4].asString, "bankType" to 2, "wordLearnType" to 1,
                    "isFavorites" to if (w[0].asString in account.favourites) 2 else 1)
            }
            if (call.str("wordSort") == "1") list.sortedBy { it["wordsCode"] as String } else list.shuffled()
        }
        route("GET", "recite/HomeLearn/getTree") { call ->
            val fruits = (call.user.learned.size / 5).coerceAtMost(4)
            mapOf("treeId" to call.user.userId, "userId" to call.user.userId, "fruitNum" to fruits, "fruitGold" to fruits * 5)
        }
        route("GET", "recite/HomeLearn/getFruitTopic") { call ->
            val account = call.user
            account.learned.take((account.learned.size / 5).coerceAtMost(4)).mapNotNull { words.word(it) }
                .map { (book, unit, w) -> words.stemWord(book, unit, w, account) }
        }
        route("POST", "recite/HomeLearn/modeSwitch") { call -> call.user.settings["learnMode"] = call.str("dictValue"); null }

        // Phonics: single letters (list one) and letter groups (list two).
        route("GET", "recite/HomeLearn/getPhonicsList", "recite/HomeLearn/getNewPhonicsList") { call ->
            val all = data.getAsJsonArray("phonics").map { it.asJsonArray }.mapIndexed { i, p ->
                mapOf("dataId" to i + 1, "dictLabel" to "${p[0].asString}/${p[1].asString}/", "dictValue" to p[0].asString,
                    "remark" to p[1].asString, "dictSort" to i, "dictType" to call.str("dictType"), "status" to 0)
            }
            if (call.path.endsWith("getPhonicsList")) all
            else mapOf("dictDataOneList" to all.filter { (it["dictValue"] as String).length == 1 },
                "dictDataTwoList" to all.filter { (it["dictValue"] as String).length > 1 })
        }

        // Readings and compositions of a stage (learnStage; all without one), a page at a time.
        route("GET", "recite/HomeLearn/getReadPage") { call -> page(call, "readings", "phaseType", "readId") }
        route("GET", "recite/HomeLearn/getReadDetails") { call ->
            val read = viewed(call, "readings", "readId") ?: return@route Fail(500, "没有这篇阅读")
            article(read, "readId").apply {
                add("readQuestion", server.toTree(read.getAsJsonArray("questions").map { it.asJsonArray }.mapIndexed { i, q ->
                    val questionId = "${call.str("readId")}-$i"
                    mapOf("questionId" to questionId, "readId" to call.str("readId"), "questionName" to q[0].asString,
                        "readOption" to q[1].asJsonArray.mapIndexed { j, option ->
                            mapOf("optionId" to "$questionId-$j", "questionId" to questionId, "optionName" to option.asString,
                                "topicAnswer" to if (j == q[2].asInt) "1" else "0")
                        })
                }))
            }
        }
        route("GET", "recite/HomeLearn/getEssayPage") { call -> page(call, "essays", "essayType", "essayId") }
        route("GET", "recite/HomeLearn/getEssayDetail") { call ->
            article(viewed(call, "essays", "essayId") ?: return@route Fail(500, "没有这篇作文"), "essayId")
        }

        // Grammar lessons: [videoId, title, text]; the stand-in has no video files.
        route("GET", "recite/grammarBook/videoList") {
            data.getAsJsonArray("grammarVideos").map { it.asJsonArray }.mapIndexed { i, v ->
                mapOf("videoId" to v[0].asString, "videoTitle" to v[1].asString, "videoSort" to i, "videoCover" to "", "videoPath" to "")
            }
        }
        route("GET", "recite/grammarBook/video") { call ->
            val (i, v) = data.getAsJsonArray("grammarVideos").map { it.asJsonArray }.withIndex()
                .firstOrNull { it.value[0].asString == call.str("videoId") } ?: return@route Fail(500, "没有这节课")
            mapOf("videoId" to v[0].asString, "videoTitle" to v[1].asString, "videoText" to v[2].asString, "videoSort" to i,
                "videoPath" to "", "videoCover" to "")
        }
    }
}
