/*
 * Shows a list of Content items as fixed-size text chips in a RecyclerView and keeps exactly one
 * of them selected. A click clears isSelected on every item in the shared list, marks the clicked
 * item, passes it to the listener, and then rebinds all rows so that setInfo repaints each row's
 * colours. The list is changed in place, so the caller's list holds the selection state.
 */
package com.welvalor.wrongbook.camera.title.dialog.problem.adapter

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.wrongbook.core.bean.Content
import com.welvalor.wrongbook.core.view.TextView
import com.evrorel.display.extension.dp

class ContentAdapter(
    private val contents: ArrayList<Content>,
    private val listener: (Content) -> Unit
) :
    RecyclerView.Adapter<ContentAdapter.ContentHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        val context = parent.context
        return ContentHolder(context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        holder.setInfo(contents[position])
    }

    override fun getItemCount(): Int {
        return contents.size
    }

    inner class ContentHolder(context: Context) : RecyclerView.ViewHolder(TextView(context)) {
        /**
         * The cast always succeeds because the holder is built around a TextView.
         */
        private val container: TextView by lazy {
            itemView as TextView
        }

        init {
            // A fixed 158x52 dp size with start and bottom margins, so every chip has the same
            // footprint whatever its text.
            container.layoutParams = MarginLayoutParams(158.dp, 52.dp).apply {
                marginStart = 10.dp
                bottomMargin = 28.dp
            }
            container.setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
            container.setRadii(26f.dp)
            container.setGravity(Gravity.CENTER)
            // Single selection: clear all, select the clicked item, then notify
            container.setOnClickListener {
                val content = contents[bindingAdapterPosition]
                contents.forEach { it.isSelected = false }
                content.isSelected = true
                listener(content)
                // Rebinds every row, not just the clicked one, so the row that was selected before
                // also repaints as unselected.
                notifyDataSetChanged()
            }
        }

        fun setInfo(content: Content) {
            // Both branches set the text and background colours, so a recycled holder never keeps
            // the previous item's look.
            if (content.isSelected) {
                container.setTextColor(Color.WHITE)
                container.getBackgroundPaint().color = 0xFF296CD6.toInt()
            } else {
                container.setTextColor(0xFF666666.toInt())
                container.getBackgroundPaint().color = Color.LTGRAY
            }
            container.text = content.des
        }
    }
}
