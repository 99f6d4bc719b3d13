/*
 * Stand-in server (see StubServer.kt): WeChat's sign-in service (sns/oauth2/access_token,
 * sns/userinfo), which is not rebuilt here: the OpenSDK stand-in never hands out a code, so every
 * code and token is refused with WeChat's own error answer.
 */
package com.welvalor.stub.server

class WeChat(private val server: StubServer) {
    fun routes() = with(server) {
        route("GET", "sns/oauth2/access_token") { Raw(gson.toJson(mapOf("errcode" to 40029, "errmsg" to "invalid code")).toByteArray(), StubServer.JSON) }
        route("GET", "sns/userinfo") { Raw(gson.toJson(mapOf("errcode" to 40001, "errmsg" to "invalid access_token")).toByteArray(), StubServer.JSON) }
    }
}
