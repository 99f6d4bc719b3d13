/*
 * Checks, under Robolectric, that PrintPaperAdapter lays out a PDF file as a document named after
 * the file and copies its bytes unchanged into the print spool, and that a missing file fails both
 * layout and write. Layout and Write record what the adapter reports through the framework
 * callbacks. Each test calls onLayout, then onWrite through write, and reads the recorded fields
 * once those calls return, so both results are expected before the calls come back.
 */
package com.welvalor.qxb.print.adapter

import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.io.FileOutputStream

@RunWith(RobolectricTestRunner::class)
class PrintPaperAdapterTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Records the layout result: info is set only by onLayoutFinished and failure only by
     * onLayoutFailed, so a test can assert on either one.
     */
    private class Layout : PrintDocumentAdapter.LayoutResultCallback() {
        var info: PrintDocumentInfo? = null
        var failure: CharSequence? = null
        override fun onLayoutFinished(info: PrintDocumentInfo, changed: Boolean) {
            this.info = info
        }
        override fun onLayoutFailed(error: CharSequence?) {
            failure = error
        }
    }

    /**
     * Records the write result; failed stays false unless onWriteFailed is called, and the error
     * text is dropped.
     */
    private class Write : PrintDocumentAdapter.WriteResultCallback() {
        var pages: Array<out PageRange>? = null
        var failed = false
        override fun onWriteFinished(pages: Array<out PageRange>) {
            this.pages = pages
        }
        override fun onWriteFailed(error: CharSequence?) {
            failed = true
        }
    }

    /**
     * The stream and its descriptor close as soon as onWrite returns, so the adapter has to finish
     * writing within that call for the bytes to be read back.
     */
    private fun write(adapter: PrintPaperAdapter, out: File): Write {
        val callback = Write()
        FileOutputStream(out).use {
            adapter.onWrite(arrayOf(PageRange.ALL_PAGES), ParcelFileDescriptor(it.fd), null, callback)
        }
        return callback
    }

    @Test
    fun printsTheBytesOfThePdfItIsGiven() {
        // The bytes are 20,000 values cycling through 0 to 250 (index 251 is 0 again, index 300 is
        // 49), so a dropped or repeated chunk in the copy changes what is compared.
        val pdf = File(context.cacheDir, "paper.pdf").apply { writeBytes(ByteArray(20_000) { (it % 251).toByte() }) }
        val adapter = PrintPaperAdapter(context, pdf.path)

        val layout = Layout()
        // Only the new attributes and the callback are given; the old attributes, the cancellation
        // signal and the extras are null.
        adapter.onLayout(null, PrintAttributes.Builder().build(), null, layout, null)
        // The name is the file's name, not its full path.
        assertEquals("paper.pdf", layout.info?.name)
        assertEquals(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT, layout.info?.contentType)

        val out = File(context.cacheDir, "spool.pdf")
        val result = write(adapter, out)
        // The adapter reports that it wrote all pages.
        assertArrayEquals(arrayOf(PageRange.ALL_PAGES), result.pages)
        assertArrayEquals(pdf.readBytes(), out.readBytes())
    }

    @Test
    fun aMissingFileFailsTheJob() {
        // This test never creates none.pdf, so the path points at no file.
        val adapter = PrintPaperAdapter(context, File(context.cacheDir, "none.pdf").path)

        val layout = Layout()
        adapter.onLayout(null, PrintAttributes.Builder().build(), null, layout, null)
        assertNotNull(layout.failure)

        // The write is still tried after the failed layout and has to report failure as well.
        assertEquals(true, write(adapter, File(context.cacheDir, "spool2.pdf")).failed)
    }
}
