/*
 * Downloads the word file to the shared base path plus the URL's extension, clearing the word path
 * on failure and clearing the downloading flag whenever the callback runs.
 */
package com.welvalor.qxb.model

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * 负责下载word文件
 */
class PaperWordDownloader(
    private val model: PrintPreviewActivityModel,
    private val path: Ref.ObjectRef<String>
) {
    /**
     * 下载word文件
     */
    operator fun invoke(scope: CoroutineScope, s: String) {
        // 组合真正的下载路径
        model.wordPath = path.element + "." + s.substring(s.lastIndexOf(".") + 1)
        // Unlike the PDF download, no listener is notified here.
        model.download(s, model.wordPath) { b ->
            if (!b) {
                // 下载失败清空word地址
                model.wordPath = ""
            }
            // 下载完成
            model.wordDownloading = false
        }
    }
}
