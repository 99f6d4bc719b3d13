/*
 * Stand-in server (see StubServer.kt): the words part's word books: favourites (收藏夹, category
 * 3) and familiar words (熟词本, category 2) with the groups the user adds beside them and the notes
 * on their words; the unfamiliar-words book (生词本: the words tagged unfamiliar, by book); the
 * units and words of the user's own books; the wrong words by book. The words are the data file's
 * (through Words); what the user keeps is in memory.
 * A change answers true: the app takes an answer with no data for a failure.
 */
package com.welvalor.stub.server

class WordBooks(private val server: StubServer) {
    private val words = Words(server)
    private val study = WordsStudy(server)
    private val exercises = Practice(server)

    /** A word book of the user's; the two first ones are favourites and familiar words, the rest groups beside them. */
    class Book(val id: String, val category: Int, var name: String, var isDefault: Boolean, val created: String) {
        val words = LinkedHashSet<String>()
    }

    /** A unit of one of the user's own books, with its words by id. */
    class CustomUnit(val unitId: String, val bookId: String, var unitName: String) {
        val words = ArrayList<String>()
    }

    @Suppress("UNCHECKED_CAST")
    fun books(account: Account): MutableList<Book> = account.settings.getOrPut("wordBooks") {
        arrayListOf(Book("wordBook2", 2, "熟词本", true, server.now()), Book("wordBook3", 3, "收藏夹", true, server.now()))
    } as MutableList<Book>

    private fun book(account: Account, id: String?): Book? = books(account).firstOrNull { it.id == id }

    private fun defaultBook(account: Account, category: Int): Book? =
        books(account).filter { it.category == category }.let { list -> list.firstOrNull { it.isDefault } ?: list.firstOrNull() }

    /** Favourites are the words the user collected, familiar words those marked known (mark "1"). */
    fun wordIds(account: Account, book: Book): Collection<String> = when (book.id) {
        "wordBook3" -> account.favourites
        "wordBook2" -> account.marks.filterValues { it == "1" }.keys
        else -> book.words
    }

    private fun add(account: Account, book: Book, id: String) {
        when (book.id) {
            "wordBook3" -> account.favourites += id
            "wordBook2" -> account.marks[id] = "1"
            else -> book.words += id
        }
    }

    /** Takes a word out of every book of the user's. */
    private fun remove(account: Account, id: String) {
        account.favourites.remove(id)
        account.marks.remove(id)
        books(account).forEach { it.words.remove(id) }
    }

    private fun bookBean(account: Account, book: Book) = linkedMapOf<String, Any?>(
        "id" to book.id, "categoryCode" to book.category, "userId" to account.userId, "wordBookDefault" to if (book.isDefault) 1 else 0,
        "wordBookName" to book.name, "wordBookType" to book.category, "wordBookVocabularyNum" to wordIds(account, book).size,
        "createTime" to book.created,
    )

    /** Notes on words (word id -> note), as the word card writes them. */
    @Suppress("UNCHECKED_CAST")
    private fun notes(account: Account) = account.settings.getOrPut("wordNotes") { LinkedHashMap<String, Map<String, Any?>>() } as MutableMap<String, Map<String, Any?>>

    @Suppress("UNCHECKED_CAST")
    fun units(account: Account) = account.settings.getOrPut("customUnits") { ArrayList<CustomUnit>() } as MutableList<CustomUnit>

    /** Keeps a custom book's counts (read by the book list, Practice's customBook/pagingQuery) in step with its units. */
    @Suppress("UNCHECKED_CAST")
    private fun count(account: Account, bookId: String) {
        val book = exercises.customBooks(account).firstOrNull { it["id"] == bookId } as MutableMap<String, Any?>? ?: return
        val units = units(account).filter { it.bookId == bookId }
        book["unitNumber"] = units.size
        book["unitWordNumber"] = units.sumOf { it.words.size }
    }

    private fun unitBean(account: Account, unit: CustomUnit) = linkedMapOf<String, Any?>(
        "unitId" to unit.unitId, "unitName" to unit.unitName, "bookId" to unit.bookId,
        "bookName" to exercises.customBooks(account).firstOrNull { it["id"] == unit.bookId }?.get("bookName"),
        "unitSort" to units(account).filter { it.bookId == unit.bookId }.indexOf(unit) + 1, "unitWordNumber" to unit.words.size,
    )

    /** The first unit of a custom book of the user's (the default one when no book is named). */
    private fun firstUnit(account: Account, bookId: String?): CustomUnit? {
        val books = exercises.customBooks(account)
        val book = books.firstOrNull { it["id"] == bookId } ?: books.firstOrNull { it["bookDefault"] == 1 } ?: books.firstOrNull()
        return units(account).firstOrNull { it.bookId == book?.get("id") }
    }

