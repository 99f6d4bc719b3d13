/*
 * Binds the answer options of one review question and colours them after a pick: the option whose
 * answerState is true turns green with a tick, and a wrongly picked option turns red with a cross.
 * A click or showAnswer stores a position in userSelected and redraws every row; convert uses it
 * for one full binding pass. The callback receives whether the clicked option was right, or false
 * from showAnswer.
 */
package com.welvalor.memorizewords.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.response.FXCYDDAResponse

class ReviewExamAdapter(private val onItemClick: (Boolean) -> Unit) : BaseQuickAdapter<FXCYDDAResponse, BaseViewHolder>(R.layout.item_review_exam) {

    /**
     * A value of -1 means no pick is pending, so every row is drawn in the neutral yellow style.
     */
    private var userSelected = -1

    init {
        setOnItemClickListener { _, _, position ->
            val isRight = getItem(position).answerState == true
            userSelected = position
            notifyDataSetChanged()
            onItemClick.invoke(isRight)
        }
    }

    override fun convert(holder: BaseViewHolder, item: FXCYDDAResponse) {
        val position = holder.absoluteAdapterPosition
        val tvName = holder.getView<ShapeTextView>(R.id.stv_name)
        val ivState = holder.getView<AppCompatImageView>(R.id.iv_state)
        tvName.text = item.wordsName
        if (userSelected == -1) {
            holder.itemView.setBackgroundResource(R.drawable.bg_item_yellow_round_stroke_white)
            tvName.isSelected = false
            ivState.visibility = View.INVISIBLE
        } else if (item.answerState == true) {
            holder.itemView.setBackgroundResource(R.drawable.bg_item_green_round_stroke_white_lt3g)
            tvName.isSelected = true
            ivState.visibility = View.VISIBLE
            ivState.setImageResource(R.drawable.icon_right_white_circle)
        } else if (position == userSelected) {
            holder.itemView.setBackgroundResource(R.drawable.bg_item_red_round_stroke_white)
            tvName.isSelected = true
            ivState.visibility = View.VISIBLE
            ivState.setImageResource(R.drawable.icon_error_white_circle)
        }
        // Reset the selection once the last item has been bound
        if (position == data.lastIndex) {
            userSelected = -1
        }
    }

    /**
     * Marks the first option with answerState true as picked and reports false. If no option has
     * that state, nothing changes.
     */
    fun showAnswer() {
        data.forEachIndexed { index, fxcydda ->
            if (fxcydda.answerState == true) {
                userSelected = index
                notifyDataSetChanged()
                onItemClick.invoke(false)
                return
            }
        }
    }
}
