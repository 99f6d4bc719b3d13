/*
 * Stand-in server (see StubServer.kt): the words part's "mine" endpoints: the study log (the
 * words the user learnt and the unit tests taken, all counted as today's: the stand-in keeps no
 * times), the shop's gold coins and portrait, feedback and the pronunciation setting (the VIP
 * packages are PaperTools', orders stay in Backend and stay unpaid).
 */
package com.welvalor.stub.server

import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date

class WordsMine(private val server: StubServer) {
    /** Gold coins by user id. */
    val gold = HashMap<String, Int>()
    /** The pronunciation setting (user-config accessType) by user id. */
    val accessTypes = HashMap<String, Int>()

    /** Feedback the app sent: content and contact. */
    val feedback = ArrayList<Pair<String, String>>()

    private fun today(): String = SimpleDateFormat("yyyy-MM-dd").format(Date())

    /** [english, bookName] of a word id of the data file. */
    private fun word(infoId: String): Pair<String, String>? {
        server.data.getAsJsonArray("wordBooks").map { it.asJsonObject }.forEach { book ->
            book.getAsJsonArray("units").forEach { unit ->
                unit.asJsonObject.getAsJsonArray("words").firstOrNull { it.asJsonArray[0].asString == infoId }
                    ?.let { return it.asJsonArray[1].asString to book.str("bookName").orEmpty() }
            }
        }
        return null
    }

    private fun unitName(unitId: String): Pair<String, String>? {
        server.data.getAsJsonArray("wordBooks").map { it.asJsonObject }.forEach { book ->
            book.getAsJsonArray("units").map { it.asJsonObject }.firstOrNull { it.str("unitId") == unitId }
                ?.let { return it.str("unitName").orEmpty() to book.str("bookName").orEmpty() }
        }
        return null
    }

    /** The words learnt on [date] grouped by book, as the daily study list. */
    private fun dailyStudy(account: Account, date: String): List<Map<String, Any?>> {
        if (date != today()) return emptyList()
        return account.learned.mapNotNull { word(it) }.groupBy { it.second }.map { (book, words) ->
            linkedMapOf("bookName" to book, "chineseNum" to words.size, "englishList" to words.map { it.first },
                "startTime" to server.now(), "endTime" to server.now())
        }
    }

    fun routes() = with(server) {
        route("GET", "recite/virtualShop/getPortrait") { call -> mapOf("userId" to call.user.userId, "goldCoin" to (gold[call.user.userId] ?: 0)) }
        // Interest learning: mode, pet, costume and keyboard switches, read back in the user's profile
        route("POST", "recite/virtualShop/editInterest") { call ->
            @Suppress("UNCHECKED_CAST")
            val interest = call.user.settings.getOrPut("interest") { LinkedHashMap<String, Any?>() } as MutableMap<String, Any?>
            listOf("backdrop", "backdropType", "pet", "costume", "keyboard", "interest").forEach { key ->
                call.str(key).toIntOrNull()?.let { interest[key] = it }
            }
            JsonObject()
        }
        route("POST", "recite/virtualShop/addGold") { call ->
            gold.merge(call.user.userId, call.str("goldCoin").toIntOrNull() ?: 0) { a, b -> a + b }
            null
        }
        route("GET", "recite/virtualShop/getPortraitShare") { call ->
            val learned = call.user.learned.size
            mapOf("todayWordNumber" to learned, "totalWordNumber" to learned, "totalDayNumber" to if (learned > 0) 1 else 0)
        }

        route("GET", "recite/emigrated-count/dailyStudy", "recite/emigrated-count/dailySyncStudy") { call ->
            dailyStudy(call.user, call.str("studyDate"))
        }
        route("GET", "recite/learn/log/plan") { call ->
            dailyStudy(call.user, call.str("dateTime")).map {
                mapOf("bookName" to it["bookName"], "learnWord" to it["chineseNum"], "reviewWord" to 0,
                    "startTime" to it["startTime"], "endTime" to it["endTime"])
            }
        }
        route("GET", "recite/emigrated-count/practice") { call ->
            if (call.str("studyDate") != today()) return@route emptyList<Any>()
            val account = call.user
            account.unitScores.mapNotNull { (unitId, score) ->
                val (unit, book) = unitName(unitId) ?: return@mapNotNull null
                linkedMapOf("bookName" to book, "unitName" to unit, "level" to "单元考试", "levelResult" to "$score",
                    "levelState" to if (account.unitsPassed.contains(unitId)) 1 else 0, "startTime" to now(), "endTime" to now())
            }
        }
        route("GET", "recite/examine/allList") { emptyList<Any>() }

        route("POST", "api/user/feedback") { call ->
            call.user
            feedback += call.str("content") to call.str("contact")
            null
        }
        route("POST", "recite/user-config/query") { call ->
            mapOf("userId" to call.user.userId, "accessType" to (accessTypes[call.user.userId] ?: 0), "appUseSys" to 2)
        }
        route("POST", "recite/user-config/edit") { call ->
            call.str("accessType").toIntOrNull()?.let { accessTypes[call.user.userId] = it }
            JsonObject()
        }
    }
}
