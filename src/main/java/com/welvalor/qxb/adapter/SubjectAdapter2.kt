/*
 * Shows Content entries as rounded, bordered text chips laid out by Flexbox and passes taps and
 * long presses to an optional Listener. Each holder is the click listener for its own view,
 * registered once in its constructor, so onBindViewHolder only refreshes text and colours. When a
 * gesture arrives, the holder finds its item through bindingAdapterPosition instead of a stored
 * tag.
 */
package com.welvalor.qxb.adapter

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.view.BorderTextView6
import com.evrorel.display.extension.getDp
import java.util.ArrayList

class SubjectAdapter2(private val contents: ArrayList<Content>, private val listener: Listener?) : RecyclerView.Adapter<SubjectAdapter2.ContentHolder>() {
    override fun getItemCount(): Int {
        return contents.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        holder.setInfo(contents[position])
    }

    /**
     * Inner so the click callbacks can reach the adapter's contents and listener.
     */
    inner class ContentHolder(context: Context) : RecyclerView.ViewHolder(BorderTextView6(context)), BorderTextView6.OnClickListener {
        val view by lazy {
            itemView as BorderTextView6
        }

        init {
            // The height is fixed and the width follows the text; the end and bottom margins space
            // the chips as Flexbox wraps them.
            view.layoutParams = FlexboxLayoutManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, getDp(52)).apply {
                marginEnd = getDp(30)
                bottomMargin = getDp(34)
            }
            view.setPadding(getDp(28), 0, getDp(28), 0)
            // getDp's value is used as pixels, because the unit passed is COMPLEX_UNIT_PX.
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(22f).toFloat())
            view.setRadii(getDp(26f))
            view.backgroundBorderPaint.strokeWidth = getDp(2f).toFloat()
            view.setBorder(getDp(1f).toFloat())
            view.setGravity(Gravity.CENTER)
            // Registered once when the holder is created; a recycled holder keeps this listener
            // and takes its current item from the position at tap time.
            view.setListener(this)
        }

        override fun onSingleTapUp(view: View) {
            listener?.let {
                // bindingAdapterPosition is NO_POSITION (-1) when the holder is not bound to an
                // item, for example while its item is being removed; such taps are ignored rather
                // than indexing contents with -1.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) it.onSubjectSingleTapUpClick(contents[position])
            }
        }

        override fun onLongPress(view: View) {
            listener?.let {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) it.onSubjectLongPressClick(contents[position])
            }
        }

        fun setInfo(subject: Content) {
            view.text = subject.des
            // The "添加" entry takes priority over isSelected and is drawn white with a grey border;
            // selected chips use white text with the same colour for fill and border, and the rest
            // are grey.
            if (subject.des == "添加") {
                view.setTextColor(0xFF666666.toInt())
                view.backgroundPaint.color = -0x1
                view.backgroundBorderPaint.color = 0xFFCCCCCC.toInt()
            } else if (subject.isSelected) {
                view.setTextColor(-0x1)
                view.backgroundPaint.color = 0xFF296CD6.toInt()
                view.backgroundBorderPaint.color = 0xFF296CD6.toInt()
            } else {
                view.setTextColor(0xFF666666.toInt())
                view.backgroundPaint.color = 0xFFCCCCCC.toInt()
                view.backgroundBorderPaint.color = 0xFFCCCCCC.toInt()
            }
        }
    }

    /**
     * Both callbacks receive the Content at the tapped chip's current position and are called only
     * when a listener was passed in.
     */
    interface Listener {
        fun onSubjectSingleTapUpClick(subject: Content)
        fun onSubjectLongPressClick(subject: Content)
    }
}
