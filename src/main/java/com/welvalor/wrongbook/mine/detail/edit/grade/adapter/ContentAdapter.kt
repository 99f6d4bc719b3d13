/*
 * Renders a vertical list of titled groups: each row shows its group's title above a three-column
 * grid of selectable items. Each row holder owns its own GradeAdapter, refills it from the bound
 * group, and acts as that adapter's listener. A tap or long press in the grid goes from
 * GradeAdapter to the holder, then on to the listener given to ContentAdapter.
 */
package com.welvalor.wrongbook.mine.detail.edit.grade.adapter

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welvalor.wrongbook.mine.detail.edit.grade.adapter.bean.Content
import com.evrorel.display.extension.getDp

/**
 * The list is read by index at bind time, so callers that change it must notify this adapter
 * afterwards.
 */
class ContentAdapter(private val contents: ArrayList<Content>, private val listener: Listener?) :
    RecyclerView.Adapter<ContentAdapter.ContentHolder>() {

    interface Listener {
        fun onGradeClick(grade: com.welvalor.wrongbook.core.bean.Content)
        fun onLongPress(grade: com.welvalor.wrongbook.core.bean.Content)
    }

    override fun getItemCount() = contents.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ContentHolder(parent.context)

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        // The listener is set on every bind, so a recycled holder forwards grid events to this
        // adapter's listener; before its first bind the holder forwards nothing.
        holder.listener = listener
        val grade = contents[position]
        holder.setInfo(grade)
    }

    /**
     * Marks every row as changed: with 4 groups it rebinds positions 0 to 3, and with an empty
     * list the range covers zero items.
     */
    fun notifyItemRangeChanged() {
        notifyItemRangeChanged(0, contents.size)
    }

    class ContentHolder(context: Context) : RecyclerView.ViewHolder(LinearLayoutCompat(context)),
        GradeAdapter.Listener {
        var listener: Listener? = null
        val container: LinearLayoutCompat by lazy {
            itemView as LinearLayoutCompat
        }
        val title: AppCompatTextView by lazy {
            AppCompatTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.getDp())
                setTextColor(Color.BLACK)
            }
        }
        val content: RecyclerView by lazy {
            RecyclerView(context).apply {
                overScrollMode = View.OVER_SCROLL_NEVER
                layoutManager = GridLayoutManager(context, 3)
                adapter = this@ContentHolder.adapter
            }
        }
        val adapter: GradeAdapter by lazy {
            GradeAdapter(arrayListOf(), this)
        }

        /**
         * addView without explicit params gives each child LinearLayoutCompat.LayoutParams, so the
         * margins are edited only after the views are added, and only when that type check passes.
         */
        init {
            val lp = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            container.layoutParams = lp
            container.orientation = LinearLayoutCompat.VERTICAL
            container.addView(title)
            container.addView(content)
            title.layoutParams.let {
                if (it is LinearLayoutCompat.LayoutParams) {
                    it.marginStart = 36.getDp()
                    it.topMargin = 30.getDp()
                }
            }
            content.layoutParams.let {
                if (it is LinearLayoutCompat.LayoutParams) {
                    it.width = 708.getDp()
                    it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    it.topMargin = 24.getDp()
                    it.marginStart = 6.getDp()
                }
            }
        }

        fun setInfo(grade: Content) {
            title.text = grade.title
            // The inner list is refilled in place because GradeAdapter keeps this same list
            // object; a full refresh follows because the old and new item counts can differ.
            adapter.contents.clear()
            adapter.contents.addAll(grade.content)
            adapter.notifyDataSetChanged()
        }

        override fun onGradeClick(grade: com.welvalor.wrongbook.core.bean.Content) {
            listener?.onGradeClick(grade)
        }

        override fun onLongPress(grade: com.welvalor.wrongbook.core.bean.Content) {
            listener?.onLongPress(grade)
        }
    }
}
