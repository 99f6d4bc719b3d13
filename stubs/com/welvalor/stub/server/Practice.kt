/*
 * Stand-in server (see StubServer.kt): the words part's practice endpoints: grammar training,
 * phonetics, the check-in calendar, the wrong-words book, the user's own word books and the
 * vocabulary test (a book's words in stages; a missed word is tagged unfamiliar), word pairing and
 * the word card that spelling practice reads, the user's books and the review of learnt words. Questions and phonetics are a few
 * fixed records; the rest is read from what the server keeps of the user (learnt words, errors).
 */
package com.welvalor.stub.server

import java.text.SimpleDateFormat
import java.util.Date

class Practice(private val server: StubServer) {

    private val grammar = listOf("一般现在时" to "1", "名词复数" to "2")

    /** topicId, dictValue, question, four options, the right one. */
    private val questions = listOf(
        listOf("g1", "1", "He ___ to school every day.", "go", "goes", "going", "went", "goes"),
        listOf("g2", "1", "They ___ football on Sundays.", "play", "plays", "playing", "played", "play"),
        listOf("g3", "2", "two ___", "box", "boxs", "boxes", "boxies", "boxes"),
    )

    /** ipa, Chinese hint, memory tip. */
    val phonetics = listOf(
        Triple("iː", "长元音", "嘴角向两边咧开"), Triple("ɪ", "短元音", "舌尖抵下齿"), Triple("æ", "短元音", "嘴张大"),
        Triple("p", "清辅音", "双唇紧闭后送气"), Triple("b", "浊辅音", "双唇紧闭后发声"), Triple("m", "鼻音", "双唇闭合气流从鼻腔出"),
    )

    private fun today(): String = SimpleDateFormat("yyyy-MM-dd").format(Date())

    /** "2026-3-5" and "2026-03-05" are one day. */
    private fun sameDay(a: String, b: String) = a.take(10).split('-').map { it.toIntOrNull() } == b.take(10).split('-').map { it.toIntOrNull() }

