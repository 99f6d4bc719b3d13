/*
 * Shows a list of Content records in a RecyclerView with one ItemContentView per row, and reports
 * row taps through Listener. onCreateViewHolder builds a holder whose view gets wrap-content
 * margins. onBindViewHolder fills that view through setInfo and sets a click handler for the bound
 * position. setInfo toggles the buy marker, sets the initial and the title from des, and rebuilds
 * both star rows from the star counts.
 */
package com.welvalor.wrongbook.word.practice.error.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.wrongbook.word.R
import com.welvalor.wrongbook.word.practice.error.adapter.bean.Content
import com.welvalor.wrongbook.word.practice.error.view.ItemContentView
import com.evrorel.display.extension.getDp

/**
 * contents is read by position on every bind and every tap, so it must match the item count the
 * adapter last reported.
 */
class ContentAdapter(private val contents: ArrayList<Content>, private val listener: Listener) :
    RecyclerView.Adapter<ContentAdapter.ContentHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        val context = parent.context
        return ContentHolder(context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        holder.setInfo(contents.get(position))
        // The lambda captures position at bind time, so a tap reports whatever item sits at that
        // index in contents when the tap happens.
        holder.itemView.setOnClickListener {
            listener.onContentClick(contents.get(position))
        }
    }

    override fun getItemCount(): Int {
        return contents.size
    }

    class ContentHolder(context: Context) :
        RecyclerView.ViewHolder(ItemContentView(context)) {

        val view: ItemContentView by lazy { itemView as ItemContentView }

        init {
            // Margins are converted with getDp: 10 on top and bottom, 12 at the start, and none at
            // the end.
            val params = ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = 10.getDp()
                bottomMargin = 10.getDp()
                marginStart = 12.getDp()
            }
            view.layoutParams = params
        }

        fun setInfo(content: Content) {
            if (content.buy) {
                view.buy.visibility = View.VISIBLE
            } else {
                view.buy.visibility = View.INVISIBLE
            }
            // The icon shows the first character of des, so "apple" gives "a"; an empty des leaves
            // it blank instead of failing in substring.
            if (content.des.isNotEmpty()){
                view.icon.text = content.des.substring(0, 1)
            } else {
                view.icon.text = ""
            }
            view.title.text = content.des

            val requireStar = view.requireStar
            // A recycled holder still holds the stars of its previous item, so the row is cleared
            // first; a requireStar of 3 then adds three 22dp stars with a 4dp end margin each.
            requireStar.removeAllViewsInLayout()
            // A count of zero or less shows the label ending in 无 and adds no stars.
            if (content.requireStar > 0) {
                view.require.text = "考纲要求："
                for (i in 1..content.requireStar) {
                    val icon = AppCompatImageView(requireStar.context).apply {
                        setImageResource(R.mipmap.ic_core_star)
                        layoutParams = LinearLayoutCompat.LayoutParams(22.getDp(), 22.getDp()).apply {
                            marginEnd = 4.getDp()
                        }
                    }
                    requireStar.addView(icon)
                }
            } else {
                view.require.text = "考纲要求：无"
            }
            val difficultyStar = view.difficultyStar
            // This row is rebuilt the same way, driven by difficultyStar.
            difficultyStar.removeAllViewsInLayout()
            if (content.difficultyStar > 0) {
                view.difficulty.text = "难度指数："
                for (i in 1..content.difficultyStar) {
                    val icon = AppCompatImageView(difficultyStar.context).apply {
                        setImageResource(R.mipmap.ic_core_star)
                        layoutParams = LinearLayoutCompat.LayoutParams(22.getDp(), 22.getDp()).apply {
                            marginEnd = 4.getDp()
                        }
                    }
                    difficultyStar.addView(icon)
                }
            } else {
                view.difficulty.text = "难度指数：无"
            }
        }
    }

    fun interface Listener {
        fun onContentClick(content: Content)
    }
}
