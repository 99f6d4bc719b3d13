/*
 * Lists Content items as a single-choice row of grade levels. A tap clears isSelected on every
 * item, marks the tapped one, rebinds the whole list and then calls the listener. Because of this,
 * setInfo can draw each item purely from its own flag.
 */
package com.welvalor.qxb.adapter

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.view.ItemGradeLevelView
import com.evrorel.display.extension.dp

class GradeLeaveAdapter(val contents: ArrayList<Content>, val listener: (Content) -> Unit) :
    RecyclerView.Adapter<GradeLeaveAdapter.ContentHolder>() {

    override fun getItemCount() = contents.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ContentHolder(parent.context)

    override fun onBindViewHolder(holder: ContentHolder, position: Int) = holder.setInfo(contents[position])

    inner class ContentHolder(context: Context) : RecyclerView.ViewHolder(ItemGradeLevelView(context)) {
        val view by lazy { itemView as ItemGradeLevelView }

        init {
            // Each item is as wide as its text plus the 20dp padding on each side.
            view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 50.dp).apply {
                marginEnd = 68.dp
            }
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            view.setPadding(20.dp, 0, 20.dp, 0)
            view.gravity = Gravity.CENTER
            view.setOnClickListener {
                // For example, with the second of three items selected, tapping the third sets all
                // three to false and then the third to true, which leaves exactly one selected.
                for (content in contents) {
                    content.isSelected = false
                }
                contents[bindingAdapterPosition].also {
                    it.isSelected = true
                    // The flags change before this rebind so that setInfo reads the new state. The
                    // listener runs afterwards, when its item is already marked as selected.
                    notifyDataSetChanged()
                    listener.invoke(it)
                }
            }
        }

        fun setInfo(content: Content) {
            // Each branch sets both the select state and the text colour, so a reused holder
            // carries nothing over from its last item.
            if (content.isSelected) {
                view.apply {
                    select(true)
                    setTextColor(Color.BLACK)
                }
            } else {
                view.apply {
                    select(false)
                    setTextColor(0xFF666666.toInt())
                }
            }

            view.text = content.des
        }
    }
}
