/*
 * Shows MaterialDetailItem entries either as image cards or as plain text, chosen by the mutable
 * mode. getItemViewType turns mode into a view type, onCreateViewHolder turns that type into a
 * holder, and onBindViewHolder dispatches on the holder's class. Mode is read again on every bind,
 * so changing it affects only holders created or bound afterwards.
 */
package com.welvalor.qxb.adapter

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.welvalor.qxb.common.holder.EmptyHolder
import com.welvalor.qxb.response.MaterialDetail
import com.welvalor.qxb.view.ItemPictureView3
import com.evrorel.display.extension.getDp

class PreviewAdapter2(
    var mode: Int,
    private val papers: ArrayList<MaterialDetail.MaterialDetailItem>,
    private val listener: (MaterialDetail.MaterialDetailItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val options: RequestOptions by lazy {
        RequestOptions()
            .priority(Priority.HIGH)
            .placeholder(ColorDrawable(Color.WHITE))
            .centerInside()
    }

    override fun getItemCount(): Int {
        return papers.size
    }

    override fun getItemViewType(position: Int): Int {
        // Mode 2 gives type 1, which is a WordHolder. Any other mode falls through to the default
        // type 0, which is a PictureHolder.
        if (mode == 2) return 1
        return super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type other than 0 or 1 gets an EmptyHolder, which onBindViewHolder leaves untouched.
        return when (viewType) {
            0 -> PictureHolder(parent)
            1 -> WordHolder(parent)
            else -> EmptyHolder(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PictureHolder) {
            holder.setInfo(papers[position], position + 1)
        } else if (holder is WordHolder) {
            holder.setInfo(papers[position])
        }
    }

    inner class PictureHolder(
        parent: View
    ) : RecyclerView.ViewHolder(ItemPictureView3(parent.context)) {

        val view by lazy { itemView as ItemPictureView3 }

        init {
            // Width is fixed at 640 dp and height wraps the loaded image, so card heights differ
            // from item to item.
            val width = getDp(640)
            val params = ViewGroup.MarginLayoutParams(width, WRAP_CONTENT)
            params.marginStart = getDp(40)
            params.topMargin = getDp(34)
            params.bottomMargin = getDp(16)
            view.layoutParams = params
            view.setOnClickListener {
                // Before the item is handed to the listener, the current position is written into
                // its index field, so the receiver learns where it sits in the list.
                val i = bindingAdapterPosition
                if (i == RecyclerView.NO_POSITION) return@setOnClickListener
                papers[i]
                    .apply { index = i }
                    .let { listener(it) }
            }
        }

        fun setInfo(paper: MaterialDetail.MaterialDetailItem, index: Int) {
            // Mode 0 loads oldMaterial. Every other mode that reaches a PictureHolder, such as
            // mode 1, loads optMaterial.
            val path = if (mode == 0) paper.oldMaterial else paper.optMaterial
            Glide.with(view)
                .load(path)
                .apply(options)
                .into(view.picture)
            // Position 0 is shown as "1".
            view.index.text = index.toString()
        }

    }

    inner class WordHolder(
        parent: View
    ) : RecyclerView.ViewHolder(AppCompatTextView(parent.context)) {

        val view by lazy { itemView as AppCompatTextView }

        init {
            val width = getDp(640)
            val params = ViewGroup.MarginLayoutParams(width, WRAP_CONTENT)
            params.marginStart = getDp(40)
            params.topMargin = getDp(34)
            params.bottomMargin = getDp(16)
            view.layoutParams = params
            view.setOnClickListener {
                // Unlike PictureHolder, this passes the item without setting its index, so index
                // keeps whatever an earlier picture click wrote.
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                listener(papers[bindingAdapterPosition])
            }
        }

        fun setInfo(paper: MaterialDetail.MaterialDetailItem) {
            // Text mode shows only the OCR text, with no image or index.
            view.text = paper.ocrMaterial
        }

    }

}
