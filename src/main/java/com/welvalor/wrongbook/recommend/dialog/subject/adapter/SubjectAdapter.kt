/*
 * Shows a list of Content entries as fixed-size rounded text buttons, colored by each entry's
 * isSelected flag, and passes a tapped entry to the listener. Binding and clicks both read the
 * shared contents list; each holder sets size and shape once, then recolors on every bind.
 */
package com.welvalor.wrongbook.recommend.dialog.subject.adapter

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.wrongbook.core.bean.Content
import com.welvalor.wrongbook.core.view.BorderTextView
import com.evrorel.display.extension.dp

class SubjectAdapter(
	val contents: ArrayList<Content>,
	private val listener: (subject: Content) -> Unit
) : RecyclerView.Adapter<SubjectAdapter.ContentHolder>() {

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ContentHolder(parent.context)

	override fun onBindViewHolder(holder: ContentHolder, position: Int) {
		holder.setInfo(contents[position])
	}

	override fun getItemCount() = contents.size

	/**
	 * Rebinds every row so that isSelected changes made on contents are shown again.
	 */
	fun notifyItemRangeChanged() = notifyItemRangeChanged(0, contents.size)

	inner class ContentHolder(context: Context) : RecyclerView.ViewHolder(BorderTextView(context)) {
		val view by lazy { itemView as BorderTextView }

		init {
			view.layoutParams = ViewGroup.MarginLayoutParams(176.dp, 52.dp).apply {
				marginStart = 30.dp
				bottomMargin = 34.dp
			}
			view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
			view.radii = 26f.dp
			view.gravity = Gravity.CENTER
			// The position is read at click time, so the listener gets the entry currently bound
			// to this holder.
			view.setOnClickListener { listener(contents[bindingAdapterPosition]) }
		}

		fun setInfo(grade: Content) {
			view.text = grade.des
			// Selected and unselected entries each get their own pair of text and fill colors.
			if (grade.isSelected) {
				view.setTextColor(0xffffffff.toInt())
				view.backgroundPaint.color = 0xff296cd6.toInt()
			} else {
				view.setTextColor(0xff666666.toInt())
				view.backgroundPaint.color = 0xffcccccc.toInt()
			}
		}
	}
}
