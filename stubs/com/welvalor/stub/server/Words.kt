/*
 * Stand-in server (see StubServer.kt): the words part's endpoints: textbooks, books, units and
 * words from the data file; the user's book and unit, learnt words, marks, favourites, errors,
 * unit scores, break-through levels and word groups in memory.
 */
package com.welvalor.stub.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

class Words(private val server: StubServer) {
    fun books(): List<JsonObject> = server.data.getAsJsonArray("wordBooks").map { it.asJsonObject }

    fun book(id: String?): JsonObject? = books().firstOrNull { it.str("bookId") == id }

    fun units(book: JsonObject): List<JsonObject> = book.getAsJsonArray("units").map { it.asJsonObject }

    fun unit(id: String): Pair<JsonObject, JsonObject>? {
        books().forEach { book -> units(book).firstOrNull { it.str("unitId") == id }?.let { return book to it } }
        return null
    }

    fun words(unit: JsonObject): List<JsonArray> = unit.getAsJsonArray("words").map { it.asJsonArray }

    fun word(infoId: String): Triple<JsonObject, JsonObject, JsonArray>? {
        books().forEach { book ->
            units(book).forEach { unit -> words(unit).firstOrNull { it[0].asString == infoId }?.let { return Triple(book, unit, it) } }
        }
        return null
    }

    /** The books of dictionary [id]: those of its textbook, or those the data file lists under it (the grade books). */
    fun dictionaryBooks(id: String): List<JsonObject> {
        val listed = server.data.getAsJsonObject("dictionaryBooks").getAsJsonArray(id)?.map { it.asString }.orEmpty()
        return books().filter { it.str("dictionaryId") == id || it.str("bookId") in listed }
    }

    fun currentBook(account: Account?): JsonObject = book(account?.bookId) ?: books().first()

    fun bookBean(book: JsonObject, account: Account?) = linkedMapOf<String, Any?>(
        "bookId" to book.str("bookId"), "bookName" to book.str("bookName"), "bookImage" to "", "dictionaryId" to book.str("dictionaryId"),
        "studyName" to book.str("studyName"), "textbook" to book.str("textbook"), "bookAnotherName" to book.str("bookName"),
        "underway" to if (account?.bookId == book.str("bookId")) 1 else 0, "unitNumber" to units(book).size,
        "unitWordNumber" to units(book).sumOf { words(it).size },
    )

    fun unitBean(book: JsonObject, unit: JsonObject, account: Account?) = linkedMapOf<String, Any?>(
        "bookId" to book.str("bookId"), "bookName" to book.str("bookName"), "textbook" to book.str("textbook"),
        "studyName" to book.str("studyName"), "unitId" to unit.str("unitId"), "unitName" to unit.str("unitName"),
        "unitWordNumber" to words(unit).size, "emigratedType" to (account?.let { levels(it)[unit.str("unitId")] } ?: 1),
        "underway" to if (account?.unitId == unit.str("unitId")) 1 else 0,
        "unitErrorNumber" to account?.wordErrors?.values?.count { it.str("unitId") == unit.str("unitId") },
        "unitIsSuccess" to if (account?.unitsPassed?.contains(unit.str("unitId")) == true) 1 else 0,
        "unitScore" to account?.unitScores?.get(unit.str("unitId")),
        "unitGroupList" to account?.let { a -> groups(a).filter { it["unitId"] == unit.str("unitId") } }.orEmpty(),
    )

    /** The break-through level (1-7) the user is at in each unit, by unit id; a unit not begun is at level 1. */
    @Suppress("UNCHECKED_CAST")
    fun levels(account: Account) = account.settings.getOrPut("unitLevels") { HashMap<String, Int>() } as MutableMap<String, Int>

    /** Unit test scores in the order taken, by "testType/unitId". */
    @Suppress("UNCHECKED_CAST")
    fun testScores(account: Account) = account.settings.getOrPut("testScores") { LinkedHashMap<String, MutableList<Int>>() } as MutableMap<String, MutableList<Int>>

    /** The user's fighting value: the gold earned in levels and the scores sent (BreakThrough). */
    fun fighting(account: Account): Int = account.settings["fighting"] as Int? ?: 0

    /** The user's word groups of units (UnitGroupingData's fields); their words are in [groupWords]. */
    @Suppress("UNCHECKED_CAST")
    fun groups(account: Account) = account.settings.getOrPut("unitGroups") { ArrayList<Map<String, Any?>>() } as MutableList<Map<String, Any?>>

    /** The words put in the user's groups: relation id -> (group id, word id). */
    @Suppress("UNCHECKED_CAST")
    fun groupWords(account: Account) =
        account.settings.getOrPut("groupWords") { LinkedHashMap<String, Pair<String, String>>() } as MutableMap<String, Pair<String, String>>

