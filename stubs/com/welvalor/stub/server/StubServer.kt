/*
 * Stand-in for the servers the app talks to and can't reach here: the backend behind
 * Global.BASE_URL (com.welvalor.qxb.common.Global, com.welvalor.memorizewords.global.Global),
 * the notice host (yjggbzw.txt / yjgg.txt), the image services (ports 8012/8013 in the code:
 * base64 image in, the same picture back; OCR finds no text), the AI chat stream and the SMS
 * service (the code it "sends" is logged). One loopback HTTP server (the JDK's
 * com.sun.net.httpserver): what the app sends is kept in memory, what it only reads comes from
 * stubs/server-data.json. Every payment and order answers unpaid. A path with no route answers
 * HTTP 404 and is logged.
 * Start: StubServer(port).start() in tests (port 0 takes a free one), or main(port [data file]).
 */
package com.welvalor.stub.server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicLong
import java.util.logging.Logger

/** An answer sent as it is, not in the response envelope. */
class Raw(val body: ByteArray, val type: String = "text/plain; charset=utf-8", val headers: Map<String, String> = emptyMap())

/** A failed answer in the response envelope. */
class Fail(val status: Int, val msg: String)

/** An event stream: each event is one "data:" line holding an envelope. */
class Stream(val events: List<Any?>)

class Unauthorized : RuntimeException()

class Part(val bytes: ByteArray, val filename: String?) {
    val text: String get() = String(bytes, Charsets.UTF_8)
}

class Call(
    val method: String,
    val path: String,
    val query: Map<String, String>,
    val headers: Headers,
    val body: ByteArray,
    private val server: StubServer,
) {
    val json: JsonElement by lazy {
        if (body.isEmpty() || headers.getFirst("Content-Type")?.startsWith("multipart") == true) JsonNull.INSTANCE
        else runCatching { JsonParser.parseString(String(body, Charsets.UTF_8)) }.getOrDefault(JsonNull.INSTANCE)
    }
    val obj: JsonObject get() = json as? JsonObject ?: JsonObject()
    val form: Map<String, Part> by lazy { multipart(headers.getFirst("Content-Type") ?: "", body) }
    val token: String get() = (headers.getFirst("Authorization") ?: "").removePrefix("Bearer ").trim()

    /** A query parameter, else a field of the JSON body, else a form field; "" when absent. */
    fun str(name: String): String = query[name] ?: obj.str(name) ?: form[name]?.text ?: ""

    /** The signed-in account; a call without a valid token is answered with the refresh signal. */
    val user: Account get() = server.accounts.byToken(token) ?: throw Unauthorized()
}

class StubServer(port: Int = 0, dataFile: File = File("stubs/server-data.json")) {
    val gson: Gson = GsonBuilder().disableHtmlEscaping().create()
    val data: JsonObject = JsonParser.parseString(dataFile.readText()).asJsonObject
    val accounts = Accounts(this)
    val mine = WordsMine(this)
    val practice = ProblemPractice(this)
    val backend = Backend(this)
    val bank = QuestionBank(this)
    val welfare = Welfare(this)
    val comeback = Comeback(this)
    val classCircle = ClassCircle(this)
    val documents = Documents(this)
    val myMaterials = MyMaterials(this)
    val tutorials = Tutorials(this)
    val files = HashMap<String, ByteArray>()
    private val http: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val routes = HashMap<String, (Call) -> Any?>()
    private val lock = Any()
    private val ids = AtomicLong(1000)

    val port: Int get() = http.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port"

    init {
        http.createContext("/") { exchange -> handle(exchange) }
        http.executor = Executors.newCachedThreadPool { r -> Thread(r, "stub-server").apply { isDaemon = true } }
        accounts.routes()
        backend.routes()
        Words(this).routes()
        WordsStudy(this).routes()
        Media(this).routes()
        Practice(this).routes()
        mine.routes()
        PaperTools(this).routes()
        practice.routes()
        WordBooks(this).routes()
        StudyPlans(this).routes()
        WordsLibrary(this).routes()
        Materials(this).routes()
        bank.routes()
        Statistics(this).routes()
        welfare.routes()
        comeback.routes()
        classCircle.routes()
        tutorials.routes()
        documents.routes()
        myMaterials.routes()
        WeChat(this).routes()
        BreakThrough(this).routes()
        Lexicon(this).routes()
        HomeLearn(this).routes()
        Shop(this).routes()
    }

    fun start(): StubServer = apply {
        http.start()
        log.info("stand-in server on $baseUrl")
    }

    fun stop() = http.stop(0)

    /** Registers a handler; method "*" answers any method. Paths are given without leading "/". */
    fun route(method: String, vararg paths: String, handler: (Call) -> Any?) {
        paths.forEach { routes["$method $it"] = handler }
    }

    fun newId(): String = ids.incrementAndGet().toString()

    fun now(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())

    fun envelope(data: Any?, status: Int = 200, msg: String = "success"): String {
        val map = LinkedHashMap<String, Any?>()
        map["data"] = data
        map["msg"] = msg
        map["message"] = msg
        map["status"] = status
        map["success"] = status == 200
        return gson.toJson(map)
    }

