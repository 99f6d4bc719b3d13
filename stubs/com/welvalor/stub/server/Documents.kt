/*
 * Stand-in server (see StubServer.kt): documents made from the user's data and converted between
 * formats. A printed paper's problems as a plain Word (.docx), PDF or HTML file (with the answers
 * when asked, and the answer space the print preview sets: blank lines after each problem); HTML,
 * PDF and Word files turned into one another by their text alone (a PDF is read for the strings of
 * its text operators, hex ones as UCS-2 as pdf() writes them). The files the user uploaded elsewhere
 * are listed and deleted.
 */
package com.welvalor.stub.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.io.ByteArrayOutputStream
import java.util.zip.InflaterInputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream

class Documents(private val server: StubServer) {
    /** Files the user uploaded, by user id. */
    val uploads = HashMap<String, MutableList<JsonObject>>()

    /** The lines of the user's printed paper named in the call, blanks[i] empty lines after problem i; null if there is none. */
    private fun paper(call: Call, blanks: List<Int> = emptyList()): List<String>? {
        val account = call.user
        val paper = account.printPapers.values.firstOrNull { it.str("paperName") == call.str("paperName") } ?: return null
        val problems = paper.str("ids").orEmpty().split(',').mapNotNull { account.problems[it] }
        return listOf(paper.str("paperName").orEmpty()) + problems.flatMapIndexed { i, p ->
            listOf("${i + 1}. " + problemText(p.str("stemTitle"))) +
                (if (call.str("answer") == "1") listOf("答案：" + problemText(p.str("answer"))) else emptyList()) +
                List(blanks.getOrNull(i) ?: 0) { "" }
        }
    }

    private fun keep(call: Call, lines: List<String>?, make: (List<String>) -> ByteArray, type: String): Any =
        lines?.let { Media.keep(server, make(it), "${call.str("paperName").ifEmpty { "document" }}.$type") } ?: Fail(500, "试卷不存在")

    fun routes() = with(server) {
        route("POST", "api/user/save/word") { call -> keep(call, paper(call), ::docx, "docx") }
        route("GET", "api/user/append/word") { call -> keep(call, paper(call), ::docx, "docx") }
        route("POST", "api/user/append/word/post") { call ->
            keep(call, paper(call, (call.json as? JsonArray)?.map { it.asInt }.orEmpty()), ::docx, "docx")
        }
        route("POST", "api/user/save/pdf") { call -> keep(call, paper(call), ::pdf, "pdf") }
        route("POST", "api/user/save/html") { call ->
            keep(call, paper(call), { lines -> html(lines).toByteArray() }, "html")
        }
        route("POST", "api/user/htmlToword") { call ->
            call.user
            Media.keep(server, docx(htmlLines((call.json as? JsonPrimitive)?.asString ?: String(call.body))), "word.docx")
        }
        route("POST", "api/user/pdfToWord") { call ->
            call.user
            val part = call.form.values.firstOrNull() ?: return@route Fail(500, "没有文件")
            Media.keep(server, docx(pdfText(part.bytes)), "word.docx")
        }
        route("POST", "api/user/wordToPdf") { call ->
            call.user
            val part = call.form.values.firstOrNull() ?: return@route Fail(500, "没有文件")
            Media.keep(server, pdf(docxText(part.bytes) ?: return@route Fail(500, "不是Word文件")), "word.pdf")
        }

        route("POST", "recite/elite-qxb-user-uploads/pageList") { call ->
            val list = uploads[call.user.userId].orEmpty().reversed()
            val page = call.obj.getAsJsonObject("pageQueryDTO") ?: JsonObject()
            val no = page.str("pageNo")?.toIntOrNull() ?: 1
            val size = page.str("pageSize")?.toIntOrNull() ?: Backend.PAGE
            linkedMapOf("current" to no, "size" to size, "total" to list.size, "pages" to (list.size + size - 1) / size,
                "hitCount" to false, "searchCount" to true, "list" to list.drop((no - 1) * size).take(size))
        }
        route("POST", "recite/elite-qxb-user-uploads/deletes") { call ->
            val ids = (call.json as? JsonArray)?.map { it.asString }.orEmpty()
            uploads[call.user.userId]?.removeAll { it.str("id") in ids }
            null
        }
    }
}

private fun unescape(s: String) =
    s.replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&")

/** The text of one recognised photo (ProblemContentView.Problem: its contents' transcriptions). */
fun photoText(problem: JsonObject?): String =
    (problem?.get("contents") as? JsonArray)?.joinToString(" ") { it.asJsonObject.str("transcription").orEmpty() }.orEmpty()

/** A problem's stem or answer as the app keeps it: a recognised photo (JSON) or HTML text. */
fun problemText(text: String?): String =
    runCatching { JsonParser.parseString(text.orEmpty()) as? JsonObject }.getOrNull()?.takeIf { it.get("contents") is JsonArray }
        ?.let { photoText(it) } ?: htmlLines(text).joinToString(" ")

/** The lines of text of an HTML fragment: tags dropped, blocks and breaks ending lines. */
fun htmlLines(html: String?): List<String> =
    unescape(html.orEmpty().replace(Regex("(?i)<br\\s*/?>|</(p|div|li|tr|h\\d)>"), "\n").replace(Regex("<[^>]*>"), ""))
        .lines().map { it.trim() }.filter { it.isNotEmpty() }

