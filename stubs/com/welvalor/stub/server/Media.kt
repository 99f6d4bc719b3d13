/*
 * Stand-in server (see StubServer.kt): the notice host (announcement switch and text, in GBK as the
 * app reads them), the image services (a plain stand-in of the processing: the picture sent comes
 * back as it is, the page is the whole picture, no rotation; OCR finds no text), uploaded files,
 * and the AI chat stream (a fixed reply from the data file, streamed in pieces).
 */
package com.welvalor.stub.server

import java.nio.charset.Charset

class Media(private val server: StubServer) {
    /** Pictures the image services were sent, by the name they answered (the app sends it back as path/img_name). */
    private val pictures = HashMap<String, String>()

    /** The base64 picture of a call: sent in [field], else kept under the name in path/img_name. */
    private fun picture(call: Call, field: String = "b64"): String =
        call.form[field]?.text?.takeIf { it.isNotEmpty() }
            ?: pictures[call.form["path"]?.text ?: call.form["img_name"]?.text ?: ""] ?: ""

    private fun keepPicture(b64: String): String = ("img" + server.newId()).also { if (b64.isNotEmpty()) pictures[it] = b64 }

    private fun json(value: Any?, headers: Map<String, String> = emptyMap()) =
        Raw(server.gson.toJson(value).toByteArray(), StubServer.JSON, headers)

    fun routes() = with(server) {
        val gbk = Charset.forName("GBK")
        val notice = data.getAsJsonObject("notice")
        route("GET", "yjggbzw.txt") { Raw(notice.str("show").orEmpty().toByteArray(gbk), "text/plain; charset=gbk") }
        route("GET", "yjgg.txt") { Raw(notice.str("text").orEmpty().toByteArray(gbk), "text/plain; charset=gbk") }
        route("GET", "files/*") { call ->
            files[call.path.substringAfter("files/")]?.let { Raw(it, "application/octet-stream") } ?: Fail(404, "文件不存在")
        }

        route("POST", "photo") { call ->
            val b64 = picture(call)
            Raw(b64.toByteArray(), headers = mapOf("angle" to "0", "path" to keepPicture(b64)))
        }
        route("POST", "recon") { call ->
            val b64 = picture(call)
            Raw(b64.toByteArray(), headers = mapOf("point" to WHOLE, "path" to keepPicture(b64)))
        }
        route("POST", "point") { call -> Raw(WHOLE.toByteArray(), headers = mapOf("path" to keepPicture(picture(call)))) }
        route("POST", "main2", "main3") { call -> json(mapOf("img_name" to keepPicture(picture(call)), "recon_list" to WHOLE)) }
        route("POST", "main1") { call -> picture(call).let { json(mapOf("jz" to it, "shouxie" to it)) } }
        route("POST", "jiaozheng") { call ->
            val a = picture(call, "A")
            val b = picture(call, "B")
            json(mapOf("result_A" to a, "result_A2" to a, "result_B" to b, "result_B2" to b))
        }
        route("POST", "meihua") { call -> picture(call, "A").let { json(mapOf("result_A" to it, "result_A2" to it)) } }
        route("POST", "qutu", "qutu3") { call -> picture(call).let { json(mapOf("jz" to it, "shouxie" to it, "angle" to 0)) } }
        route("POST", "ocr") { Raw(ByteArray(0)) }

        route("POST", "recite/chat/sendStream", "recite/chat/sendVoice") { call ->
            call.user
            val reply = data.get("chatReply").asString
            val pieces = (8..reply.length step 8).map { reply.take(it) }.filter { it.length < reply.length }
            Stream(pieces.map { mapOf("receiveMessage" to it) } + mapOf("receiveMessage" to reply, "finishReason" to "stop"))
        }
        route("POST", "recite/chat/recognition") { mapOf("words" to emptyList<String>()) }
    }

    companion object {
        /** The page's corners as fractions of the picture: the whole picture. */
        const val WHOLE = "[0.0,0.0,1.0,0.0,1.0,1.0,0.0,1.0]"

        /** Keeps an uploaded file and answers the address it is served at. */
        fun keep(server: StubServer, bytes: ByteArray, filename: String?): String = synchronized(server.files) {
            val name = server.newId() + "." + (filename?.substringAfterLast('.', "jpg")?.ifEmpty { "jpg" } ?: "jpg")
            server.files[name] = bytes
            "${server.baseUrl}/files/$name"
        }
    }
}
