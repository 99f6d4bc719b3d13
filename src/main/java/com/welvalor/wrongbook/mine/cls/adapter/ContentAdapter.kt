/*
 * Feeds a RecyclerView from a shared Content object whose types and items lists decide, per
 * position, which row kind is built and what it shows. onCreateViewHolder maps a type code to a
 * holder, onBindViewHolder casts the item at that position to the matching shape, and holder click
 * listeners pass items back through reject and join or open MemberActivity. The loading row also
 * triggers paging: binding it while content.loading is true clears that flag and calls more, so
 * the caller must set loading to true again before another request can fire.
 */
package com.welvalor.wrongbook.mine.cls.adapter

import android.content.Intent
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.wrongbook.core.holder.EmptyHolder
import com.welvalor.wrongbook.core.holder.LoadingHolder
import com.welvalor.wrongbook.mine.cls.adapter.bean.Content
import com.welvalor.wrongbook.mine.cls.member.MemberActivity
import com.welvalor.wrongbook.mine.cls.view.ItemClassView
import com.welvalor.wrongbook.mine.cls.view.ItemInviteView
import com.welvalor.wrongbook.mine.cls.view.ItemNoticeTitleView
import com.welvalor.wrongbook.mine.cls.view.ItemNoticeView
import com.evrorel.display.extension.getDp

class ContentAdapter (val content: Content, private val more: () -> Unit, private val reject: (Content.Content) -> Unit, private val join: (Content.Content) -> Unit): RecyclerView. Adapter<RecyclerView. ViewHolder>() {
	/**
	 * The view type is read straight from content.types, so types and items must stay aligned, and
	 * content.size must not exceed either list.
	 */
	override fun getItemViewType(position: Int) = content.types[position]

	/**
	 * Code 2 and any other unlisted code fall through to EmptyHolder, which onBindViewHolder
	 * leaves unbound.
	 */
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
		0 -> EmptyContentHolder(parent)
		1 -> LoadingHolder(parent)
		3 -> ClassHolder(parent)
		4 -> NoticeTitleHolder(parent)
		5 -> InviteHolder(parent)
		6 -> NoticeHolder(parent)
		else -> EmptyHolder(parent)
	}

	override fun getItemCount() = content.size

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		if (holder is ClassHolder) {
			// Each cast relies on the item matching the type code at the same position; a mismatch
			// throws ClassCastException here.
			holder.setInfo(content.items[position] as Content.Cls)
		} else if (holder is InviteHolder) {
			holder.setInfo(content.items[position] as Content.Content)
		} else if (holder is NoticeHolder) {
			holder.setInfo(content.items[position] as Content.Content)
		} else if (holder is LoadingHolder) {
			// Request the next page only once per time the loading row is bound
			if (content.loading) {
				content.loading = false
				more()
				// Only the bind that fired the request shows the spinner running; a later rebind
				// while loading is false shows it stopped.
				holder.view.setLoading(true)
			} else {
				holder.view.setLoading(false)
			}
		} else if (holder is EmptyContentHolder) {
			// Type 0 rows carry a plain String message rather than a bean.
			holder.setInfo(content.items[position] as String)
		}
	}

	/**
	 * Inner so the click listener can read the adapter's content at the clicked position.
	 */
	inner class ClassHolder (parent: ViewGroup): RecyclerView. ViewHolder(ItemClassView(parent.context)) {
		val view by lazy { itemView as ItemClassView }

		init {
			view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
				topMargin = 20. getDp()
			}

			view.setOnClickListener {
				val cls = content.items[bindingAdapterPosition] as Content.Cls
				// The extras strip display prefixes: id "圈ID：123" is sent as "123", and grade
				// "年级：7" with cls "班级：2" are concatenated to "72".
				view.context.startActivity(Intent(view.context, MemberActivity::class.java)
					.putExtra("id", cls.classId)
					.putExtra("no", cls. id.replace("圈ID：", ""))
					.putExtra("grade", cls.grade.replace("年级：", "") + cls.cls.replace("班级：", "")))
			}
		}

		/**
		 * Texts are set unchanged, so the prefixes removed by the click handler remain visible in
		 * the row.
		 */
		fun setInfo(content: Content.Cls) = view.run {
			school. text = content.school
			grade. text = content.grade
			cls. text = content.cls
			id_2. text = content.id
			name. text = content.name
			type. text = content.type
		}
	}

	/**
	 * Nested rather than inner because it needs no adapter state; nothing in onBindViewHolder
	 * binds it.
	 */
	class NoticeTitleHolder (parent: ViewGroup): RecyclerView. ViewHolder(ItemNoticeTitleView(parent.context)) {
		val view by lazy { itemView as ItemNoticeTitleView }

		init {
			view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
				topMargin = 60. getDp()
			}
		}
	}

	inner class InviteHolder (parent: ViewGroup): RecyclerView. ViewHolder(ItemInviteView(parent.context)) {
		val view by lazy { itemView as ItemInviteView }

		init {
			view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
				topMargin = 20. getDp()
			}

			// Expansion state lives on the view and setInfo never resets it, so a recycled holder
			// keeps the open or closed state of the row it last showed.
			view.click.setOnClickListener {
				view.arrow. isSelected = ! view.arrow. isSelected

				if (view.arrow. isSelected) {
					view.line. visibility = View. VISIBLE
				} else {
					view.line. visibility = View. GONE
				}
			}

			// Callbacks receive the item at the current adapter position when clicked, not the one
			// present at bind time.
			view.reject.setOnClickListener {
				reject(content.items[bindingAdapterPosition] as Content.Content)
			}

			view.join.setOnClickListener {
				join(content.items[bindingAdapterPosition] as Content.Content)
			}
		}

		fun setInfo(content: Content.Content) = view.run {
			title. text = content.title
			this.content. text = content.content
		}
	}

	/**
	 * Same expand toggle as InviteHolder but with no reject or join buttons, so it does not need
	 * to be inner.
	 */
	class NoticeHolder (parent: ViewGroup): RecyclerView. ViewHolder(ItemNoticeView(parent.context)) {
		val view by lazy { itemView as ItemNoticeView }

		init {
			view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
				topMargin = 20. getDp()
			}

			view.click.setOnClickListener {
				view.arrow. isSelected = ! view.arrow. isSelected

				if (view.arrow. isSelected) {
					view.line. visibility = View. VISIBLE
				} else {
					view.line. visibility = View. GONE
				}
			}
		}

		fun setInfo(content: Content.Content) = view.run {
			title. text = content.title
			this.content. text = content.content
		}
	}

	/**
	 * The parent is used only for its context; the row width is fixed through getDp instead of
	 * matching the parent.
	 */
	class EmptyContentHolder (parent: View): RecyclerView. ViewHolder(AppCompatTextView(parent.context)) {
		val view by lazy { itemView as AppCompatTextView }

		init {
			view.layoutParams = ViewGroup.MarginLayoutParams(636. getDp(), ViewGroup.LayoutParams.WRAP_CONTENT).apply {
				topMargin = 42. getDp()
				marginStart = 42. getDp()
			}

			view.run {
				setTextSize(TypedValue. COMPLEX_UNIT_PX, 26f. getDp())
				// The ARGB literal is a Long, so toInt is needed to pass it as a color Int.
				setTextColor(0xff666666.toInt())
			}
		}

		fun setInfo(content: String) = view.setText(content)
	}
}
