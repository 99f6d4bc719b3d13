/*
 * Stand-in server (see StubServer.kt): the tutorial videos of the data file (the same list in
 * review mode) and how often each was watched.
 */
package com.welvalor.stub.server

class Tutorials(private val server: StubServer) {
    /** Times each tutorial was watched, by id. */
    val watched = HashMap<String, Int>()

    fun routes() = with(server) {
        route("POST", "api/hand/course/all", "api/hand/course/MJ/all") {
            data.getAsJsonArray("tutorials").map { it.asJsonArray }.map {
                linkedMapOf("id" to it[0].asString, "courseTitle" to it[1].asString, "courseHref" to it[2].asString,
                    "courseUrl" to it[3].asString, "watchTimes" to (watched[it[0].asString] ?: 0))
            }
        }
        route("GET", "api/hand/course/addWatchTimes") { call ->
            val id = call.str("id")
            if (data.getAsJsonArray("tutorials").none { it.asJsonArray[0].asString == id }) return@route Fail(500, "教程不存在")
            watched.merge(id, 1, Int::plus)
            null
        }
    }
}
