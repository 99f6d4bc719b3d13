/*
 * Renders a list of reading-comprehension questions, each with up to four tappable answer options,
 * and colors those options according to the user's pick and the answer flags. A tap on an option
 * stores its index on the question and rebinds only that row. Then convert repaints all four
 * option views from the stored index and the shared isCommit flag. Before commit only the chosen
 * option is highlighted. After commit the correct options and a wrong pick are marked, and further
 * taps are ignored.
 */
package com.welvalor.memorizewords.adapter

import android.graphics.Color
import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.response.ReciteHomeLearnGetReadDetailsBean.ReadQuestion

class ReadComprehensionDetailAdapter :
    BaseQuickAdapter<ReadQuestion, BaseViewHolder>(R.layout.item_read_comprehension_detail) {
    private val colorGreen = Color.parseColor("#26A11D")
    private val colorGreenLight = Color.parseColor("#ECFFEE")
    private val colorRedLight = Color.parseColor("#FFDFDF")
    private val colorGrayEee = ColorUtils.getColor(com.actor.myandroidframework.R.color.gray_EEE)

    /**
     * Switches every row between answering mode and result mode. Setting it does not refresh any
     * rows by itself, so the caller has to notify the adapter afterwards, or rows already bound
     * keep their old colors until they are rebound.
     */
    var isCommit = false

    init {
        addChildClickViewIds(
            R.id.stv_option0,
            R.id.stv_option1,
            R.id.stv_option2,
            R.id.stv_option3,
        )
        // Each option view maps to a fixed index from 0 to 3, which is stored as userSelectedPos
        // on the question. A new tap replaces the previous pick, so each question holds at most
        // one selection. Once isCommit is true, taps are ignored and the stored selection stays
        // frozen.
        setOnItemChildClickListener { adapter, view, position ->
            if (isCommit) {
                return@setOnItemChildClickListener
            }
            val item = getItem(position)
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
            // Rebinding just this row is enough, because a question's colors depend only on its
            // own userSelectedPos and the adapter-wide isCommit.
            notifyItemChanged(position)
        }
    }

    /**
     * The four option blocks run the same steps, each on its own index. The option is looked up
     * with getOrNull, so a null readOption or a list shorter than four hides the extra views
     * instead of throwing.
     */
    override fun convert(holder: BaseViewHolder, item: ReadQuestion) {
        holder.setText(R.id.tv_content, item.questionName)

        val stv0 = holder.getView<ShapeTextView>(R.id.stv_option0)
        val option0 = item.readOption?.getOrNull(0)
        if (option0 == null) {
            // INVISIBLE rather than GONE keeps the empty slot's space, so the remaining options
            // stay in their fixed positions.
            stv0.visibility = View.INVISIBLE
        } else {
            stv0.visibility = View.VISIBLE
            stv0.text = option0.optionName
            // An option counts as correct only when topicAnswer is exactly the string "1". Any
            // other value, including null, is treated as wrong.
            val isOptionRight = option0.topicAnswer == "1"
            val isUserSelectedOption = item.userSelectedPos == 0
            setOptions(stv0, isOptionRight, isUserSelectedOption)
        }

        val stv1 = holder.getView<ShapeTextView>(R.id.stv_option1)
        val option1 = item.readOption?.getOrNull(1)
        if (option1 == null) {
            stv1.visibility = View.INVISIBLE
        } else {
            stv1.visibility = View.VISIBLE
            stv1.text = option1.optionName
            val isOptionRight = option1.topicAnswer == "1"
            val isUserSelectedOption = item.userSelectedPos == 1
            setOptions(stv1, isOptionRight, isUserSelectedOption)
        }

        val stv2 = holder.getView<ShapeTextView>(R.id.stv_option2)
        val option2 = item.readOption?.getOrNull(2)
        if (option2 == null) {
            stv2.visibility = View.INVISIBLE
        } else {
            stv2.visibility = View.VISIBLE
            stv2.text = option2.optionName
            val isOptionRight = option2.topicAnswer == "1"
            val isUserSelectedOption = item.userSelectedPos == 2
            setOptions(stv2, isOptionRight, isUserSelectedOption)
        }

        val stv3 = holder.getView<ShapeTextView>(R.id.stv_option3)
        val option3 = item.readOption?.getOrNull(3)
        if (option3 == null) {
            stv3.visibility = View.INVISIBLE
        } else {
            stv3.visibility = View.VISIBLE
            stv3.text = option3.optionName
            val isOptionRight = option3.topicAnswer == "1"
            val isUserSelectedOption = item.userSelectedPos == 3
            setOptions(stv3, isOptionRight, isUserSelectedOption)
        }
    }

    /**
     * Chooses one of the three styles. Example after commit, with option 0 correct and the user
     * picking 2: option 0 is green, option 2 is red, and options 1 and 3 are gray. Before commit,
     * only the picked option is green whatever the answer is. A correct option that was not picked
     * is still green after commit.
     */
    private fun setOptions(
        option: ShapeTextView,
        isOptionRight: Boolean,
        isUserSelectedOption: Boolean
    ) {
        if (isCommit) {
            if (isOptionRight) {
                setOptionGreen(option)
            } else {
                if (isUserSelectedOption) {
                    setOptionRed(option)
                } else {
                    setOptionGray(option)
                }
            }
        } else {
            if (!isUserSelectedOption) {
                setOptionGray(option)
            } else {
                setOptionGreen(option)
            }
        }
    }

    private fun setOptionGreen(option: ShapeTextView) {
        option.setTextColor(colorGreen)
        option.shapeDrawableBuilder
            .setSolidColor(colorGreenLight)
            .setStrokeColor(colorGreen)
            .intoBackground()
    }

    private fun setOptionRed(option: ShapeTextView) {
        option.setTextColor(Color.RED)
        option.shapeDrawableBuilder
            .setSolidColor(colorRedLight)
            .setStrokeColor(Color.RED)
            .intoBackground()
    }

    private fun setOptionGray(option: ShapeTextView) {
        option.setTextColor(Color.BLACK)
        option.shapeDrawableBuilder
            .setSolidColor(colorGrayEee)
            .setStrokeColor(colorGrayEee)
            .intoBackground()
    }
}
