/*
 * Feeds a RecyclerView from one Content5 object: its types list picks a row layout for each
 * position, and its items list supplies that row's data. Rows can be class cards, expandable
 * invite and notice cards, a notice title, a loading row or a text message. Binding casts each
 * item to the type its holder expects, so types and items must agree position by position. Tapping
 * a class card opens MemberActivity, and an invite's reject and join buttons pass its item to the
 * constructor callbacks. A loading row clears content.loading and calls more, so the caller must
 * set the flag again before another page can be requested.
 */
package com.welvalor.qxb.adapter

import android.content.Intent
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.activity.MemberActivity
import com.welvalor.qxb.bean.Content5
import com.welvalor.qxb.common.holder.EmptyHolder
import com.welvalor.qxb.common.holder.LoadingHolder
import com.welvalor.qxb.view.ItemClassView
import com.welvalor.qxb.view.ItemInviteView
import com.welvalor.qxb.view.ItemNoticeTitleView
import com.welvalor.qxb.view.ItemNoticeView
import com.evrorel.display.extension.dp

class ContentAdapter8(val content: Content5, private val more: () -> Unit, private val reject: (Content5.Content) -> Unit, private val join: (Content5.Content) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The stored code decides the holder: 3, 5, 4, 6, 1 and 0 map to the holders below, and any
     * other code falls through to EmptyHolder.
     */
    override fun getItemViewType(position: Int) = content.types[position]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        3 -> ClassHolder(parent)
        5 -> InviteHolder(parent)
        4 -> NoticeTitleHolder(parent)
        6 -> NoticeHolder(parent)
        1 -> LoadingHolder(parent)
        0 -> EmptyContentHolder(parent)
        else -> EmptyHolder(parent)
    }

    /**
     * The count comes from content.size, not from items or types, so both lists need at least that
     * many entries or indexing throws.
     */
    override fun getItemCount() = content.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // NoticeTitleHolder and EmptyHolder rows have no branch here, so they keep whatever their
        // views show after construction.
        when (holder) {
            is ClassHolder -> {
                val item = content.items[position]
                holder.setInfo(item as Content5.Cls)
            }
            is InviteHolder -> {
                val item = content.items[position]
                holder.setInfo(item as Content5.Content)
            }
            is NoticeHolder -> {
                val item = content.items[position]
                holder.setInfo(item as Content5.Content)
            }
            is LoadingHolder -> {
                // Request the next page only once per loading row
                if (content.loading) {
                    // Clearing the flag before calling more makes any later rebind of this row,
                    // such as one during scrolling, show the idle state instead of starting a
                    // second request.
                    content.loading = false
                    more()
                    holder.view.loading = true
                } else {
                    holder.view.loading = false
                }
            }
            is EmptyContentHolder -> {
                val item = content.items[position]
                holder.setInfo(item as String)
            }
        }
    }

    /**
     * This holder is inner so its click listener can read the adapter's items at click time, using
     * the holder's current position.
     */
    inner class ClassHolder(parent: ViewGroup) : RecyclerView.ViewHolder(ItemClassView(parent.context)) {
        val view by lazy { itemView as ItemClassView }

        init {
            view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {
                it.topMargin = 20.dp
            }
            view.setOnClickListener {
                val item = content.items[bindingAdapterPosition] as Content5.Cls
                // The fixed label prefixes are removed from id, grade and cls before they become
                // extras, and grade and cls are joined into one grade extra, so a stripped grade
                // of 3 and class of 2 give "32".
                it.context.startActivity(Intent(it.context, MemberActivity::class.java).putExtra("id", item.classId).putExtra("no", item.id.replace("圈ID：", "")).putExtra("grade", item.grade.replace("年级：", "") + item.cls.replace("班级：", "")))
            }
        }

        fun setInfo(content: Content5.Cls) {
            view.school.text = content.school
            view.grade.text = content.grade
            view.cls.text = content.cls
            view.idText.text = content.id
            view.name.text = content.name
            view.type.text = content.type
        }
    }

    /**
     * This holder is inner because its buttons call the adapter's reject and join callbacks with
     * the item now at its position.
     */
    inner class InviteHolder(parent: ViewGroup) : RecyclerView.ViewHolder(ItemInviteView(parent.context)) {
        val view by lazy { itemView as ItemInviteView }

        init {
            view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {
                it.topMargin = 20.dp
            }
            view.click.setOnClickListener {
                // The arrow's selected state is the only record of whether the card is expanded,
                // and the line view follows it.
                view.arrow.isSelected = !view.arrow.isSelected
                if (view.arrow.isSelected) {
                    view.line.visibility = View.VISIBLE
                } else {
                    view.line.visibility = View.GONE
                }
            }
            view.reject.setOnClickListener {
                val item = content.items[bindingAdapterPosition] as Content5.Content
                reject(item)
            }
            view.join.setOnClickListener {
                val item = content.items[bindingAdapterPosition] as Content5.Content
                join(item)
            }
        }

        fun setInfo(content: Content5.Content) {
            // Every bind collapses the card, because a recycled holder would otherwise keep the
            // expanded state toggled on an earlier item.
            view.arrow.isSelected = false
            view.line.visibility = View.GONE
            view.title.text = content.title
            view.content.text = content.content
        }
    }

    /**
     * This holder is nested rather than inner because it needs nothing from the adapter, and it
     * has no setInfo.
     */
    class NoticeTitleHolder(parent: ViewGroup) : RecyclerView.ViewHolder(ItemNoticeTitleView(parent.context)) {
        val view by lazy { itemView as ItemNoticeTitleView }

        init {
            view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {
                it.topMargin = 60.dp
            }
        }
    }

    class NoticeHolder(parent: ViewGroup) : RecyclerView.ViewHolder(ItemNoticeView(parent.context)) {
        val view by lazy { itemView as ItemNoticeView }

        init {
            view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {
                it.topMargin = 20.dp
            }
            view.click.setOnClickListener {
                view.arrow.isSelected = !view.arrow.isSelected
                if (view.arrow.isSelected) {
                    view.line.visibility = View.VISIBLE
                } else {
                    view.line.visibility = View.GONE
                }
            }
        }

        fun setInfo(content: Content5.Content) {
            // This repeats InviteHolder's reset, so new text always appears in the collapsed
            // state.
            view.arrow.isSelected = false
            view.line.visibility = View.GONE
            view.title.text = content.title
            view.content.text = content.content
        }
    }

    /**
     * Only the context of the parent is used, and the 636 dp width is fixed rather than tied to
     * the parent's width.
     */
    class EmptyContentHolder(parent: View) : RecyclerView.ViewHolder(AppCompatTextView(parent.context)) {
        val view by lazy { itemView as AppCompatTextView }

        init {
            view.layoutParams = ViewGroup.MarginLayoutParams(636.dp, ViewGroup.LayoutParams.WRAP_CONTENT).also {
                it.topMargin = 42.dp
                it.marginStart = 42.dp
            }
            // COMPLEX_UNIT_PX is used because the dp extension has already turned 26 into pixels,
            // so no further unit conversion should apply.
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 26F.dp)
            view.setTextColor(0xFF666666.toInt())
        }

        fun setInfo(content: String) {
            view.text = content
        }
    }
}
