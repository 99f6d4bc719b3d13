package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.databinding.Activity2DetailJd2ForPureBinding
import kotlin.jvm.internal.Ref

/*
 * DetailJDForPureActivity2 中 customBookAddWord 的回调：切换加入自定义词书的状态并刷新两个图标
 */
internal class DetailJDForPureActivity2CustomToggle(
    private val custom: Ref.IntRef,
    private val activity: DetailJDForPureActivity2
) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        // 2 means the word is in the custom book; the state flips on every answer.
        custom.element = if (custom.element == 2) 1 else 2
        val binding = activity.viewBinding as Activity2DetailJd2ForPureBinding
        binding.ivAdd2CustomWordsBook.isSelected = custom.element == 2
        binding.iclOpear.ivAddBook.isSelected = custom.element == 2
    }
}
