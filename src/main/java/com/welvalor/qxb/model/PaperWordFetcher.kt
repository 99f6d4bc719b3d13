/*
 * Gets the paper's word file address from the core API, either from the model's name and qyhc list
 * plus the paper's label and answer, or from the whole paper.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.request.Paper

/**
 * 负责获取试卷word文件下载地址
 */
class PaperWordFetcher(
    private val model: PrintPreviewActivityModel,
    private val paper: Paper
) {
    /**
     * 获取word下载地址
     */
    suspend operator fun invoke(): BaseInfo<String> {
        // 第一个参数使用默认值
        return if (model.qyhc.isEmpty()) {
            // An empty qyhc is swapped for a new empty list.
            model.coreApi.getPaperWord(
                paperName = model.name,
                label = paper.label,
                answer = paper.answer,
                request = arrayListOf()
            )
        } else {
            model.coreApi.getPaperWord(
                paperName = model.name,
                label = paper.label,
                answer = paper.answer,
                request = model.qyhc
            )
        }
    }

    /**
     * Sends the whole paper instead of single fields.
     */
    suspend fun fetch(): BaseInfo<String> {
        return model.coreApi.getPaperWord(paper)
    }
}
