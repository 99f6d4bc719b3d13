/*
 * Downloads a PDF to the shared base path plus the URL's extension, then hands the path, empty on
 * failure, to the listener and hides the loading prompt.
 */
package com.welvalor.qxb.model

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * 负责下载PDF文件
 */
class PaperPdfDownloader(
    private val model: PrintPreviewActivityModel,
    private val path: Ref.ObjectRef<String>,
    private val listener: (String) -> Unit
) {
    /**
     * 下载PDF文件
     */
    operator fun invoke(scope: CoroutineScope, s: String) {
        // 组合真正的下载路径
        model.pdfPath = path.element + "." + s.substring(s.lastIndexOf(".") + 1)
        // For base "/d/p" and URL ".../x.pdf" the target is "/d/p.pdf"; a URL without a dot
        // appends the whole URL.
        model.download(s, model.pdfPath) { b ->
            if (!b) {
                // 下载失败清空PDF地址
                model.pdfPath = ""
            }
            // 回调PDF路径
            listener(model.pdfPath)
            // 隐藏下载中提示框
            model.hideLoading()
        }
    }
}
