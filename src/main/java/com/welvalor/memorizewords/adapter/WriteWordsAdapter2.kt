/*
 * Builds the same character-cell row as the boxed spelling adapter, but showText also checks the
 * typed input against the target word, shows a toast with the result and calls listener when the
 * spelling matches. showText builds the cell list (typed characters, then blanks up to the word
 * length), runs the check, then hands the list to setList. convert draws each cell either as a
 * character over a bottom line or as a styled box whose selected state marks the next cell to
 * type. The layout depends only on isUnderShowLine; modeType only picks the default style.
 */
package com.welvalor.memorizewords.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import androidx.recyclerview.widget.RecyclerView
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.mmkv.modeType
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.evrorel.display.extension.getDp
import kotlin.math.min

class WriteWordsAdapter2(
    private val isUnderShowLine: Boolean,
    private var stylePosition: Int = -1, // 样式
    var listener: () -> Unit = {}

) :
    BaseQuickAdapter<Char, BaseViewHolder>(
        if (isUnderShowLine) R.layout.item_write_words_under_line
        else R.layout.item_write_words_rectangle,
        null
    ) {

    /**
     * 用户输入长度
     */
    private var inputLength = 0

    private val dp1 = SizeUtils.dp2px(1F).toFloat()
    private val textColorss = arrayOf(
        Color.BLACK,
        Color.BLACK,
        Color.parseColor("#90460A")
    )
    private val solidColors = arrayOf(
        Color.parseColor("#F5CE87"),
        Color.parseColor("#299CD5"),
        Color.parseColor("#FFFEE7")
    )
    private val shapeRadiuss = arrayOf(
        0F,
        dp1 * 5,
        dp1 * 10
    )
    private val strokeSizes = arrayOf(
        dp1.toInt(),
        0,
        dp1.toInt()
    )
    private val strokeColors = arrayOf(
        0xff999999.toInt(),
        0,
        Color.BLACK
    )
    private val strokeSelectedColors = arrayOf(
        Color.parseColor("#1A7BFF"),
        0,
        Color.BLACK
    )

    private val datas = mutableListOf<Char>()

    // A negative stylePosition picks style 0 for modeType 1 and style 1 otherwise; the style
    // arrays hold three entries, so it must end up in 0..2.
    init {
        if (stylePosition < 0) {
            stylePosition = if (modeType == 1) 0 else 1
        }
    }

    // Holds the typed characters with everything except ASCII letters and digits removed, and is
    // updated only when the input and word lengths differ.
    var userInput = ""

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // 设置条目间距
        recyclerView.addItemDecoration(BaseItemDecoration(0F, 10f))
    }

    override fun convert(holder: BaseViewHolder, item: Char) {

        if (isUnderShowLine) {
            holder.setText(R.id.stv_word, item.toString())
            // Underline cells get a background drawn as a line along the bottom edge, and no
            // selected state is set in this branch.
            val stv = holder.getView<ShapeTextView>(R.id.stv_word)

            // 设置样式: 底部横线
            stv.shapeDrawableBuilder
                .setSolidColor(0xfffff1dd.toInt())
                .setStrokeColor(0xff333333.toInt())
                .setStrokeSize(getDp(4))
                .setType(GradientDrawable.LINE)
                .setLineGravity(Gravity.BOTTOM)
                .intoBackground()
        } else {
            // 设置文字颜色
            val stv = holder.getView<ShapeTextView>(R.id.stv_word)
            stv.setTextColor(textColorss[stylePosition])
            // 设置样式
            stv.shapeDrawableBuilder
                .setSolidColor(solidColors[stylePosition])
                .setRadius(shapeRadiuss[stylePosition])
                .setStrokeSize(strokeSizes[stylePosition])
                .setStrokeColor(strokeColors[stylePosition])
                .setStrokeSelectedColor(strokeSelectedColors[stylePosition])
                .intoBackground()

            // 设置文字内容
            stv.text = item.toString()

            // 设置是否选中状态
            if (inputLength == 0) { // 第一个选中
                stv.isSelected = holder.absoluteAdapterPosition == 0
            } else {
                // Marks the cell just after the typed characters, capped at the last cell: for
                // "cat" with input "c", cell 1 is selected.
                stv.isSelected = holder.absoluteAdapterPosition == min(inputLength, data.lastIndex)
            }
        }
    }

    /**
     * 显示文本
     *
     * @param input 用户输入的
     * @param currentWord 应该输入的
     */
    fun showText(input: String?, currentWord: String?) {
        datas.clear()
        // 用户输入的
        inputLength = input?.length ?: 0
        if (input.isNullOrEmpty() == false) {
            input.forEach {
                datas.add(it)
            }
        }
        if (input.isNullOrEmpty() == false) {
            if (currentWord.isNullOrEmpty() == false) {
                var count = 0
                datas.forEach { _ ->
                    count++
                }
                // When the lengths are equal, characters are compared position by position,
                // ignoring case; the verdict toast, and the listener on success, fire once, on the
                // last character.
                if (datas.size == currentWord.length) {
                    var index = 0
                    var allMatched = true
                    datas.forEach {
                        // Once any pair differs, allMatched stays false, so "Cat" against "cat"
                        // still counts as correct but "cot" does not.
                        if (!currentWord[index].equals(it, true)) {
                            allMatched = false
                        }
                        if (index == currentWord.length - 1 && allMatched) {
                            ToasterUtilsI.warning("字母拼写正确")
                            listener.invoke()
                        } else if (index == currentWord.length - 1 && !allMatched) {
                            ToasterUtilsI.warning("字母拼写错误")
                        }
                        index += 1
                    }
                } else {
                    // When the lengths differ, both sides are stripped to ASCII letters and digits
                    // and compared in lowercase, so "ice cream" typed as "icecream" matches; a
                    // mismatch in this branch shows no toast.
                    var strippedWord = currentWord.replace(Regex("[^a-zA-Z0-9]"), "")
                    userInput = ""
                    datas.forEach {
                        userInput += it
                    }
                    userInput = userInput.replace(Regex("[^a-zA-Z0-9]"), "")
                    val lowerInput = userInput.lowercase()
                    val lowerWord = strippedWord.lowercase()
                    if (lowerInput == lowerWord) {
                        ToasterUtilsI.warning("字母拼写正确")
                        listener.invoke()
                    }
                }
            }
        }
        // 用户输入的和实际应该输入的
        if (currentWord.isNullOrEmpty() == false) {
            val count = if (input.isNullOrEmpty()) {
                currentWord.length
            } else {
                // A negative count, meaning the input is longer than the word, makes repeat add
                // nothing.
                currentWord.length - input.length
            }
            repeat(count) {
                datas.add(' ')
            }
        }
        // The list handed over already holds the blanks, so convert sees one cell per letter of
        // the target word.
        setList(datas)
    }

}
