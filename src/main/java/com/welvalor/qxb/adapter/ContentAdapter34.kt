/*
 * Binds one SubjectsStatisticsView per entry and fills it from three lists that are read in
 * parallel by position. The item count comes from contents alone, so subjectIds and subjectNames
 * need at least as many entries as contents, or binding throws IndexOutOfBoundsException.
 */
package com.welvalor.qxb.adapter

import android.content.Context
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.MarginLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.view.SubjectsStatisticsView
import java.util.ArrayList

class ContentAdapter34(
    private val subjectIds: ArrayList<String>,
    private val subjectNames: ArrayList<String>,
    private val contents: ArrayList<ArrayList<Int>>
) : RecyclerView.Adapter<ContentAdapter34.ContentHolder>() {
    override fun getItemCount(): Int {
        return contents.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        // Each bind overwrites all three values, so a recycled view never keeps data from the
        // subject it showed before.
        holder.view.subjectId = subjectIds[position]
        holder.view.subjectName = subjectNames[position]
        holder.view.setContent(contents[position])
    }

    class ContentHolder(context: Context) : RecyclerView.ViewHolder(SubjectsStatisticsView(context)) {
        val view: SubjectsStatisticsView by lazy { itemView as SubjectsStatisticsView }

        init {
            // Each row asks to fill its parent in both width and height.
            view.layoutParams = MarginLayoutParams(MATCH_PARENT, MATCH_PARENT)
        }
    }
}
