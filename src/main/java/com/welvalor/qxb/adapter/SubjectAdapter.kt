/*
 * Shows Content entries as rounded, bordered text chips laid out by Flexbox and reports taps and
 * long presses to an optional Listener. The adapter itself is the click listener for every chip:
 * each bind stores the row position in the view's tag and registers the adapter, and the callbacks
 * read the tag back to find the Content. Fixed styling is applied once in the holder's
 * constructor, while text and colours are set per item in setInfo.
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
import com.welvalor.qxb.view.BorderTextView3
import com.evrorel.display.extension.getDp
import java.util.ArrayList

class SubjectAdapter(private val contents: ArrayList<Content>, private val listener: Listener?) : RecyclerView.Adapter<SubjectAdapter.ContentHolder>(), BorderTextView3.OnClickListener {
    override fun getItemCount(): Int {
        return contents.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        // onSingleTapUp and onLongPress map the view back to contents through this tag, so it is
        // rewritten on every bind to follow the holder's current position.
        holder.view.tag = position
        holder.view.setListener(this)
        holder.setInfo(contents[position])
    }

    override fun onSingleTapUp(view: View) {
        // A null listener drops the tap; otherwise a tag of 2 reports contents[2].
        listener?.let {
            val position = view.tag as Int
            it.onSubjectSingleTapUpClick(contents[position])
        }
    }

    override fun onLongPress(view: View) {
        listener?.let {
            val position = view.tag as Int
            it.onSubjectLongPressClick(contents[position])
        }
    }

    interface Listener {
        fun onSubjectSingleTapUpClick(label: Content)
        fun onSubjectLongPressClick(label: Content)
    }

    class ContentHolder(context: Context) : RecyclerView.ViewHolder(BorderTextView3(context)) {
        val view by lazy {
            itemView as BorderTextView3
        }

        init {
            // Width wraps the text and height is fixed; the end and bottom margins make the gaps
            // between chips as Flexbox wraps them into rows.
            view.layoutParams = FlexboxLayoutManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, getDp(52)).apply {
                marginEnd = getDp(30)
                bottomMargin = getDp(34)
            }
            view.setPadding(getDp(28), 0, getDp(28), 0)
            // getDp's result is passed with COMPLEX_UNIT_PX, so it is applied as raw pixels.
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(22f).toFloat())
            view.setRadii(getDp(26f))
            view.backgroundBorderPaint.strokeWidth = getDp(2f).toFloat()
            view.setBorder(getDp(1f).toFloat())
            view.setGravity(Gravity.CENTER)
        }

        fun setInfo(subject: Content) {
            view.text = subject.des
            // The entry whose des equals "添加" always gets a white fill and grey border, even if
            // isSelected; otherwise selected chips have white text and share one colour for fill
            // and border, and unselected ones are grey.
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
}
