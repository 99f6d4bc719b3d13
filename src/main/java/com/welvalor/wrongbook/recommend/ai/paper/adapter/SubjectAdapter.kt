/*
 * Shows the subject tabs as text views over a list it shares with the view model, and it reports
 * taps through the subject callback. It never changes the selection itself. The caller updates
 * isSelected and calls notifyDataSetChanged, and setInfo then recolors each tab from that flag.
 */
package com.welvalor.wrongbook.recommend.ai.paper.adapter

import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.wrongbook.core.bean.Content
import com.evrorel.display.extension.dp

class SubjectAdapter(val content: ArrayList<Content>,
                     private val subject: (Content) -> Unit): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SubjectHolder(parent)

    override fun getItemCount() = content.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SubjectHolder) holder.setInfo(content[position])
    }

    inner class SubjectHolder(parent: ViewGroup): RecyclerView.ViewHolder(AppCompatTextView(parent.context)) {

        val view by lazy { itemView as AppCompatTextView }

        init {
            view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 44.dp).apply { marginStart = 28.dp }
            view.gravity = Gravity.CENTER
            view.setPadding(10.dp, 0, 10.dp, 0)
            // The size is set in raw pixels, using the float form of the dp extension.
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)

            view.setOnClickListener {
                // Taps that arrive while the holder has no adapter position, for example during a
                // pending update, are ignored.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) subject(content[position])
            }
        }

        fun setInfo(content: Content) {
            view.text = content.des
            // A selected tab gets a fixed packed color int and every other tab is black. The color
            // is set on each bind, so recycled views never keep an old highlight.
            if (content.isSelected) view.setTextColor(-14062121)
            else view.setTextColor(Color.BLACK)
        }
    }
}
