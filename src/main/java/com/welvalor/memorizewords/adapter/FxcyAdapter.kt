/*
 * Lists the four quarter sections of a book's words. Each FXCYJGItem row shows the book name, a
 * quarter label, a grade badge and a done or not-done state. setBookName supplies the book name
 * and total word count, which convert reads for every row. getPerWords splits that total across
 * rows, and the start button only turns blue when the row's share is above zero.
 */
package com.welvalor.memorizewords.adapter

import android.graphics.Color
import android.widget.TextView
import com.actor.myandroidframework.utils.TextUtils2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.response.StartFXCYJGResponse

class FxcyAdapter : BaseQuickAdapter<StartFXCYJGResponse.FXCYJGItem, BaseViewHolder>(
    R.layout.item_fxcy
) {

    /**
     * Total word count from setBookName; it stays 0 until a number is parsed.
     */
    private var wordsCount = 0

    private val textColors = arrayOf(
        Color.parseColor("#1A7BFF"),
        Color.parseColor("#0BBA8B"),
    )

    private val backgrounds = arrayOf(
        R.drawable.ic_core_book_zt_wwc,
        R.drawable.ic_core_book_zt_ywc,
    )

    private var bookName: String = ""

    /**
     * getPerWords uses only this array's size, 4, as the number of quarters.
     */
    private val wordsCountText = arrayOf("第一个1/4（%d个单词）", "第二个1/4（%d个单词）", "第三个1/4（%d个单词）",
        "第四个1/4（%d个单词）"
    )
    private val wordsCountText1 = arrayOf("第一个1/4", "第二个1/4", "第三个1/4",
        "第四个1/4"
    )

    override fun convert(holder: BaseViewHolder, item: StartFXCYJGResponse.FXCYJGItem) {
        // The row index decides which quarter label is shown and which share of the words the row
        // gets.
        val position = holder.absoluteAdapterPosition
        val perWords = getPerWords(position)

        holder.setText(R.id.tv_book_name, bookName)
            .setText(R.id.tv_words_count, TextUtils2.getStringFormat(wordsCountText1.getOrNull(position)?:"", perWords) ?: "")
            .setImageResource(R.id.iv_label, getLabel(item.levelType))
            .setBackgroundResource(R.id.tv_start_test, if (perWords>0) R.drawable.btn_blue5 else R.drawable.btn_gray)
            .getView<TextView>(R.id.tv_state)
            .apply {
                setTextViewState(this, item.levelType)
            }
    }

    fun setTextViewState(tv: TextView, levelType: String?) {
        // Any non-empty levelType counts as done; null or "" counts as not done. Index 1 of both
        // arrays is the done style.
        val isDone = levelType.isNullOrEmpty().not()
        tv.text = if(isDone) "已完成" else "未完成"
        tv.setTextColor(if (isDone) textColors[1] else textColors[0])
        tv.setBackgroundResource(if (isDone) backgrounds[1] else backgrounds[0])
    }

    /**
     * Letter grades S to D map to their badges. Null and any other value fall back to the
     * ic_core_book_bq_dcy drawable.
     */
    fun getLabel(levelType: String?) =
        when (levelType) {
            "S" -> R.drawable.ic_core_book_bq_s
            "A" -> R.drawable.ic_core_book_bq_a
            "B" -> R.drawable.ic_core_book_bq_b
            "C" -> R.drawable.ic_core_book_bq_c
            "D" -> R.drawable.ic_core_book_bq_d
            else -> R.drawable.ic_core_book_bq_dcy
        }

    init {
        // Clicks on tv_start_test go to the adapter's child-click listener, not the item-click
        // listener.
        addChildClickViewIds(R.id.tv_start_test)
    }

    /**
     * The total is divided into 4 equal shares, and the last row also gets the remainder. For
     * example, 10 words over 4 rows gives 2, 2 and 2, then 10 - 2*3 = 4 for the last row.
     */
    fun getPerWords(pos: Int): Int {
        val l = wordsCountText.size
        if (wordsCount < l) {
            return 0
        }

        val perWords = wordsCount/l
        val last = data.lastIndex
        return if (pos == last) {
            wordsCount - perWords*last
        } else {
            perWords
        }
    }

    fun setBookName(bookName: String, wordsCountS: String) {
        this.bookName = bookName
        // A count string that is not a number is treated as 0.
        this.wordsCount = wordsCountS.toIntOrNull()?:0
        // convert reads bookName and wordsCount on every bind, so all rows must be rebound to show
        // the new values.
        notifyDataSetChanged()
    }
}
