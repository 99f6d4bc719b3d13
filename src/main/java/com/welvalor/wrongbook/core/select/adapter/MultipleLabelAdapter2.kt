/*
 * Shows Label items as pill-shaped BorderTextView labels for a FlexboxLayoutManager, sized and
 * coloured like the Content-based adapters. ContentHolder is a nested class with no access to the
 * adapter, so the click handler is attached in onBindViewHolder, not in the holder's init. At
 * click time the handler reads the position stored in the view's tag and passes that Label to the
 * optional Listener. With a null listener, clicks do nothing. Colours come from each Label's
 * isSelected flag when it is bound.
 */
package com.welvalor.wrongbook.core.select.adapter

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.welvalor.wrongbook.core.select.adapter.bean.Label
import com.welvalor.wrongbook.core.select.view.BorderTextView
import com.evrorel.display.extension.dp
import java.util.ArrayList

class MultipleLabelAdapter2(val contents: ArrayList<Label>, private val listener: Listener?) :
    RecyclerView.Adapter<MultipleLabelAdapter2.ContentHolder>() {
    override fun getItemCount(): Int {
        return contents.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        // The tag and handler are rewritten on every bind, so a recycled view points at the item
        // it shows now, not the one it first showed.
        holder.view.tag = position
        holder.view.setOnClickListener {
            listener?.onLabelClick(contents[holder.view.tag as Int])
        }
        holder.setInfo(contents[position])
    }

    class ContentHolder(context: Context) : RecyclerView.ViewHolder(BorderTextView(context)) {
        val view: BorderTextView by lazy { itemView as BorderTextView }

        init {
            view.layoutParams = FlexboxLayoutManager.LayoutParams(
                FlexboxLayoutManager.LayoutParams.WRAP_CONTENT,
                68.dp
            ).apply {
                marginEnd = 30.dp
                bottomMargin = 8.dp
                topMargin = 8.dp
            }
            view.setPadding(40.dp, 0, 40.dp, 0)
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            view.setRadii(34f.dp)
            view.backgroundBorderPaint.strokeWidth = 2f.dp
            view.setBorder(1f.dp)
            view.setGravity(Gravity.CENTER)
        }

        /**
         * Selected labels get white text on a blue fill and border. Other labels get dark grey
         * text on a light grey fill and border.
         */
        fun setInfo(label: Label) {
            view.text = label.des
            if (label.isSelected) {
                view.setTextColor(0xffffffff.toInt())
                view.backgroundPaint.color = 0xff296cd6.toInt()
                view.backgroundBorderPaint.color = 0xff296cd6.toInt()
            } else {
                view.setTextColor(0xff666666.toInt())
                view.backgroundPaint.color = 0xffcccccc.toInt()
                view.backgroundBorderPaint.color = 0xffcccccc.toInt()
            }
        }
    }

    interface Listener {
        fun onLabelClick(label: Label)
    }
}