    private fun addToUnit(account: Account, unit: CustomUnit?, wordId: String): Any? {
        unit ?: return Fail(500, "请先创建自定义词书和单元")
        words.word(wordId) ?: return Fail(500, "没有这个单词")
        if (wordId !in unit.words) unit.words += wordId
        count(account, unit.bookId)
        return true
    }

    /** The words tagged unfamiliar (Practice's unfamiliarWord/tag) in the data's books (one bank: any bank type asked lists them). */
    private fun unfamiliarWords(call: Call, bookId: String?): List<Map<String, Any?>> {
        val account = call.user
        val tags = exercises.unfamiliar(account)
        return tags.mapNotNull { (wordId, tagId) ->
            val (book, _, w) = words.word(wordId) ?: return@mapNotNull null
            if (bookId != null && book.str("bookId") != bookId) return@mapNotNull null
            linkedMapOf("unfamiliarId" to tagId, "wordId" to wordId, "infoId" to wordId, "english" to w[1].asString,
                "chinese" to w[2].asString, "phoneticEn" to w[3].asString, "phoneticEnAudio" to "", "bookId" to book.str("bookId"),
                "bookName" to book.str("bookName"), "bankType" to 2, "easyWord" to 2, "isUnfamiliar" to 2, "userId" to account.userId,
                "ctoE" to 0, "etoC" to 0)
        }
    }

    private fun unfamiliarConfig(account: Account) = mapOf("configId" to account.userId, "userId" to account.userId,
        "remove" to (account.settings["unfamiliarRemove"] ?: 0))

