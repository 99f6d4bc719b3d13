/*
 * A six-step full-screen guide that cannot be cancelled. Parallel arrays indexed by position hold
 * each step's image, the circle's horizontal and vertical bias, the mouse's horizontal bias, the
 * title and the text. setContent applies every array at the current position. The Previous and
 * Next buttons change position and call setContent again. Next on the last step triggers the exit
 * button's click, which dismisses the dialog.
 */
package com.welvalor.memorizewords.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.actor.myandroidframework.dialog.ViewBindingDialog
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.DialogHomeFragmentGuide2Binding

class HomeFragmentGuideDialog2(context: Context) :
    ViewBindingDialog<DialogHomeFragmentGuide2Binding>(context) {
    private var position = 0

    private val guides = arrayOf(
        R.drawable.guide_home_fragment_1,
        R.drawable.guide_home_fragment_2,
        R.drawable.guide_home_fragment_3,
        R.drawable.guide_home_fragment_4,
        R.drawable.guide_home_fragment_5,
        R.drawable.guide_home_fragment_6
    )

    //Share of margin1 in the sum of both margins; 1 if margin2 is not positive
    private fun calcBias(
        margin1: Float,
        margin2: Float
    ): Float {
        return if (margin2 <= 0F) {
            1F
        } else {
            // For example, calcBias(19.33f, 371.67f) = 19.33 / 391 ≈ 0.049, which places the view
            // near the start side.
            margin1 / (margin2 + margin1)
        }
    }

    /**
     * Every bias array needs exactly guides.size entries, because setContent reads each of them at
     * the same position; the fixed 0.5 entries centre the view.
     */
    private val horizontalBiasCircleX2 = arrayOf(
        calcBias(19.33f, 371.67f),
        0.5f,
        calcBias(366.33f, 25f),
        calcBias(347f, 44.33f),
        calcBias(124.67f, 266.67f),
        0.5f,
    )

    /**
     * For example, calcBias(121f, 752f) = 121 / 873 ≈ 0.139, which places the circle in the upper
     * part of the constraint area.
     */
    private val verticalBiasCircleX2 = arrayOf(
        calcBias(121f, 752f),
        calcBias(109f, 764.33f),
        calcBias(121f, 752.33f),
        calcBias(218.33f, 655f),
        calcBias(322.67f, 550.67f),
        calcBias(544.33f, 329f),
    )

    /**
     * A first margin of 316 against 26.67 gives about 0.922, near the end side; the swapped pair
     * gives about 0.078, near the start side.
     */
    private val horizontalBiasMouse = arrayOf(
        calcBias(316f, 26.67f),
        0.5f,
        calcBias(26.67f, 316f),
        calcBias(26.67f, 316f),
        calcBias(316f, 26.67f),
        calcBias(316f, 26.67f),
    )

    private val titles = arrayOf(
        "同步教材：",
        "搜一搜：",
        "考前复习：",
        "换书：",
        "改计划：",
        "开始背单词："
    )

    private val contents = arrayOf(
        "按不同版本教材的年级和单元学习课本中的单词，此模式适合根据教材进度边学边背。",
        "点击搜索框，输入单词可以查看单词的词义和巧记方法，快速高效。",
        "创建词汇书计划，根据艾宾浩斯曲线背单词。此模式适合考试前复习整本词汇书。",
        "点击“换书”可以更换正在背的词书。",
        "点击“改计划”可以重新调整背单词的计划，比如时长，每天背诵单词数等等。",
        "根据选择的词书定好背单词计划，点击此按钮后开始根据艾比浩斯抗遗忘曲线背单词。"
    )

    init {
        setCancelAble(false)
        setHeightFullScreen(true, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent()
        viewBinding.tvExit.setOnClickListener {
            this.dismiss()
        }
        viewBinding.stvPre.setOnClickListener {
            // There is no lower-bound check here; position stays at zero or above only because
            // stvPre is INVISIBLE on step 0, and invisible views receive no clicks.
            position--
            setContent()
        }
        viewBinding.stvNext.setOnClickListener {
            if (position >= guides.lastIndex) {
                // Finishing reuses the exit button's click, so both paths dismiss the dialog in
                // the same way.
                viewBinding.tvExit.callOnClick()
            } else {
                position++
                setContent()
            }
        }
    }

    private fun setContent() {
        viewBinding.iv.setImageResource(guides[position])
        // Assigning layoutParams back, instead of only mutating them, requests a new layout so the
        // changed biases take effect.
        viewBinding.ivCircleX2.layoutParams =
            (viewBinding.ivCircleX2.layoutParams as ConstraintLayout.LayoutParams).apply {
                horizontalBias = horizontalBiasCircleX2[position]
                verticalBias = verticalBiasCircleX2[position]
            }
        viewBinding.ivMouse.layoutParams =
            (viewBinding.ivMouse.layoutParams as ConstraintLayout.LayoutParams).apply {
                horizontalBias = horizontalBiasMouse[position]
            }
        viewBinding.tvTitle.text = titles[position]
        viewBinding.tvContent.text = contents[position]

        // INVISIBLE rather than GONE keeps the button's space, so the Next button does not move on
        // the first step.
        viewBinding.stvPre.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
        viewBinding.stvNext.text = if (position == guides.lastIndex) "完成" else "下一步"
    }
}
