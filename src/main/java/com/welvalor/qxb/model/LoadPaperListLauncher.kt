/*
 * Rebuilds the paper list from one resource-list response on an IO coroutine, then reports
 * completion on the main thread. Each record is added to `model.paper` and typed by its URL
 * extension. Zip and rar records are downloaded through `model.downloadFile`, and their callbacks
 * extract the archive and append one record per image, PDF or DOCX entry. After the loop, only the
 * list's last record gets the `more` flag, and `paperSuccess` and `hideLoading` run on Main.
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
 * 解析资源列表：处理压缩包(zip/rar)及 PDF/DOCX 条目；结果写回 paper 列表并通知完成。
 */
internal class LoadPaperListLauncher(private val model: PaperFragmentModel, private val pageSize: Int) {
    fun invoke(scope: CoroutineScope, list: ResourceListResponse) {
        scope.launch(Dispatchers.IO) {
            // The list is cleared first, so each call replaces the earlier contents instead of
            // adding to them.
            model.paper.clear()
            list.records?.forEach {
                model.paper.add(it)
                // By default the preview points at the remote URL and there is no local path;
                // archive entries overwrite both with the extracted file path.
                it.picture = it.fileUrl ?: ""
                it.path = ""
                // A record with no URL stays in the list with an empty picture and no suffix.
                val url = it.fileUrl ?: return@forEach
                Log.w("PaperDebug", "getPaperList url: $url")
                // The text after the last dot is taken, so "…/b.zip" gives "zip". With no dot,
                // lastIndexOf gives -1 and the whole URL becomes the suffix, which lands in the
                // else branch. Matching is case-sensitive, so "PDF" is also treated as unknown.
                val suffix = url.substring(url.lastIndexOf(".") + 1)
                when (suffix) {
                    "zip" -> {
                        it.suffix = "zip"
                        val savePath = MyApplication.app.getDownloadsPath(".${it.suffix}")
                        model.downloadFile(url, savePath) {
                            // The callback receiver is the saved file path; an empty string is
                            // treated as a failed download.
                            if (isNotEmpty()) {
                                it.path = this
                                unzipFile {
                                    // The list's last record is dropped before the extracted
                                    // entries are appended.
                                    model.paper.removeLast()
                                    forEach { path ->
                                        val filename = path.substring(path.lastIndexOf("/") + 1)
                                        val postfix = path.substring(path.lastIndexOf(".") + 1)
                                        // 跳过隐藏文件
                                        if (filename.indexOf(".") == 0) {
                                            // A name starting with a dot, such as ".hidden", is
                                            // skipped.
                                            return@forEach
                                        }
                                        when (postfix) {
                                            "jpg", "png", "jpeg", "pdf", "docx" -> {
                                                // Each entry copies createTime, fileUrl and id from
                                                // the archive record and uses the entry's own
                                                // filename as its name.
                                                val record = ResourceListResponse.Record(
                                                    it.createTime,
                                                    filename,
                                                    null,
                                                    it.fileUrl,
                                                    it.id,
                                                    null,
                                                    null,
                                                    null
                                                )
                                                record.picture = path
                                                record.path = path
                                                // "docx" is mapped to "word" to match the label used
                                                // for plain DOCX records; other types keep their
                                                // extension, such as "png".
                                                record.suffix = if (postfix == "docx") {
                                                    "word"
                                                } else {
                                                    postfix
                                                }
                                                model.paper.add(record)
                                            }
                                        }
                                    }
                                }
                            } else {
                                // On a failed download, the list's last record is removed and no
                                // entries are added.
                                model.paper.removeLast()
                            }
                        }
                    }
                    "pdf" -> {
                        it.suffix = "pdf"
                    }
                    "docx" -> {
                        // DOCX records are labelled "word", the same as DOCX entries taken from
                        // archives.
                        it.suffix = "word"
                    }
                    "rar" -> {
                        it.suffix = "rar"
                        val savePath = MyApplication.app.getDownloadsPath(".${it.suffix}")
                        model.downloadFile(url, savePath) {
                            if (isNotEmpty()) {
                                it.path = this
                                // This follows the zip branch; only the extractor differs.
                                unrarFile {
                                    model.paper.removeLast()
                                    forEach { path ->
                                        val filename = path.substring(path.lastIndexOf("/") + 1)
                                        val postfix = path.substring(path.lastIndexOf(".") + 1)
                                        // 跳过隐藏文件
                                        if (filename.indexOf(".") == 0) {
                                            return@forEach
                                        }
                                        when (postfix) {
                                            "jpg", "pdf", "png", "jpeg", "docx" -> {
                                                val record = ResourceListResponse.Record(
                                                    it.createTime,
                                                    filename,
                                                    null,
                                                    it.fileUrl,
                                                    it.id,
                                                    null,
                                                    null,
                                                    null
                                                )
                                                record.picture = path
                                                record.path = path
                                                record.suffix = if (postfix == "docx") {
                                                    "word"
                                                } else {
                                                    postfix
                                                }
                                                model.paper.add(record)
                                            }
                                        }
                                    }
                                }
                            } else {
                                // On a failed rar download, the list's last record is removed, as
                                // in the zip branch.
                                model.paper.removeLast()
                            }
                        }
                    }
                    else -> {
                        // Unrecognised extensions keep the record with an empty suffix.
                        it.suffix = ""
                    }
                }
            }
            if (model.paper.size > 0) {
                // For example, with pageSize 10 and ten records, `more` is true. Archive expansion
                // changes the count, so the flag reflects the list size, not the server page size.
                model.paper[model.paper.size - 1].more = model.paper.size == pageSize
            }
            // LiveData-style `.value` assignment and the loading UI need the main thread, so this
            // nested launch switches from IO to Main.
            launch(Dispatchers.Main) {
                model.paperSuccess.value = true
                model.hideLoading()
            }
        }
    }
}
