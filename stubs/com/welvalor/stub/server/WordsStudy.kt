/*
 * Stand-in server (see StubServer.kt): the words part's book units, word search and word lookup
 * (read from the data file through Words).
 */
package com.welvalor.stub.server

import com.google.gson.JsonObject

class WordsStudy(private val server: StubServer) {
    private val words = Words(server)

    /** A word as the search and the word lookup give it: the book's word with its id, spelling and meaning. */
    fun vocabulary(infoId: String, call: Call): Map<String, Any?>? = with(words) {
        val (book, unit, w) = word(infoId) ?: return null
        wordInfo(book, unit, w, server.accounts.byToken(call.token)) + mapOf(
            "id" to infoId, "wordsCode" to w[1].asString, "wordsName" to w[2].asString, "pronUk" to w[3].asString,
            "pronUs" to w[4].asString, "bankType" to 2, "wordBankType" to 2, "englishBooksId" to book.str("bookId"),
            "sourceBook" to book.str("bookName"),
        )
    }

    @Suppress("UNCHECKED_CAST")
    fun plans(account: Account): MutableList<JsonObject> = account.settings.getOrPut("userBooks") { ArrayList<JsonObject>() } as MutableList<JsonObject>

    fun routes() = with(server) {
        route("GET", "recite/word-Lexicon/getBookUnit") { call ->
            with(words) {
                val account = accounts.byToken(call.token)
                val book = book(call.str("bookId")) ?: return@route Fail(500, "没有这本书")
                bookBean(book, account) + ("bookUnitList" to units(book).map { unitBean(book, it, account) })
            }
        }
        route("POST", "recite/vocabulary/getHomeWordList") { call ->
            val name = call.str("vocabularyName").trim()
            words.books().flatMap { book -> words.units(book).flatMap { words.words(it) } }
                .filter { name.isNotEmpty() && (it[1].asString.startsWith(name, true) || it[2].asString.contains(name)) }
                .mapNotNull { vocabulary(it[0].asString, call) }
        }
        // A study plan of a book as the plan screen sends it (AddBookRequest), kept with the user's settings.
        route("POST", "recite/user-books/add") { call ->
            val plans = plans(call.user)
            plans.add(call.obj.deepCopy().apply { addProperty("id", newId()) })
            null
        }
        // A plan's words, a page at a time; wordType 1 = learnt, 2 = not learnt, 3 = marked familiar, else all.
        route("GET", "recite/bookLearn/plan/info") { call ->
            val account = call.user
            val plan = plans(account).lastOrNull { call.str("planId").isEmpty() || it.str("id") == call.str("planId") }
            val unitIds = plan?.str("unitList")?.split(",").orEmpty()
            val list = unitIds.mapNotNull { words.unit(it) }.flatMap { (book, unit) -> words.words(unit).map { words.wordInfo(book, unit, it, account) } }
                .filter {
                    val id = it["infoId"] as String
                    when (call.str("wordType")) {
                        "1" -> id in account.learned
                        "2" -> id !in account.learned
                        "3" -> account.marks[id] == "1"
                        else -> true
                    }
                }
            words.pageData(list, call.str("page").toIntOrNull() ?: 1, call.str("size").toIntOrNull() ?: 10)
        }
    }
}
