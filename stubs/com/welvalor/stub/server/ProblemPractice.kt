/*
 * Stand-in server (see StubServer.kt): matching a photographed problem's text against the question
 * bank (the bank here is empty: no match), and a subject's question set handed in (AnswerActivity
 * -> AnswerReportActivity): the report counts the answers as the app marked them; each hand-in is kept.
 */
package com.welvalor.stub.server

import com.google.gson.JsonArray
import java.text.SimpleDateFormat
import java.util.Date

class ProblemPractice(private val server: StubServer) {
    /** What each user handed in, by user id, in order. */
    val handedIn = HashMap<String, MutableList<JsonArray>>()

    fun routes() = with(server) {
        route("POST", "api/book/match/stemTitle") { emptyList<Any>() }
        route("POST", "recite/ai-exam-title/edit/newHandPaper") { call ->
            val items = call.json as? JsonArray ?: JsonArray()
            val time = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(Date())
            items.forEach { it.asJsonObject.addProperty("handPaperTime", time) }
            handedIn.getOrPut(call.user.userId) { ArrayList() }.add(items)
            val marks = items.map { it.asJsonObject.str("rightOrWrong") }
            val right = marks.count { it == "1" }
            linkedMapOf("totalNum" to items.size(), "rightNum" to right, "wrongNum" to marks.count { it == "2" },
                "accuracys" to if (items.size() == 0) 0 else right * 100 / items.size(),
                "handPaperTime" to time)
        }
    }
}
