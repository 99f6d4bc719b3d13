/*
 * Binds review items to rows showing wordsCode and wordsName. Each mask is hidden only when the
 * item's showExplain or showExplainForWord flag is true. No click handling is registered here, so
 * this adapter only reads those flags.
 */
package com.welvalor.memorizewords.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.bean.ReviewDataItem

class UnitWordsListActivityAdapter2() :
    BaseQuickAdapter<ReviewDataItem, BaseViewHolder>(R.layout.item_review_list_activity2) {
    override fun convert(holder: BaseViewHolder, item: ReviewDataItem) {
        holder.setText(R.id.tv_word, item?.wordsCode)
            .setText(R.id.tv_means, item?.wordsName)

        if (item?.showExplain==true) {
            holder.getView<ShapeTextView>(R.id.stv_mask).visibility = View.GONE
        } else {
            holder.getView<ShapeTextView>(R.id.stv_mask).visibility = View.VISIBLE
        }
        if (item?.showExplainForWord==true) {
            holder.getView<ShapeTextView>(R.id.stv_mask_for_word).visibility = View.GONE
        } else {
            holder.getView<ShapeTextView>(R.id.stv_mask_for_word).visibility = View.VISIBLE
        }
        // Only bankType 2 makes the icon visible. A value of 1, null or any other value sets it to
        // INVISIBLE, which keeps its layout space.
        when (item?.bankType) {
            1 -> {
                holder.getView<AppCompatImageView>(R.id.iv).visibility = View.INVISIBLE
            }

            2 -> {
                holder.getView<AppCompatImageView>(R.id.iv).visibility = View.VISIBLE
            }

            else -> {
                holder.getView<AppCompatImageView>(R.id.iv).visibility = View.INVISIBLE
            }
        }
    }
}
