/*
 * Stand-in server (see StubServer.kt): the words part's study plans and learning records. A plan
 * is one of the user's books (WordsStudy keeps them, recite/user-books/add): the book's words in
 * days of the daily amount the user set, the day to study being the first whose new words are not
 * all learnt, its review the day before's words. Also the word bank the user learns from, the
 * day's learning (learn-day), the records of each word of a book (learn-info), dictation (默写)
 * and the vocabulary test's results. Learnt words are the ones Words keeps; the stand-in keeps no
 * dates, so what was learnt counts as today's.
 * A change answers true: the app takes an answer with no data for a failure.
 */
package com.welvalor.stub.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date

class StudyPlans(private val server: StubServer) {
    private val words = Words(server)
    private val study = WordsStudy(server)

    /** The plan of a book, made (with no daily amount yet) the first time the book is studied. */
    private fun plan(account: Account, bookId: String): JsonObject = synchronized(account) {
        study.plans(account).lastOrNull { it.str("englishBooksId") == bookId } ?: JsonObject().apply {
            val book = words.book(bookId)!!
            addProperty("id", server.newId()); addProperty("englishBooksId", bookId); addProperty("wordBankType", 2)
            addProperty("unitList", words.units(book).joinToString(",") { it.str("unitId")!! })
            addProperty("neologismNum", 0); addProperty("expectStudyDay", 0); addProperty("defaultLearn", 1)
            addProperty("createTime", server.now()); add("wordTypes", JsonObject())
            study.plans(account) += this
        }
    }

    private fun planById(account: Account, planId: String) = study.plans(account).firstOrNull { it.str("id") == planId }

    /** The plan's words as the book lists them: (book, unit, word). */
    private fun planWords(plan: JsonObject) = plan.str("unitList").orEmpty().split(",").mapNotNull { words.unit(it) }
        .flatMap { (book, unit) -> words.words(unit).map { Triple(book, unit, it) } }

    private fun daily(plan: JsonObject) = plan.str("neologismNum")?.toIntOrNull() ?: 0

    /** The plan's days: the words of each, in chunks of the daily amount. */
    private fun days(plan: JsonObject) = if (daily(plan) <= 0) emptyList() else planWords(plan).chunked(daily(plan))

    private fun dayId(plan: JsonObject, day: Int) = "${plan.str("id")}-$day"

    /** (plan, day number) of a day id. */
    private fun day(account: Account, planDayId: String): Pair<JsonObject, Int>? {
        val plan = planById(account, planDayId.substringBeforeLast('-')) ?: return null
        return plan to (planDayId.substringAfterLast('-').toIntOrNull() ?: return null)
    }

    private fun today(account: Account, plan: JsonObject): Int {
        val days = days(plan)
        return days.indexOfFirst { day -> day.any { it.third[0].asString !in account.learned } }.let { if (it < 0) days.lastIndex else it }
    }

    @Suppress("UNCHECKED_CAST")
    private fun reviewed(account: Account) = account.settings.getOrPut("reviewed") { LinkedHashSet<String>() } as MutableSet<String>

    /** 1 = not started, 2 = under way, 3 = done. */
    private fun state(done: Int, total: Int) = when { done == 0 -> 1; done < total -> 2; else -> 3 }

    private fun dayBean(account: Account, plan: JsonObject, day: Int): Map<String, Any?> {
        val days = days(plan)
        val new = days.getOrNull(day).orEmpty().map { it.third[0].asString }
        val review = days.getOrNull(day - 1).orEmpty().map { it.third[0].asString }
        val learnt = new.count { it in account.learned }
        val reviewedNum = review.count { it in reviewed(account) }
        return linkedMapOf("planDayId" to dayId(plan, day), "planId" to plan.str("id"), "neologismNum" to new.size, "haveNum" to learnt,
            "clockState" to state(learnt, new.size), "neologismState" to state(learnt, new.size), "reviewNum" to review.size,
            "reviewHaveNum" to reviewedNum, "reviewState" to state(reviewedNum, review.size), "reviewId" to dayId(plan, day),
            "createTime" to plan.str("createTime"), "updateTime" to server.now(), "reviewTime" to "", "clockTime" to "",
            "neologismClockTime" to "", "reviewClockTime" to "")
    }

