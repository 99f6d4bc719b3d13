/*
 * Hosts one three-column grid list inside a white container; measuring gives the list the
 * container's own measured size, and layout places it at the origin.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class SubjectDialogContainer constructor(
	context: Context,
	attrs: AttributeSet? = null,
) : ViewGroup(context, attrs) {

	val content: RecyclerView by lazy {
		RecyclerView(context).apply {
			layoutManager = GridLayoutManager(context, 3)
			// A zero change duration makes item change updates show without the change animation.
			itemAnimator?.changeDuration = 0L
			// With clipping off, the 80dp top and bottom padding offsets the first and last rows,
			// yet items stay drawn in those areas while scrolling.
			clipToPadding = false
			setPadding(
				0,
				getDp(80),
				0,
				getDp(80),
			)
		}
	}

	init {
		setBackgroundColor(-0x1)
		addView(content)
	}

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec)
		content.setLayoutParams(measuredWidth, measuredHeight)
		measureChildren(widthMeasureSpec, heightMeasureSpec)
	}

	override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
		val contentTop = 0
		val contentBottom = contentTop + content.measuredHeight
		val contentLeft = 0
		val contentRight = contentLeft + content.measuredWidth
		content.layout(contentLeft, contentTop, contentRight, contentBottom)
	}

}
