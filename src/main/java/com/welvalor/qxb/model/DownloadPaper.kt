/*
 * Turns a paper record into a local, previewable file and notifies the caller on the main thread.
 * Without a saved path, it downloads fileUrl and stores the result in paper.path. It checks the
 * file's MIME type through the content resolver and converts Word files to PDF. It then renders a
 * PDF preview into paper.picture. It hides the loading indicator and passes the record to
 * listener, even when fileUrl is null or a step left path empty.
 */
package com.welvalor.qxb.model

import android.util.Log
import com.welvalor.qxb.extension.getUri
import com.welvalor.qxb.response.ResourceListResponse
import com.welvalor.qxb.utils.MyApplication
import com.welvalor.wrongbook.core.extension.getDownloadsPath
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun PaperFragmentModel.downloadPaper(
    scope: CoroutineScope,
    paper: ResourceListResponse.Record,
    listener: (ResourceListResponse.Record) -> Unit
) {
    paper.fileUrl?.let { url ->
        Log.w("xulindev", "getPaperList url: $url --- path: ${paper.path}")
        if (paper.path.isEmpty()) {
            // Takes the text after the last dot, so "x/a.docx" gives "docx"; with no dot,
            // lastIndexOf gives -1, and the whole URL becomes the suffix.
            val suffix = url.substring(url.lastIndexOf(".") + 1)
            val savePath = MyApplication.app.getDownloadsPath(".$suffix")
            // The callback's receiver is the saved path, which becomes paper.path; an empty value
            // skips both later steps.
            downloadFile(url, savePath) { paper.path = this }
        }
        // Word documents are converted to PDF first
        if (paper.path.isNotEmpty()) {
            val uri = paper.path.getUri("com.welvalor.qxb.PaperFileProvider")
            MyApplication.app.contentResolver.getType(uri)?.let {
                if (it == "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
                    || it == "application/msword"
                ) {
                    word2pdf(uri) {
                        paper.path = it
                        paper.suffix = "word"
                    }
                }
            }
        }
        if (paper.path.isNotEmpty()) {
            // The URI is rebuilt because word2pdf may have replaced paper.path with the converted
            // file.
            val uri = paper.path.getUri("com.welvalor.qxb.PaperFileProvider")
            MyApplication.app.contentResolver.getType(uri)?.let {
                if (it.contains("pdf")) {
                    pdfPreview(uri) {
                        paper.picture = it
                        // A converted Word file keeps suffix "word"; only a file that was a PDF
                        // from the start gets "pdf".
                        if (paper.suffix.isEmpty()) paper.suffix = "pdf"
                    }
                }
            }
        }
    }
    Log.i("xulindev", "---------------------  SUCCESS  -------------------")
    scope.launch(Dispatchers.Main) {
        hideLoading()
        listener(paper)
    }
}
