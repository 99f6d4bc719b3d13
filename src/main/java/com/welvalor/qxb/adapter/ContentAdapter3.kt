/*
 * Lists Content entries as centered text rows, drawing the row whose position equals selectedIndex
 * in blue and every other row in gray.
 */
package com.welvalor.qxb.adapter

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.bean.Content
import com.evrorel.display.extension.dp
import java.util.ArrayList

class ContentAdapter3(
    val contents: ArrayList<Content>,
    private val listener: (Content) -> Unit
) : RecyclerView.Adapter<ContentAdapter3.ContentHolder>() {

    /**
     * Index of the highlighted row, the first row by default; setting it redraws nothing, so only
     * rows bound afterwards show the change.
     */
    var selectedIndex: Int = 0

    override fun getItemCount(): Int {
        return contents.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        holder.setInfo(contents[position], position)
    }

    inner class ContentHolder(context: Context) :
        RecyclerView.ViewHolder(AppCompatTextView(context)) {

        val view: AppCompatTextView
            by lazy { itemView as AppCompatTextView }

        init {
            view.layoutParams = ViewGroup.MarginLayoutParams(360.dp, 88.dp)
            // The dp-converted value is passed as pixels, so the text scales with screen density
            // like the 360 by 88 dp row size.
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 35f.dp)
            view.gravity = Gravity.CENTER
            view.setOnClickListener { }
        }

        fun setInfo(grade: Content, position: Int) {
            view.text = grade.des
            // The check uses the adapter position, not the content, so the highlight stays on that
            // index even if items move.
            if (position == selectedIndex) {
                view.setTextColor(0xFF055FFD.toInt())
            } else {
                view.setTextColor(0xFF999999.toInt())
            }
        }
    }

}