    private fun planBean(account: Account, plan: JsonObject): Map<String, Any?> {
        val book = words.book(plan.str("englishBooksId"))!!
        val all = planWords(plan).map { it.third[0].asString }
        val learnt = all.count { it in account.learned }
        return linkedMapOf("planId" to plan.str("id"), "bookId" to book.str("bookId"), "bookName" to book.str("bookName"), "bookImage" to "",
            "userId" to account.userId, "defaultLearn" to 1, "isLearnFinish" to if (learnt == all.size) 1 else 0,
            "learnWordTotalNum" to learnt, "notTotalNum" to all.size - learnt, "wordTotalNum" to all.size,
            "createTime" to plan.str("createTime"), "updateTime" to server.now())
    }

    private fun wordTypes(plan: JsonObject): JsonObject = plan.getAsJsonObject("wordTypes") ?: JsonObject().also { plan.add("wordTypes", it) }

    /** A day's new (type 1) or review (type 2) words; wordType 0 = all, 1 = to write, 2 = to recognise, 3 = marked familiar. */
    private fun dayWords(call: Call, review: Boolean): Any? {
        val account = call.user
        val (plan, day) = day(account, call.str("planDayId")) ?: return Fail(500, "没有这一天的计划")
        val done = if (review) reviewed(account) else account.learned
        val types = wordTypes(plan)
        val list = days(plan).getOrNull(if (review) day - 1 else day).orEmpty().map { (book, unit, w) ->
            val id = w[0].asString
            words.wordInfo(book, unit, w, account) + mapOf("planDayId" to dayId(plan, day), "planLearnId" to id, "planId" to plan.str("id"),
                "learnState" to if (id in done) 1 else 0, "wordType" to (types.getAsJsonObject(id)?.str("wordType")?.toInt() ?: 0),
                "familiarNo" to (types.getAsJsonObject(id)?.str("familiarNo")?.toInt() ?: 0))
        }.filter {
            when (val type = call.str("wordType")) {
                "1", "2" -> it["wordType"].toString() == type
                "3" -> it["familiarNo"] == 1
                else -> true
            }
        }
        return dayBean(account, plan, day) + ("planInfoList" to list)
    }

    private fun setDaily(call: Call): Any? {
        val plan = planById(call.user, call.str("planId")) ?: return Fail(500, "没有这个计划")
        val daily = call.str("newNum").toIntOrNull()?.takeIf { it > 0 } ?: return Fail(500, "请选择每天学习的单词数")
        plan.addProperty("neologismNum", daily)
        plan.addProperty("expectStudyDay", call.str("dayNum").toIntOrNull() ?: days(plan).size)
        return true
    }

    /** The words of a book the user has its records of: each word, learnt (learnState 1) or not, as the lists read it. */
    private fun records(call: Call, bookId: String?): List<Map<String, Any?>> {
        val account = call.user
        val book = words.book(bookId) ?: words.currentBook(account)
        val learnState = call.str("learnState")
        val userBooksId = study.plans(account).lastOrNull { it.str("englishBooksId") == book.str("bookId") }?.str("id")
        return words.units(book).flatMap { words.words(it) }.map { w ->
            val id = w[0].asString
            val vocabulary = study.vocabulary(id, call)!!
            linkedMapOf("id" to id, "vocabularyId" to id, "englishBooksId" to book.str("bookId"), "userBooksId" to userBooksId,
                "userId" to account.userId, "learnDayId" to "1", "learnState" to if (id in account.learned) 1 else 0,
                "tagState" to tags(account)[id], "wordType" to 1, "isFavorites" to vocabulary["isFavorites"],
                "favoritesId" to vocabulary["favoritesId"], "isFamiliar" to vocabulary["isFamiliar"], "familiarId" to vocabulary["familiarId"],
                "isCustom" to 0, "vocabularyObject" to vocabulary + mapOf("easyWord" to 2, "soundUk" to "", "soundUs" to ""))
        }.filter { learnState.isEmpty() || it["learnState"].toString() == learnState }
    }

    @Suppress("UNCHECKED_CAST")
    private fun tags(account: Account) = account.settings.getOrPut("wordTags") { HashMap<String, Int>() } as MutableMap<String, Int>

    /** A page of [list] as the page body (QBDCRequest) asks. */
    private fun page(call: Call, list: List<Any?>): Map<String, Any?> {
        val query = call.obj.getAsJsonObject("pageQueryDTO")
        val page = query?.str("pageNo")?.toIntOrNull() ?: call.str("page").toIntOrNull() ?: 1
        val size = query?.str("pageSize")?.toIntOrNull() ?: call.str("size").toIntOrNull() ?: 999
        return words.pageData(list, page, size) + mapOf("current" to page, "size" to size)
    }

    private fun todayDate() = SimpleDateFormat("yyyy-MM-dd").format(Date())

