package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.activity.PlanNewSudtyActivityPure4
import com.welvalor.memorizewords.response.KSBDCResponse
import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.WordLexiconGetWordInfoBean

/**
 * 新学计划 第二步 "读": the reading stage of PureBreak2Fragment, hosted by
 * PlanNewSudtyActivityPure4 instead of BreakPracticeActivityPure4.
 */
class PlanNewStudy2Fragment : PureBreak2Fragment() {

    override fun getCurrentPostion() {
        currentPosition = (requireActivity() as PlanNewSudtyActivityPure4).getcurrentPosition()
    }

    /** 判断 操作按钮 是否显示: the split (CF) and natural-spelling (ZR) tabs show only when the word has them. */
    override fun judgeIsVisible(item: KSBDCResponse.ListBean?, item2: ReciteVocabularyListGetWordBean?, wordInfo: WordLexiconGetWordInfoBean?) {
        val host = requireActivity() as PlanNewSudtyActivityPure4
        item?.run {
            host.setShowCF(!vocabularyObject?.wordSplit.isNullOrEmpty())
            host.setShowZR(!vocabularyObject?.wordInfoSpellList.isNullOrEmpty())
        }
        item2?.run {
            host.setShowCF(!wordSplit.isNullOrEmpty())
            host.setShowZR(!wordInfoSpellList.isNullOrEmpty())
        }
        wordInfo?.let { info ->
            host.setShowCF(!info.wordSplit.isNullOrEmpty())
            host.setShowZR(!info.wordInfoSpellList.isNullOrEmpty())
        }
        host.setTabVisible()
    }

    companion object {
        @JvmStatic
        fun newInstance(
            modelId: String,
            isSwitch: Boolean = true,
            isRelearning: Boolean = false,
            isFromTextbook: Boolean = false,
            unitId: String = "",
            currentPosition: Int = 0,
            list: String? = null
        ): PlanNewStudy2Fragment = PlanNewStudy2Fragment().apply {
            // The same arguments as the practice version of this stage.
            arguments = PureBreak2Fragment.newInstance(
                modelId, isSwitch, isRelearning, isFromTextbook, unitId, currentPosition, list
            ).arguments
        }
    }
}
