/*
 * Shows each Paper2 in a list as a full-size RecyclerView row, either as a picture loaded through
 * Glide or as word content. The showWord flag picks one holder type for the whole list.
 * onCreateViewHolder builds the matching holder, and onBindViewHolder gives it the paper at that
 * position. Picture rows also pass the list, the paper's border and both callbacks to their view's
 * border.
 */
package com.welvalor.qxb.adapter

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.welvalor.qxb.bean.Paper2
import com.welvalor.qxb.common.holder.EmptyHolder
import com.welvalor.qxb.view.ContentView3
import com.welvalor.qxb.view.ProblemContentView

/**
 * showColor and showWord are public vars that are read only when a row is bound or typed, so rows
 * that are already bound keep their old look until they are bound again.
 */
class PictureAdapter(private val papers: ArrayList<Paper2>, private val editListener: (b: Paper2.Border) -> Unit, private val refreshListener: () -> Unit, var showColor: Boolean = false, var showWord: Boolean = false) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val options by lazy {
        // One set of options serves every picture row: high priority, decoding at the image's
        // original pixel size instead of scaling to the view, and a flat colour placeholder until
        // the image arrives.
        RequestOptions().priority(Priority.HIGH).override(Target.SIZE_ORIGINAL).placeholder(ColorDrawable(0xFFF5F5F5.toInt()))
    }

    override fun getItemCount() = papers.size

    override fun getItemViewType(position: Int): Int {
        // Every row gets the same type, so the list is either all word rows or all picture rows.
        return if (showWord) 1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> PictureHolder(parent.context)
            1 -> WordHolder(parent.context)
            else -> EmptyHolder(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PictureHolder -> holder.setInfo(papers[position])
            is WordHolder -> holder.setInfo(papers[position])
        }
    }

    inner class WordHolder(context: Context) : RecyclerView.ViewHolder(FrameLayout(context)) {
        private val container by lazy {
            itemView as FrameLayout
        }
        private val child by lazy {
            ProblemContentView(context)
        }

        init {
            container.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.MATCH_PARENT)
            container.addView(child)
            // addView gave the child the FrameLayout's default params, which are edited in place
            // here so the child is full width, as tall as its content and centred.
            child.apply {
                (layoutParams as? FrameLayout.LayoutParams)?.apply {
                    width = FrameLayout.LayoutParams.MATCH_PARENT
                    height = FrameLayout.LayoutParams.WRAP_CONTENT
                    gravity = Gravity.CENTER
                }
            }
        }

        fun setInfo(paper: Paper2) {
            val path = paper.wordPath
            // INVISIBLE keeps the row's space, and a recycled view still holds the previous
            // paper's content, only hidden.
            if (path.isEmpty()) {
                child.visibility = View.INVISIBLE
            } else {
                child.setJsonInfo(path)
                child.visibility = View.VISIBLE
            }
        }
    }

    inner class PictureHolder(context: Context) : RecyclerView.ViewHolder(FrameLayout(context)) {
        private val container by lazy {
            itemView as FrameLayout
        }
        private val child by lazy {
            ContentView3(context)
        }

        init {
            container.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.MATCH_PARENT)
            container.addView(child)
            child.apply {
                (layoutParams as? FrameLayout.LayoutParams)?.apply {
                    width = FrameLayout.LayoutParams.MATCH_PARENT
                    height = FrameLayout.LayoutParams.WRAP_CONTENT
                    gravity = Gravity.CENTER
                }
            }
        }

        fun setInfo(paper: Paper2) {
            // Paths are tried in order. With showColor false and an empty binaryPath, colorPath is
            // used, and if that is also empty, sourcePath. With showColor true, an empty colorPath
            // goes straight to sourcePath.
            var path = if (showColor) paper.colorPath else paper.binaryPath
            if (path.isEmpty()) path = paper.colorPath
            if (path.isEmpty()) path = paper.sourcePath
            // Loading into the picture view replaces any earlier request on that view, so a
            // recycled row does not show a stale image.
            Glide.with(child).load(path).apply(options).into(child.picture)
            child.border.setInfo(papers, paper.border, editListener, refreshListener)
        }
    }
}
