/*
 * Renders each Content as a rounded BorderTextView chip for a RecyclerView laid out with flexbox,
 * and reports taps and long presses back to the Listener with the matching Content. At bind time
 * each chip gets its list position as its tag and the adapter itself as its click listener, so one
 * adapter-level handler can resolve any chip from its tag. The holder sets size and shape once,
 * while setInfo only changes colors, choosing the add-entry, selected or unselected style.
 */
package com.welvalor.wrongbook.camera.subject.adapter

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.welvalor.wrongbook.camera.subject.view.BorderTextView
import com.welvalor.wrongbook.core.bean.Content
import com.evrorel.display.extension.dp

class SubjectAdapter(private val contents: ArrayList<Content>, private val listener: Listener?) : RecyclerView.Adapter<SubjectAdapter.ContentHolder>(), BorderTextView.OnClickListener {

    interface Listener {
        /**
         * 科目单击item
         */
        fun onSubjectSingleTapUpClick(subject: Content)

        /**
         * 科目长按item
         */
        fun onSubjectLongPressClick(subject: Content)
    }

    override fun getItemCount() = contents.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ContentHolder(parent.context)

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        // Read back by onSingleTapUp and onLongPress, so the tag matches the right item only while
        // contents is unchanged since the last bind.
        holder.view.tag = position
        holder.view.listener = this
        val subject = contents[position]
        holder.setInfo(subject)
    }

    override fun onSingleTapUp(view: View) {
        listener?.onSubjectSingleTapUpClick(contents[view.tag as Int])
    }

    override fun onLongPress(view: View) {
        listener?.onSubjectLongPressClick(contents[view.tag as Int])
    }

    class ContentHolder(context: Context) : RecyclerView.ViewHolder(BorderTextView(context)) {
        val view by lazy { itemView as BorderTextView }

        init {
            // Width follows the text and height is fixed at 52dp; the 26dp radius set below is
            // half of that height.
            view.layoutParams = FlexboxLayoutManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 52.dp).apply {
                marginEnd = 30.dp
                bottomMargin = 34.dp
            }
            view.setPadding(28.dp, 0, 28.dp, 0)
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
            view.setRadii(26f.dp)
            view.backgroundBorderPaint.strokeWidth = 2f.dp
            view.setBorder(1f.dp)
            view.gravity = Gravity.CENTER
        }

        fun setInfo(subject: Content) {
            view.text = subject.des
            // The entry whose des is "添加" always gets this style, whatever its isSelected value.
            if (subject.des == "添加") {
                view.setTextColor(0xFF666666.toInt())
                view.backgroundPaint.color = 0xFFFFFFFF.toInt()
                view.backgroundBorderPaint.color = 0xFFCCCCCC.toInt()
            } else {
                if (subject.isSelected) {
                    view.setTextColor(0xFFFFFFFF.toInt())
                    // Selected chips use one value for both fill and border, so the border does
                    // not stand out.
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
}
