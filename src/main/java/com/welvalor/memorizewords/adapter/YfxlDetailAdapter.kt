/*
 * Shows grammar questions with four options each and keeps the user's choice in each question's
 * userSelectedPos. Tapping an option stores its index and redraws that row, but only until
 * isCommit is true, after which taps are ignored. convert colours each option through setOptions,
 * which reads isCommit, so the same data renders as a plain selection before commit and as marked
 * answers after it.
 */
package com.welvalor.memorizewords.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.response.ReciteGrammarGetQuestionsListBean

class YfxlDetailAdapter :
    BaseQuickAdapter<ReciteGrammarGetQuestionsListBean, BaseViewHolder>(R.layout.item_yfxl_detail) {

    // 是否已提交
    var isCommit = false

    // 绿色选项的文字和边框颜色
    private val colorGreen: Int = Color.parseColor("#26A11D")

    // 绿色选项的背景颜色
    private val colorGreenLight: Int = Color.parseColor("#ECFFEE")

    init {
        // 添加子控件id的时候，提前给控件设置点击事件
        addChildClickViewIds(R.id.stv_option0, R.id.stv_option1, R.id.stv_option2, R.id.stv_option3)
        // 设置子控件的点击回调
        setOnItemChildClickListener { adapter, view, position ->
            if (isCommit) { //已提交
                return@setOnItemChildClickListener
            }
            val item = data[position]
            // Each option view id maps to its index, 0 to 3, matching the indexes convert compares
            // against.
            when (view.id) {
                R.id.stv_option0 -> {
                    item.userSelectedPos = 0
                }
                R.id.stv_option1 -> {
                    item.userSelectedPos = 1
                }
                R.id.stv_option2 -> {
                    item.userSelectedPos = 2
                }
                R.id.stv_option3 -> {
                    item.userSelectedPos = 3
                }
            }
            // Only the tapped row is rebound, which replaces that row's previous highlight with
            // the new choice.
            notifyItemChanged(position)
        }
    }

    override fun convert(holder: BaseViewHolder, item: ReciteGrammarGetQuestionsListBean) {
        holder.setText(R.id.tv_content, item.topicName)

        // 选项A
        val optionA = holder.getView<ShapeTextView>(R.id.stv_option0)
        optionA.text = item.optionA
        // An option counts as right when its text equals topicAnswer, so the answer is matched by
        // option text, not by letter. If two options share that text, both are marked right.
        val isOptionA = item.topicAnswer == item.optionA
        setOptions(optionA, isOptionA, item.userSelectedPos == 0)

        // 选项B
        val optionB = holder.getView<ShapeTextView>(R.id.stv_option1)
        optionB.text = item.optionB
        val isOptionB = item.topicAnswer == item.optionB
        setOptions(optionB, isOptionB, item.userSelectedPos == 1)

        // 选项C
        val optionC = holder.getView<ShapeTextView>(R.id.stv_option2)
        optionC.text = item.optionC
        val isOptionC = item.topicAnswer == item.optionC
        setOptions(optionC, isOptionC, item.userSelectedPos == 2)

        // 选项D
        val optionD = holder.getView<ShapeTextView>(R.id.stv_option3)
        optionD.text = item.optionD
        val isOptionD = item.topicAnswer == item.optionD
        setOptions(optionD, isOptionD, item.userSelectedPos == 3)
    }

    /**
     * 设置选项颜色
     *
     * @param option :选项；
     * @param isOptionRight :选项是否为正确答案；
     * @param isUserSelectedOption :选项是否为用户选中的；
     */
    private fun setOptions(
        option: ShapeTextView, isOptionRight: Boolean, isUserSelectedOption: Boolean
    ) {
        // After commit, the right option is green whatever was chosen, a wrong choice is red and
        // the rest are white. For example, if the answer is B and the user picked C, then B is
        // green, C is red, and A and D are white. Before commit, only the chosen option is green,
        // regardless of correctness.
        if (isCommit) {
            if (isOptionRight) { // 正确答案
                setOptionGreen(option)
            } else {
                if (isUserSelectedOption) { // 用户选中的，错误的选项
                    setOptionRed(option)
                } else { // 普通
                    setOptionWhite(option)
                }
            }
        } else { // 未提交
            if (isUserSelectedOption) {
                setOptionGreen(option)
            } else { // 普通
                setOptionWhite(option)
            }
        }
    }

    private fun setOptionGreen(option: ShapeTextView) {
        option.setTextColor(colorGreen)
        option.shapeDrawableBuilder.setSolidColor(colorGreenLight).setStrokeColor(colorGreen)
            .intoBackground()
    }

    private fun setOptionRed(option: ShapeTextView) {
        option.setTextColor(Color.RED)
        option.shapeDrawableBuilder.setSolidColor(Color.WHITE).setStrokeColor(Color.RED)
            .intoBackground()
    }

    private fun setOptionWhite(option: ShapeTextView) {
        option.setTextColor(Color.BLACK)
        // The stroke matches the white fill, so a plain option shows no visible border.
        option.shapeDrawableBuilder.setSolidColor(Color.WHITE).setStrokeColor(Color.WHITE)
            .intoBackground()
    }

}