    private fun handle(exchange: HttpExchange) {
        try {
            // The target as sent: a path like "//api/..." (a base URL ending in "/") is no authority here.
            val target = exchange.requestURI.toString()
            val path = target.substringBefore('?').split('/').filter { it.isNotEmpty() }
                .joinToString("/") { URLDecoder.decode(it, "UTF-8") }
            val query = LinkedHashMap<String, String>()
            target.substringAfter('?', "").split('&').filter { it.isNotEmpty() }.forEach {
                val i = it.indexOf('=')
                val k = if (i < 0) it else it.substring(0, i)
                val v = if (i < 0) "" else it.substring(i + 1)
                query[URLDecoder.decode(k, "UTF-8")] = URLDecoder.decode(v, "UTF-8")
            }
            val body = exchange.requestBody.readBytes()
            val call = Call(exchange.requestMethod, path, query, exchange.requestHeaders, body, this)
            val handler = routes["${call.method} $path"] ?: routes["* $path"]
                ?: routes.entries.firstOrNull { (k, _) -> k.endsWith("/*") && "${call.method} $path".startsWith(k.dropLast(1)) }?.value
            if (handler == null) {
                log.warning("no route for ${call.method} /$path")
                return send(exchange, 404, JSON, envelope(null, 404, "no route for ${call.method} /$path").toByteArray())
            }
            val result = try {
                synchronized(lock) { handler(call) }
            } catch (e: Unauthorized) {
                exchange.responseHeaders.add("tokenMsg", "401")
                Fail(401, "登录已过期，请重新登录")
            }
            when (result) {
                is Raw -> {
                    result.headers.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
                    send(exchange, 200, result.type, result.body)
                }
                is Stream -> stream(exchange, result)
                is Fail -> send(exchange, 200, JSON, envelope(null, result.status, result.msg).toByteArray())
                else -> send(exchange, 200, JSON, envelope(result).toByteArray())
            }
        } catch (e: Exception) {
            log.warning("stand-in server error: $e")
            runCatching { send(exchange, 500, JSON, envelope(null, 500, e.toString()).toByteArray()) }
        } finally {
            exchange.close()
        }
    }

    private fun send(exchange: HttpExchange, code: Int, type: String, bytes: ByteArray) {
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
    }

    private fun stream(exchange: HttpExchange, stream: Stream) {
        exchange.responseHeaders.set("Content-Type", "text/event-stream; charset=utf-8")
        exchange.sendResponseHeaders(200, 0)
        exchange.responseBody.use { out ->
            stream.events.forEach {
                out.write("data:${envelope(it)}\n\n".toByteArray())
                out.flush()
            }
        }
    }

    // Read-only data

    fun grades(): List<JsonObject> = data.getAsJsonArray("grades").map { it.asJsonObject }

    /** A grade of the data file with its education: Pair(grade, education). */
    fun grade(gradeId: String): Pair<JsonObject, JsonObject>? {
        grades().forEach { education ->
            education.getAsJsonArray("gradeList").forEach {
                if (it.asJsonObject.str("gradeId") == gradeId) return it.asJsonObject to education
            }
        }
        return null
    }

    /** Subject id -> name of the subjects the data file gives a grade's education. */
    fun baseSubjects(gradeId: String): List<Pair<String, String>> {
        val education = grade(gradeId)?.second?.str("educationId") ?: return emptyList()
        return data.getAsJsonObject("subjects").getAsJsonArray(education)?.map {
            it.asJsonArray[0].asString to it.asJsonArray[1].asString
        } ?: emptyList()
    }

    fun subjectName(subjectId: String): String =
        data.getAsJsonObject("subjects").entrySet().flatMap { it.value.asJsonArray }
            .firstOrNull { it.asJsonArray[0].asString == subjectId }?.asJsonArray?.get(1)?.asString
            ?: accounts.all().flatMap { it.customSubjects }.firstOrNull { it.str("subjectId") == subjectId }?.str("subjectName")
            ?: ""

    fun toTree(value: Any?): JsonElement = gson.toJsonTree(value)

    companion object {
        const val JSON = "application/json; charset=utf-8"
        val log: Logger = Logger.getLogger("StubServer")

        /** README's start: port (0 = a free one) and optionally the data file. */
        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.getOrNull(0)?.toInt() ?: 8017
            val file = File(args.getOrNull(1) ?: "stubs/server-data.json")
            val server = StubServer(port, file).start()
            println("stand-in server listening on ${server.baseUrl}")
            Thread.currentThread().join()
        }
    }
}

fun JsonObject.str(name: String): String? = get(name)?.takeIf { !it.isJsonNull }?.let {
    if (it.isJsonPrimitive) it.asString else it.toString()
}

fun JsonObject.strings(name: String): List<String> = (get(name) as? JsonArray)?.map { it.asString } ?: emptyList()

fun randomToken(): String = UUID.randomUUID().toString().replace("-", "")

/** Splits a multipart/form-data body into its parts by name. */
fun multipart(contentType: String, body: ByteArray): Map<String, Part> {
    val boundary = contentType.substringAfter("boundary=", "").trim('"', ' ').takeIf { it.isNotEmpty() } ?: return emptyMap()
    val text = String(body, Charsets.ISO_8859_1) // one char per byte, so offsets are byte offsets
    val parts = HashMap<String, Part>()
    text.split("--$boundary").forEach { chunk ->
        val head = chunk.indexOf("\r\n\r\n")
        if (head < 0) return@forEach
        val headers = chunk.substring(0, head)
        val name = Regex("name=\"([^\"]*)\"").find(headers)?.groupValues?.get(1) ?: return@forEach
        val filename = Regex("filename=\"([^\"]*)\"").find(headers)?.groupValues?.get(1)
        val content = chunk.substring(head + 4).removeSuffix("\r\n")
        parts[name] = Part(content.toByteArray(Charsets.ISO_8859_1), filename)
    }
    return parts
}
