/*
 * Grade chips from the item_subject_grade layout, where the selection is kept as an id string
 * rather than a position. A click stores the item's id, rebinds all rows and calls the listener,
 * even when the chip is already chosen.
 */
package com.welvalor.qxb.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.welvalor.qxb.R
import com.welvalor.qxb.bean.Content

class SubjectGradeAdapter(
    var id: String,
    val contents: ArrayList<Content>,
    val listener: (subject: Content) -> Unit
) :
    BaseQuickAdapter<Content, BaseViewHolder>(R.layout.item_subject_grade, contents) {

    init {
        setOnItemClickListener { adapter, view, position ->
            getItem(position).apply {
                this@SubjectGradeAdapter.id = this.id
                notifyDataSetChanged()
                listener(this)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: Content) {
        (holder.itemView as ShapeTextView).apply {
            // Every item whose id equals the stored id is shown as selected.
            isSelected = item.id == this@SubjectGradeAdapter.id
            setText(item.des)
        }
    }
}
