/*
 * Marks the PDF unusable, then on the IO dispatcher loads the paper's mode and page size into the
 * model, generates the paper and publishes the mode on the main dispatcher.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.response.Paper2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 处理试卷打印及打印模式回显的逻辑
 */
class PaperPrintHandler(
    private val model: PrintPreviewActivityModel,
    private val path: Ref.ObjectRef<String>
) {
    /**
     * 根据试卷信息更新打印设置并生成试卷，完成后在主线程回显打印模式
     */
    operator fun invoke(scope: CoroutineScope, paper: Paper2) {
        // 标记PDF文件不可用
        model.pdfCanUse = false
        scope.launch(Dispatchers.IO) {
            // A missing mode becomes 2, so only an explicit 1 picks the vip branch; a missing page
            // size becomes 0.
            model.mode = paper.model ?: 2
            model.paperSize = paper.pageSize ?: 0
            if (model.mode == 1) {
                model.vipPaper(paper, path.element)
            } else {
                model.normalPaper(paper, path.element)
            }
            launch(Dispatchers.Main) {
                model.paper.value = model.mode
            }
        }
    }
}