    fun wordInfo(book: JsonObject, unit: JsonObject, w: JsonArray, account: Account?): LinkedHashMap<String, Any?> {
        val id = w[0].asString
        val favourite = account?.favourites?.contains(id) == true
        val familiar = account?.marks?.get(id) == "1"
        return linkedMapOf(
            "infoId" to id, "english" to w[1].asString, "chinese" to w[2].asString, "translation" to w[2].asString,
            "phoneticEn" to w[3].asString, "phoneticUs" to w[4].asString, "unitId" to unit.str("unitId"), "bookId" to book.str("bookId"),
            "status" to 0, "collect" to if (favourite) 1 else 0, "isFavorites" to if (favourite) 2 else 1,
            "favoritesId" to if (favourite) id else null, "isFamiliar" to if (familiar) 2 else 1, "familiarId" to if (familiar) id else null,
            "learnState" to if (account?.learned?.contains(id) == true) 1 else 0, "wordLearnType" to (account?.marks?.get(id)?.toIntOrNull() ?: 0),
            "isCustom" to 0, "wordInfoSplitList" to emptyList<Any>(), "wordInfoSpellList" to emptyList<Any>(),
        )
    }

    fun unitWords(unitId: String, account: Account?, learnType: String): Map<String, Any?>? {
        val (book, unit) = unit(unitId) ?: return null
        return unitBean(book, unit, account) + ("wordInfoList" to ofLearnType(words(unit).map { wordInfo(book, unit, it, account) }, learnType))
    }

    /** The words whose wordLearnType (the user's mark: 1 认识, 2 不认识) is [type]; all of them for type 0 or none. */
    fun ofLearnType(words: List<Map<String, Any?>>, type: String) = words.filter { (type.toIntOrNull() ?: 0) in setOf(0, it["wordLearnType"]) }

    /** A break-through question: the word with four meanings to choose from, the right one marked. */
    fun stemWord(book: JsonObject, unit: JsonObject, w: JsonArray, account: Account?): Map<String, Any?> {
        val others = units(book).flatMap { words(it) }.filter { it[0] != w[0] }.shuffled().take(3).map { it[2].asString }
        val options = (others.map { mapOf("option" to it, "stemAnswer" to 0) } + mapOf("option" to w[2].asString, "stemAnswer" to 1)).shuffled()
        return wordInfo(book, unit, w, account) + ("optionsWordList" to options)
    }

    fun unitTest(unitId: String, account: Account?): List<Map<String, Any?>> {
        val (book, unit) = unit(unitId) ?: return emptyList()
        return words(unit).map { stemWord(book, unit, it, account) }
    }

    fun pageData(list: List<Any?>, page: Int, size: Int): Map<String, Any?> {
        val pages = (list.size + size - 1) / size
        return linkedMapOf("list" to list.drop((page - 1) * size).take(size), "pageNum" to page, "pageSize" to size, "pages" to pages,
            "total" to list.size, "hasNextPage" to (page < pages), "isLastPage" to (page >= pages), "isFirstPage" to (page == 1))
    }

