/*
 * Robolectric shadows for android.graphics.pdf, plus a reader for what the writer produces.
 * PdfWriterStandIn gives each started page a white bitmap that the app draws on through the page's
 * Canvas, and writeTo turns all pages, in start order, into a PDF-1.4 file with one JPEG per page.
 * pdfPictures finds those JPEGs by the exact image header that writeTo writes. PdfReaderStandIn
 * takes page sizes from a file's MediaBox entries and hands out PageStandIn pages that report
 * those sizes and render white.
 */
package com.welvalor.qxb.camera

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.PdfDocument
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.OutputStream
import javax.imageio.ImageIO

/**
 * The phone's PDF writer (android.graphics.pdf.PdfDocument, native on a phone and a no-op under
 * Robolectric): each page is drawn on a bitmap of its size and written as a JPEG picture on a page
 * of that size in a plain PDF.
 */
@Implements(PdfDocument::class)
class PdfWriterStandIn {
    /**
     * Each bitmap is compressed only in writeTo, so it holds all drawing done on its page's canvas
     * up to then.
     */
    private val pages = ArrayList<Pair<PdfDocument.PageInfo, Bitmap>>()

    @Implementation
    fun startPage(info: PdfDocument.PageInfo): PdfDocument.Page {
        // Erased white so that areas the app leaves undrawn come out as white paper.
        val bitmap = Bitmap.createBitmap(info.pageWidth, info.pageHeight, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        pages += info to bitmap
        // Page's constructor is not public, so it is reached by reflection with its (Canvas,
        // PageInfo) signature.
        val constructor = PdfDocument.Page::class.java.getDeclaredConstructor(Canvas::class.java, PdfDocument.PageInfo::class.java)
        constructor.isAccessible = true
        // The canvas wraps the recorded bitmap, so the app's drawing lands in it.
        return constructor.newInstance(Canvas(bitmap), info)
    }

    @Implementation
    fun finishPage(page: PdfDocument.Page) = Unit

    @Implementation
    fun getPages(): List<PdfDocument.PageInfo> = pages.map { it.first }

    @Implementation
    fun close() = Unit

    @Implementation
    fun writeTo(out: OutputStream) {
        val body = ByteArrayOutputStream()
        // The byte offset of each object, in object-number order, for the xref table.
        val offsets = ArrayList<Int>()
        // The offset is recorded before writing, and the object's number is the new list size, so
        // the first object is 1.
        fun obj(text: String, stream: ByteArray? = null) {
            offsets += body.size()
            body.write("${offsets.size} 0 obj\n$text\n".toByteArray())
            stream?.let { body.write("stream\n".toByteArray()); body.write(it); body.write("\nendstream\n".toByteArray()) }
            body.write("endobj\n".toByteArray())
        }
        body.write("%PDF-1.4\n".toByteArray())
        obj("<< /Type /Catalog /Pages 2 0 R >>")
        // Page i is object 3 + 3i, as each page writes three objects after objects 1 and 2; two
        // pages give Kids [3 0 R 6 0 R] /Count 2.
        obj("<< /Type /Pages /Kids [${pages.indices.joinToString(" ") { "${3 + it * 3} 0 R" }}] /Count ${pages.size} >>")
        pages.forEachIndexed { i, (info, bitmap) ->
            val w = info.pageWidth
            val h = info.pageHeight
            val jpeg = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
            // The matrix stretches the unit image square to w by h at the origin, Do draws image
            // /P, and q/Q keep the change local.
            val draw = "q $w 0 0 $h 0 0 cm /P Do Q".toByteArray()
            // For page 0 the page, contents and image are objects 3, 4 and 5.
            obj("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 $w $h] /Resources << /XObject << /P ${5 + i * 3} 0 R >> >> /Contents ${4 + i * 3} 0 R >>")
            obj("<< /Length ${draw.size} >>", draw)
            // The dictionary stays on one line with /Length last, the shape that pdfPictures'
            // pattern matches.
            obj("<< /Type /XObject /Subtype /Image /Width ${bitmap.width} /Height ${bitmap.height} /ColorSpace /DeviceRGB " +
                "/BitsPerComponent 8 /Filter /DCTDecode /Length ${jpeg.size} >>", jpeg)
        }
        val xref = body.size()
        // Object 0 is the free head of the table, so the count is one more than the objects
        // written.
        body.write("xref\n0 ${offsets.size + 1}\n0000000000 65535 f \n".toByteArray())
        // Each entry is exactly 20 bytes: a 10-digit offset, generation, "n", space and newline.
        offsets.forEach { body.write("%010d 00000 n \n".format(it).toByteArray()) }
        body.write("trailer\n<< /Size ${offsets.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n".toByteArray())
        out.write(body.toByteArray())
        out.flush()
    }
}

/** The pictures of the pages of a PDF that [PdfWriterStandIn] wrote, in order: what each page shows. */
fun pdfPictures(pdf: ByteArray): List<BufferedImage> {
    val text = String(pdf, Charsets.ISO_8859_1)
    // Without DOT_MATCHES_ALL the lazy .*? stays inside the one-line image dictionary and stops at
    // its /Length.
    return Regex("/Subtype /Image .*?/Length (\\d+) >>\nstream\n").findAll(text).map {
        // The JPEG starts at the byte right after "stream\n".
        val start = it.range.last + 1
        // Exactly /Length bytes are decoded; pictures come back in file order, which is the order
        // the pages were started.
        ImageIO.read(ByteArrayInputStream(pdf, start, it.groupValues[1].toInt()))
    }.toList()
}

/**
 * The phone's PDF renderer (android.graphics.pdf.PdfRenderer, native on a phone and absent under
 * Robolectric): the pages and their sizes (MediaBox, in points) are read from the file; a page
 * renders as white paper, as the host has no PDF rasteriser.
 */
@Implements(PdfRenderer::class)
class PdfReaderStandIn {
    private var sizes = emptyList<Pair<Int, Int>>()

