/*
 * Shows a list of Content items as fixed-size, centred text cells and reports taps through
 * listener. Each holder is styled once when created, and each bind sets its text and colours from
 * the item's isSelected flag. The contents list is public and mutable: its owner fills it and then
 * calls notifyDataSetChanged.
 */
package com.welvalor.wrongbook.camera.title.dialog.paper.adapter

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.wrongbook.core.bean.Content
import com.welvalor.wrongbook.core.view.TextView
import com.evrorel.display.extension.dp

class ContentAdapter(
    val contents: ArrayList<Content>,
    private val listener: (Content) -> Unit
) :
    RecyclerView.Adapter<ContentAdapter.ContentHolder>() {

    override fun getItemCount(): Int {
        return contents.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        holder.setInfo(contents[position])
    }

    inner class ContentHolder(context: Context) : RecyclerView.ViewHolder(TextView(context)) {
        private val container by lazy { itemView as TextView }

        init {
            // Sizes are converted with dp to pixels, so the text size below is passed as
            // COMPLEX_UNIT_PX.
            container.layoutParams = ViewGroup.MarginLayoutParams(244.dp, 52.dp).also {
                it.setMarginStart(14.dp)
                it.bottomMargin = 28.dp
            }
            container.setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
            container.radii = 26f.dp
            container.gravity = Gravity.CENTER
            // The item is looked up when the click happens, so the listener gets whichever item
            // the holder is bound to at that moment.
            container.setOnClickListener {
                listener(contents[bindingAdapterPosition])
            }
        }

        /**
         * Both the text colour and the background colour are set on every bind, so a recycled
         * holder never keeps the previous item's selected look.
         */
        fun setInfo(content: Content) {
            if (content.isSelected) {
                container.setTextColor(0xffffffff.toInt())
                container.backgroundPaint.color = 0xff296cd6.toInt()
            } else {
                container.setTextColor(0xff666666.toInt())
                container.backgroundPaint.color = 0xffcccccc.toInt()
            }
            container.text = content.des
        }
    }

}
