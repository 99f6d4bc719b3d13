/*
 * Stand-in server (see StubServer.kt): the words part's word lookups over the data file's books:
 * words by their letters and sounds (natural phonics, word expansion), a word's id by its
 * spelling, pairing and test questions of given words, a unit's article (articles), the memory
 * tips (esoterica: [type, letters, method, example]); the phonetic symbols (Practice's) with
 * their questions and the stars the user earned; the user's word groups of a unit and the
 * corrections sent, kept in memory.
 */
package com.welvalor.stub.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

class Lexicon(private val server: StubServer) {
    private val words = Words(server)
    private val phonetics = Practice(server).phonetics

    /** Corrections the app sent (JCXXRequest). */
    val corrections = ArrayList<JsonObject>()

    /** Every word of the data file with its book and unit. */
    private fun all(): List<Triple<JsonObject, JsonObject, JsonArray>> =
        words.books().flatMap { book -> words.units(book).flatMap { unit -> words.words(unit).map { Triple(book, unit, it) } } }

    /** A phonetic spelling as its sounds: a long vowel, a diphthong, dʒ and tʃ are one sound each; stress marks are none. */
    private fun sounds(phonetic: String): List<String> {
        val out = ArrayList<String>()
        var i = 0
        while (i < phonetic.length) {
            val sound = LONG_SOUNDS.firstOrNull { phonetic.startsWith(it, i) } ?: phonetic[i].toString()
            if (sound !in listOf("ˈ", "ˌ", "(", ")", " ")) out += sound
            i += sound.length
        }
        return out
    }

    /** Whether the word's British or American phonetics hold [sound] (one or more sounds in a row). */
    private fun sounds(w: JsonArray, sound: String): Boolean =
        listOf(w[3].asString, w[4].asString).any { java.util.Collections.indexOfSubList(sounds(it), sounds(sound)) >= 0 }

    @Suppress("UNCHECKED_CAST")
    private fun stars(account: Account) = account.settings.getOrPut("phoneticStars") { HashMap<String, Int>() } as MutableMap<String, Int>

    private fun phoneticBean(i: Int, account: Account?) = phonetics[i].let { (ipa, chinese, knack) ->
        mapOf("ipaId" to "p$i", "ipa" to ipa, "ipaChinese" to chinese, "knack" to knack, "ipaEnAudio" to "", "ipaUsAudio" to "",
            "starRating" to account?.let { stars(it)["p$i"] })
    }

    /** A word with its book and unit names, as the word expansion lists it. */
    private fun expansion(book: JsonObject, unit: JsonObject, w: JsonArray, account: Account?) =
        words.wordInfo(book, unit, w, account) + mapOf("bookName" to book.str("bookName"), "unitName" to unit.str("unitName"), "wordSpoken" to "")

    private fun page(call: Call, list: List<Any?>) =
        words.pageData(list, call.str("page").toIntOrNull() ?: 1, call.str("size").toIntOrNull() ?: 20)

    private fun groupWord(w: JsonArray, groupId: String, relationId: String) = mapOf("infoId" to w[0].asString, "english" to w[1].asString,
        "chinese" to w[2].asString, "translation" to w[2].asString, "groupId" to groupId, "groupRelationId" to relationId)

    companion object {
        val LONG_SOUNDS = listOf("eɪ", "aɪ", "ɔɪ", "əʊ", "oʊ", "aʊ", "ɪə", "eə", "ʊə", "iː", "uː", "ɑː", "ɔː", "ɜː", "dʒ", "tʃ")
    }