    /** The day's learning of the user's current book: the day's amount of words not yet learnt. */
    private fun learnDay(account: Account): Map<String, Any?> {
        val book = words.currentBook(account)
        val plan = study.plans(account).lastOrNull { it.str("englishBooksId") == book.str("bookId") }
        val ids = words.units(book).flatMap { words.words(it) }.map { it[0].asString }
        val learnt = ids.count { it in account.learned }
        return linkedMapOf("id" to "1", "userId" to account.userId, "englishBooksId" to book.str("bookId"), "userBooksId" to plan?.str("id"),
            "booksName" to book.str("bookName"), "wordBankTyoe" to "2", "neologismNum" to (plan?.str("neologismNum")?.toIntOrNull() ?: 0),
            "reviewNum" to 0, "alreadyLearnedNum" to learnt, "alreadyReviewedNum" to 0, "notLearnedNum" to ids.size - learnt,
            "learnDays" to if (account.learned.isEmpty()) 0 else 1,
            "clockTime" to account.settings["clockTime"]?.takeIf { it == todayDate() },
            "idList" to ids.filter { it !in account.learned }.take(plan?.str("neologismNum")?.toIntOrNull() ?: 0), "idRepeatList" to emptyList<String>())
    }

    /** Where dictation left off: bankType, bookId, unitId, wordId. */
    @Suppress("UNCHECKED_CAST")
    private fun dictation(account: Account) = account.settings.getOrPut("dictation") { HashMap<String, String?>() } as MutableMap<String, String?>

    @Suppress("UNCHECKED_CAST")
    fun examResults(account: Account) = account.settings.getOrPut("examine") { ArrayList<Map<String, Any?>>() } as MutableList<Map<String, Any?>>

    private fun userBook(account: Account, plan: JsonObject): JsonObject {
        val book = words.book(plan.str("englishBooksId"))
        val ids = planWords(plan).map { it.third[0].asString }
        return plan.deepCopy().apply {
            addProperty("alreadyWordTatolNum", ids.count { it in account.learned }); addProperty("wordTatolNum", ids.size)
            add("englishBooks", server.toTree(mapOf("id" to book?.str("bookId"), "englishBooksName" to book?.str("bookName"),
                "wordNum" to ids.size, "price" to 0.0)))
        }
    }

