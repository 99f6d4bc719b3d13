/*
 * Lists groups vertically, each showing a title above its own nested flexbox list of Content
 * chips. Every holder owns a separate ContentAdapter and refills that adapter's list on each bind.
 * The holder is an inner class, so chip taps from every group reach the single listener passed to
 * ParentAdapter.
 */
package com.welvalor.wrongbook.core.print.setting.adapter

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.welvalor.wrongbook.core.bean.Content
import com.welvalor.wrongbook.core.print.setting.adapter.bean.Parent
import com.evrorel.display.extension.dp
import java.util.ArrayList

class ParentAdapter(private val parents: ArrayList<Parent>,private val listener: (Content) -> Unit) : RecyclerView.Adapter<ParentAdapter.ContentHolder>() {

    override fun getItemCount() = parents.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ContentHolder(parent.context)

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        holder.setInfo(parents[position])
    }

    inner class ContentHolder(context: Context) : RecyclerView.ViewHolder(LinearLayoutCompat(context)) {
        val container by lazy {
            itemView as LinearLayoutCompat
        }

        val title by lazy {
            AppCompatTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
                setTextColor(Color.BLACK)
            }
        }

        val content by lazy {
            RecyclerView(context).apply {
                overScrollMode = View.OVER_SCROLL_NEVER
                layoutManager = FlexboxLayoutManager(context)
                // The qualifier is required: inside apply, a bare adapter would resolve to the
                // RecyclerView's own adapter property.
                adapter = this@ContentHolder.adapter
            }
        }

        val adapter by lazy {
            // Starts empty and is filled by setInfo, which reuses this list rather than replacing
            // it.
            ContentAdapter(arrayListOf()) { listener(it) }
        }

        init {
            container.layoutParams = ViewGroup.MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT)
            container.orientation = LinearLayoutCompat.VERTICAL
            // Adding the views first gives them LinearLayoutCompat layout params, so the safe
            // casts below succeed; done before addView, the casts would find no params and
            // silently skip the margins.
            container.addView(title)
            container.addView(content)
            (title.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                marginStart = 36.dp
                topMargin = 30.dp
            }
            (content.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                width = 684.dp
                height = WRAP_CONTENT
                topMargin = 24.dp
                marginStart = 36.dp
            }
        }

        fun setInfo(parent: Parent) {
            title.text = parent.title
            // The existing list is cleared and refilled because ContentAdapter keeps the reference
            // it was given, and notifyDataSetChanged then rebinds every chip.
            adapter.contents.clear()
            adapter.contents.addAll(parent.content)
            adapter.notifyDataSetChanged()
        }
    }
}
