/*
 * Fills the mode 3 progress area from a book preview: mastered, learning and total labels plus the
 * progress bar.
 */
package com.welvalor.memorizewords.presenter

import com.welvalor.memorizewords.bean.BookPreview
import com.welvalor.memorizewords.databinding.FragmentHomeGamePure3Binding

/**
 * 模式3：加载用户课本预览后，更新已掌握/学习中/总计与进度条。
 */
internal class GameMode3ProgressCallback(
    private val viewBinding: FragmentHomeGamePure3Binding?,
) : (BookPreview) -> Unit {
    override fun invoke(data: BookPreview) {
        // A null count is concatenated as the text null in these labels.
        viewBinding?.tvProgress?.text = "已掌握：" + data.proficient
        viewBinding?.tvProgress1?.text = "学习中：" + data.learn
        viewBinding?.tvProgress2?.text = "总计：" + data.total
        // The bar uses 0 for null counts, e.g. total 120 with proficient null gives max 120 and
        // progress 0.
        viewBinding?.progressBar?.max = data.total?.toFloat() ?: 0F
        viewBinding?.progressBar?.progress = data.proficient?.toFloat() ?: 0F
    }
}
