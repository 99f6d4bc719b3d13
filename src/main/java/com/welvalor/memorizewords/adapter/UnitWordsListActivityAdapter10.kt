/*
 * Shows review words with English and Chinese text. Each mask is hidden when its flag on the item
 * is true. The icon iv is shown only for bankType 2. The adapter adds no click handling of its
 * own, and LoadMoreModule supplies paged loading.
 */
package com.welvalor.memorizewords.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.response.CustomBookQueryUnitWordsBean

class UnitWordsListActivityAdapter10 :
    BaseQuickAdapter<CustomBookQueryUnitWordsBean, BaseViewHolder>(R.layout.item_review_list_activity2),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: CustomBookQueryUnitWordsBean) {
        holder.setText(R.id.tv_word, item?.english)
            .setText(R.id.tv_means, item?.chinese)
        // showExplains controls the meaning mask and showExplainForWord controls the word mask.
        // Both masks are shown unless their flag is exactly true.
        if (item?.showExplains == true) {
            holder.getView<ShapeTextView>(R.id.stv_mask).visibility = View.GONE
        } else {
            holder.getView<ShapeTextView>(R.id.stv_mask).visibility = View.VISIBLE
        }
        if (item?.showExplainForWord == true) {
            holder.getView<ShapeTextView>(R.id.stv_mask_for_word).visibility = View.GONE
        } else {
            holder.getView<ShapeTextView>(R.id.stv_mask_for_word).visibility = View.VISIBLE
        }
        // Only bankType 2 shows the icon. A value of 1, null or anything else makes it INVISIBLE,
        // which still keeps its space in the layout.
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
