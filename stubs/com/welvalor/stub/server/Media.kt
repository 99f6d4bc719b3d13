/*
 * Stand-in server (see StubServer.kt): the notice host (announcement switch and text, in GBK as the
 * app reads them), the image services, uploaded files, and the AI chat stream (a fixed reply from
 * the data file, streamed in pieces). The image services do a plain version of their work on the
 * picture sent: the page is the region lighter than the picture's Otsu threshold and its corners are
 * that region's extreme points; the page is straightened by mapping those corners (or the ones the
 * app sends back as repoint) onto a rectangle; coloured strokes (saturated pixels) count as
 * handwriting and are whitened; black and white is the Otsu threshold; pages count as upright (angle
 * 0). main1, jiaozheng and meihua give the picture back as it is; OCR finds no text.
 */
package com.welvalor.stub.server

import java.awt.image.BufferedImage
import java.awt.image.DataBufferInt
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.nio.charset.Charset
import java.util.Base64
import javax.imageio.ImageIO
import kotlin.math.hypot
import kotlin.math.roundToInt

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

        // Pictures that decode to nothing pass through as they came, with the whole picture as the page.
        route("POST", "photo") { call ->
            val b64 = picture(call)
            val binary = decode(b64)?.let { encode(binary(it)) } ?: b64
            Raw(binary.toByteArray(), headers = mapOf("angle" to "0", "path" to keepPicture(b64)))
        }
        route("POST", "recon") { call ->
            val b64 = picture(call)
            val image = decode(b64)
            val points = repoint(call) ?: image?.let { corners(it) } ?: WHOLE_LIST
            val page = image?.let { encode(straighten(it, points)) } ?: b64
            Raw(page.toByteArray(), headers = mapOf("point" to server.gson.toJson(points), "path" to keepPicture(b64)))
        }
        route("POST", "point") { call ->
            val b64 = picture(call)
            Raw(server.gson.toJson(decode(b64)?.let { corners(it) } ?: WHOLE_LIST).toByteArray(), headers = mapOf("path" to keepPicture(b64)))
        }
        route("POST", "main2", "main3") { call ->
            val b64 = picture(call)
            json(mapOf("img_name" to keepPicture(b64), "recon_list" to (decode(b64)?.let { corners(it) } ?: WHOLE_LIST)))
        }
        route("POST", "main1") { call -> picture(call).let { json(mapOf("jz" to it, "shouxie" to it)) } }
        route("POST", "jiaozheng") { call ->
            val a = picture(call, "A")
            val b = picture(call, "B")
            json(mapOf("result_A" to a, "result_A2" to a, "result_B" to b, "result_B2" to b))
        }
        route("POST", "meihua") { call -> picture(call, "A").let { json(mapOf("result_A" to it, "result_A2" to it)) } }
        // The page straightened ("jz"), without handwriting in black and white ("shouxie") or in colour ("beijing").
        route("POST", "qutu", "qutu3") { call ->
            val b64 = picture(call)
            val page = decode(b64)?.let { straighten(it, repoint(call) ?: corners(it)) }
            val clean = page?.let { withoutHandwriting(it) }
            json(mapOf("jz" to (page?.let { encode(it) } ?: b64), "shouxie" to (clean?.let { encode(binary(it)) } ?: b64),
                "beijing" to (clean?.let { encode(it) } ?: b64), "angle" to 0))
        }
        route("POST", "ocr") { Raw(ByteArray(0)) }

        route("POST", "recite/chat/sendStream", "recite/chat/sendVoice") { call ->
            call.user
            val reply = data.get("chatReply").asString
            val pieces = (8..reply.length step 8).map { reply.take(it) }.filter { it.length < reply.length }
            Stream(pieces.map { mapOf("receiveMessage" to it) } + mapOf("receiveMessage" to reply, "finishReason" to "stop"))
        }
        route("POST", "recite/chat/recognition") { mapOf("words" to emptyList<String>()) }
    }

    // Image work

    private fun decode(b64: String): BufferedImage? =
        runCatching { ImageIO.read(ByteArrayInputStream(Base64.getMimeDecoder().decode(b64))) }.getOrNull()

    private fun encode(image: BufferedImage): String =
        Base64.getEncoder().encodeToString(ByteArrayOutputStream().also { ImageIO.write(image, "jpg", it) }.toByteArray())

    /** The corners the app sends back (repoint: eight fractions), if any. */
    private fun repoint(call: Call): List<Double>? =
        runCatching { server.gson.fromJson(call.str("repoint"), DoubleArray::class.java)?.toList() }.getOrNull()?.takeIf { it.size == 8 }

    /** The picture's pixels as RGB, row by row (drawn into an RGB picture, which converts them in one pass). */
    private fun pixels(image: BufferedImage): IntArray = BufferedImage(image.width, image.height, BufferedImage.TYPE_INT_RGB)
        .apply { createGraphics().run { drawImage(image, 0, 0, null); dispose() } }.let { (it.raster.dataBuffer as DataBufferInt).data }

    /** A picture of [width]×[height] with [pixels] (RGB, row by row). */
    private fun image(width: Int, height: Int, pixels: IntArray) = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB).apply {
        pixels.copyInto((raster.dataBuffer as DataBufferInt).data)
    }

    private fun gray(rgb: Int): Int = ((rgb shr 16 and 255) * 299 + (rgb shr 8 and 255) * 587 + (rgb and 255) * 114) / 1000

    /** Otsu's threshold of the picture's grey levels: the level that best splits them in two. */
    private fun threshold(pixels: IntArray): Int {
        val histogram = IntArray(256)
        for (rgb in pixels) histogram[gray(rgb)]++
        val total = pixels.size.toDouble()
        val sum = (0..255).sumOf { it.toDouble() * histogram[it] }
        var best = 0.0
        var level = 128
        var weight = 0.0
        var sumBelow = 0.0
        for (t in 0..255) {
            weight += histogram[t]
            sumBelow += t.toDouble() * histogram[t]
            if (weight == 0.0 || weight == total) continue
            val between = weight * (total - weight) * (sumBelow / weight - (sum - sumBelow) / (total - weight)).let { it * it }
            if (between > best) { best = between; level = t }
        }
        return level
    }

    /** The page's corners (top left, top right, bottom right, bottom left) as fractions of the picture. */
    private fun corners(image: BufferedImage): List<Double> {
        val pixels = pixels(image)
        val level = threshold(pixels)
        val w = image.width
        val h = image.height
        // Extreme points of the page: smallest x+y, largest x-y, largest x+y, smallest x-y.
        val best = IntArray(8)
        var (minSum, maxDiff, maxSum, minDiff) = listOf(Int.MAX_VALUE, Int.MIN_VALUE, Int.MIN_VALUE, Int.MAX_VALUE)
        for (y in 0 until h) for (x in 0 until w) {
            if (gray(pixels[y * w + x]) <= level) continue
            if (x + y < minSum) { minSum = x + y; best[0] = x; best[1] = y }
            if (x - y > maxDiff) { maxDiff = x - y; best[2] = x; best[3] = y }
            if (x + y > maxSum) { maxSum = x + y; best[4] = x; best[5] = y }
            if (x - y < minDiff) { minDiff = x - y; best[6] = x; best[7] = y }
        }
        if (minSum == Int.MAX_VALUE) return WHOLE_LIST
        return best.mapIndexed { i, v -> v / (if (i % 2 == 0) w - 1 else h - 1).coerceAtLeast(1).toDouble() }
    }

    /** The quadrilateral at [points] (fractions) mapped onto an upright rectangle of its size. */
    private fun straighten(image: BufferedImage, points: List<Double>): BufferedImage {
        val xs = DoubleArray(4) { points[2 * it] * (image.width - 1) }
        val ys = DoubleArray(4) { points[2 * it + 1] * (image.height - 1) }
        fun side(a: Int, b: Int) = hypot(xs[a] - xs[b], ys[a] - ys[b])
        val w = maxOf(side(0, 1), side(3, 2)).roundToInt().coerceAtLeast(1)
        val h = maxOf(side(0, 3), side(1, 2)).roundToInt().coerceAtLeast(1)
        val source = pixels(image)
        val out = IntArray(w * h)
        for (j in 0 until h) for (i in 0 until w) {
            val u = if (w == 1) 0.0 else i / (w - 1.0)
            val v = if (h == 1) 0.0 else j / (h - 1.0)
            fun blend(c: DoubleArray) = (1 - u) * (1 - v) * c[0] + u * (1 - v) * c[1] + u * v * c[2] + (1 - u) * v * c[3]
            val x = blend(xs).roundToInt().coerceIn(0, image.width - 1)
            val y = blend(ys).roundToInt().coerceIn(0, image.height - 1)
            out[j * w + i] = source[y * image.width + x]
        }
        return image(w, h, out)
    }

    /** The picture with its coloured strokes (saturated pixels) whitened. */
    private fun withoutHandwriting(image: BufferedImage): BufferedImage = map(image) { rgb ->
        val r = rgb shr 16 and 255
        val g = rgb shr 8 and 255
        val b = rgb and 255
        if (maxOf(r, g, b) - minOf(r, g, b) > 60) 0xffffff else rgb
    }

    private fun binary(image: BufferedImage): BufferedImage = threshold(pixels(image)).let { level ->
        map(image) { if (gray(it) > level) 0xffffff else 0 }
    }

    private inline fun map(image: BufferedImage, pixel: (Int) -> Int) =
        image(image.width, image.height, pixels(image).also { for (i in it.indices) it[i] = pixel(it[i]) })

    companion object {
        /** The page's corners as fractions of the picture: the whole picture. */
        val WHOLE_LIST = listOf(0.0, 0.0, 1.0, 0.0, 1.0, 1.0, 0.0, 1.0)

        /** Keeps an uploaded file and answers the address it is served at. */
        fun keep(server: StubServer, bytes: ByteArray, filename: String?): String = synchronized(server.files) {
            val name = server.newId() + "." + (filename?.substringAfterLast('.', "jpg")?.ifEmpty { "jpg" } ?: "jpg")
            server.files[name] = bytes
            "${server.baseUrl}/files/$name"
        }
    }
}