    fun routes() = with(server) {
        route("GET", "recite/word-Lexicon/getTextbook") { call ->
            val type = call.str("gradeType")
            data.getAsJsonArray("wordTextbooks").filter { type.isEmpty() || it.asJsonObject.str("gradeType") == type }
        }
        route("GET", "recite/word-Lexicon/getGradeBook") { call ->
            val account = accounts.byToken(call.token)
            dictionaryBooks(call.str("dictionaryId")).map { bookBean(it, account) }
        }
        route("GET", "recite/word-Lexicon/getGradeBookPage", "recite/word-Lexicon/getBookPage") { call ->
            val account = accounts.byToken(call.token)
            val list = dictionaryBooks(call.str("dictionaryId")).map { bookBean(it, account) }
            pageData(list, call.str("page").toIntOrNull() ?: 1, call.str("size").toIntOrNull() ?: 10)
        }
        // The books whose name holds the words searched, under their textbook, under the book type (dict book_type) of its gradeType.
        route("GET", "recite/word-Lexicon/searchBook") { call ->
            val account = accounts.byToken(call.token)
            val found = books().filter { it.str("bookName")!!.contains(call.str("bookName")) }
            val textbooks = data.getAsJsonArray("wordTextbooks").map { it.asJsonObject }
            data.getAsJsonObject("dicts").getAsJsonArray("book_type").map { it.asJsonArray }.mapNotNull { type ->
                val list = textbooks.filter { it.str("gradeType") == type[1].asString }.mapNotNull { textbook ->
                    val books = found.filter { it.str("dictionaryId") == textbook.str("id") }.map { bookBean(it, account) }
                    if (books.isEmpty()) null
                    else mapOf("id" to textbook.str("id"), "textbook" to textbook.str("textbook"), "gradeType" to type[1].asInt, "gradeBookList" to books)
                }
                if (list.isEmpty()) null else mapOf("dictLabel" to type[0].asString, "textbookList" to list)
            }
        }
        route("GET", "recite/word-emigrated/getBook") { call ->
            val account = call.user
            val book = book(call.str("bookId")) ?: currentBook(account)
            bookBean(book, account) + ("bookUnitList" to units(book).map { unitBean(book, it, account) })
        }
        route("GET", "recite/word-Lexicon/homeBookUnit") { call -> mapOf("bookId" to currentBook(call.user).str("bookId")) }
        // The home screen's pet: a user with no pet values yet, and the fighting value BreakThrough keeps (the portrait: WordsMine).
        route("GET", "recite/user-Fighting/getUser", "recite/user-Fighting/getHomeUser") { call ->
            mapOf("userId" to call.user.userId, "fightingValue" to fighting(call.user))
        }
        route("POST", "recite/bookStudy/newEdit") { call ->
            val account = call.user
            call.str("bookId").takeIf { book(it) != null }?.let { account.bookId = it }
            call.str("unitId").takeIf { unit(it) != null }?.let { account.unitId = it; account.bookId = unit(it)!!.first.str("bookId")!! }
            null
        }
        route("GET", "recite/word-Lexicon/getBookUnitWord", "recite/word-Lexicon/learnUnitWord") { call ->
            unitWords(call.str("unitId"), accounts.byToken(call.token), call.str("wordLearnType"))
        }
        route("GET", "recite/word-Lexicon/learnUnitPageWord") { call ->
            val account = accounts.byToken(call.token)
            val (book, unit) = unit(call.str("unitId")) ?: return@route null
            val all = ofLearnType(words(unit).map { wordInfo(book, unit, it, account) }, call.str("wordLearnType"))
            val page = call.str("page").toIntOrNull() ?: 1
            val size = call.str("size").toIntOrNull() ?: 20
            mapOf("current" to page, "size" to size, "total" to all.size, "list" to all.drop((page - 1) * size).take(size))
        }
        route("GET", "recite/word-Lexicon/getWordInfo") { call ->
            val (book, unit, w) = word(call.str("infoId")) ?: return@route null
            wordInfo(book, unit, w, accounts.byToken(call.token)).apply { put("unitId", unit.str("unitId")!!.toLong()) }
        }
        route("GET", "recite/word-emigrated/list/getWordEmigrated") { call ->
            mapOf("emigratedType" to call.str("emigratedType").toIntOrNull(), "stemWordList" to unitTest(call.str("unitId"), call.user))
        }
        route("GET", "recite/word-emigrated/getUnitTest", "recite/word-Lexicon/unitTest") { call -> unitTest(call.str("unitId"), call.user) }
        route("GET", "recite/word-emigrated/unitError") { call ->
            val account = call.user
            unitTest(call.str("unitId"), account).filter { account.wordErrors.containsKey(it["infoId"]) }
        }

        // Progress, marks and favourites

        route("POST", "recite/bookStudy/learnWords") { call -> call.user.learned += call.str("infoId"); null }
        // Answers the mark now kept: the callers read the answer as non-null.
        route("POST", "recite/word-book-vocabulary/markerState") { call ->
            call.str("categoryCode").also { call.user.marks[call.str("wordId")] = it }
        }
        route("POST", "recite/bookLearn/plan/word/collect") { call ->
            val favourites = call.user.favourites
            val id = call.str("infoId")
            if (!favourites.remove(id)) favourites += id
            null
        }
        route("POST", "recite/word-emigrated/add/bookErrors") { call ->
            call.user.wordErrors[call.str("wordId")] = call.obj.deepCopy().apply {
                addProperty("wordId", call.str("wordId")); addProperty("unitId", call.str("unitId")); addProperty("errorType", call.str("errorType"))
            }
            null
        }
        route("POST", "recite/word-emigrated/remove/bookErrors") { call -> call.user.wordErrors.remove(call.str("wordId")); null }
        route("POST", "recite/word-emigrated/unitExam", "recite/word-emigrated/addUnitTest") { call ->
            val account = call.user
            val unitId = call.str("unitId")
            account.unitScores[unitId] = call.str("scores").toIntOrNull() ?: 0
            call.str("testType").takeIf { it.isNotEmpty() }?.let { testScores(account).getOrPut("$it/$unitId") { ArrayList() } += account.unitScores[unitId]!! }
            if (call.str("isPass") == "1" || (call.str("isPass").isEmpty() && account.unitScores[unitId]!! >= 60)) account.unitsPassed += unitId
            null
        }
        route("POST", "recite/word-emigrated/temporarily") { call -> call.user.unitId = call.str("unitId"); null }

        // Learning settings, starting from the defaults the settings screen names
        route("GET", "recite/user-settings/id") { call -> settings(call.user) }
        route("POST", "recite/user-settings/add", "recite/user-settings/edit") { call ->
            val settings = settings(call.user)
            call.obj.entrySet().filter { !it.value.isJsonNull && it.key != "id" }.forEach { settings.add(it.key, it.value) }
            null
        }
    }

    private fun settings(account: Account): JsonObject = account.settings.getOrPut("words") {
        server.toTree(linkedMapOf("id" to account.userId, "userId" to account.userId, "answSoundEffect" to 1, "autoPhonation" to 1,
            "autoPlayNum" to 1, "favoritesPollingNum" to 1, "learnModel" to 1, "reviewMode" to 3, "selectExplain" to 1,
            "selectWord" to 1, "skillfulWordReview" to 0, "wifiDownload" to 0, "wordSkilledTips" to 1)).asJsonObject
    } as JsonObject
}
