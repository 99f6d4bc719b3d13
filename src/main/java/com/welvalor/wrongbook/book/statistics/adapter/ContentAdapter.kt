/*
 * Renders one full-size statistics page per subject. Each row reads the three parallel lists at
 * the same position and pushes that entry's id, name and numbers into a reused
 * SubjectsStatisticsView.
 */
package com.welvalor.wrongbook.book.statistics.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.wrongbook.book.statistics.view.SubjectsStatisticsView
import java.util.ArrayList

/**
 * The three lists are matched by index. The item count comes from contents alone, so subjectIds
 * and subjectNames need at least as many entries or binding throws.
 */
class ContentAdapter(
    private val subjectIds: ArrayList<String>,
    private val subjectNames: ArrayList<String>,
    private val contents: ArrayList<ArrayList<Int>>
) : RecyclerView.Adapter<ContentAdapter.ContentHolder>() {

    class ContentHolder(context: Context) :
        RecyclerView.ViewHolder(SubjectsStatisticsView(context)) {
        val view: SubjectsStatisticsView by lazy { itemView as SubjectsStatisticsView }

        init {
            // MATCH_PARENT on both axes makes each item fill the RecyclerView.
            view.layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun getItemCount(): Int = contents.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder =
        ContentHolder(parent.context)

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        val view = holder.view
        view.subjectId = subjectIds[position]
        view.subjectName = subjectNames[position]
        view.content = contents[position]
    }
}