fun html(lines: List<String>): String {
    fun esc(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
    return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>" +
        lines.joinToString("") { "<p>${esc(it)}</p>" } + "</body></html>"
}

/** A minimal Word document, one paragraph each. */
fun docx(paragraphs: List<String>): ByteArray {
    val head = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>"
    fun esc(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
    val out = ByteArrayOutputStream()
    ZipOutputStream(out).use { zip ->
        fun entry(name: String, xml: String) {
            zip.putNextEntry(ZipEntry(name)); zip.write((head + xml).toByteArray()); zip.closeEntry()
        }
        entry("[Content_Types].xml", "<Types xmlns=\"http://schemas.openxmlformats.org/package/2006/content-types\">" +
            "<Default Extension=\"rels\" ContentType=\"application/vnd.openxmlformats-package.relationships+xml\"/>" +
            "<Default Extension=\"xml\" ContentType=\"application/xml\"/><Override PartName=\"/word/document.xml\" " +
            "ContentType=\"application/vnd.openxmlformats-officedocument.wordprocessingml.document.main+xml\"/></Types>")
        entry("_rels/.rels", "<Relationships xmlns=\"http://schemas.openxmlformats.org/package/2006/relationships\">" +
            "<Relationship Id=\"rId1\" Type=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument\" " +
            "Target=\"word/document.xml\"/></Relationships>")
        entry("word/document.xml", "<w:document xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\"><w:body>" +
            paragraphs.joinToString("") { "<w:p><w:r><w:t>${esc(it)}</w:t></w:r></w:p>" } + "</w:body></w:document>")
    }
    return out.toByteArray()
}

/** The paragraphs of a Word document; null if it is none. */
fun docxText(bytes: ByteArray): List<String>? = ZipInputStream(bytes.inputStream()).use { zip ->
    generateSequence { zip.nextEntry }.firstOrNull { it.name == "word/document.xml" } ?: return null
    zip.readBytes().toString(Charsets.UTF_8).split("</w:p>").dropLast(1)
        .map { p -> unescape(Regex("<w:t(?: [^>]*)?>([^<]*)</w:t>").findAll(p).joinToString("") { it.groupValues[1] }) }
}

/** A minimal PDF: A4 pages of 40 lines in the reader's built-in Chinese font (STSong-Light). */
fun pdf(lines: List<String>): ByteArray {
    val pages = lines.chunked(40).ifEmpty { listOf(emptyList()) }
    val objects = arrayListOf(
        "<< /Type /Catalog /Pages 2 0 R >>",
        "<< /Type /Pages /Kids [${pages.indices.joinToString(" ") { "${4 + it * 2} 0 R" }}] /Count ${pages.size} >>",
        "<< /Type /Font /Subtype /Type0 /BaseFont /STSong-Light /Encoding /UniGB-UCS2-H /DescendantFonts [<< /Type /Font " +
            "/Subtype /CIDFontType0 /BaseFont /STSong-Light /CIDSystemInfo << /Registry (Adobe) /Ordering (GB1) /Supplement 2 >> >>] >>",
    )
    pages.forEachIndexed { i, page ->
        val content = "BT /F1 12 Tf 50 800 Td " + page.joinToString("") { line ->
            "<" + line.toByteArray(Charsets.UTF_16BE).joinToString("") { "%02X".format(it) } + "> Tj 0 -18 Td "
        } + "ET"
        objects += "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents ${5 + i * 2} 0 R >>"
        objects += "<< /Length ${content.length} >>\nstream\n$content\nendstream"
    }
    val out = StringBuilder("%PDF-1.4\n")
    val offsets = objects.mapIndexed { i, body -> out.length.also { out.append("${i + 1} 0 obj\n$body\nendobj\n") } }
    val xref = out.length
    out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
    offsets.forEach { out.append("%010d 00000 n \n".format(it)) }
    out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
    return out.toString().toByteArray(Charsets.ISO_8859_1)
}

/** The strings a PDF's text operators show, stream by stream (Flate streams inflated). */
fun pdfText(bytes: ByteArray): List<String> {
    val raw = String(bytes, Charsets.ISO_8859_1)
    return Regex("stream\r?\n").findAll(raw).flatMap { start ->
        val end = raw.indexOf("endstream", start.range.last)
        if (end < 0) return@flatMap emptySequence()
        var data = raw.substring(start.range.last + 1, end).toByteArray(Charsets.ISO_8859_1)
        if ("FlateDecode" in raw.substring(raw.lastIndexOf(" obj", start.range.first).coerceAtLeast(0), start.range.first)) {
            data = runCatching { InflaterInputStream(data.inputStream()).readBytes() }.getOrDefault(ByteArray(0))
        }
        Regex("<([0-9A-Fa-f]*)>\\s*Tj|\\(((?:\\\\.|[^\\\\)])*)\\)\\s*Tj").findAll(String(data, Charsets.ISO_8859_1)).map { t ->
            if (t.groups[1] != null) t.groupValues[1].chunked(2).map { it.toInt(16).toByte() }.toByteArray().toString(Charsets.UTF_16BE)
            else t.groupValues[2].replace(Regex("\\\\(.)"), "$1")
        }
    }.toList()
}
