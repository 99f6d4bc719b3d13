/*
 * Shows each Content as a BorderTextView pill laid out for a flexbox list. Binding compares each
 * position with index to choose the selected or the plain colours. A tap sets index, rebinds every
 * row so that both the old and the new selection repaint, and then calls the listener. index
 * starts at 0, so the first subject is highlighted until a tap or the caller changes it.
 */
package com.welvalor.qxb.popup.subject.adapter

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.view.BorderTextView
import com.evrorel.display.extension.dp

/**
 * The subjects of SubjectPopup as pills; the one at index is highlighted. A tap moves index to the
 * tapped subject before the listener hears of it.
 */
class SubjectAdapter(val contents: ArrayList<Content>, private val listener: (subject: Content) -> Unit) :
    RecyclerView.Adapter<SubjectAdapter.ContentHolder>() {

    /**
     * Not range-checked: a value outside contents, or any value when contents is empty, highlights
     * nothing. A caller that sets it directly must also call a notify method to repaint.
     */
    var index = 0

    override fun getItemCount() = contents.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ContentHolder(parent.context)

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        holder.setInfo(contents[position], position == index)
    }

    inner class ContentHolder(context: Context) : RecyclerView.ViewHolder(BorderTextView(context)) {
        /**
         * The cast always holds, because the constructor passes a BorderTextView as itemView.
         */
        val view by lazy { itemView as BorderTextView }

        init {
            // A height of 52dp with the 26dp radius set below gives the pill its fully round ends.
            view.layoutParams = FlexboxLayoutManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 52.dp).apply {
                marginEnd = 30.dp
                topMargin = 14.dp
                bottomMargin = 14.dp
            }
            view.setPadding(28.dp, 0, 28.dp, 0)
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            view.setRadii(26f.dp)
            view.backgroundBorderPaint.strokeWidth = 2f.dp
            view.setBorder(1f.dp)
            view.gravity = Gravity.CENTER
            view.setOnClickListener {
                val position = bindingAdapterPosition
                // NO_POSITION comes from a holder that is being removed or is not yet laid out; a
                // tap on it is ignored.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                index = position
                // A full rebind is used because the previously selected row also has to lose its
                // colours. index changes first, so the listener already sees the new selection.
                notifyDataSetChanged()
                listener(contents[index])
            }
        }

        /**
         * Both branches set every colour, as recycled holders keep the previous item's otherwise.
         */
        fun setInfo(subject: Content, selected: Boolean) {
            view.text = subject.des
            if (selected) {
                view.setTextColor(0xFFFFFFFF.toInt())
                view.backgroundPaint.color = 0xFF296CD6.toInt()
                view.backgroundBorderPaint.color = 0xFF296CD6.toInt()
            } else {
                view.setTextColor(0xFF666666.toInt())
                view.backgroundPaint.color = 0xFFFFFFFF.toInt()
                view.backgroundBorderPaint.color = 0xFFCCCCCC.toInt()
            }
        }
    }
}