    fun routes() = with(server) {
        route("GET", "recite/word-book/list/getWordBook") { call ->
            val account = call.user
            books(account).filter { it.category.toString() == call.str("categoryCode") }.map { bookBean(account, it) }
        }
        // The book a word goes to when none is picked: the category's default.
        route("GET", "recite/word-book/getGefaultWordBook") { call ->
            val account = call.user
            defaultBook(account, call.str("categoryCode").toIntOrNull() ?: 3)?.let { bookBean(account, it) }
        }
        // A new group (no id) or a group renamed or made the category's default.
        route("POST", "recite/word-book/add/wordBook") { call ->
            val account = call.user
            val name = call.str("wordBookName").trim()
            if (name.isEmpty()) return@route Fail(500, "请输入名称")
            val book = book(account, call.str("id")) ?: Book(newId(), call.str("categoryCode").toIntOrNull() ?: 3, name, false, now())
                .also { books(account) += it }
            book.name = name
            if (call.str("wordBookDefault") == "1") books(account).filter { it.category == book.category }.forEach { it.isDefault = it === book }
            true
        }
        route("POST", "recite/word-book/delete/wordBook/ids") { call ->
            val account = call.user
            val ids = call.obj.strings("ids")
            books(account).removeAll { it.id in ids && it.id != "wordBook2" && it.id != "wordBook3" }
            true
        }
        route("POST", "recite/word-book-vocabulary/pageList/*") { call ->
            val account = call.user
            val book = book(account, call.path.substringAfterLast('/')) ?: return@route Fail(500, "没有这个单词本")
            val sorter = call.obj.getAsJsonObject("sorters")
            val rows = wordIds(account, book).toList().mapNotNull { id ->
                study.vocabulary(id, call)?.let { linkedMapOf("id" to id, "vocabularyId" to id, "wordBookId" to book.id, "bankType" to 2,
                    "vocabularys" to it + mapOf("easyWord" to 2, "soundUk" to "", "soundUs" to "")) }
            }.let { rows -> if (sorter?.str("name") == "words_code") rows.sortedBy { (it["vocabularys"] as Map<*, *>)["wordsCode"] as String } else rows }
                .let { if (sorter?.str("asc") == "false") it.reversed() else it }
            val pageNo = call.obj.getAsJsonObject("pageQueryDTO")?.str("pageNo")?.toIntOrNull() ?: 1
            val size = call.obj.getAsJsonObject("pageQueryDTO")?.str("pageSize")?.toIntOrNull() ?: 999
            words.pageData(rows, pageNo, size) + mapOf("current" to pageNo, "size" to size)
        }
        // Words added to a book: the one named, else the default of the bank type's category (2 = familiar words).
        route("POST", "recite/word-book-vocabulary/add/wordBookVocabulary") { call ->
            val account = call.user
            val book = book(account, call.obj.str("wordBookId")) ?: defaultBook(account, if (call.obj.str("bankType") == "2") 2 else 3)!!
            call.obj.strings("vocabularyIds").map { id ->
                add(account, book, id)
                mapOf("id" to id, "vocabularyId" to id, "wordBookId" to book.id, "userId" to account.userId, "createTime" to now())
            }
        }
        route("POST", "recite/word-book-vocabulary/delete/wordBookVocabulary/ids") { call ->
            call.obj.strings("ids").forEach { remove(call.user, it) }
            true
        }
        route("POST", "recite/word-book-vocabulary/move") { call ->
            val account = call.user
            val book = book(account, call.obj.str("newWordBookId")) ?: return@route Fail(500, "没有这个单词本")
            call.obj.strings("ids").forEach { remove(account, it); add(account, book, it) }
            true
        }
        route("GET", "recite/word-book-vocabulary/getWordBookVocabulary") { call ->
            listOfNotNull(notes(call.user)[call.str("vocabularyId")])
        }
        route("POST", "recite/word-book-vocabulary/edit/wordBookVocabulary") { call ->
            val account = call.user
            val id = call.obj.str("vocabularyId") ?: call.obj.strings("vocabularyIds").firstOrNull() ?: return@route Fail(500, "没有单词")
            val note = linkedMapOf("id" to (notes(account)[id]?.get("id") ?: newId()), "content" to call.obj.str("content"),
                "vocabularyId" to id, "wordBookId" to call.obj.str("wordBookId"), "englishBooksId" to call.obj.str("englishBooksId"),
                "userId" to account.userId, "createTime" to (notes(account)[id]?.get("createTime") ?: now()), "updateTime" to now())
            notes(account)[id] = note
            note
        }

        // The unfamiliar-words book: the tagged words by book, a page at a time; removal by the tag's id.
        route("GET", "recite/unfamiliarWord/getUnfamiliarBook") { call ->
            unfamiliarWords(call, null).groupBy { it["bookId"] }.map { (bookId, list) ->
                mapOf("bookId" to bookId, "bookName" to list[0]["bookName"], "wordNumber" to list.size, "bankType" to 2, "userId" to call.user.userId)
            }
        }
        route("GET", "recite/unfamiliarWord/getUnfamiliarPage") { call ->
            words.pageData(unfamiliarWords(call, call.str("bookId")), call.str("page").toIntOrNull() ?: 1, call.str("size").toIntOrNull() ?: 10)
        }
        route("GET", "recite/unfamiliarWord/getUnfamiliarList") { call -> unfamiliarWords(call, call.str("bookId").ifEmpty { null }) }
        route("POST", "recite/unfamiliarWord/remove") { call ->
            val tags = exercises.unfamiliar(call.user)
            if (!tags.values.remove(call.str("unfamiliarId"))) return@route Fail(500, "生词不存在")
            mapOf("isPopup" to "1", "content" to "")
        }
        // How words leave the book: 1 = by themselves once known, 0 = by hand.
        route("GET", "recite/unfamiliarWord/disposition") { call -> unfamiliarConfig(call.user) }
        route("GET", "recite/unfamiliarWord/toggle") { call ->
            val account = call.user
            account.settings["unfamiliarRemove"] = if (account.settings["unfamiliarRemove"] == 1) 0 else 1
            unfamiliarConfig(account)
        }

        // The user's own books (Practice keeps the books): their units and words.
        route("GET", "recite/customBook/queryUnitList") { call ->
            val account = call.user
            units(account).filter { it.bookId == call.str("bookId") }.map { unitBean(account, it) }
        }
        route("GET", "recite/customBook/queryUnitWords") { call ->
            val account = call.user
            val unit = units(account).firstOrNull { it.unitId == call.str("unitId") } ?: return@route Fail(500, "没有这个单元")
            unit.words.mapNotNull { id -> words.word(id)?.let { (book, u, w) -> words.wordInfo(book, u, w, account) + ("unitId" to unit.unitId) } }
                .let { list -> if (call.str("sort") == "1") list.sortedBy { it["english"] as String } else list }
        }
        route("POST", "recite/customBook/addUnit") { call ->
            val account = call.user
            if (exercises.customBooks(account).none { it["id"] == call.str("bookId") }) return@route Fail(500, "没有这本书")
            if (call.str("unitName").isBlank()) return@route Fail(500, "请输入单元名称")
            units(account) += CustomUnit(newId(), call.str("bookId"), call.str("unitName").trim())
            count(account, call.str("bookId"))
            true
        }
        route("POST", "recite/customBook/editUnit") { call ->
            val account = call.user
            val unit = units(account).firstOrNull { it.unitId == call.str("unitId") } ?: return@route Fail(500, "没有这个单元")
            call.str("unitName").takeIf { it.isNotBlank() }?.let { unit.unitName = it.trim() }
            unitBean(account, unit)
        }
        route("POST", "recite/customBook/deleteUnit") { call ->
            val account = call.user
            units(account).filter { it.unitId == call.str("unitId") }.forEach { units(account).remove(it); count(account, it.bookId) }
            true
        }
        // Words taken out of a unit.
        route("POST", "recite/customBook/delete") { call ->
            val account = call.user
            val unit = units(account).firstOrNull { it.unitId == call.str("unitId") } ?: return@route Fail(500, "没有这个单元")
            unit.words.removeAll(call.obj.strings("ids").toSet())
            count(account, unit.bookId)
            true
        }
        route("POST", "recite/customBook/deleteBook") { call ->
            val account = call.user
            exercises.customBooks(account).removeAll { it["id"] == call.str("bookId") }
            units(account).removeAll { it.bookId == call.str("bookId") }
            true
        }
        route("POST", "recite/customBook/edit") { call ->
            val account = call.user
            @Suppress("UNCHECKED_CAST")
            val book = exercises.customBooks(account).firstOrNull { it["id"] == call.str("id").ifEmpty { call.str("bookId") } } as MutableMap<String, Any?>?
                ?: return@route Fail(500, "没有这本书")
            call.str("bookName").takeIf { it.isNotBlank() }?.let { book["bookName"] = it.trim() }
            call.str("bookDefault").toIntOrNull()?.let { book["bookDefault"] = it }
            book
        }
        // Words typed one a line (or apart by commas/spaces), found in the data's books by their spelling.
        route("POST", "recite/customBook/importWords") { call ->
            val account = call.user
            val unit = units(account).firstOrNull { it.unitId == call.str("unitId") } ?: return@route Fail(500, "请先选择单元")
            val all = words.books().flatMap { book -> words.units(book).flatMap { words.words(it) } }
            val exist = ArrayList<Map<String, String>>()
            val none = ArrayList<Map<String, String>>()
            var added = 0
            call.str("words").split(Regex("[\\n,，;；]+")).map { it.trim() }.filter { it.isNotEmpty() }.forEach { english ->
                val w = all.firstOrNull { it[1].asString.equals(english, true) }
                when {
                    w == null -> none += mapOf("word" to english)
                    w[0].asString in unit.words -> exist += mapOf("word" to english)
                    else -> { unit.words += w[0].asString; added++ }
                }
            }
            count(account, unit.bookId)
            mapOf("existList" to exist, "noneList" to none, "succeedNum" to added, "wordState" to none.isEmpty())
        }
        route("POST", "recite/customBook/movingWord") { call ->
            val account = call.user
            val from = units(account).firstOrNull { it.unitId == call.str("oldUnitId") } ?: return@route Fail(500, "没有这个单元")
            val to = units(account).firstOrNull { it.unitId == call.str("newUnitId") } ?: return@route Fail(500, "没有这个单元")
            call.obj.strings("workIds").forEach { if (from.words.remove(it) && it !in to.words) to.words += it }
            count(account, from.bookId)
            count(account, to.bookId)
            true
        }
        route("POST", "recite/customBook/addWord") { call -> addToUnit(call.user, firstUnit(call.user, null), call.str("wordId")) }
        route("POST", "recite/customBook/addBookWord") { call -> addToUnit(call.user, firstUnit(call.user, call.str("bookId")), call.str("infoId")) }

        // Wrong words of a book (all books for ""): isReview 0 = still to review.
        route("GET", "recite/errorBooks/pageWordList") { call ->
            val account = call.user
            val rows = account.wordErrors.values.mapNotNull { error ->
                val (book, unit, w) = words.word(error.str("wordId").orEmpty()) ?: return@mapNotNull null
                if (call.str("bookId").isNotEmpty() && book.str("bookId") != call.str("bookId")) return@mapNotNull null
                if ((error.str("isReview") ?: "0") != call.str("isReview").ifEmpty { "0" }) return@mapNotNull null
                linkedMapOf("errorId" to w[0].asString, "wordId" to w[0].asString, "english" to w[1].asString, "chinese" to w[2].asString,
                    "phoneticUs" to w[4].asString, "bookId" to book.str("bookId"), "unitId" to unit.str("unitId"),
                    "errorType" to error.str("errorType")?.toIntOrNull(), "errorsNumber" to 1, "isReview" to 0, "status" to 0,
                    "userId" to account.userId)
            }
            words.pageData(rows, call.str("page").toIntOrNull() ?: 1, call.str("size").toIntOrNull() ?: 10)
        }
        // The wrong words of the books picked on the wrong-words book ("" = all).
        route("POST", "recite/errorBooks/delete") { call ->
            val account = call.user
            val bookIds = call.obj.strings("ids")
            account.wordErrors.values.removeAll { error ->
                "" in bookIds || words.word(error.str("wordId").orEmpty())?.first?.str("bookId") in bookIds
            }
            true
        }
    }
}
