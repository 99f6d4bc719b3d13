/*
 * Binds guide pages. Each item is a drawable resource id that Glide loads into the page image, and
 * the page position picks the three hint texts. The button on every page calls the same
 * no-argument listener, whichever page it is on.
 */
package com.welvalor.qxb.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welvalor.qxb.view.ItemContentView29

class GuideAdapter(private val contents: ArrayList<Int>, private val listener: () -> Unit) :
    RecyclerView.Adapter<GuideAdapter.ContentHolder>() {

    override fun getItemCount() = contents.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ContentHolder(parent.context)

    override fun onBindViewHolder(holder: ContentHolder, position: Int) =
        holder.setInfo(contents[position], position)

    inner class ContentHolder(context: Context) : RecyclerView.ViewHolder(ItemContentView29(context)) {
        val view by lazy { itemView as ItemContentView29 }

        init {
            // Each page fills the list.
            view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // The listener is not told which page the button was tapped on.
            view.button.setOnClickListener { listener() }
        }

        fun setInfo(resId: Int, position: Int) {
            Glide.with(view)
                .load(resId)
                .into(view.content)

            // The texts are keyed by position, not by resource id, so reordering contents changes
            // which image goes with which texts. At position 3 and above, the hints keep whatever
            // the holder showed before.
            when (position) {
                0 -> {
                    view.hint1.text = "收集整理错题"
                    view.hint2.text = "基于错题 精准练习"
                    view.hint3.text = "高效整理错题，组卷打印重练，攻克重点难点"
                }

                1 -> {
                    view.hint1.text = "清除手写笔迹"
                    view.hint2.text = "还原空白试卷  轻松打印练习"
                    view.hint3.text = "自动清除手写痕迹，高精度还原空白试卷"
                }

                2 -> {
                    view.hint1.text = "AI智能荐题"
                    view.hint2.text = "告别题海，只做你该练的题目"
                    view.hint3.text = "借助AI人工智能基于错题分析，个性化推荐题目"
                }

                else -> {}
            }

        }
    }
}
