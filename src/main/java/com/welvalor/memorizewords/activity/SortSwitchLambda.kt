package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.mmkv.pureUnitWordListSort
import kotlin.jvm.internal.Lambda

/**
 * 排序切换监听器
 *
 * 处理单词列表排序切换（正序/乱序）的监听器
 *
 * 功能说明：
 * - 处理单词列表的排序切换
 * - 更新排序方式（正序/乱序）
 * - 更新 UI 文本
 * - 重新获取并加载单词列表
 * - 保存排序方式到 MMKV
 *
 * 处理流程：
 * 1. 根据切换文本设置排序类型（sort）：
 *    - "  正序  " -> sort = 0，并保存到 MMKV：pureUnitWordListSort = 0
 *    - "  乱序  " -> sort = 1，并保存到 MMKV：pureUnitWordListSort = 1
 * 2. 更新 UI 文本（tvSort）
 * 3. 调用 getContent(true) 重新加载单词列表
 *
 * 注意：
 * - 使用 pureUnitWordListSort（MMKV）存储纯净单元单词列表页排序设置
 * - 该监听器用于 WordsListForPureNewStudyActivity
 *
 * @property activity WordsListForPureNewStudyActivity 实例
 */
internal class SortSwitchLambda(private var activity: WordsListForPureNewStudyActivity) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(switchText: String) {
        // Matching is on the exact padded text, two spaces each side; any other text changes
        // neither sort, the label nor the stored value.
        if (switchText == "  正序  ") {
            activity.sort = 0
            activity.viewBinding.tvSort.text = "  正序  "
            activity.getContent(true)
            // The stored value is written only after getContent(true) has been called with the new
            // sort field.
            pureUnitWordListSort = 0
        } else if (switchText == "  乱序  ") {
            activity.sort = 1
            activity.viewBinding.tvSort.text = "  乱序  "
            activity.getContent(true)
            pureUnitWordListSort = 1
        }
    }
}
