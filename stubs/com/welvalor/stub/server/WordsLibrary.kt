/*
 * Stand-in server (see StubServer.kt): the words part's library: the words of a book and a word's
 * card (from the data file, through Words), the book shelf (the data's book categories and their
 * books; a book is bought only by a paid order, and every order stays unpaid: Backend), and the
 * sub-accounts a user makes and switches to (kept in memory with the user).
 * A change answers true: the app takes an answer with no data for a failure.
 */
package com.welvalor.stub.server

import com.google.gson.JsonArray

class WordsLibrary(private val server: StubServer) {
    private val words = Words(server)
    private val study = WordsStudy(server)

    private fun bookWords(bookId: String) = words.book(bookId)?.let { book -> words.units(book).flatMap { words.words(it) } }.orEmpty()

    private fun shelf() = server.data.getAsJsonArray("booksData").map { it.asJsonObject }

    /** Whether the user paid for a book: a paid order for it (flag 1). */
    private fun bought(account: Account, bookId: String?) =
        account.orders.any { it.str("flag") == "1" && it.getAsJsonObject("request")?.str("englishBooksId") == bookId }

    /** The accounts made under the user's own (the first one of the family). */
    @Suppress("UNCHECKED_CAST")
    private fun subAccounts(account: Account): MutableList<Account> {
        val head = account.settings["parent"] as Account? ?: account
        return head.settings.getOrPut("subAccounts") { ArrayList<Account>() } as MutableList<Account>
    }

    fun routes() = with(server) {
        route("POST", "recite/vocabulary/getVocabulary") { call -> study.vocabulary(call.str("id"), call) ?: Fail(500, "没有这个单词") }
        route("POST", "recite/vocabulary/pageList") { call ->
            val list = bookWords(call.str("englishBooksId")).mapNotNull { study.vocabulary(it[0].asString, call) }
                .map { it + mapOf("easyWord" to 2, "soundUk" to "", "soundUs" to "") }
            val query = call.obj.getAsJsonObject("pageQueryDTO")
            val page = query?.str("pageNo")?.toIntOrNull() ?: call.str("page").toIntOrNull() ?: 1
            val size = query?.str("pageSize")?.toIntOrNull() ?: call.str("size").toIntOrNull() ?: 10000
            words.pageData(list, page, size) + mapOf("current" to page, "size" to size)
        }
        // A word search by spelling or meaning, a page at a time.
        route("POST", "recite/vocabulary/list/getGocabulary") { call ->
            val name = call.str("vocabularyName").trim()
            val list = words.books().flatMap { book -> words.units(book).flatMap { words.words(it) } }
                .filter { name.isNotEmpty() && (it[1].asString.startsWith(name, true) || it[2].asString.contains(name)) }
                .mapNotNull { study.vocabulary(it[0].asString, call) }
            val page = call.obj.getAsJsonObject("pageQueryDTO")?.str("pageNo")?.toIntOrNull() ?: 1
            val size = call.obj.getAsJsonObject("pageQueryDTO")?.str("pageSize")?.toIntOrNull() ?: 999
            words.pageData(list, page, size) + mapOf("current" to page, "size" to size)
        }
        // The first [percentage] per cent of a book's words, with their unfamiliar tags.
        route("POST", "recite/vocabulary/percentageList") { call ->
            val all = bookWords(call.str("englishBooksId"))
            val tags = Practice(server).unfamiliar(call.user)
            all.take(all.size * (call.str("percentage").toIntOrNull() ?: 100) / 100).mapNotNull { w ->
                study.vocabulary(w[0].asString, call)?.plus(mapOf("isUnfamiliar" to if (tags.containsKey(w[0].asString)) 2 else 1,
                    "unfamiliarId" to tags[w[0].asString]))
            }
        }
        // Example sentences of a word: the data file holds none.
        route("GET", "recite/vocabulary-examples/list/*") { call ->
            words.word(call.path.substringAfterLast('/'))?.let { emptyList<Any>() } ?: Fail(500, "没有这个单词")
        }

        // The book shelf: the data's categories and the books in each.
        route("GET", "recite/booksData/list/booksData") {
            shelf().mapIndexed { i, it ->
                mapOf("id" to it.str("id"), "bookName" to it.str("bookName"), "bookValue" to it.str("id"), "orderBy" to i,
                    "englishBooksNum" to it.strings("books").size)
            }
        }
        route("POST", "api/englishBooks/list") { call ->
            val ids = (call.json as? JsonArray)?.map { it.asString }.orEmpty()
            shelf().filter { it.str("id") in ids }.flatMap { shelf -> shelf.strings("books").mapNotNull { words.book(it) }.map { book ->
                mapOf("id" to book.str("bookId"), "englishBooksName" to book.str("bookName"), "bookName" to book.str("bookName"),
                    "booksDataId" to shelf.str("id"), "wordNum" to bookWords(book.str("bookId")!!).size, "price" to 0,
                    "isBuyEnglishBooks" to if (bought(call.user, book.str("bookId"))) 1 else 0, "bookUrl" to "")
            } }
        }
        route("GET", "api/englishBooks/isBuy") { call -> bought(call.user, call.str("englishBooksId")) }

        // Sub-accounts: made under the user's account, each a user of its own; switching signs in as one of the family.
        route("GET", "api/user/account/list") { call ->
            subAccounts(call.user).mapIndexed { i, it ->
                mapOf("accountNo" to i + 1, "userId" to it.userId, "userName" to it.realName, "nickname" to it.realName,
                    "realName" to it.realName, "avatar" to it.avatar, "studyNo" to it.studyNo.filter(Char::isDigit).toInt())
            }
        }
        route("POST", "api/user/account/create") { call ->
            val account = call.user
            val name = call.form["name"]?.text?.trim().orEmpty()
            if (name.isEmpty()) return@route Fail(500, "请输入昵称")
            if (subAccounts(account).size >= 3) return@route Fail(500, "最多3个子账户")
            val id = newId()
            subAccounts(account) += Account(id, "", "S$id").apply {
                realName = name
                gradeId = account.gradeId; gradeName = account.gradeName; educationId = account.educationId
                call.form.values.firstOrNull { it.filename != null }?.let { avatar = Media.keep(server, it.bytes, it.filename) }
                settings["parent"] = account.settings["parent"] ?: account
            }
            true
        }
        route("POST", "api/user/account/switch") { call ->
            val account = call.user
            val head = account.settings["parent"] as Account? ?: account
            val target = (subAccounts(account) + head).firstOrNull { it.userId == call.str("userId") } ?: return@route Fail(500, "没有这个账户")
            accounts.signIn(target)
        }
    }
}
