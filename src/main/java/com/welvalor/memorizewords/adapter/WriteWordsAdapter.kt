/*
 * Renders a word as a row of single-character cells for a spelling exercise. showText fills the
 * cells with the typed characters, then blank spaces up to the target word's length, and convert
 * draws each cell. The constructor picks the layout from isUnderShowLine or from modeType 4, and
 * init forces isUnderShowLine to true for modeType 4 so that convert's branch matches that layout.
 * In the boxed style, stylePosition indexes six parallel style arrays, and inputLength, set by
 * showText, decides which cell is drawn selected.
 */
package com.welvalor.memorizewords.adapter

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.mmkv.modeType
import kotlin.math.min

class WriteWordsAdapter(
    private var isUnderShowLine: Boolean,
    private var stylePosition: Int = -1 // 样式
) :
    BaseQuickAdapter<Char, BaseViewHolder>(
        when {
            isUnderShowLine -> R.layout.item_write_words_under_line
            modeType == 4 -> R.layout.item_write_words_under_line
            else -> R.layout.item_write_words_rectangle
        }
    ) {

    /**
     * 用户输入长度
     */
    private var inputLength = 0

    private val dp1 = SizeUtils.dp2px(1F).toFloat()
    // Each style array below has three entries, so stylePosition must end up in 0..2 before
    // convert indexes them.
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

    // A negative stylePosition, such as the default -1, picks style 0 when modeType is 1 and style
    // 1 otherwise.
    init {
        if (stylePosition < 0) {
            stylePosition = if (modeType == 1) 0 else 1
        }

        // 下划线模式
        if (!isUnderShowLine && modeType == 4) {
            isUnderShowLine = true
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Twice 5dp, so 10dp in pixels; the first spacing argument is this 10dp in underline mode
        // and 2dp in boxed mode.
        val dp15 = (dp1 * 2 * 5).toInt()
        // 设置条目间距
        recyclerView.addItemDecoration(BaseItemDecoration(if (isUnderShowLine) dp15.toFloat() else dp1 * 2, dp15.toFloat()))
    }

    override fun convert(holder: BaseViewHolder, item: Char) {
        if (isUnderShowLine) {
            holder.setText(R.id.stv_word, item.toString())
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
                // Nothing has been typed yet, so the first cell is the one awaiting input.
                stv.isSelected = holder.absoluteAdapterPosition == 0
            } else {
                // Selects the cell right after the typed characters, capped at the last cell: for
                // "apple" with input "ap" that is cell 2, and with "apple" fully typed min(5, 4)
                // picks cell 4.
                stv.isSelected = holder.absoluteAdapterPosition == min(inputLength, data.lastIndex)
            }
        }
    }

    fun showText(input: String?, currentWord: String?) {
        // Cleared first so that each call rebuilds the row from scratch rather than appending to
        // the previous word.
        datas.clear()
        // 用户输入的
        inputLength = input?.length ?: 0
        if (input.isNullOrEmpty() == false) {
            input.forEach {
                datas.add(it)
            }
        }
        // 用户输入的和实际应该输入的
        if (currentWord.isNullOrEmpty() == false) {
            val count = if (input.isNullOrEmpty()) {
                currentWord.length
            } else {
                // If the input is longer than the word, the count is negative and repeat adds
                // nothing, so the row shows only the input.
                currentWord.length - input.length
            }
            repeat(count) {
                datas.add(' ')
            }
        }
        setList(datas)
    }

}
