package com.welvalor.stub.server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test

class StubServerTest {
    private val server = StubServer(0).start()

    @After
    fun stop() = server.stop()

    private fun call(path: String, body: String? = null, token: String? = null): Pair<HttpURLConnection, JsonObject> {
        val connection = URL("${server.baseUrl}/$path").openConnection() as HttpURLConnection
        token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
        if (body != null) {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8")
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        return connection to JsonParser.parseString(connection.inputStream.reader().readText()).asJsonObject
    }

    @Test
    fun signInBySmsCodeThenCallWithToken() {
        val phone = "13800000001"
        call("authorize/provider/sendSms", """{"mobile":"$phone"}""")
        val code = server.accounts.smsCode(phone)
        assertNotNull(code)

        val (_, refused) = call("authorize/sms/auth", """{"mobile":"$phone","code":"000000x","channel":"test"}""")
        assertFalse(refused["success"].asBoolean)

        val (_, login) = call("authorize/sms/auth", """{"mobile":"$phone","code":"$code","channel":"test"}""")
        val token = login["data"].asJsonObject["accessToken"].asString

        val (_, user) = call("api/user/student/extend", token = token)
        assertEquals(phone, user["data"].asJsonObject["telephone"].asString)

        val (connection, _) = call("api/user/student/extend", token = "unknown")
        assertEquals("401", connection.getHeaderField("tokenMsg"))
    }
}
