/*
 * Lays out a list of Content subjects as fixed-size white tiles with an icon, a one-line title and
 * a count label, and hands the tapped Content to listener. The constructor's type picks the label
 * prefix for every tile: 0 for 试卷, 1 for 笔记, 2 for 书籍. Each ContentHolder builds its views and
 * click handler once in init, and setInfo only refreshes the icon, title and label on each bind.
 */
package com.welvalor.qxb.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.bean.Content
import com.evrorel.display.extension.dp

class PaperSubjectActivityAdapter(private val type: Int = 0, private val contents: ArrayList<Content>, private val listener: (Content) -> Unit) : RecyclerView.Adapter<PaperSubjectActivityAdapter.ContentHolder>() {

    inner class ContentHolder(context: Context) : RecyclerView.ViewHolder(LinearLayoutCompat(context)) {
        val container: LinearLayoutCompat by lazy {
            itemView as LinearLayoutCompat
        }

        val icon: AppCompatImageView by lazy {
            AppCompatImageView(context).apply {
                setPadding(
                    20.dp,
                    20.dp,
                    20.dp,
                    20.dp
                )
            }
        }

        val title: AppCompatTextView by lazy {
            AppCompatTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
                setTextColor(Color.BLACK)
                setSingleLine()
                gravity = Gravity.CENTER
                ellipsize = TextUtils.TruncateAt.END
            }
        }

        val des: AppCompatTextView by lazy {
            AppCompatTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
                setTextColor(0xFF999999.toInt())
            }
        }

        init {
            container.apply {
                // Every tile is a fixed 240 by 192 dp with a 2 dp gap below, so its content never
                // changes the tile's size.
                layoutParams = ViewGroup.MarginLayoutParams(
                    240.dp,
                    192.dp
                ).apply {
                    bottomMargin = 2.dp
                }
                orientation = LinearLayoutCompat.VERTICAL
                gravity = Gravity.CENTER
                addView(icon)
                addView(title)
                addView(des)
                setBackgroundColor(Color.WHITE)
            }
            (icon.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                width = 92.dp
                height = 92.dp
                topMargin = 6.dp
            }
            (title.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                // A fixed 144 dp width with single-line END ellipsis makes long titles end in an
                // ellipsis instead of wrapping or widening the tile.
                width = 144.dp
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                topMargin = 2.dp
            }
            (des.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                topMargin = 8.dp
            }
            container.setOnClickListener {
                // The Content is looked up by the holder's current bindingAdapterPosition at click
                // time, so a recycled tile reports the item it shows now rather than the one it
                // showed when it was created.
                listener.invoke(contents[bindingAdapterPosition])
            }
        }

        fun setInfo(subject: Content) {
            // An empty des is treated as a blank tile, so the icon is cleared instead of loading
            // subject.icon as a resource id.
            if (subject.des.isEmpty()) {
                icon.setImageDrawable(null)
            } else {
                icon.setImageResource(subject.icon)
            }
            title.text = subject.des
            // A type outside 0 to 2 sets no label here, so a recycled holder keeps whatever label
            // text it last showed. For example, type 0 with count 5 gives 试卷5.
            when (type) {
                0 -> {
                    des.text = "试卷${subject.count}"
                }
                1 -> {
                    des.text = "笔记${subject.count}"
                }
                2 -> {
                    des.text = "书籍${subject.count}"
                }
            }

        }
    }

    override fun getItemCount(): Int = contents.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        holder.setInfo(contents[position])
    }
}
