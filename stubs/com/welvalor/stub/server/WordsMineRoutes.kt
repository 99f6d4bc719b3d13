/*
 * Stand-in server (see StubServer.kt): the start count that the main screens report each time they
 * open (api/user/count/loinTime, with the phone's brand and model): kept by user in memory.
 * A report answers true: the words part takes an answer with no data for a failure.
 */
package com.welvalor.stub.server

class WordsMineRoutes(private val server: StubServer) {
    /** The starts reported by user id: the brand and model of each. */
    val starts = HashMap<String, MutableList<Pair<String, String>>>()

    fun routes() = with(server) {
        route("GET", "api/user/count/loinTime") { call ->
            starts.getOrPut(call.user.userId) { ArrayList() } += call.str("brand") to call.str("model")
            true
        }
    }
}