    @Implementation
    fun __constructor__(file: ParcelFileDescriptor) {
        // The whole file is read through the descriptor as one-byte-per-char text.
        val text = String(FileInputStream(file.fileDescriptor).readBytes(), Charsets.ISO_8859_1)
        // "\b[^s]" skips "/Pages", and only the upper-right MediaBox corner is kept, with decimals
        // truncated: [0 0 595.28 841.89] gives 595 by 841.
        sizes = Regex("/Type\\s*/Page\\b[^s].*?/MediaBox\\s*\\[\\s*[\\d.]+\\s+[\\d.]+\\s+([\\d.]+)\\s+([\\d.]+)", RegexOption.DOT_MATCHES_ALL)
            .findAll(text).map { it.groupValues[1].toFloat().toInt() to it.groupValues[2].toFloat().toInt() }.toList()
    }

    @Implementation
    fun getPageCount() = sizes.size

    /**
     * Robolectric injects the real PdfRenderer here, which openPage passes to each page.
     */
    @RealObject
    private lateinit var renderer: PdfRenderer

    @Implementation
    fun openPage(index: Int): PdfRenderer.Page {
        val constructor = PdfRenderer.Page::class.java.getDeclaredConstructor(PdfRenderer::class.java, Int::class.java)
        constructor.isAccessible = true
        // The new page's shadow gets its size from sizes; an index past the last page throws.
        return constructor.newInstance(renderer, index).also { Shadow.extract<PageStandIn>(it).size = sizes[index] }
    }

    @Implementation
    fun close() = Unit

    /** A page of the renderer: its size, white when rendered. */
    @Implements(PdfRenderer.Page::class)
    class PageStandIn {
        /**
         * 0 by 0 until openPage sets it.
         */
        var size = 0 to 0

        @Implementation
        fun __constructor__(renderer: PdfRenderer, index: Int) = Unit

        @Implementation
        fun getWidth() = size.first

        @Implementation
        fun getHeight() = size.second

        /**
         * Fills the whole destination white; clip, transform and mode are ignored.
         */
        @Implementation
        fun render(destination: Bitmap, clip: Rect?, transform: Matrix?, mode: Int) = destination.eraseColor(Color.WHITE)

        @Implementation
        fun close() = Unit
    }
}