    fun routes() = with(server) {
        // Natural phonics: the words holding the letters, with the sound in their phonetics.
        route("GET", "recite/word-Lexicon/getSpellWord") { call ->
            val account = accounts.byToken(call.token)
            page(call, all().filter { (_, _, w) ->
                w[1].asString.contains(call.str("word"), ignoreCase = true) && sounds(w, call.str("phonogram"))
            }.map { (book, unit, w) -> words.wordInfo(book, unit, w, account) })
        }
        // Word expansion: other words with the same letters, or with the same sound.
        route("GET", "recite/word-Lexicon/querySpell") { call ->
            val account = accounts.byToken(call.token)
            page(call, all().filter { (_, _, w) -> w[1].asString.contains(call.str("spell"), true) && !w[1].asString.equals(call.str("word"), true) }
                .map { (book, unit, w) -> expansion(book, unit, w, account) })
        }
        route("GET", "recite/word-Lexicon/querySyllable") { call ->
            val account = accounts.byToken(call.token)
            page(call, all().filter { (_, _, w) -> sounds(w, call.str("syllable")) }.map { (book, unit, w) -> expansion(book, unit, w, account) })
        }
        route("GET", "recite/word-Lexicon/getWord") { call ->
            all().firstOrNull { it.third[1].asString.equals(call.str("word"), true) }?.third?.get(0)?.asString ?: Fail(500, "没有这个单词")
        }
        route("POST", "recite/word-Lexicon/pairing") { call ->
            Practice(server).pairs(call.obj.strings("ids").mapNotNull { words.word(it)?.third })
        }
        route("POST", "recite/word-Lexicon/test") { call ->
            val account = call.user
            call.obj.strings("ids").mapNotNull { words.word(it) }.map { (book, unit, w) -> words.stemWord(book, unit, w, account) }
        }
        route("GET", "recite/word-Lexicon/queryArticle") { call ->
            val article = data.getAsJsonArray("articles").map { it.asJsonObject }.firstOrNull { it.str("unitId") == call.str("unitId") }
                ?: return@route null
            val (book, _) = words.unit(call.str("unitId"))!!
            article.deepCopy().apply {
                addProperty("sceneId", call.str("unitId")); addProperty("bookId", book.str("bookId"))
                add("articleSplitList", server.toTree(article.str("article")!!.split(" ").map { mapOf("word" to it) }))
            }
        }

        // The user's word groups of a unit
        route("POST", "recite/word-Lexicon/createGroup") { call ->
            val account = call.user
            val (book, unit) = words.unit(call.str("unitId")) ?: return@route Fail(500, "没有这个单元")
            val groups = words.groups(account)
            linkedMapOf<String, Any?>("groupId" to newId(), "groupName" to call.str("groupName"), "sort" to groups.size + 1,
                "unitId" to call.str("unitId"), "userId" to account.userId, "bookId" to book.str("bookId"), "unitName" to unit.str("unitName"))
                .also { groups += it }
        }
        route("POST", "recite/word-Lexicon/addGroupWord") { call ->
            val account = call.user
            val groupId = call.str("groupId")
            words.groups(account).firstOrNull { it["groupId"] == groupId } ?: return@route Fail(500, "没有这个分组")
            val relations = words.groupWords(account)
            call.obj.strings("ids").filter { id -> words.word(id) != null && relations.values.none { it == groupId to id } }
                .forEach { relations[newId()] = groupId to it }
            null
        }
        route("POST", "recite/word-Lexicon/deleteGroupWord") { call ->
            call.obj.strings("idList").forEach { words.groupWords(call.user).remove(it) }
            "ok"
        }
        route("GET", "recite/word-Lexicon/queryGroupWord") { call ->
            words.groupWords(call.user).filterValues { it.first == call.str("groupId") }
                .mapNotNull { (relationId, pair) -> words.word(pair.second)?.let { groupWord(it.third, pair.first, relationId) } }
        }
        route("GET", "recite/word-Lexicon/notGroupWord") { call ->
            val account = call.user
            val unitGroups = words.groups(account).filter { it["unitId"] == call.str("unitId") }.map { it["groupId"] }
            val grouped = words.groupWords(account).values.filter { it.first in unitGroups }.map { it.second }
            val (_, unit) = words.unit(call.str("unitId")) ?: return@route emptyList<Any>()
            words.words(unit).filter { it[0].asString !in grouped }.map { groupWord(it, "", "") }
        }

        // Memory tips of a kind (1-6), those of the letters searched.
        route("GET", "recite/word-esoterica/getEsoterica") { call ->
            data.getAsJsonArray("esoterica").map { it.asJsonArray }.withIndex()
                .filter { (_, e) -> e[0].asString == call.str("esotericaType") && e[1].asString.contains(call.str("letter"), true) }
                .map { (i, e) -> mapOf("esotericaId" to i + 1, "esotericaType" to e[0].asInt, "letter" to e[1].asString,
                    "methodDescription" to e[2].asString, "example" to e[3].asString) }
        }
        route("GET", "recite/word-esoterica/getPhoneticInfo") { call ->
            phonetics.indexOfFirst { it.first == call.str("ipa") }.takeIf { it >= 0 }?.let { phoneticBean(it, null) }
        }
        route("GET", "recite/grammar/getPhoneticList") { call -> phonetics.indices.map { phoneticBean(it, call.user) } }
        // A symbol's questions: each word sounding it, to pick among two words that don't.
        route("GET", "recite/grammar/getPhoneticQuestions") { call ->
            val ipaId = call.str("ipaId")
            val ipa = phonetics.getOrNull(ipaId.removePrefix("p").toIntOrNull() ?: -1)?.first ?: return@route Fail(500, "没有这个音标")
            val (sounding, others) = all().map { it.third }.partition { sounds(it, ipa) }
            sounding.map { w ->
                val options = (others.shuffled().take(2).map { it[1].asString } + w[1].asString).shuffled()
                mapOf("infoId" to w[0].asString, "ipaId" to ipaId, "english" to w[1].asString, "chinese" to w[2].asString,
                    "translation" to w[2].asString, "phoneticEn" to w[3].asString, "phoneticUs" to w[4].asString,
                    "grammarQuestions" to mapOf("topicId" to "$ipaId-${w[0].asString}", "optionA" to options[0], "optionB" to options.getOrNull(1),
                        "optionC" to options.getOrNull(2), "topicAnswer" to w[1].asString, "topicType" to 1))
            }
        }
        route("POST", "recite/grammar/addExaminationResult") { call ->
            stars(call.user).merge(call.str("ipaId"), call.str("starRating").toIntOrNull() ?: 0, ::maxOf)
            null
        }

        route("POST", "recite/error-correcting/add") { call ->
            call.user
            corrections += call.obj
            null
        }
    }
}