    fun routes() = with(server) {
        route("GET", "recite/grammar/getTrainList") {
            grammar.mapIndexed { i, (label, value) ->
                mapOf("dataId" to i + 1, "dictLabel" to label, "dictValue" to value, "dictSort" to i, "dictType" to "grammar", "status" to 0)
            }
        }
        route("GET", "recite/grammar/getQuestionsList") { call ->
            questions.filter { it[1] == call.str("dictValue") }.map {
                mapOf("topicId" to it[0], "dictValue" to it[1], "topicName" to it[2], "optionA" to it[3], "optionB" to it[4],
                    "optionC" to it[5], "optionD" to it[6], "topicAnswer" to it[7])
            }
        }
        route("GET", "recite/word-esoterica/getPhonetic") {
            phonetics.mapIndexed { i, (ipa, chinese, knack) ->
                mapOf("ipaId" to "p$i", "ipa" to ipa, "ipaChinese" to chinese, "knack" to knack, "ipaEnAudio" to "", "ipaUsAudio" to "")
            }
        }

        // Check-in: a day with learnt words is a day checked in; the server keeps no dates, so that day is today.
        route("GET", "recite/learn-day/coiledClock") { call -> if (call.user.learned.isEmpty()) 0 else 1 }
        route("POST", "recite/learn-day/list") { call ->
            val days = if (call.user.learned.isEmpty()) emptyList() else listOf(mapOf("id" to "1", "userId" to call.user.userId,
                "clockTime" to today() + "T08:00:00", "learnDays" to 1, "alreadyLearnedNum" to call.user.learned.size))
            mapOf("current" to 1, "size" to days.size, "total" to days.size, "list" to days)
        }
        route("GET", "recite/learn-day/learnTotal") { call ->
            mapOf("learnWord" to if (sameDay(call.str("learnTime"), today())) call.user.learned.size else 0)
        }

        // The wrong-words book: the errors kept per book, a first row totalling them all.
        route("GET", "recite/errorBooks/total") { call ->
            mapOf("bookId" to "", "bookName" to "全部错词", "totalErrors" to call.user.wordErrors.size, "reviewCorrect" to 0)
        }
        route("GET", "recite/errorBooks/pageList") { call ->
            val books = data.getAsJsonArray("wordBooks").map { it.asJsonObject }
            val rows = books.mapNotNull { book ->
                val units = book.getAsJsonArray("units").map { it.asJsonObject.str("unitId") }
                val errors = call.user.wordErrors.values.count { it.str("unitId") in units }
                if (errors == 0) null else mapOf("bookId" to book.str("bookId"), "bookName" to book.str("bookName"),
                    "totalErrors" to errors, "reviewCorrect" to 0)
            }
            val page = call.str("page").toIntOrNull() ?: 1
            val size = call.str("size").toIntOrNull() ?: 10
            mapOf("list" to rows.drop((page - 1) * size).take(size), "total" to rows.size, "pageNum" to page, "pageSize" to size)
        }

        // The user's own word books, kept in memory (settings "customBooks").
        route("POST", "recite/customBook/add") { call ->
            val book = linkedMapOf<String, Any?>("id" to newId(), "bookName" to call.str("bookName"),
                "bookDefault" to (call.str("bookDefault").toIntOrNull() ?: 0), "unitNumber" to 0, "unitWordNumber" to 0,
                "isCustom" to 1, "userId" to call.user.userId, "createdTime" to now())
            book["bookId"] = book["id"]
            customBooks(call.user) += book
            book
        }
        route("GET", "recite/customBook/pagingQuery") { call ->
            val books = customBooks(call.user).filter { call.str("keyword").isEmpty() || (it["bookName"] as String).contains(call.str("keyword")) }
            val page = call.str("page").toIntOrNull() ?: 1
            val size = call.str("size").toIntOrNull() ?: 10
            mapOf("current" to page, "size" to size, "total" to books.size, "list" to books.drop((page - 1) * size).take(size))
        }

        // Vocabulary test: stage 1 is the whole book, stages 2-5 its quarters.
        route("GET", "recite/examine/stageList") { call ->
            val words = bookWords(call.str("englishBooksId"))
            val quarter = words.size / 4
            val stage = call.str("stage").toIntOrNull() ?: 1
            val picked = if (stage <= 1) words else words.drop((stage - 2) * quarter).take(if (stage == 5) words.size else quarter)
            val unfamiliar = unfamiliar(call.user)
            picked.map { w ->
                mapOf("id" to w[0].asString, "infoId" to w[0].asString, "wordsCode" to w[1].asString, "wordsName" to w[2].asString,
                    "pronUk" to w[3].asString, "pronUs" to w[4].asString, "soundUs" to "", "isCustom" to 1,
                    "isUnfamiliar" to if (unfamiliar.containsKey(w[0].asString)) 2 else 1, "unfamiliarId" to unfamiliar[w[0].asString])
            }
        }
        route("POST", "recite/examine/list") { call ->
            val total = bookWords(call.str("englishBooksId")).size
            val results = StudyPlans(server).examResults(call.user).filter { it["englishBooksId"] == call.str("englishBooksId") }
            (1..5).map { stage ->
                val result = results.firstOrNull { it["stage"] == stage }
                mapOf("stage" to stage, "englishBooksId" to call.str("englishBooksId"), "correctNum" to (result?.get("correctNum") ?: 0),
                    "errorsNum" to (result?.get("errorsNum") ?: 0),
                    "totalNum" to if (stage == 1) total else if (stage == 5) total - 3 * (total / 4) else total / 4)
            }
        }
        route("POST", "recite/vocabulary/answerList") { call ->
            val all = data.getAsJsonArray("wordBooks").flatMap { b -> b.asJsonObject.getAsJsonArray("units").flatMap { it.asJsonObject.getAsJsonArray("words") } }
                .map { it.asJsonArray }
            val word = all.firstOrNull { it[0].asString == call.str("vocabularyId") } ?: return@route emptyList<Any>()
            (all.filter { it != word }.take(3) + listOf(word)).sortedBy { it[1].asString }.map {
                mapOf("id" to it[0].asString, "wordsCode" to it[1].asString, "wordsName" to it[2].asString, "answerState" to (it == word))
            }
        }
        route("POST", "recite/unfamiliarWord/tag") { call ->
            val id = newId()
            unfamiliar(call.user)[call.str("wordId")] = id
            mapOf("unfamiliarId" to id)
        }

        // Word pairing: a unit's words in groups of four, each word once in English and once in Chinese.
        route("GET", "recite/word-Lexicon/wordPairing") { call ->
            val unit = data.getAsJsonArray("wordBooks").flatMap { it.asJsonObject.getAsJsonArray("units") }.map { it.asJsonObject }
                .firstOrNull { it.str("unitId") == call.str("unitId") } ?: return@route emptyList<Any>()
            pairs(unit.getAsJsonArray("words").map { it.asJsonArray })
        }

        // A word's card as spelling practice reads it.
        route("GET", "recite/vocabulary/getWord") { call ->
            val w = data.getAsJsonArray("wordBooks").flatMap { b -> b.asJsonObject.getAsJsonArray("units").flatMap { it.asJsonObject.getAsJsonArray("words") } }
                .map { it.asJsonArray }.firstOrNull { it[0].asString == call.str("id") } ?: return@route null
            val account = accounts.byToken(call.token)
            mapOf("id" to w[0].asString, "wordsCode" to w[1].asString, "wordsName" to w[2].asString, "pronUk" to w[3].asString,
                "pronUs" to w[4].asString, "isFamiliar" to if (account?.marks?.get(w[0].asString) == "1") 2 else 1,
                "isFavorites" to if (account?.favourites?.contains(w[0].asString) == true) 2 else 1, "isCustom" to 1, "wordBankType" to 2,
                "wordLearnType" to (account?.marks?.get(w[0].asString)?.toIntOrNull() ?: 0))
        }

        // The review of the words learnt in a book; with no book named (the review screen asks before it knows the
        // user's book) in any book.
        route("GET", "recite/bookLearn/review", "recite/bookLearn/reviewAll") { call ->
            val learned = call.user.learned
            val books = call.str("bookId").ifEmpty { null }?.let { listOf(it) }
                ?: server.data.getAsJsonArray("wordBooks").mapNotNull { it.asJsonObject.str("bookId") }
            val words = books.flatMap { bookWords(it) }.distinctBy { it[0].asString }.filter { it[0].asString in learned }.map {
                mapOf("infoId" to it[0].asString, "english" to it[1].asString, "chinese" to it[2].asString,
                    "phoneticEn" to it[3].asString, "phoneticUs" to it[4].asString, "learnState" to 1)
            }
            if (call.path.endsWith("reviewAll")) mapOf("list" to words, "total" to words.size) else words
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun customBooks(account: Account) =
        account.settings.getOrPut("customBooks") { ArrayList<Map<String, Any?>>() } as ArrayList<Map<String, Any?>>

    private fun bookWords(bookId: String) = server.data.getAsJsonArray("wordBooks").map { it.asJsonObject }
        .firstOrNull { it.str("bookId") == bookId }?.getAsJsonArray("units")?.flatMap { it.asJsonObject.getAsJsonArray("words") }
        ?.map { it.asJsonArray }.orEmpty()

    /** Word id -> unfamiliar-tag id of the words tagged unfamiliar (settings "unfamiliar"). */
    @Suppress("UNCHECKED_CAST")
    fun unfamiliar(account: Account) = account.settings.getOrPut("unfamiliar") { LinkedHashMap<String, String>() } as MutableMap<String, String>

    /** Words to pair in groups of four, each word once in English and once in Chinese. */
    fun pairs(words: List<com.google.gson.JsonArray>) =
        words.chunked(4).map { group -> group.map { pairItem(it, 1) } + group.reversed().map { pairItem(it, 0) } }

    private fun pairItem(w: com.google.gson.JsonArray, english: Int) = mapOf("infoId" to w[0].asString, "isEnglish" to english,
        "isPairing" to 0, "wordName" to if (english == 1) w[1].asString else w[2].asString)
}
