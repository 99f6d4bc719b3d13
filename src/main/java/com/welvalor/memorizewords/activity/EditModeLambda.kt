package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.mmkv.newStudyModePlayVoice
import kotlin.jvm.internal.Lambda

/**
 * 编辑模式切换监听器
 *
 * 功能说明：
 * - 类型为 1 时进入编辑模式
 * - 其他类型时重新读取发音设置
 *
 * 处理流程：
 * 1. 判断切换类型
 * 2. 根据切换类型设置对应的状态：
 *    - 1: 编辑模式（setIsEditMode(true)）
 *    - 其他: voiceUsEn = newStudyModePlayVoice
 *
 * 注意：
 * - 使用 newStudyModePlayVoice（MMKV）读取发音设置
 * - 该监听器用于 WordsListForPureNewStudyActivity
 *
 * @property activity WordsListForPureNewStudyActivity 实例
 */
internal class EditModeLambda(private var activity: WordsListForPureNewStudyActivity) : Lambda<Unit>(1), (Int) -> Unit {
    override fun invoke(type: Int) {
        // Only type 1 enters edit mode; every other value rereads the stored pronunciation setting
        // and leaves edit mode as it is.
        if (type == 1) {
            // 进入编辑模式
            activity.setIsEditMode(true)
        } else {
            // 重新读取发音设置
            activity.voiceUsEn = newStudyModePlayVoice
        }
    }
}