    fun routes() = with(server) {
        // The word bank: 2 = the textbooks' words (the data's books), until the user picks another.
        route("GET", "recite/wordsBank/info") { call ->
            val account = call.user
            mapOf("bankId" to account.userId.toLong(), "bankType" to (account.settings["wordsBank"] ?: 2), "userId" to account.userId,
                "createTime" to now(), "updateTime" to now())
        }
        route("POST", "recite/wordsBank/add") { call ->
            val account = call.user
            account.settings["wordsBank"] = call.str("wordBankType").toIntOrNull() ?: return@route Fail(500, "请选择词库")
            mapOf("bankId" to account.userId.toLong(), "bankType" to account.settings["wordsBank"], "userId" to account.userId)
        }

        // The new-study plan: the book picked for it, its days, and the words of each.
        route("POST", "recite/bookLearn/plan/optionBook") { call ->
            val account = call.user
            words.book(call.str("bookId")) ?: return@route Fail(500, "没有这本书")
            account.bookId = call.str("bookId")
            planBean(account, plan(account, account.bookId))
        }
        route("GET", "recite/bookLearn/plan/book") { call ->
            val account = call.user
            planBean(account, plan(account, words.currentBook(account).str("bookId")!!))
        }
        route("POST", "recite/bookLearn/plan/add", "recite/bookLearn/plan/edit") { call -> setDaily(call) }
        route("POST", "recite/bookLearn/plan/clearAway") { call ->
            val account = call.user
            val plan = planById(account, call.str("planId")) ?: return@route Fail(500, "没有这个计划")
            plan.addProperty("neologismNum", 0); plan.addProperty("expectStudyDay", 0); plan.add("wordTypes", JsonObject())
            true
        }
        route("GET", "recite/bookLearn/plan/day") { call ->
            val account = call.user
            val plan = planById(account, call.str("planId")) ?: return@route Fail(500, "没有这个计划")
            dayBean(account, plan, today(account, plan).coerceAtLeast(0))
        }
        route("GET", "recite/bookLearn/plan/dayList") { call ->
            val account = call.user
            val plan = planById(account, call.str("planId")) ?: return@route Fail(500, "没有这个计划")
            days(plan).indices.map { dayBean(account, plan, it) }
        }
        route("GET", "recite/bookLearn/plan/newWord") { call -> dayWords(call, false) }
        route("GET", "recite/bookLearn/plan/reviewWord") { call -> dayWords(call, true) }
        route("GET", "recite/bookLearn/plan/word") { call ->
            study.vocabulary(call.str("infoId"), call)?.plus(mapOf("planDayId" to call.str("planDayId"), "planLearnId" to call.str("planLearnId")))
        }
        // A word of the day studied: type 1 learnt, 2 reviewed.
        route("POST", "recite/bookLearn/plan/word/mark") { call ->
            val account = call.user
            if (call.str("type") == "2") reviewed(account) += call.str("planLearnId") else account.learned += call.str("planLearnId")
            true
        }
        // A word's type on the day's list (1 to write, 2 to recognise); 3 (4 on the review list) marks it familiar or not.
        route("POST", "recite/bookLearn/plan/word/edit") { call ->
            val (plan, _) = day(call.user, call.str("planDayId")) ?: return@route Fail(500, "没有这一天的计划")
            val type = wordTypes(plan).getAsJsonObject(call.str("planLearnId"))
                ?: JsonObject().also { wordTypes(plan).add(call.str("planLearnId"), it) }
            when (val wordType = call.str("wordType")) {
                "3", "4" -> type.addProperty("familiarNo", if (type.str("familiarNo") == "1") 0 else 1)
                else -> type.addProperty("wordType", wordType.toIntOrNull() ?: 0)
            }
            true
        }
        // The study steps (settingId emphasize: six pages, know: three), all on until the user turns one off.
        route("GET", "recite/bookLearn/plan/setting") { call ->
            val account = call.user
            val set = planSetting(account)
            val emphasize = set.getAsJsonObject("emphasize").deepCopy().apply { addProperty("userId", account.userId); addProperty("createTime", now()); addProperty("updateTime", now()) }
            listOf(mapOf("emphasizeList" to emphasize, "knowList" to set.getAsJsonObject("know")))
        }
        route("POST", "recite/bookLearn/plan/setting/edit") { call ->
            val setting = planSetting(call.user).getAsJsonObject(call.str("settingId")) ?: return@route Fail(500, "没有这项设置")
            call.obj.entrySet().filter { it.key.startsWith("page") && setting.has(it.key) && !it.value.isJsonNull }.forEach { setting.add(it.key, it.value) }
            true
        }
        // Review words taken off the learnt list.
        route("POST", "recite/bookLearn/delete") { call ->
            call.obj.strings("idList").forEach { call.user.learned.remove(it) }
            true
        }

        // The user's books as the home tab reads them: the plan of the current book.
        route("POST", "recite/user-books/list") { call ->
            val account = call.user
            val books = listOf(userBook(account, plan(account, words.currentBook(account).str("bookId")!!)))
            mapOf("current" to 1, "size" to books.size, "total" to books.size, "list" to books)
        }
        // The user's books (the plans), a page at a time.
        route("GET", "recite/user-books/newList") { call ->
            val account = call.user
            val page = call.str("page").toIntOrNull() ?: 1
            val size = call.str("size").toIntOrNull() ?: 10
            words.pageData(study.plans(account).map { userBook(account, it) }, page, size) + mapOf("current" to page, "size" to size)
        }
        route("POST", "recite/user-books/delete") { call ->
            val ids = (call.json as? JsonArray)?.map { it.asString }.orEmpty()
            study.plans(call.user).removeAll { it.str("id") in ids }
            true
        }
        route("POST", "recite/user-books/edit") { call ->
            val plan = planById(call.user, call.str("id")) ?: return@route Fail(500, "没有这本书")
            call.obj.entrySet().filter { !it.value.isJsonNull && it.key != "id" }.forEach { plan.add(it.key, it.value) }
            true
        }
        // The book's learnt words forgotten: its study starts over.
        route("POST", "recite/user-books/reset") { call ->
            val account = call.user
            val plan = planById(account, call.str("id")) ?: return@route Fail(500, "没有这本书")
            planWords(plan).forEach { account.learned.remove(it.third[0].asString) }
            true
        }

        // The day's learning: check in (the day's words learnt), go on with more, the words of a day, days removed.
        route("GET", "recite/learn-day/homeLearnInfo") { call -> learnDay(call.user) }
        route("GET", "recite/learn-day/clock") { call ->
            val account = call.user
            @Suppress("UNCHECKED_CAST")
            account.learned += learnDay(account)["idList"] as List<String>
            account.settings["clockTime"] = todayDate()
            true
        }
        route("POST", "recite/learn-day/continueLearn") { call -> call.user.settings.remove("clockTime"); true }
        route("POST", "recite/learn-day/calendarReviewWords") { call ->
            val learnt = call.user.learned
            val today = call.str("learnTime").filter { it.isDigit() } == todayDate().filter { it.isDigit() }
            page(call, if (today) words.books().flatMap { records(call, it.str("bookId")) }.filter { it["vocabularyId"] in learnt } else emptyList())
        }
        // Days are the learn-day list's (Practice): one day, "1", holding every learnt word.
        route("POST", "recite/learn-day/delete") { call ->
            if ((call.json as? JsonArray)?.any { it.asString == "1" } == true) call.user.learned.clear()
            true
        }

        // Each word's record in a book: learnt or not, marks and favourites.
        route("POST", "recite/learn-info/pageList", "recite/learn-info/pageLearnedList") { call ->
            page(call, records(call, call.str("englishBooksId")).filter { call.str("wordType").isEmpty() || it["wordType"].toString() == call.str("wordType") })
        }
        route("POST", "recite/learn-info/learnStateList") { call ->
            records(call, call.str("englishBooksId")).map { it["vocabularyObject"] }
        }
        route("POST", "recite/learn-info/dictationList") { call ->
            records(call, call.str("englishBooksId")).filter { it["learnState"] == 1 }
        }
        route("POST", "recite/learn-info/edit/favorites") { call ->
            val favourites = call.user.favourites
            (call.json as? JsonArray)?.map { it.asJsonObject.str("vocabularyId").orEmpty() }?.forEach { if (!favourites.remove(it)) favourites += it }
            true
        }
        route("POST", "recite/learn-info/edit/mark") { call ->
            val account = call.user
            (call.json as? JsonArray)?.map { it.asJsonObject }?.forEach { item ->
                val id = item.str("id") ?: return@forEach
                if ((item.str("learnState")?.toIntOrNull() ?: 0) > 0) account.learned += id
                item.str("tagState")?.toIntOrNull()?.let { tags(account)[id] = it }
            }
            true
        }

        // Dictation (默写): a unit's words, starting where the user left off.
        route("GET", "recite/writeWord/getBook") { call ->
            val account = call.user
            val left = dictation(account)
            val book = words.book(call.str("bookId").ifEmpty { left["bookId"] }) ?: words.currentBook(account)
            val unitId = call.str("unitId").ifEmpty { if (call.str("bookId").isEmpty()) left["unitId"].orEmpty() else "" }
            val unit = words.units(book).firstOrNull { it.str("unitId") == unitId }
            linkedMapOf("bankType" to 2, "bookId" to book.str("bookId"), "bookName" to book.str("bookName"), "unitId" to unit?.str("unitId"),
                "unitName" to unit?.str("unitName"), "wordId" to left["wordId"],
                "wordInfoList" to unit?.let { u -> words.words(u).map { words.wordInfo(book, u, it, account) } })
        }
        route("POST", "recite/writeWord/leaveBook") { call ->
            val left = dictation(call.user)
            listOf("bankType", "bookId", "unitId", "wordId").forEach { left[it] = call.obj.str(it) }
            true
        }

        // The vocabulary test's stage results, counted from each word's state (1 right, 2 wrong).
        route("POST", "recite/examine/add") { call ->
            val account = call.user
            val body = call.obj
            val quiz = (body.get("quizDetails") as? JsonArray)?.mapNotNull { it as? JsonObject }.orEmpty()
            val result = linkedMapOf<String, Any?>("userId" to account.userId, "englishBooksId" to body.str("englishBooksId"),
                "stage" to body.str("stage")?.toIntOrNull(), "levelType" to body.str("levelType"),
                "correctNum" to quiz.count { it.str("state") == "1" }, "errorsNum" to quiz.count { it.str("state") == "2" },
                "totalNum" to quiz.size, "updateTime" to now(),
                "quizDetails" to quiz.joinToString(",") { it.str("vocabularyId").orEmpty() })
            examResults(account).removeAll { it["englishBooksId"] == result["englishBooksId"] && it["stage"] == result["stage"] }
            examResults(account) += result
            result
        }
    }

    private fun planSetting(account: Account): JsonObject = account.settings.getOrPut("planSetting") {
        JsonObject().apply {
            add("emphasize", JsonObject().apply { (1..6).forEach { addProperty("page$it", 1) }; addProperty("settingId", "emphasize"); addProperty("type", 1) })
            add("know", JsonObject().apply { (1..3).forEach { addProperty("page$it", 1) }; addProperty("settingId", "know"); addProperty("type", 2) })
        }
    } as JsonObject
}
