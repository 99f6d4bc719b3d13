/*
 * Stand-in server (see StubServer.kt): the words part's break-through: a book's units with the
 * level (1-7) the user is at in each, the end of a level (the next level; level 6 passes only with
 * no errors left in the unit), word checks against the book's words and the error book they fill,
 * the break-through log (one record per level ended, its words counted that day), unit test
 * scores, and the fighting values (gold earned and scores) ranked over all users.
 */
package com.welvalor.stub.server

import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class BreakThrough(private val server: StubServer) {
    private val words = Words(server)

    private fun day(date: Date = Date()): String = SimpleDateFormat("yyyy-MM-dd").format(date)

    /** The days from [count] - 1 days ago to today. */
    private fun lastDays(count: Int): List<String> = (count - 1 downTo 0).map {
        day(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -it) }.time)
    }

    /** Two spellings are one word when their ASCII letters and digits match, whatever their case (as the app compares). */
    private fun sameWord(a: String, b: String): Boolean {
        fun plain(s: String) = s.filter { it < '\u0080' && it.isLetterOrDigit() }
        return plain(a).equals(plain(b), ignoreCase = true)
    }

    /** One record per level the user ended: signId, bookId, unitId, signTime, wordNumber. */
    @Suppress("UNCHECKED_CAST")
    private fun signs(account: Account) = account.settings.getOrPut("signs") { ArrayList<Map<String, Any?>>() } as MutableList<Map<String, Any?>>

    private fun addFighting(account: Account, value: Int) {
        account.settings["fighting"] = words.fighting(account) + value
    }

    /** The user's errors in a book's units (all books when [bookId] is empty). */
    private fun bookErrors(account: Account, bookId: String): List<JsonObject> {
        val units = words.book(bookId)?.let { book -> words.units(book).map { it.str("unitId") } }
        return account.wordErrors.values.filter { units == null || it.str("unitId") in units }
    }

    fun routes() = with(server) {
        route("POST", "recite/word-emigrated/switchBook") { call ->
            words.book(call.str("bookId")) ?: return@route Fail(500, "没有这本书")
            call.user.bookId = call.str("bookId")
            null
        }
        route("GET", "recite/word-emigrated/list/getBookUnit") { call ->
            val account = call.user
            val book = words.book(call.str("bookId")) ?: return@route Fail(500, "没有这本书")
            words.units(book).map { words.unitBean(book, it, account) }
        }
        // The words of a level: the unit's words in the groups (or of the word ids) sent, all its words when none are.
        route("POST", "recite/word-emigrated/list/groupStart") { call ->
            val account = call.user
            val ids = call.obj.strings("ids").toSet()
            val grouped = words.groupWords(account).values.filter { it.first in ids }.map { it.second }
            val list = words.unitTest(call.str("unitId"), account)
                .filter { ids.isEmpty() || it["infoId"] in ids || it["infoId"] in grouped }
            mapOf("emigratedType" to call.str("emigratedType").toIntOrNull(), "stemWordList" to list)
        }
        // The end of a level: the user moves on to the next one (a level played again keeps the unit where it was), save from
        // level 6 while the unit still has errors (back to 5).
        route("GET", "recite/word-emigrated/getCheckpoint") { call ->
            val account = call.user
            val unitId = call.str("unitId")
            val (book, unit) = words.unit(unitId) ?: return@route Fail(500, "没有这个单元")
            val ended = call.str("emigratedType").toIntOrNull() ?: 1
            val errors = account.wordErrors.values.count { it.str("unitId") == unitId }
            val back = ended == 6 && errors > 0
            val next = if (back) 5 else (ended + 1).coerceAtMost(7)
            words.levels(account).merge(unitId, next) { was, now -> if (back) now else maxOf(was, now) }
            signs(account) += linkedMapOf("signId" to newId(), "userId" to account.userId, "bookId" to book.str("bookId"),
                "unitId" to unitId, "signTime" to now(), "wordNumber" to words.words(unit).size)
            mapOf("emigratedType" to next, "errorNumber" to errors, "stemWordList" to words.unitTest(unitId, account))
        }

        // Copying a book's words from memory: a miss goes to the error book.
        route("GET", "recite/word-emigrated/checkWord") { call ->
            val account = call.user
            val (_, unit, w) = words.word(call.str("wordId")) ?: return@route Fail(500, "没有这个单词")
            val pass = sameWord(w[1].asString, call.str("word"))
            if (!pass) account.wordErrors[call.str("wordId")] = JsonObject().apply {
                addProperty("wordId", call.str("wordId")); addProperty("unitId", unit.str("unitId")); addProperty("errorType", call.str("errorType"))
            }
            mapOf("isPass" to pass, "message" to if (pass) "正确" else "错误", "word" to w[1].asString)
        }
        // A book's errors still to review, as words.
        route("GET", "recite/word-emigrated/errorReview") { call ->
            val account = call.user
            bookErrors(account, call.str("bookId")).filter { it.str("isReview") != "1" }.mapNotNull { error ->
                val (book, unit, w) = words.word(error.str("wordId")!!) ?: return@mapNotNull null
                words.wordInfo(book, unit, w, account).apply {
                    put("unitId", unit.str("unitId")!!.toLong()); put("errorType", error.str("errorType")?.toIntOrNull())
                }
            }
        }
        // Reviewing an error: spelt right, it counts as reviewed.
        route("GET", "recite/word-emigrated/reviewWord") { call ->
            val account = call.user
            val (_, _, w) = words.word(call.str("wordId")) ?: return@route Fail(500, "没有这个单词")
            val pass = sameWord(w[1].asString, call.str("word"))
            if (pass) account.wordErrors[call.str("wordId")]?.addProperty("isReview", "1")
            mapOf("isPass" to pass)
        }
        route("GET", "recite/word-emigrated/getBookErrors") { call ->
            val account = call.user
            val errors = bookErrors(account, call.str("bookId"))
            val reviewed = errors.filter { it.str("isReview") == "1" }
            val shown = if (call.str("isReview") == "1") reviewed else errors - reviewed.toSet()
            mapOf("bookImage" to "", "totalErrors" to errors.size, "reviewCorrect" to reviewed.size,
                "bookErrorsList" to shown.mapNotNull { error ->
                    val (book, unit, w) = words.word(error.str("wordId")!!) ?: return@mapNotNull null
                    mapOf("errorId" to error.str("wordId"), "wordId" to error.str("wordId"), "bookId" to book.str("bookId"),
                        "unitId" to unit.str("unitId"), "userId" to account.userId, "english" to w[1].asString, "chinese" to w[2].asString,
                        "phoneticUs" to w[4].asString, "errorType" to error.str("errorType")?.toIntOrNull(), "errorsNumber" to 1,
                        "isReview" to if (error.str("isReview") == "1") 1 else 0, "status" to 0)
                })
        }

        // The break-through log
        route("GET", "recite/emigrated-count/getUserSign") { call ->
            val account = call.user
            val days = signs(account).map { (it["signTime"] as String).take(10) }.toSet()
            var series = 0
            while (day(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -series) }.time) in days) series++
            val others = accounts.all().filter { it !== account }
            val behind = others.count { other -> signs(other).map { (it["signTime"] as String).take(10) }.toSet().size < days.size }
            mapOf("seriesNumber" to series, "totalNumber" to days.size, "surpass" to if (others.isEmpty()) 0 else behind * 100 / others.size,
                "wordNumber" to signs(account).filter { (it["signTime"] as String).startsWith(day()) }.sumOf { it["wordNumber"] as Int })
        }
        route("GET", "recite/emigrated-count/selectSignPage") { call ->
            val records = signs(call.user).reversed()
            val page = call.str("pageNo").toIntOrNull() ?: 1
            val size = call.str("pageSize").toIntOrNull() ?: 10
            mapOf("records" to records.drop((page - 1) * size).take(size), "current" to page, "size" to size, "total" to records.size,
                "pages" to (records.size + size - 1) / size)
        }
        // Words trained per day over the last 10 (dayType 1) or 30 days.
        route("GET", "recite/emigrated-count/wordCount") { call ->
            val signs = signs(call.user)
            val counts = lastDays(if (call.str("dayType") == "1") 10 else 30).map { date ->
                date to signs.filter { (it["signTime"] as String).startsWith(date) }.sumOf { it["wordNumber"] as Int }
            }
            mapOf("dayCount" to counts.map { mapOf("date" to it.first, "count" to it.second) }, "totalWord" to counts.sumOf { it.second },
                "wordNumber" to counts.last().second, "xday" to counts.map { it.first.substring(5) }, "yvalue" to counts.map { it.second })
        }
        // A unit's first and latest scores of a test type (1 before learning, 2 dictation).
        route("GET", "recite/emigrated-count/MyGrades") { call ->
            val prefix = call.str("testType") + "/"
            val list = words.testScores(call.user).filterKeys { it.startsWith(prefix) }.mapNotNull { (key, scores) ->
                val (book, unit) = words.unit(key.removePrefix(prefix)) ?: return@mapNotNull null
                linkedMapOf("bookId" to book.str("bookId"), "bookName" to book.str("bookName"), "textbook" to book.str("textbook"),
                    "unitId" to unit.str("unitId"), "unitName" to unit.str("unitName"), "unitWordNumber" to words.words(unit).size,
                    "beforeScore" to scores.first(), "afterScore" to scores.last(), "updateTime" to now())
            }
            mapOf("myGradesBookList" to list, "beforeScoreList" to list.map { it["beforeScore"] }, "afterScoreList" to list.map { it["afterScore"] },
                "xunitList" to list.map { it["unitName"] })
        }

        // Fighting values: the gold a level earned and the scores sent, ranked over all users.
        route("POST", "recite/user-Fighting/add") { call -> addFighting(call.user, call.str("goldCoin").toIntOrNull() ?: 0); null }
        route("POST", "recite/user-Fighting/addScore") { call -> addFighting(call.user, call.str("score").toIntOrNull() ?: 0); null }
        route("GET", "recite/user-Fighting/getList") { call ->
            val account = call.user
            val ranked = accounts.all().sortedByDescending { words.fighting(it) }.mapIndexed { i, user ->
                mapOf("fightingId" to user.userId, "userId" to user.userId, "nickname" to user.realName.ifEmpty { user.phone.takeLast(4) },
                    "avatar" to user.avatar, "fightingValue" to words.fighting(user), "ranks" to "${i + 1}")
            }
            mapOf("fightingList" to ranked, "userFighting" to ranked.first { it["userId"] == account.userId })
        }
    }
}
