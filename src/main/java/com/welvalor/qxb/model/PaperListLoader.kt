/*
 * Rebuilds the model's paper list from a resource-list response on the IO dispatcher, then sets
 * paperSuccess and hides loading on the main dispatcher. Each record is added as it comes, with
 * its suffix taken from the file URL's extension. Zip and rar records are downloaded through
 * model.downloadFile and extracted, and their pdf, docx and image entries are appended as new
 * records after the last list element is removed. The last element's more flag compares the list
 * size with model.pageSize.
 */
package com.welvalor.qxb.model

import android.util.Log
import com.welvalor.qxb.extension.unrarFile
import com.welvalor.qxb.extension.unzipFile
import com.welvalor.qxb.response.ResourceListResponse
import com.welvalor.qxb.utils.MyApplication
import com.welvalor.wrongbook.core.extension.getDownloadsPath
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds no state of its own; every read and write goes to the shared model's paper list and flags.
 */
internal class PaperListLoader(private val model: EditActivity4Model) {

    fun load(scope: CoroutineScope, response: ResourceListResponse) {
        // The whole rebuild runs in one IO coroutine on the caller's scope, so downloads and
        // extraction are started off the main thread.
        scope.launch(Dispatchers.IO) {
            // Clearing first makes each call replace the list rather than add to it; a null
            // records list leaves it empty.
            model.paper.clear()
            response.records?.let { its ->
                its.forEach {
                    model.paper.add(it)
                    // Until an archive is extracted, picture holds the remote URL, or an empty
                    // string when there is none, and path is blank.
                    it.picture = it.fileUrl ?: ""
                    it.path = ""
                    if (null != it.fileUrl) {
                        Log.w("PaperList", "getPaperList url: " + it.fileUrl)
                        // The text after the last dot picks the case: for "x/a.docx" it is "docx",
                        // stored as "word"; a URL with no dot yields the whole URL and falls to
                        // the else branch.
                        when (it.fileUrl?.substring(it.fileUrl!!.lastIndexOf(".") + 1)) {
                            "pdf" -> it.suffix = "pdf"
                            "docx" -> it.suffix = "word"
                            "zip" -> {
                                it.suffix = "zip"
                                val filePathName = MyApplication.app.getDownloadsPath(".${it.suffix}")
                                model.downloadFile(it.fileUrl!!, filePathName) {
                                    // The block's receiver is the path string handed back by
                                    // downloadFile; when it is empty the last list element is
                                    // removed instead of extracting.
                                    if (isNotEmpty()) {
                                        it.path = this
                                        unzipFile {
                                            // The archive entry replaces the downloaded record
                                            model.paper.removeLast()
                                            for (picPath in this) {
                                                val fileName = picPath.substring(picPath.lastIndexOf("/") + 1)
                                                val extension = picPath.substring(picPath.lastIndexOf(".") + 1)
                                                // Entries whose file name starts with a dot, such as
                                                // ".a.png", are skipped; other extensions fall to
                                                // the empty else branch.
                                                if (fileName.indexOf(".") != 0) {
                                                    when (extension) {
                                                        "pdf", "docx", "jpeg", "jpg", "png" -> {
                                                            // The new record takes createTime, fileUrl and id
                                                            // from the archive's record and the entry's file
                                                            // name.
                                                            model.paper.add(ResourceListResponse.Record(it.createTime, fileName, null, it.fileUrl, it.id, null, null, null))
                                                            // Unlike direct records, both picture and path point
                                                            // at the local extracted file.
                                                            model.paper[model.paper.size - 1].picture = picPath
                                                            model.paper[model.paper.size - 1].path = picPath
                                                            if (extension == "docx") {
                                                                model.paper[model.paper.size - 1].suffix = "word"
                                                            } else {
                                                                model.paper[model.paper.size - 1].suffix = extension
                                                            }
                                                        }
                                                        else -> {}
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        model.paper.removeLast()
                                    }
                                }
                            }
                            "rar" -> {
                                it.suffix = "rar"
                                val filePathName = MyApplication.app.getDownloadsPath(".${it.suffix}")
                                // Same flow as the zip branch, extracting with unrarFile instead
                                // of unzipFile.
                                model.downloadFile(it.fileUrl!!, filePathName) {
                                    if (isNotEmpty()) {
                                        it.path = this
                                        unrarFile {
                                            // The archive entry replaces the downloaded record
                                            model.paper.removeLast()
                                            for (picPath in this) {
                                                val fileName = picPath.substring(picPath.lastIndexOf("/") + 1)
                                                val extension = picPath.substring(picPath.lastIndexOf(".") + 1)
                                                if (fileName.indexOf(".") != 0) {
                                                    when (extension) {
                                                        "pdf", "docx", "jpeg", "jpg", "png" -> {
                                                            model.paper.add(ResourceListResponse.Record(it.createTime, fileName, null, it.fileUrl, it.id, null, null, null))
                                                            model.paper[model.paper.size - 1].picture = picPath
                                                            model.paper[model.paper.size - 1].path = picPath
                                                            if (extension == "docx") {
                                                                model.paper[model.paper.size - 1].suffix = "word"
                                                            } else {
                                                                model.paper[model.paper.size - 1].suffix = extension
                                                            }
                                                        }
                                                        else -> {}
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        model.paper.removeLast()
                                    }
                                }
                            }
                            else -> it.suffix = ""
                        }
                    }
                }
            }
            if (model.paper.size > 0) {
                // Only the last element carries the flag: with pageSize 10 and 10 elements in the
                // list at this point, including archive entries added so far, more is true.
                model.paper[model.paper.size - 1].more = model.paper.size == model.pageSize
            }
            // A child coroutine on the main dispatcher sets paperSuccess and hides loading, after
            // the list work above has run.
            launch(Dispatchers.Main) {
                model.paperSuccess.value = true
                model.hideLoading()
            }
        }
    }
}
